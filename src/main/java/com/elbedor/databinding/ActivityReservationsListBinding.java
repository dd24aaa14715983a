/*
 * Gives typed access to the views of the activity_reservations_list layout, including two
 * RecyclerViews, a SwipeRefreshLayout and a floating action button. inflate builds the tree and
 * calls bind, which resolves thirteen ids one after another. bind builds the object only when all
 * of them are found; otherwise the first missing id is turned into its resource name and thrown.
 * The fields are public and final, set once by the private constructor, and coordinatorLayout is
 * the root itself.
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

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityReservationsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final LocalFontTextView evening;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout headerContainer2;

  @NonNull
  public final LocalFontTextView month;

  @NonNull
  public final LocalFontTextView morning;

  /**
   * Field names come from ids by dropping underscores and capitalising the next letter, while the
   * rest of the id's casing is kept: recyclerView_slots gives recyclerViewSlots and
   * recyclerview_days gives recyclerviewDays.
   */
  @NonNull
  public final RecyclerView recyclerViewSlots;

  @NonNull
  public final RecyclerView recyclerviewDays;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView text;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private ActivityReservationsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout emptyTv,
      @NonNull LocalFontTextView evening, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout headerContainer2, @NonNull LocalFontTextView month,
      @NonNull LocalFontTextView morning, @NonNull RecyclerView recyclerViewSlots,
      @NonNull RecyclerView recyclerviewDays, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LocalFontTextView text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTv = emptyTv;
    this.evening = evening;
    this.frameLayout = frameLayout;
    this.headerContainer2 = headerContainer2;
    this.month = month;
    this.morning = morning;
    this.recyclerViewSlots = recyclerViewSlots;
    this.recyclerviewDays = recyclerviewDays;
    this.swiperefresh = swiperefresh;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. With true it would
    // return parent, and bind would try to cast that instead. A non-null parent still shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_reservations_list, parent, false);
    // parent must not be null when this flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each missing view breaks out to the code after this block, so reaching the return means all
    // thirteen lookups succeeded. A root that has the ids but is not a CoordinatorLayout gets past
    // add and app_bar, then fails at the cast with ClassCastException.
    missingId: {
      id = R.id.add;
      // The generic findViewById result is cast to FloatingActionButton on assignment, so a
      // different view class under id add throws ClassCastException instead of returning null.
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Taken from the root by a cast, not looked up; it is the same object later passed as
      // rootView.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.evening;
      LocalFontTextView evening = rootView.findViewById(id);
      if (evening == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_container2;
      LinearLayout headerContainer2 = rootView.findViewById(id);
      if (headerContainer2 == null) {
        break missingId;
      }

      id = R.id.month;
      LocalFontTextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.morning;
      LocalFontTextView morning = rootView.findViewById(id);
      if (morning == null) {
        break missingId;
      }

      id = R.id.recyclerView_slots;
      RecyclerView recyclerViewSlots = rootView.findViewById(id);
      if (recyclerViewSlots == null) {
        break missingId;
      }

      id = R.id.recyclerview_days;
      RecyclerView recyclerviewDays = rootView.findViewById(id);
      if (recyclerviewDays == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.text;
      LocalFontTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityReservationsListBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, emptyTv, evening, frameLayout, headerContainer2, month, morning,
          recyclerViewSlots, recyclerviewDays, swiperefresh, text, toolbar);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName gives its textual form, for example com.elbedor:id/month when month is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so no caller ever handles a
    // partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
