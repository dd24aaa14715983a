/*
 * Wraps the item_product_vertical layout, whose root is a CardView, in typed fields for the date,
 * name, price and priceAfter texts, the image, the moreBtn row and the offerImageLay container.
 * The inflate overloads create the views and then call bind. bind resolves each child by id in
 * turn and returns a binding only when every one is present. A missing view stops bind with a
 * NullPointerException whose message gives the resource name of the first id that failed.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemProductVerticalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root itself, because bind casts rootView rather than looking up a separate card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView date;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final LocalFontTextView priceAfter;

  /**
   * Private; bind is the only path, and it calls this only with non-null views.
   */
  private ItemProductVerticalBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView date, @NonNull AppCompatImageView image,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull RelativeLayout offerImageLay, @NonNull LocalFontTextView price,
      @NonNull LocalFontTextView priceAfter) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.image = image;
    this.moreBtn = moreBtn;
    this.name = name;
    this.offerImageLay = offerImageLay;
    this.price = price;
    this.priceAfter = priceAfter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root rather than the
    // parent; the parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.item_product_vertical, parent, false);
    // Callers passing true must also pass a non-null parent, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks here, skipping the return so control reaches the
    // throw.
    missingId: {
      // The root is cast up front, so a non-CardView root throws ClassCastException before any id
      // is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.date;
      // The search covers the root and everything below it; a view found under this id is cast to
      // LocalFontTextView.
      LocalFontTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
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

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_after;
      LocalFontTextView priceAfter = rootView.findViewById(id);
      if (priceAfter == null) {
        break missingId;
      }

      // Only reached after all seven searches found their views.
      return new ItemProductVerticalBinding((CardView) rootView, cardView, date, image, moreBtn,
          name, offerImageLay, price, priceAfter);
    }
    // id still holds the last id searched, so a missing offer_image_lay, for example, produces a
    // message ending in id/offer_image_lay.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops at the first missing view; ids after it in the order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
