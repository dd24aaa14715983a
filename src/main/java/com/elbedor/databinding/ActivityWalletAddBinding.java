/*
 * Binds the views of the activity_wallet_add layout, including three LocalFontEditText inputs,
 * into final, typed fields. inflate builds the tree and delegates to bind. bind searches for
 * eleven children by id in a fixed order and throws on the first one it cannot find. The root must
 * be a CoordinatorLayout and is exposed both by getRoot and by the coordinatorLayout field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityWalletAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A LocalFontTextView here, found under the id add like the other views in this class.
   */
  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The same object as the private rootView; bind obtains it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText name;

  @NonNull
  public final LocalFontEditText points;

  @NonNull
  public final LocalFontEditText price;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind builds instances, and it does so only once every lookup has succeeded.
   */
  private ActivityWalletAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull LocalFontEditText name,
      @NonNull LocalFontEditText points, @NonNull LocalFontEditText price,
      @NonNull ProgressBar progressLoader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.name = name;
    this.points = points;
    this.price = price;
    this.progressLoader = progressLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind searches,
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_wallet_add, parent, false);
    // A true flag demands a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id holds the lookup in progress. If add, app_bar and customer_photo are found but
    // customer_photo_lay is absent, the block exits with id equal to R.id.customer_photo_lay, and
    // frameLayout onward is skipped.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast runs after two lookups, so a root of another type throws ClassCastException only
      // when add and app_bar were both found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      RoundedImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      LocalFontEditText points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontEditText price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root is passed as both rootView
      // and coordinatorLayout.
      return new ActivityWalletAddBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, customerPhoto, customerPhotoLay, frameLayout, loginForm, name, points,
          price, progressLoader, toolbar);
    }
    // Converts id to its package:type/entry name, so in the example above the message ends with
    // id/customer_photo_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
