/*
 * Gives typed, non-null access to the children of the activity_expense_list layout. These include
 * the start and end date pickers with their text views, a filter row, revenue and sold-membership
 * text views, the swipe-refresh list with its nested scroll view, an empty-state view with a
 * Lottie animation, and a floating add button. Callers either inflate the layout, optionally under
 * a parent, or pass an existing root to bind. bind first casts the root to CoordinatorLayout, then
 * checks each child in a fixed order, and constructs the binding only when every one is found. The
 * first missing child raises a NullPointerException naming its ID.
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

public final class ActivityExpenseListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public CoordinatorLayout field, since bind
   * passes one cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a child looked up by ID. It is the root view itself, exposed publicly under this name.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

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
   * Private, so instances exist only once bind has found every view. Each field is final and
   * assigned exactly once here.
   */
  private ActivityExpenseListBinding(@NonNull CoordinatorLayout rootView,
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

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is not attached to anything and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root instead of the parent, and
    // bind needs that root. A given parent still supplies layout params. Attaching follows
    // separately, and attachToParent true requires a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_expense_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from any failed check leaves this block with id still naming that view. The return
    // inside is the only way out when all lookups succeed.
    missingId: {
      // Done before any lookup, so a root of another type fails with a ClassCastException before
      // any missing-view check can run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.add;
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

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

      // empty and empty_tv are separate IDs with different view types, a text view and a
      // LinearLayout, and both must be present.
      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // Each date has a clickable container and a separate text view, end_date and end_date_text
      // here, then start_date and start_date_text below. All four are required.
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

      // The root appears twice in the argument list, as rootView and as CoordinatorLayout, so both
      // fields point to the same view.
      return new ActivityExpenseListBinding((CoordinatorLayout) rootView, coordinatorLayout, add,
          animationView, date, empty, emptyTv, endDate, endDateText, gymMembersLay, nestedScrollView,
          ordersFilter, ordersFilterLay, recyclerview, resetLay, soldMemberships, startDate,
          startDateText, swiperefresh, toolbar, totalRevenues, totalRevenuesLay);
    }
    // Reached only through a break. Example: if sold_memberships is absent, every earlier check
    // has passed and id is still R.id.sold_memberships. getResourceName turns that into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
