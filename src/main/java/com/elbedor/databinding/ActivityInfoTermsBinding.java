/*
 * Binds the terms screen layout. inflate builds the tree from R.layout.activity_info_terms, and
 * bind collects its required children by ID, failing on the first absent one. It then hands them,
 * with the root, to the private constructor. The result is a fixed set of final, non-null view
 * references.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityInfoTermsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView aboutText;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The same object as rootView, since bind casts the root instead of looking this view up.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only. It is private so every instance comes from bind, after all lookups
   * have succeeded.
   */
  private ActivityInfoTermsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView aboutText, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachToRoot false makes inflate
    // return the root itself, which bind needs. Attaching, if requested, is then done explicitly
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_info_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoTermsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to the missing view's ID. This skips
    // construction and reaches the throw.
    missingId: {
      id = R.id.aboutText;
      LocalFontTextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, but only after
      // aboutText and app_bar have been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityInfoTermsBinding((CoordinatorLayout) rootView, aboutText, appBar,
          coordinatorLayout, frameLayout, loginForm, toolbar);
    }
    // Resolves the failing ID to its resource name for the message. The exception takes the place
    // of a null return, so bind always returns a complete binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
