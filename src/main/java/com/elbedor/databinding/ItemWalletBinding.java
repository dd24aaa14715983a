/*
 * Maps the item_wallet layout, a CardView root with text, image and container children, to typed
 * fields. One of those children, recharge_lay, is itself a CardView. The flow matches the other
 * item bindings: inflate creates the view and calls bind, while bind resolves ten ids in order and
 * builds the instance only when none is missing. The lookup order decides which id the failure
 * message names when several are missing, since the first miss stops the search.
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

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout capacityLay;

  @NonNull
  public final LinearLayout durationLay;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final LocalFontTextView points;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final LocalFontTextView recharge;

  /**
   * A nested CardView found by id inside the root, so it is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final CardView rechargeLay;

  private ItemWalletBinding(@NonNull CardView rootView, @NonNull LinearLayout capacityLay,
      @NonNull LinearLayout durationLay, @NonNull RoundedImageView image,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull RelativeLayout offerImageLay, @NonNull LocalFontTextView points,
      @NonNull LocalFontTextView price, @NonNull LocalFontTextView recharge,
      @NonNull CardView rechargeLay) {
    this.rootView = rootView;
    this.capacityLay = capacityLay;
    this.durationLay = durationLay;
    this.image = image;
    this.moreBtn = moreBtn;
    this.name = name;
    this.offerImageLay = offerImageLay;
    this.points = points;
    this.price = price;
    this.recharge = recharge;
    this.rechargeLay = rechargeLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without parent-derived layout
    // params; a caller that places it in a container later must add params itself or accept that
    // container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so the same bind call
    // runs whether or not the view is added; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom and stop at the first miss; if both points and price were absent,
    // only points would be reported, because the break fires before price is searched.
    missingId: {
      id = R.id.capacity_lay;
      LinearLayout capacityLay = rootView.findViewById(id);
      if (capacityLay == null) {
        break missingId;
      }

      id = R.id.duration_lay;
      LinearLayout durationLay = rootView.findViewById(id);
      if (durationLay == null) {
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

      id = R.id.points;
      LocalFontTextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recharge;
      LocalFontTextView recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.recharge_lay;
      CardView rechargeLay = rootView.findViewById(id);
      if (rechargeLay == null) {
        break missingId;
      }

      // Casting rootView to CardView assumes bind receives the item_wallet root itself; passing a
      // child view would fail here or in a lookup.
      return new ItemWalletBinding((CardView) rootView, capacityLay, durationLay, image, moreBtn,
          name, offerImageLay, points, price, recharge, rechargeLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
