/*
 * Binds the views of the activity_classes_history layout to typed public fields. inflate builds
 * the layout and passes its root to bind. bind looks up each required id in a fixed order and
 * throws with the resource name of the first id not found. The root must be a CoordinatorLayout,
 * and it also fills the coordinatorLayout field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * An instance is built only when every lookup in bind succeeds, so none of its fields is null.
 */
public final class ActivityClassesHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the root itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final FloatingActionButton filter;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only through bind, which has already checked each argument.
   */
  private ActivityClassesHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull FloatingActionButton filter,
      @NonNull RelativeLayout frameLayout, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.filter = filter;
    this.frameLayout = frameLayout;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_classes_history, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation. A null parent combined with attachToParent true
      // fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassesHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each failed lookup breaks out with id set to that view's id. For example, a missing filter
    // leaves id at R.id.filter, skipping the return.
    missingId: {
      id = R.id.animationView;
      // The generic findViewById casts on assignment, so a view with this id but another class
      // throws ClassCastException rather than breaking out.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast of the root sits after two lookups, so a non-CoordinatorLayout root fails here
      // only if animationView and app_bar were found first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty;
      LocalFontTextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.filter;
      FloatingActionButton filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView fills both the root and
      // coordinatorLayout.
      return new ActivityClassesHistoryBinding((CoordinatorLayout) rootView, animationView, appBar,
          coordinatorLayout, empty, emptyTv, filter, frameLayout, recyclerview, swiperefresh,
          toolbar);
    }
    // When several views are missing, only the first in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
