/*
 * Gives typed, final access to the views of the activity_offer_add layout. inflate builds the view
 * tree, optionally adds it to a parent, and passes it to bind. bind finds each required view by ID
 * under the root, throws a NullPointerException naming the first one that is missing, and
 * otherwise creates the instance. The root is expected to be a CoordinatorLayout and is exposed
 * both through getRoot and as coordinatorLayout.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityOfferAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final LocalFontEditText details;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText offerTitle;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontEditText selectExpireDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontEditText url;

  /**
   * Only bind calls this, once every lookup has returned a view, so each field it stores is
   * non-null.
   */
  private ActivityOfferAddBinding(@NonNull CoordinatorLayout rootView, @NonNull LocalFontTextView add,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull LocalFontEditText details,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText offerTitle, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontEditText selectExpireDate, @NonNull Toolbar toolbar,
      @NonNull LocalFontEditText url) {
    this.rootView = rootView;
    this.add = add;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.details = details;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.offerTitle = offerTitle;
    this.progressLoader = progressLoader;
    this.selectExpireDate = selectExpireDate;
    this.toolbar = toolbar;
    this.url = url;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, delegating to the three-argument overload.
   */
  @NonNull
  public static ActivityOfferAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent, when given, only supplies the root's layout params,
    // and attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_offer_add, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferAddBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the throw after the block can name the ID that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = (LocalFontTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // No lookup: the root itself is cast, so a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      // A view found under this ID must be a RoundedImageView; any other type makes the cast throw
      // ClassCastException.
      RoundedImageView customerPhoto = (RoundedImageView) rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = (RelativeLayout) rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.details;
      LocalFontEditText details = (LocalFontEditText) rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = (ScrollView) rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      LocalFontEditText offerTitle = (LocalFontEditText) rootView.findViewById(id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = (ProgressBar) rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.selectExpireDate;
      LocalFontEditText selectExpireDate = (LocalFontEditText) rootView.findViewById(id);
      if (selectExpireDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.url;
      LocalFontEditText url = (LocalFontEditText) rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the root is passed both as rootView and
      // as coordinatorLayout.
      return new ActivityOfferAddBinding((CoordinatorLayout) rootView, add, coordinatorLayout,
          customerPhoto, customerPhotoLay, details, frameLayout, loginForm, offerTitle,
          progressLoader, selectExpireDate, toolbar, url);
    }
    // Lookups stop at the first null, so the message names only the earliest missing ID in the
    // order above, as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
