/*
 * Binds the views of the activity_trainer_requests layout to typed, final fields, by the same path
 * as the profile binding above. Both inflate overloads end in bind, which looks up each id in a
 * fixed order and throws on the first missing view. An instance exists only when all twelve
 * looked-up views are present and the root is a CoordinatorLayout, which also serves as
 * coordinatorLayout.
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

public final class ActivityTrainerRequestsBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, since both come from the one root passed to bind.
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

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A LinearLayout container, not a text view, even though its name ends in Tv.
   */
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
   * Private; bind is its only caller, and it passes views that have each cleared a null check.
   */
  private ActivityTrainerRequestsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityTrainerRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the addView branch is skipped, so no parent is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainerRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams, so the returned view is the layout's top
    // view rather than the parent. Attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_trainer_requests, parent, false);
    // Requires a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainerRequestsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view, leaving its id in "id".
    int id;
    missingId: {
      // This id is checked first, so a root missing every view reports all_Requests.
      id = R.id.all_Requests;
      // The assignment casts the found view to LocalFontTextView. A different view class under
      // this id throws ClassCastException, not the missing-view error.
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

      // The root fills coordinatorLayout without any lookup. A non-CoordinatorLayout root fails
      // here with ClassCastException, after the first four lookups have succeeded.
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

      // Reached only when every lookup above returned a view.
      return new ActivityTrainerRequestsBinding((CoordinatorLayout) rootView, allRequests,
          allRequestsLine, animationView, appBar, coordinatorLayout, emptyTv, frameLayout, header,
          newRequests, newRequestsLine, recyclerview, swiperefresh, toolbar);
    }
    // Converts the int id left by the first failed lookup into its resource name, so the message
    // identifies that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
