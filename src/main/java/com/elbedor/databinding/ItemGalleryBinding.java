/*
 * Wraps the item_gallery layout, rooted in a CardView, with an image, an image container and a
 * button layout. inflate creates the tree and delegates to bind. bind exposes the root a second
 * time as cardView and finds the other three children by ID. It throws for the first one missing.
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
import com.elbedor.utilities.SquareImageView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final LinearLayout moreBtn;

  private ItemGalleryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull SquareImageView image, @NonNull RelativeLayout imgLay,
      @NonNull LinearLayout moreBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.imgLay = imgLay;
    this.moreBtn = moreBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach, leaving the root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the item root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if the parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any child ID is checked. cardView ends up as the same object
      // that getRoot returns.
      CardView cardView = (CardView) rootView;

      // From here id tracks each child lookup in turn, image, imgLay, then more_btn, so a break
      // reports the right one.
      id = R.id.image;
      SquareImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgLay;
      RelativeLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      return new ItemGalleryBinding((CardView) rootView, cardView, image, imgLay, moreBtn);
    }
    // The resource name gives a readable ID in the exception raised for a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
