/*
 * Holds typed references to the views of the activity_notifications_details layout: a ScrollView,
 * an app bar, body, text and date text views, a clickable LinearLayout, two rounded images, a
 * RelativeLayout around one of them, a progress bar, a toolbar and a CoordinatorLayout root. Both
 * inflate methods inflate the layout and pass it to bind, which callers may also use on a tree
 * they inflated themselves. bind checks the views one at a time and either returns a fully
 * populated binding or throws naming the first missing id.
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
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityNotificationsDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView OfferLay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView body;

  @NonNull
  public final LinearLayout clickLay;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView text;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so each instance is built by bind after all of its views were found.
   */
  private ActivityNotificationsDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView OfferLay, @NonNull AppBarLayout appBar, @NonNull LocalFontTextView body,
      @NonNull LinearLayout clickLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedImageView customerPhoto, @NonNull LocalFontTextView dateTv,
      @NonNull RelativeLayout frameLayout, @NonNull RoundedImageView image,
      @NonNull RelativeLayout imageLay, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.OfferLay = OfferLay;
    this.appBar = appBar;
    this.body = body;
    this.clickLay = clickLay;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.dateTv = dateTv;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.progressLoader = progressLoader;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the call returns the inflated root, not the
    // parent. The parent still shapes the root's layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notifications_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching, so breaking out of this block leaves id on the
    // view that was not found. For example, if OfferLay, app_bar and body exist but clickLay is
    // missing, the fourth check breaks with id equal to R.id.clickLay.
    missingId: {
      id = R.id.OfferLay;
      ScrollView OfferLay = rootView.findViewById(id);
      if (OfferLay == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.body;
      LocalFontTextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.clickLay;
      LinearLayout clickLay = rootView.findViewById(id);
      if (clickLay == null) {
        break missingId;
      }

      // The root is reused rather than searched for. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after the first four lookups have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      RoundedImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      // findViewById also matches the root itself and any depth of descendants. A view with this
      // id that is not a RoundedImageView fails with ClassCastException.
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.text;
      LocalFontTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNotificationsDetailsBinding((CoordinatorLayout) rootView, OfferLay,
          appBar, body, clickLay, coordinatorLayout, customerPhoto, dateTv, frameLayout, image,
          imageLay, progressLoader, text, toolbar);
    }
    // getResourceName gives the package:type/entry name for the saved id. With the example above,
    // the exception message ends in id/clickLay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
