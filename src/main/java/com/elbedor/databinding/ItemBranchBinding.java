/*
 * Holds typed references into the R.layout.item_branch view tree: the CardView root, reused as
 * cardView, and six children found by ID. The inflate overloads inflate the layout and hand the
 * root to bind, and bind can also wrap an existing root. bind checks call_lay, image, img,
 * map_lay, more_btn and name in that order. It returns a binding only when all six exist, and
 * otherwise throws a NullPointerException naming the first ID it could not find.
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

public final class ItemBranchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLay;

  @NonNull
  public final CardView cardView;

  /**
   * image is a RoundedImageView and img is a RelativeLayout. Both are required and resolved by
   * separate IDs.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LinearLayout mapLay;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  private ItemBranchBinding(@NonNull CardView rootView, @NonNull LinearLayout callLay,
      @NonNull CardView cardView, @NonNull RoundedImageView image, @NonNull RelativeLayout img,
      @NonNull LinearLayout mapLay, @NonNull LinearLayout moreBtn,
      @NonNull LocalFontTextView name) {
    this.rootView = rootView;
    this.callLay = callLay;
    this.cardView = cardView;
    this.image = image;
    this.img = img;
    this.mapLay = mapLay;
    this.moreBtn = moreBtn;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_branch, parent, false);
    // Requires a non-null parent, since addView would throw NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBranchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its search, so the failure path reports this ID if
      // callLay is null.
      id = R.id.call_lay;
      LinearLayout callLay = (LinearLayout) rootView.findViewById(id);
      if (callLay == null) {
        break missingId;
      }

      // The cast sits between lookups. If call_lay is missing, the NullPointerException wins;
      // otherwise a non-CardView root throws ClassCastException here.
      CardView cardView = (CardView) rootView;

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

      id = R.id.map_lay;
      LinearLayout mapLay = (LinearLayout) rootView.findViewById(id);
      if (mapLay == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = (LinearLayout) rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Argument order follows the constructor. The three LinearLayouts share a type, so swapping
      // them would still compile.
      return new ItemBranchBinding((CardView) rootView, callLay, cardView, image, img, mapLay,
          moreBtn, name);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
