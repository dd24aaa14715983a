/*
 * Gives typed, non-null access to the views of the activity_subscription_users layout. Callers get
 * an instance through inflate, which builds the layout and passes its root on, or through bind
 * when the root already exists. bind finds each required id under the root in a fixed order. It
 * then either hands all the views to the private constructor or throws, naming the first id it
 * could not find. Every field is final and set once, so an instance holds nothing beyond these
 * view references.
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

public final class ActivitySubscriptionUsersBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, because bind casts the one root view into both; getRoot
   * exposes it through the ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Taken from the root itself rather than by an id lookup, so bind never reports it missing.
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
  public final LinearLayout gymMembersLay;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalFontTextView soldMemberships;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView totalRevenues;

  @NonNull
  public final LinearLayout totalRevenuesLay;

  /**
   * Private so that each instance comes from bind, which has already checked every argument for
   * null.
   */
  private ActivitySubscriptionUsersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout gymMembersLay, @NonNull RecyclerView recyclerview,
      @NonNull LocalFontTextView soldMemberships, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar, @NonNull LocalFontTextView totalRevenues,
      @NonNull LinearLayout totalRevenuesLay) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.gymMembersLay = gymMembersLay;
    this.recyclerview = recyclerview;
    this.soldMemberships = soldMemberships;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.totalRevenues = totalRevenues;
    this.totalRevenuesLay = totalRevenuesLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. A non-null parent still lends its layout params,
    // and the addView below does any attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscription_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failing bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionUsersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.animationView;
      // findViewById searches the root and its descendants. A view with this id but of another
      // type throws ClassCastException at this assignment instead of reaching the null check.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after animationView
      // and app_bar were already found.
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

      id = R.id.gym_members_lay;
      LinearLayout gymMembersLay = rootView.findViewById(id);
      if (gymMembersLay == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sold_memberships;
      LocalFontTextView soldMemberships = rootView.findViewById(id);
      if (soldMemberships == null) {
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

      id = R.id.total_revenues;
      LocalFontTextView totalRevenues = rootView.findViewById(id);
      if (totalRevenues == null) {
        break missingId;
      }

      id = R.id.total_revenues_lay;
      LinearLayout totalRevenuesLay = rootView.findViewById(id);
      if (totalRevenuesLay == null) {
        break missingId;
      }

      return new ActivitySubscriptionUsersBinding((CoordinatorLayout) rootView, animationView,
          appBar, coordinatorLayout, empty, emptyTv, frameLayout, gymMembersLay, recyclerview,
          soldMemberships, swiperefresh, toolbar, totalRevenues, totalRevenuesLay);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // renders it as package:id/name, e.g. ending in id/toolbar when the toolbar lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
