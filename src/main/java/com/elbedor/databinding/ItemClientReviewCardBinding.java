/*
 * Wraps the item_client_review_card layout, rooted in a CardView, and exposes three child views
 * that bind looks up by ID. The inflate overloads inflate the layout, optionally add it to a
 * parent, then hand the root to bind. bind either builds the binding or throws for the first
 * absent child.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemClientReviewCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cityImage;

  @NonNull
  public final LocalFontTextView cityName;

  @NonNull
  public final FrameLayout container;

  private ItemClientReviewCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView cityImage, @NonNull LocalFontTextView cityName,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.cityImage = cityImage;
    this.cityName = cityName;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the returned root unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the new root rather than the parent; the
    // optional attach is done by hand below.
    View root = inflater.inflate(R.layout.item_client_review_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientReviewCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The lookup order is city_image, city_name, container. If city_image exists but city_name
    // does not, id still holds city_name's ID when control jumps past the return to the throw.
    missingId: {
      id = R.id.city_image;
      AppCompatImageView cityImage = rootView.findViewById(id);
      if (cityImage == null) {
        break missingId;
      }

      id = R.id.city_name;
      LocalFontTextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Casting to CardView means a layout with a different root type fails here with
      // ClassCastException.
      return new ItemClientReviewCardBinding((CardView) rootView, cityImage, cityName, container);
    }
    // The resource name makes the exception text identify which required child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
