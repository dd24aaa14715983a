/*
 * Wraps the view tree inflated from R.layout.activity_info_birthday_gift and exposes its child
 * views as final fields. Both inflate overloads pass the root to bind. bind resolves each id in
 * order, casts the root to CoordinatorLayout partway through, and calls the private constructor
 * only when every view was found. Otherwise the first missing id is reported through a
 * NullPointerException.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityInfoBirthdayGiftBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled by casting the root, not by an id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Declared as a LinearLayout, so the empty_tv id in the layout must be on a LinearLayout or
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout emptyTv;

  /**
   * Declared as a RelativeLayout, which the view under R.id.frameLayout must match.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInfoBirthdayGiftBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout emptyTv,
      @NonNull RelativeLayout frameLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which bind needs; the
    // optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_info_birthday_gift, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBirthdayGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast comes after the animationView and app_bar lookups, so if the root were not a
      // CoordinatorLayout and app_bar were also absent, the missing-view error would be thrown
      // instead of ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; root is cast twice, so rootView and
      // coordinatorLayout hold the same object.
      return new ActivityInfoBirthdayGiftBinding((CoordinatorLayout) rootView, animationView,
          appBar, coordinatorLayout, emptyTv, frameLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure propagates out of bind and both inflate overloads, and no binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
