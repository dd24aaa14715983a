/*
 * Wraps the activity_select_image layout so callers get typed, final references to its views
 * instead of looking them up again. Both inflate overloads build the view tree and pass it to
 * bind. Callers that already hold a tree call bind directly. bind finds each required child, stops
 * at the first one that is absent, and otherwise builds the binding.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;

public final class ActivitySelectImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final ProgressBar productProgress;

  private ActivitySelectImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout imageLay, @NonNull ProgressBar productProgress) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.productProgress = productProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the layout params from
    // the parent without adding the view. Attaching is then decided only by the flag below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CoordinatorLayout before any lookup, so a root of another type ends in a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivitySelectImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;
    int id;
    // A break leaves this labeled block, skips the constructor, and leaves id holding the lookup
    // that failed. For example, if image is found but image_lay is not, id is R.id.image_lay when
    // control reaches the throw.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.product_progress;
      ProgressBar productProgress = rootView.findViewById(id);
      if (productProgress == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and the CoordinatorLayout field return the same
      // object.
      return new ActivitySelectImageBinding((CoordinatorLayout) rootView, CoordinatorLayout, image,
          imageLay, productProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the resource rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
