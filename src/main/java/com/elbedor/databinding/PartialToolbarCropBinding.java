/*
 * Gives typed access to six LinearLayout children of the partial_toolbar_crop layout, whose root
 * is also a LinearLayout. inflate turns the resource into a view tree and hands it to bind. bind
 * searches the root and its descendants for each id and builds the binding only once all six are
 * present. A missing child stops the search and raises a NullPointerException carrying the
 * resource name of that id.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;

public final class PartialToolbarCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cropClose;

  @NonNull
  public final LinearLayout cropDone;

  @NonNull
  public final LinearLayout cropFlipHorizontal;

  @NonNull
  public final LinearLayout cropFlipVertical;

  @NonNull
  public final LinearLayout cropRotateLeft;

  @NonNull
  public final LinearLayout cropRotateRight;

  private PartialToolbarCropBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cropClose,
      @NonNull LinearLayout cropDone, @NonNull LinearLayout cropFlipHorizontal,
      @NonNull LinearLayout cropFlipVertical, @NonNull LinearLayout cropRotateLeft,
      @NonNull LinearLayout cropRotateRight) {
    this.rootView = rootView;
    this.cropClose = cropClose;
    this.cropDone = cropDone;
    this.cropFlipHorizontal = cropFlipHorizontal;
    this.cropFlipVertical = cropFlipVertical;
    this.cropRotateLeft = cropRotateLeft;
    this.cropRotateRight = cropRotateRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialToolbarCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialToolbarCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflated root take layout parameters from it while
    // staying detached until the addView below.
    View root = inflater.inflate(R.layout.partial_toolbar_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialToolbarCropBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from crop_close to crop_rotate_right. If, say, crop_flip_vertical and
    // crop_rotate_left are both absent, the break happens at crop_flip_vertical and only that name
    // reaches the message.
    missingId: {
      id = R.id.crop_close;
      LinearLayout cropClose = rootView.findViewById(id);
      if (cropClose == null) {
        break missingId;
      }

      id = R.id.crop_done;
      LinearLayout cropDone = rootView.findViewById(id);
      if (cropDone == null) {
        break missingId;
      }

      id = R.id.crop_flip_horizontal;
      LinearLayout cropFlipHorizontal = rootView.findViewById(id);
      if (cropFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.crop_flip_vertical;
      LinearLayout cropFlipVertical = rootView.findViewById(id);
      if (cropFlipVertical == null) {
        break missingId;
      }

      id = R.id.crop_rotate_left;
      LinearLayout cropRotateLeft = rootView.findViewById(id);
      if (cropRotateLeft == null) {
        break missingId;
      }

      id = R.id.crop_rotate_right;
      LinearLayout cropRotateRight = rootView.findViewById(id);
      if (cropRotateRight == null) {
        break missingId;
      }

      return new PartialToolbarCropBinding((LinearLayout) rootView, cropClose, cropDone,
          cropFlipHorizontal, cropFlipVertical, cropRotateLeft, cropRotateRight);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
