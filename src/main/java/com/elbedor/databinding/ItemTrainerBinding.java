/*
 * Binds the item_trainer card layout, which shows a trainer image, name, job and price together
 * with a more button. Both inflate overloads inflate the layout detached, attach it on request,
 * and call bind. bind takes the CardView root itself as cardView, finds the other six views by id,
 * and builds the binding when all are present. Otherwise it throws a NullPointerException that
 * names the first missing id.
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

public final class ItemTrainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cardView and rootView are the same object; bind passes the cast root into both parameters.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView job;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView price;

  private ItemTrainerBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout img, @NonNull LocalFontTextView job,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView price) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.img = img;
    this.job = job;
    this.moreBtn = moreBtn;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView. With the single-argument overload
    // the parent is null and the view stays detached.
    View root = inflater.inflate(R.layout.item_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      // The root is taken as cardView by a cast rather than an id lookup, so it is never
      // null-checked. A root that is not a CardView throws a ClassCastException before any child
      // is searched for.
      CardView cardView = (CardView) rootView;

      // From here on, each lookup sets id before the search so that a break leaves it naming the
      // view that was not found. The order is image, img, job, more_btn, name, price.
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

      id = R.id.job;
      LocalFontTextView job = rootView.findViewById(id);
      if (job == null) {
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

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as cardView, and both casts refer to
      // the same object.
      return new ItemTrainerBinding((CardView) rootView, cardView, image, img, job, moreBtn, name,
          price);
    }
    // The failing id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
