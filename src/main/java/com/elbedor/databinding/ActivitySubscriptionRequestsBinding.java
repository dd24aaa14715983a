/*
 * Connects the subscription-requests layout to code: inflate builds the
 * activity_subscription_requests tree and hands its root to bind. bind finds twelve child views by
 * id and passes them with the root to the private constructor. These include two text views with
 * matching line views under all_Requests and new_Requests, a header layout, a RecyclerView inside
 * a SwipeRefreshLayout id, and the toolbar. The root must be a CoordinatorLayout and is also
 * exposed as coordinatorLayout, and all fields are final.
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

public final class ActivitySubscriptionRequestsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found through R.id.all_Requests, whose capital R must match the layout's id exactly, as must
   * the ids of the three related text views.
   */
  @NonNull
  public final LocalFontTextView allRequests;

  @NonNull
  public final LocalFontTextView allRequestsLine;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView; bind fills it by casting the root, so it cannot be reported missing.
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
   * Four parameters are LocalFontTextView and three are LinearLayout, so a swapped argument here
   * or in bind's call would compile and bind the wrong view.
   */
  private ActivitySubscriptionRequestsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivitySubscriptionRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. When attachToParent is true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscription_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionRequestsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out skips the return at the block's end and falls through to the throw, with id
    // naming the failed lookup.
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

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException, after the
      // first four lookups succeed and before empty_tv is checked.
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

      // Arguments follow the constructor's order; this second cast of the root cannot fail once
      // the earlier one succeeded.
      return new ActivitySubscriptionRequestsBinding((CoordinatorLayout) rootView, allRequests,
          allRequestsLine, animationView, appBar, coordinatorLayout, emptyTv, frameLayout, header,
          newRequests, newRequestsLine, recyclerview, swiperefresh, toolbar);
    }
    // For a tree without header, the message ends in header's full resource name, and the later
    // lookups from new_Requests onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
