/*
 * Binds the item_trainer_select_img_big card layout, exposing the CardView root, a rounded image,
 * its RelativeLayout holder, and member and name texts. The inflate overloads inflate the layout
 * without attaching it, add it to a parent when asked, and then delegate to bind. bind reuses the
 * root as cardView and resolves the remaining four views by id. When any of them is missing, it
 * throws a NullPointerException with that view's resource name.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTrainerSelectImgBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cardView holds the same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView member;

  @NonNull
  public final LocalFontTextView name;

  private ItemTrainerSelectImgBigBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView member, @NonNull LocalFontTextView name) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.img = img;
    this.member = member;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainerSelectImgBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainerSelectImgBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the same attach behaviour for either
    // flag, while layout params still come from the parent.
    View root = inflater.inflate(R.layout.item_trainer_select_img_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainerSelectImgBigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      // The root is cast, not looked up, so it skips the null check. A root that is not a CardView
      // throws a ClassCastException before any lookup runs.
      CardView cardView = (CardView) rootView;

      // The lookups go image, img, member, name; each sets id first so that a break reports the
      // view that was missing.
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

      id = R.id.member;
      LocalFontTextView member = rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Both the root and cardView arguments are the same cast object.
      return new ItemTrainerSelectImgBigBinding((CardView) rootView, cardView, image, img, member,
          name);
    }
    // The stored id is turned into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
