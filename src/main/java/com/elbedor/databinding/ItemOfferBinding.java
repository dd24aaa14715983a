/*
 * Binds the item_offer layout, a CardView root with six required children. bind finds each by id
 * and constructs the binding only if none is absent; otherwise it throws a NullPointerException
 * naming the first missing id. The inflate overloads create the tree, optionally attach it to a
 * parent, and then call bind, so inflated and externally supplied trees pass through the same
 * checks.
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

public final class ItemOfferBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the bind argument cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView availableUntil;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  /**
   * Callable only from bind, after all six lookups succeeded.
   */
  private ItemOfferBinding(@NonNull CardView rootView, @NonNull LocalFontTextView availableUntil,
      @NonNull LocalFontTextView dateTv, @NonNull RoundedImageView image,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull RelativeLayout offerImageLay) {
    this.rootView = rootView;
    this.availableUntil = availableUntil;
    this.dateTv = dateTv;
    this.image = image;
    this.moreBtn = moreBtn;
    this.name = name;
    this.offerImageLay = offerImageLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached; the parent only shapes its layout params. When
    // attachToParent is true, addView attaches it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow this order: available_until, date_tv, image, more_btn, name, offer_image_lay.
    // With date_tv and offer_image_lay both absent, the message names date_tv.
    missingId: {
      id = R.id.available_until;
      LocalFontTextView availableUntil = rootView.findViewById(id);
      if (availableUntil == null) {
        break missingId;
      }

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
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

      id = R.id.offer_image_lay;
      RelativeLayout offerImageLay = rootView.findViewById(id);
      if (offerImageLay == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all children were
      // found.
      return new ItemOfferBinding((CardView) rootView, availableUntil, dateTv, image, moreBtn, name,
          offerImageLay);
    }
    // Converts the failed int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
