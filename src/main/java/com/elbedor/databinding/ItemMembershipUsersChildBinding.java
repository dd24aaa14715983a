/*
 * Binds a card layout, whose root is a CardView, to references for the root and five descendants:
 * three text views, a rounded image and a RelativeLayout. inflate builds the tree and passes its
 * root to bind; bind casts the root, finds each ID in order and either returns the filled instance
 * or throws a NullPointerException naming the first missing ID.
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

public final class ItemMembershipUsersChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView expiredDate;

  /**
   * image and img are separate lookups of different IDs and types: image is the RoundedImageView,
   * img the RelativeLayout.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView subscribeDate;

  /**
   * rootView and cardView receive the same object from bind.
   */
  private ItemMembershipUsersChildBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView expiredDate, @NonNull RoundedImageView image,
      @NonNull RelativeLayout img, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView subscribeDate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.expiredDate = expiredDate;
    this.image = image;
    this.img = img;
    this.name = name;
    this.subscribeDate = subscribeDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipUsersChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipUsersChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from the
    // parent while bind still gets the card, not the parent.
    View root = inflater.inflate(R.layout.item_membership_users_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipUsersChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before the lookups, so a root of the wrong type throws ClassCastException before any
      // ID is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.expired_date;
      LocalFontTextView expiredDate = (LocalFontTextView) rootView.findViewById(id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = (RelativeLayout) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subscribe_date;
      LocalFontTextView subscribeDate = (LocalFontTextView) rootView.findViewById(id);
      if (subscribeDate == null) {
        break missingId;
      }

      return new ItemMembershipUsersChildBinding((CardView) rootView, cardView, expiredDate, image,
          img, name, subscribeDate);
    }
    // For example, if expired_date and image exist but img does not, the break after the img check
    // leaves id as R.id.img, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
