/*
 * Gives typed access to the views of the activity_revenue_list layout, including a Lottie
 * animation view, a NestedScrollView, a RecyclerView and a SwipeRefreshLayout. inflate builds the
 * tree and calls bind. bind first casts the root to CoordinatorLayout, then resolves twenty ids in
 * order, and calls the private constructor only if all are present. The first missing id is
 * converted to its resource name and thrown in a NullPointerException, so an existing instance
 * never has an unset field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityRevenueListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is named like its type. Java keeps variable and type names apart, but where a bare
   * name could mean either it picks the variable. Inside this class a bare CoordinatorLayout in an
   * expression therefore resolves to the field, so static members of the type need the qualified
   * name.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final FloatingActionButton add;

  /**
   * LottieAnimationView comes from the Lottie library; like every field here it is set once and
   * never null.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  /**
   * endDate and endDateText, like startDate and startDateText, are separate views with separate
   * ids. The first of each pair is a LinearLayout and the second a LocalFontTextView.
   */
  @NonNull
  public final LinearLayout endDate;

  @NonNull
  public final LocalFontTextView endDateText;

  @NonNull
  public final LinearLayout gymMembersLay;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LocalFontTextView ordersFilter;

  @NonNull
  public final LinearLayout ordersFilterLay;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout resetLay;

  @NonNull
  public final LocalFontTextView soldMemberships;

  @NonNull
  public final LinearLayout startDate;

  @NonNull
  public final LocalFontTextView startDateText;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView totalRevenues;

  @NonNull
  public final LinearLayout totalRevenuesLay;

  /**
   * Only bind calls this, and it passes the root twice: as rootView and as the CoordinatorLayout
   * field.
   */
  private ActivityRevenueListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull FloatingActionButton add,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout date,
      @NonNull LocalFontTextView empty, @NonNull LinearLayout emptyTv,
      @NonNull LinearLayout endDate, @NonNull LocalFontTextView endDateText,
      @NonNull LinearLayout gymMembersLay, @NonNull NestedScrollView nestedScrollView,
      @NonNull LocalFontTextView ordersFilter, @NonNull LinearLayout ordersFilterLay,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout resetLay,
      @NonNull LocalFontTextView soldMemberships, @NonNull LinearLayout startDate,
      @NonNull LocalFontTextView startDateText, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar, @NonNull LocalFontTextView totalRevenues,
      @NonNull LinearLayout totalRevenuesLay) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.add = add;
    this.animationView = animationView;
    this.date = date;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.endDate = endDate;
    this.endDateText = endDateText;
    this.gymMembersLay = gymMembersLay;
    this.nestedScrollView = nestedScrollView;
    this.ordersFilter = ordersFilter;
    this.ordersFilterLay = ordersFilterLay;
    this.recyclerview = recyclerview;
    this.resetLay = resetLay;
    this.soldMemberships = soldMemberships;
    this.startDate = startDate;
    this.startDateText = startDateText;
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
  public static ActivityRevenueListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevenueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root instead of
    // parent, and that root is the view bind must cast. A non-null parent still provides the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_revenue_list, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevenueListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // All twenty lookups sit inside this labelled block. A null result breaks to the code after
    // it, and falling through to the return means every view was found. The order decides the
    // report: with start_date and end_date both missing, end_date is checked first and named.
    missingId: {
      // Unlike the lookups, this cast runs before anything else. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException even when some ids are also missing.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.add;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException rather than yielding null.
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // Ids already in camel case map to fields unchanged, as animationView does here, whereas ids
      // with underscores such as end_date_text become endDateText.
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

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

      id = R.id.end_date;
      LinearLayout endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      LocalFontTextView endDateText = rootView.findViewById(id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.gym_members_lay;
      LinearLayout gymMembersLay = rootView.findViewById(id);
      if (gymMembersLay == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ordersFilter;
      LocalFontTextView ordersFilter = rootView.findViewById(id);
      if (ordersFilter == null) {
        break missingId;
      }

      id = R.id.ordersFilterLay;
      LinearLayout ordersFilterLay = rootView.findViewById(id);
      if (ordersFilterLay == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reset_lay;
      LinearLayout resetLay = rootView.findViewById(id);
      if (resetLay == null) {
        break missingId;
      }

      id = R.id.sold_memberships;
      LocalFontTextView soldMemberships = rootView.findViewById(id);
      if (soldMemberships == null) {
        break missingId;
      }

      id = R.id.start_date;
      LinearLayout startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      LocalFontTextView startDateText = rootView.findViewById(id);
      if (startDateText == null) {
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

      // All twenty-two constructor arguments are non-null at this point: the root, its cast copy
      // and twenty checked lookups.
      return new ActivityRevenueListBinding((CoordinatorLayout) rootView, CoordinatorLayout, add,
          animationView, date, empty, emptyTv, endDate, endDateText, gymMembersLay, nestedScrollView,
          ordersFilter, ordersFilterLay, recyclerview, resetLay, soldMemberships, startDate,
          startDateText, swiperefresh, toolbar, totalRevenues, totalRevenuesLay);
    }
    // Resolves the id to its full resource name, e.g. "com.elbedor:id/total_revenues_lay", so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps a partial binding from ever reaching a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
