/*
 * Binds the item_user layout to public final fields: a CardView root with a RoundedImageView
 * inside a RelativeLayout, name and member texts, and a more_btn container. inflate builds the
 * tree, then bind checks five child ids in the order image, img, member, more_btn, name. It either
 * returns a fully populated binding or throws naming the first one absent. rootView and cardView
 * end up as the same CardView instance.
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

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView member;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  private ItemUserBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView member, @NonNull LinearLayout moreBtn,
      @NonNull LocalFontTextView name) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.img = img;
    this.member = member;
    this.moreBtn = moreBtn;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the inflated root's layout params here. Attachment is left to the
    // addView call below so that bind always receives the layout's own root; with attachToRoot
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Taken from a cast of the root rather than a lookup, so a non-CardView root throws
      // ClassCastException before any child id is checked.
      CardView cardView = (CardView) rootView;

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

      id = R.id.more_btn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the same object, so getRoot() and
      // cardView are identical for every binding that bind builds.
      return new ItemUserBinding((CardView) rootView, cardView, image, img, member, moreBtn, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
