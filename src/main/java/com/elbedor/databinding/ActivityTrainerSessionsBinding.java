/*
 * Binds the views of the activity_trainer_sessions layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the root
 * to bind. bind finds each required child by ID in a fixed order and only then calls the private
 * constructor, so every field of a returned instance is non-null. A missing child stops bind with
 * an exception naming that ID instead of producing a partial binding. getRoot returns the
 * CoordinatorLayout root, which the coordinatorLayout field also references.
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

public final class ActivityTrainerSessionsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and it is the same object stored in
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView allRequests;

  @NonNull
  public final LocalFontTextView allRequestsLine;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not looked up by ID: bind casts the root view into this field, so it aliases rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LocalFontTextView newRequests;

  @NonNull
  public final LocalFontTextView newRequestsLine;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores
   * references and checks nothing.
   */
  private ActivityTrainerSessionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView allRequests, @NonNull LocalFontTextView allRequestsLine,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout emptyTv,
      @NonNull RelativeLayout frameLayout, @NonNull LinearLayout header,
      @NonNull LocalFontTextView newRequests, @NonNull LocalFontTextView newRequestsLine,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allRequests = allRequests;
    this.allRequestsLine = allRequestsLine;
    this.animationView = animationView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.header = header;
    this.newRequests = newRequests;
    this.newRequestsLine = newRequestsLine;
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
  public static ActivityTrainerSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainerSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately lets a non-null parent supply layout
    // params during inflation while attachment stays under the flag; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_trainer_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainerSessionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, reported below.
    int id;
    // id is set before each findViewById, so after a break it holds the ID that failed. Lookups
    // run in this order, so when several views are missing only the first one checked is reported,
    // e.g. all_Requests before toolbar.
    missingId: {
      id = R.id.all_Requests;
      LocalFontTextView allRequests = rootView.findViewById(id);
      if (allRequests == null) {
        break missingId;
      }

      id = R.id.all_Requests_line;
      LocalFontTextView allRequestsLine = rootView.findViewById(id);
      if (allRequestsLine == null) {
        break missingId;
      }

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

      // The root must itself be a CoordinatorLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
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

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.new_Requests;
      LocalFontTextView newRequests = rootView.findViewById(id);
      if (newRequests == null) {
        break missingId;
      }

      id = R.id.new_Requests_line;
      LocalFontTextView newRequestsLine = rootView.findViewById(id);
      if (newRequestsLine == null) {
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

      // Reached only when all twelve lookups found a view, so no field of the new binding is null.
      return new ActivityTrainerSessionsBinding((CoordinatorLayout) rootView, allRequests,
          allRequestsLine, animationView, appBar, coordinatorLayout, emptyTv, frameLayout, header,
          newRequests, newRequestsLine, recyclerview, swiperefresh, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
