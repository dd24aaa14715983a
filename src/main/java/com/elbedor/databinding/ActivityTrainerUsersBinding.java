/*
 * Binds the views of the activity_trainer_users layout to typed final fields for direct access.
 * Callers normally start with an inflate overload, which inflates the layout and hands the root to
 * bind. bind resolves twelve child views by ID, plus the root cast as a CoordinatorLayout, before
 * the private constructor runs, so a returned binding never holds a null field. The first child
 * found missing ends bind with a NullPointerException carrying that view's resource name.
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

public final class ActivityTrainerUsersBinding implements ViewBinding {
  /**
   * The inflated root; returned by getRoot and identical to the coordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView approved;

  @NonNull
  public final LocalFontTextView approvedLine;

  /**
   * Filled from the root view itself rather than by a lookup, so it refers to the same object as
   * rootView.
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
   * Reachable only through bind, which has already checked every argument; the constructor just
   * assigns them.
   */
  private ActivityTrainerUsersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull LocalFontTextView approved, @NonNull LocalFontTextView approvedLine,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout emptyTv,
      @NonNull RelativeLayout frameLayout, @NonNull LinearLayout header,
      @NonNull LocalFontTextView newRequests, @NonNull LocalFontTextView newRequestsLine,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBar = appBar;
    this.approved = approved;
    this.approvedLine = approvedLine;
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
  public static ActivityTrainerUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot wherever it
    // needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainerUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can create matching layout params; attaching is done
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_trainer_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainerUsersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, reported below.
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the failed
    // lookup. The order matters when several views are missing: if both approved and recyclerview
    // are absent, approved is reported because it is checked first.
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

      id = R.id.approved;
      LocalFontTextView approved = rootView.findViewById(id);
      if (approved == null) {
        break missingId;
      }

      id = R.id.approved_line;
      LocalFontTextView approvedLine = rootView.findViewById(id);
      if (approvedLine == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a CoordinatorLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view message.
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

      // Runs only after every lookup returned a view, which is what keeps all fields non-null.
      return new ActivityTrainerUsersBinding((CoordinatorLayout) rootView, animationView, appBar,
          approved, approvedLine, coordinatorLayout, emptyTv, frameLayout, header, newRequests,
          newRequestsLine, recyclerview, swiperefresh, toolbar);
    }
    // Converts the failing numeric ID to its resource name, so the error identifies the absent
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
