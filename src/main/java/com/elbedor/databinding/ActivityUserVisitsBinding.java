/*
 * Binds the views of the activity_user_visits layout into final, typed fields so callers can use
 * them without repeated searches. inflate creates the tree and delegates to bind. bind finds ten
 * children by id in a fixed order and fails on the first one that is absent. The root view must be
 * a CoordinatorLayout and serves as both getRoot and coordinatorLayout.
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

public final class ActivityUserVisitsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies the same object for coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Taken from the root by a cast inside bind, not looked up by id, so it never appears in the
   * missing-view error.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView todayVisitors;

  @NonNull
  public final LinearLayout todayVisitorsLay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to obtain an instance, which keeps every field non-null.
   */
  private ActivityUserVisitsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LocalFontTextView todayVisitors, @NonNull LinearLayout todayVisitorsLay,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.todayVisitors = todayVisitors;
    this.todayVisitorsLay = todayVisitorsLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root, which bind
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_user_visits, parent, false);
    // Requires a non-null parent when true; a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVisitsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id tracks the lookup in progress. If animationView and app_bar are found but empty is
    // absent, the block exits with id equal to R.id.empty, and frameLayout and the later lookups
    // are skipped.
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

      // Happens after two lookups, so a root of the wrong type still fails with ClassCastException
      // if animationView and app_bar exist, before any later id is checked.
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

      id = R.id.todayVisitors;
      LocalFontTextView todayVisitors = rootView.findViewById(id);
      if (todayVisitors == null) {
        break missingId;
      }

      id = R.id.todayVisitors_lay;
      LinearLayout todayVisitorsLay = rootView.findViewById(id);
      if (todayVisitorsLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ActivityUserVisitsBinding((CoordinatorLayout) rootView, animationView, appBar,
          coordinatorLayout, empty, emptyTv, frameLayout, recyclerview, swiperefresh, todayVisitors,
          todayVisitorsLay, toolbar);
    }
    // The resource name gives the message a readable package:type/entry form instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
