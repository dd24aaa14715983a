/*
 * Binds one item_class_user card: a CardView root holding name and date texts, a RoundedImageView
 * image, a separate img RelativeLayout, and a control_lay LinearLayout next to approve and cancel
 * texts. Both inflate overloads read the layout and hand its root to bind. bind looks up seven ids
 * in order and throws a NullPointerException naming the first one missing; otherwise it casts the
 * root and builds the binding.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemClassUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView approveBtn;

  @NonNull
  public final LocalFontTextView cancelBtn;

  @NonNull
  public final LinearLayout controlLay;

  @NonNull
  public final LocalFontTextView date;

  @NonNull
  public final RoundedImageView image;

  /**
   * Distinct from image above: img names a RelativeLayout id and image the RoundedImageView, so
   * both ids must exist in the layout.
   */
  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView name;

  private ItemClassUserBinding(@NonNull CardView rootView, @NonNull LocalFontTextView approveBtn,
      @NonNull LocalFontTextView cancelBtn, @NonNull LinearLayout controlLay,
      @NonNull LocalFontTextView date, @NonNull RoundedImageView image, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView name) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.cancelBtn = cancelBtn;
    this.controlLay = controlLay;
    this.date = date;
    this.image = image;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params for the root; adding is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_class_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id, so a break reports the failing one; if approve_btn and name
    // were both absent, only approve_btn would appear in the message.
    missingId: {
      id = R.id.approve_btn;
      LocalFontTextView approveBtn = rootView.findViewById(id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      LocalFontTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.control_lay;
      LinearLayout controlLay = rootView.findViewById(id);
      if (controlLay == null) {
        break missingId;
      }

      id = R.id.date;
      LocalFontTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to CardView only after all seven lookups succeed, so a root of another
      // type throws ClassCastException here rather than the missing-id error.
      return new ItemClassUserBinding((CardView) rootView, approveBtn, cancelBtn, controlLay, date,
          image, img, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
