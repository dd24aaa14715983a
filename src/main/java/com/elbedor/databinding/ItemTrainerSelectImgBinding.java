/*
 * Wraps the item_trainer_select_img view tree in typed fields: a LinearLayout root holding a
 * RoundedImageView, its RelativeLayout container and a LocalFontTextView label. Both inflate
 * overloads build the tree and hand it to bind. bind finds each child by id and, if one is absent,
 * throws with that id's resource name. It builds the instance only after all three lookups
 * succeed, so every field of a returned binding is non-null.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTrainerSelectImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final LocalFontTextView name;

  /**
   * Private, so instances come only from bind, and only after all three views have passed their
   * null checks.
   */
  private ItemTrainerSelectImgBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout imgLay,
      @NonNull LocalFontTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.imgLay = imgLay;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainerSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainerSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own LinearLayout; with true the
    // inflater would return parent instead. parent is still used for layout params, and it must be
    // non-null whenever attachToParent is true, because of the addView call below.
    View root = inflater.inflate(R.layout.item_trainer_select_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainerSelectImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgLay;
      RelativeLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout. It
      // runs only after all three children were found.
      return new ItemTrainerSelectImgBinding((LinearLayout) rootView, image, imgLay, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
