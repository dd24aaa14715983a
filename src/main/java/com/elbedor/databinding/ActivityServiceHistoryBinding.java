/*
 * Wraps the activity_service_history layout in typed final fields. The layout holds an app bar
 * with two tab labels and their underline views, two RecyclerViews inside a swipe-refresh
 * container, an empty-state block with an animation, and a toolbar. The inflate overloads build
 * the tree and pass it to bind. bind performs thirteen id lookups plus a cast of the root, and
 * aborts with the first missing id. Callers read the public fields after bind returns, and every
 * field is set exactly once in the constructor.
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

public final class ActivityServiceHistoryBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, since bind casts the single root view to fill both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView dailyTab;

  @NonNull
  public final LocalFontTextView dailyTabLine;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewVisit;

  @NonNull
  public final LocalFontTextView serviceTab;

  @NonNull
  public final LocalFontTextView serviceTabLine;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind after all lookups succeed, so no field is ever null. Arguments must
   * follow the parameter order exactly.
   */
  private ActivityServiceHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView dailyTab,
      @NonNull LocalFontTextView dailyTabLine, @NonNull LinearLayout emptyTv,
      @NonNull RelativeLayout frameLayout, @NonNull LinearLayout header,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewVisit,
      @NonNull LocalFontTextView serviceTab, @NonNull LocalFontTextView serviceTabLine,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.dailyTab = dailyTab;
    this.dailyTabLine = dailyTabLine;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.header = header;
    this.recyclerview = recyclerview;
    this.recyclerviewVisit = recyclerviewVisit;
    this.serviceTab = serviceTab;
    this.serviceTabLine = serviceTabLine;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment follows from the flag below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_service_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Control leaves this labeled block through a break on the first null lookup. id then still
    // holds that lookup's resource id, which the code after the block names in the exception.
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

      // The root itself fills coordinatorLayout without any search. Reaching this cast means
      // animationView and app_bar were already found, so a root of the wrong type fails here with
      // a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.daily_tab;
      LocalFontTextView dailyTab = rootView.findViewById(id);
      if (dailyTab == null) {
        break missingId;
      }

      id = R.id.daily_tab_line;
      LocalFontTextView dailyTabLine = rootView.findViewById(id);
      if (dailyTabLine == null) {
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

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so views nested inside swiperefresh
      // are found even though they are looked up before it.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // recyclerview and recyclerviewVisit share a type, and so do the tab label pairs. Only their
      // distinct ids keep each field bound to the right view.
      id = R.id.recyclerview_visit;
      RecyclerView recyclerviewVisit = rootView.findViewById(id);
      if (recyclerviewVisit == null) {
        break missingId;
      }

      id = R.id.service_tab;
      LocalFontTextView serviceTab = rootView.findViewById(id);
      if (serviceTab == null) {
        break missingId;
      }

      id = R.id.service_tab_line;
      LocalFontTextView serviceTabLine = rootView.findViewById(id);
      if (serviceTabLine == null) {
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

      // Swapping two same-typed arguments, such as dailyTab and serviceTab, would compile
      // unchanged but bind the wrong views.
      return new ActivityServiceHistoryBinding((CoordinatorLayout) rootView, animationView, appBar,
          coordinatorLayout, dailyTab, dailyTabLine, emptyTv, frameLayout, header, recyclerview,
          recyclerviewVisit, serviceTab, serviceTabLine, swiperefresh, toolbar);
    }
    // For example, a layout without service_tab_line would have passed the eleven earlier lookups.
    // id would then hold R.id.service_tab_line, and its resource name would appear after the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
