/*
 * Wraps the item_user_expired layout, whose CardView root contains expired and subscribe date
 * texts, a RoundedImageView inside a RelativeLayout, a name and a more_btn container. inflate
 * creates the view tree from the layout resource and passes it to bind. bind casts the root first,
 * then checks six child ids. It returns a binding only when all of them exist and otherwise throws
 * with the first absent id's name. getRoot() and cardView refer to the same object.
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

public final class ItemUserExpiredBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Required like every other field. bind never leaves it null, so callers can set text on it
   * without a null check.
   */
  @NonNull
  public final LocalFontTextView expiredDate;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView subscribeDate;

  private ItemUserExpiredBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView expiredDate, @NonNull RoundedImageView image,
      @NonNull RelativeLayout img, @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView subscribeDate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.expiredDate = expiredDate;
    this.image = image;
    this.img = img;
    this.moreBtn = moreBtn;
    this.name = name;
    this.subscribeDate = subscribeDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes have no container to
    // form params from, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserExpiredBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // A non-CardView root throws ClassCastException here, before any child is looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.expired_date;
      LocalFontTextView expiredDate = rootView.findViewById(id);
      if (expiredDate == null) {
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

      id = R.id.subscribe_date;
      LocalFontTextView subscribeDate = rootView.findViewById(id);
      if (subscribeDate == null) {
        break missingId;
      }

      return new ItemUserExpiredBinding((CardView) rootView, cardView, expiredDate, image, img,
          moreBtn, name, subscribeDate);
    }
    // id still holds the last value assigned before the break, which is exactly the failing
    // lookup. For example, a missing more_btn leaves id equal to R.id.more_btn even though image
    // and img were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
