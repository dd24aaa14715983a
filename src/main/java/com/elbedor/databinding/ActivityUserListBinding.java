/*
 * Binds the views of the activity_user_list layout into one object of typed, non-null fields, so
 * callers reach each view without searching the tree again. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each required child by id in a fixed order,
 * stops at the first one that is absent, and otherwise passes every view to the private
 * constructor. The root must be a CoordinatorLayout, and it is exposed both through getRoot and
 * through the coordinatorLayout field. Once built, the object holds only final references and
 * performs no further lookups.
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
import com.elbedor.utilities.MovableFloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserListBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the same root view for this field and for
   * coordinatorLayout, so both refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind checks this id first, so a layout lacking it is reported before any other missing view.
   */
  @NonNull
  public final MovableFloatingActionButton add;

  @NonNull
  public final MovableFloatingActionButton addPackage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout control;

  /**
   * Not found by id: bind takes it from the root view itself, so it is identical to what getRoot
   * returns.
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

  /**
   * Each tab view has a partner under the matching _line id; both are required, and bind checks
   * each tab just before its line view.
   */
  @NonNull
  public final LocalFontTextView tabAdmins;

  @NonNull
  public final LocalFontTextView tabAdminsLine;

  @NonNull
  public final LocalFontTextView tabMembers;

  @NonNull
  public final LocalFontTextView tabMembersLine;

  @NonNull
  public final LocalFontTextView tabReceptions;

  @NonNull
  public final LocalFontTextView tabReceptionsLine;

  @NonNull
  public final LocalFontTextView tabTrainers;

  @NonNull
  public final LocalFontTextView tabTrainersLine;

  @NonNull
  public final LocalFontTextView todayVisitors;

  @NonNull
  public final LinearLayout todayVisitorsLay;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MovableFloatingActionButton add, @NonNull MovableFloatingActionButton addPackage,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout control, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView empty, @NonNull LinearLayout emptyTv,
      @NonNull RelativeLayout frameLayout, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView tabAdmins,
      @NonNull LocalFontTextView tabAdminsLine, @NonNull LocalFontTextView tabMembers,
      @NonNull LocalFontTextView tabMembersLine, @NonNull LocalFontTextView tabReceptions,
      @NonNull LocalFontTextView tabReceptionsLine, @NonNull LocalFontTextView tabTrainers,
      @NonNull LocalFontTextView tabTrainersLine, @NonNull LocalFontTextView todayVisitors,
      @NonNull LinearLayout todayVisitorsLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.addPackage = addPackage;
    this.animationView = animationView;
    this.appBar = appBar;
    this.control = control;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.tabAdmins = tabAdmins;
    this.tabAdminsLine = tabAdminsLine;
    this.tabMembers = tabMembers;
    this.tabMembersLine = tabMembersLine;
    this.tabReceptions = tabReceptions;
    this.tabReceptionsLine = tabReceptionsLine;
    this.tabTrainers = tabTrainers;
    this.tabTrainersLine = tabTrainersLine;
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
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // inflate still returns the layout's own root. Passing true would make inflate return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_user_list, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so
    // attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in the order below, and id always holds the last one tried. For example, if add,
    // addPackage and animationView are found but app_bar is not, the block exits with id equal to
    // R.id.app_bar, and the later ids are never tried.
    missingId: {
      id = R.id.add;
      MovableFloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addPackage;
      MovableFloatingActionButton addPackage = rootView.findViewById(id);
      if (addPackage == null) {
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

      id = R.id.control;
      LinearLayout control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a layout whose root is not a CoordinatorLayout fails here
      // with ClassCastException rather than with the missing-view error.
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

      id = R.id.tab_admins;
      LocalFontTextView tabAdmins = rootView.findViewById(id);
      if (tabAdmins == null) {
        break missingId;
      }

      id = R.id.tab_admins_line;
      LocalFontTextView tabAdminsLine = rootView.findViewById(id);
      if (tabAdminsLine == null) {
        break missingId;
      }

      id = R.id.tab_members;
      LocalFontTextView tabMembers = rootView.findViewById(id);
      if (tabMembers == null) {
        break missingId;
      }

      id = R.id.tab_members_line;
      LocalFontTextView tabMembersLine = rootView.findViewById(id);
      if (tabMembersLine == null) {
        break missingId;
      }

      id = R.id.tab_receptions;
      LocalFontTextView tabReceptions = rootView.findViewById(id);
      if (tabReceptions == null) {
        break missingId;
      }

      id = R.id.tab_receptions_line;
      LocalFontTextView tabReceptionsLine = rootView.findViewById(id);
      if (tabReceptionsLine == null) {
        break missingId;
      }

      id = R.id.tab_trainers;
      LocalFontTextView tabTrainers = rootView.findViewById(id);
      if (tabTrainers == null) {
        break missingId;
      }

      id = R.id.tab_trainers_line;
      LocalFontTextView tabTrainersLine = rootView.findViewById(id);
      if (tabTrainersLine == null) {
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

      // Reached only when all twenty-one lookups succeeded; the root is passed twice, once as
      // rootView and once as coordinatorLayout.
      return new ActivityUserListBinding((CoordinatorLayout) rootView, add, addPackage,
          animationView, appBar, control, coordinatorLayout, empty, emptyTv, frameLayout,
          recyclerview, swiperefresh, tabAdmins, tabAdminsLine, tabMembers, tabMembersLine,
          tabReceptions, tabReceptionsLine, tabTrainers, tabTrainersLine, todayVisitors,
          todayVisitorsLay, toolbar);
    }
    // getResourceName turns the integer id into its package:type/entry form, so in the example
    // above the message ends with id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
