/*
 * Binds the views of the activity_branch_add layout to typed fields so callers can reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind can also be called on a view that is already inflated. bind looks up each child by
 * id, casts it, and passes them all to the private constructor. Because bind throws before
 * construction if any view is missing, every field of a built instance is set once and is
 * non-null.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, since the constructor is private, so holding one means every
 * listed view was found.
 */
public final class ActivityBranchAddBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, and bind also stores the same object in
   * coordinatorLayout, so the two fields refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final LocalFontTextView addLocation;

  @NonNull
  public final LocalFontEditText address;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout mapLay;

  @NonNull
  public final LocalFontEditText name;

  @NonNull
  public final ScrollView parentLay;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBranchAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull LocalFontTextView addLocation,
      @NonNull LocalFontEditText address, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout customerPhotoLay,
      @NonNull RelativeLayout frameLayout, @NonNull RoundedImageView image,
      @NonNull LinearLayout mapLay, @NonNull LocalFontEditText name, @NonNull ScrollView parentLay,
      @NonNull LocalFontEditText phone, @NonNull ProgressBar progressLoader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.addLocation = addLocation;
    this.address = address;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhotoLay = customerPhotoLay;
    this.frameLayout = frameLayout;
    this.image = image;
    this.mapLay = mapLay;
    this.name = name;
    this.parentLay = parentLay;
    this.phone = phone;
    this.progressLoader = progressLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the root
    // detached, so bind receives the layout root and not the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_branch_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchAddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.add;
      // findViewById searches the root and its descendants, and the result is cast at once. A view
      // that has this id but a different type throws ClassCastException instead of the
      // missing-view exception below.
      LocalFontTextView add = (LocalFontTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_location;
      LocalFontTextView addLocation = (LocalFontTextView) rootView.findViewById(id);
      if (addLocation == null) {
        break missingId;
      }

      id = R.id.address;
      LocalFontEditText address = (LocalFontEditText) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself is the coordinator layout, so it is taken by cast and not by id, and needs
      // no null check. A root of another type throws ClassCastException here, but only after the
      // four lookups above have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = (RelativeLayout) rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.map_lay;
      LinearLayout mapLay = (LinearLayout) rootView.findViewById(id);
      if (mapLay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontEditText name = (LocalFontEditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parentLay;
      ScrollView parentLay = (ScrollView) rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontEditText phone = (LocalFontEditText) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = (ProgressBar) rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBranchAddBinding((CoordinatorLayout) rootView, add, addLocation, address,
          appBar, coordinatorLayout, customerPhotoLay, frameLayout, image, mapLay, name, parentLay,
          phone, progressLoader, toolbar);
    }
    // For example, if add, add_location and address resolve but app_bar does not, id still holds
    // R.id.app_bar. getResourceName then gives a full name ending in id/app_bar, and the message
    // ends with that name. No later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
