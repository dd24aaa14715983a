/*
 * Binds the item_product_list layout to typed fields: its card root, the date, name, price and
 * priceAfter texts, the image, the moreBtn row and the offerImageLay container. inflate builds the
 * view tree and hands its root to bind. bind casts the root to CardView, finds the seven children
 * by id, and creates the binding only if all of them exist. Otherwise it throws an exception
 * naming the first id it could not find.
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

public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the private rootView; bind casts the root instead of searching for a child
   * card.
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
   * Reachable only from bind, after every view has been found.
   */
  private ItemProductListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root that bind expects; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, past the return, into the throw below.
    missingId: {
      // The cast comes before any id is set, so a root of another class fails with
      // ClassCastException before any child is searched.
      CardView cardView = (CardView) rootView;

      id = R.id.date;
      // id is assigned before each search, so a break leaves it naming the view that was not
      // found.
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

      // Reached only when all seven children were found.
      return new ItemProductListBinding((CardView) rootView, cardView, date, image, moreBtn, name,
          offerImageLay, price, priceAfter);
    }
    // Example: if price_after is absent, id still holds R.id.price_after, and the message carries
    // its full resource name, ending in id/price_after.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
