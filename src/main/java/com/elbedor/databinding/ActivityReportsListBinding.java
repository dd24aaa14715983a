/*
 * Holds typed references to the activity_reports_list layout: an app bar, a toolbar, a progress
 * loader, a card and many LinearLayout sections. inflate builds the tree and calls bind, which
 * looks up 27 children by id in a fixed order and casts the root to CoordinatorLayout. The first
 * absent id stops the lookups and is reported in a NullPointerException. Otherwise the private
 * constructor stores every view, and the object stays unchanged afterwards. Callers reach the
 * whole screen through getRoot and the individual views through the public fields.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReportsListBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout assessmentLay;

  /**
   * The only CardView in this layout; the matching view must be a CardView or a subclass, or the
   * typed assignment in bind fails.
   */
  @NonNull
  public final CardView assessmentsCard;

  @NonNull
  public final LinearLayout borrowingsLay;

  @NonNull
  public final LinearLayout cafeteriaLay;

  @NonNull
  public final LinearLayout classesLay;

  /**
   * Same object as rootView, taken by casting the root instead of by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout dailyRevenuesLay;

  @NonNull
  public final LinearLayout dailyScanLay;

  @NonNull
  public final LinearLayout deductionsLay;

  @NonNull
  public final LinearLayout devicesMaintenanceLay;

  @NonNull
  public final LinearLayout drinksLay;

  @NonNull
  public final LinearLayout expensesLay;

  @NonNull
  public final LinearLayout foodLay;

  /**
   * Declared as RelativeLayout here, so the view with id frameLayout in this layout must be a
   * RelativeLayout; the login binding types the same id as LinearLayout, which holds because each
   * lookup searches only its own tree.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout gymEquipmentLay;

  @NonNull
  public final LinearLayout gymMembersLay;

  @NonNull
  public final LinearLayout gymStaffLay;

  @NonNull
  public final LinearLayout gymSubscriptionsLay;

  @NonNull
  public final LinearLayout inviteesLay;

  @NonNull
  public final LinearLayout membersBirthdayLay;

  @NonNull
  public final LinearLayout membershipDebtsLay;

  /**
   * Uses the same progress_loader id as the login binding; bind searches only inside its own
   * rootView, so the two layouts never resolve each other's views.
   */
  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LinearLayout servicesHistoryLay;

  @NonNull
  public final LinearLayout sessionsLay;

  @NonNull
  public final LinearLayout supplementsLay;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must use that class and not the platform
   * android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout walletHistoryLay;

  /**
   * Private, so instances come only from bind, and only once all 27 lookups have returned non-null
   * views.
   */
  private ActivityReportsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout assessmentLay,
      @NonNull CardView assessmentsCard, @NonNull LinearLayout borrowingsLay,
      @NonNull LinearLayout cafeteriaLay, @NonNull LinearLayout classesLay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout dailyRevenuesLay,
      @NonNull LinearLayout dailyScanLay, @NonNull LinearLayout deductionsLay,
      @NonNull LinearLayout devicesMaintenanceLay, @NonNull LinearLayout drinksLay,
      @NonNull LinearLayout expensesLay, @NonNull LinearLayout foodLay,
      @NonNull RelativeLayout frameLayout, @NonNull LinearLayout gymEquipmentLay,
      @NonNull LinearLayout gymMembersLay, @NonNull LinearLayout gymStaffLay,
      @NonNull LinearLayout gymSubscriptionsLay, @NonNull LinearLayout inviteesLay,
      @NonNull LinearLayout membersBirthdayLay, @NonNull LinearLayout membershipDebtsLay,
      @NonNull ProgressBar progressLoader, @NonNull LinearLayout servicesHistoryLay,
      @NonNull LinearLayout sessionsLay, @NonNull LinearLayout supplementsLay,
      @NonNull Toolbar toolbar, @NonNull LinearLayout walletHistoryLay) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.assessmentLay = assessmentLay;
    this.assessmentsCard = assessmentsCard;
    this.borrowingsLay = borrowingsLay;
    this.cafeteriaLay = cafeteriaLay;
    this.classesLay = classesLay;
    this.coordinatorLayout = coordinatorLayout;
    this.dailyRevenuesLay = dailyRevenuesLay;
    this.dailyScanLay = dailyScanLay;
    this.deductionsLay = deductionsLay;
    this.devicesMaintenanceLay = devicesMaintenanceLay;
    this.drinksLay = drinksLay;
    this.expensesLay = expensesLay;
    this.foodLay = foodLay;
    this.frameLayout = frameLayout;
    this.gymEquipmentLay = gymEquipmentLay;
    this.gymMembersLay = gymMembersLay;
    this.gymStaffLay = gymStaffLay;
    this.gymSubscriptionsLay = gymSubscriptionsLay;
    this.inviteesLay = inviteesLay;
    this.membersBirthdayLay = membersBirthdayLay;
    this.membershipDebtsLay = membershipDebtsLay;
    this.progressLoader = progressLoader;
    this.servicesHistoryLay = servicesHistoryLay;
    this.sessionsLay = sessionsLay;
    this.supplementsLay = supplementsLay;
    this.toolbar = toolbar;
    this.walletHistoryLay = walletHistoryLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout's own root is returned; the parent, when given,
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_reports_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, provided its root is a CoordinatorLayout and all 27
   * ids exist under it.
   */
  @NonNull
  public static ActivityReportsListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field-name order, so with several views missing only the first in that
      // order is named; findViewById also checks the root itself and returns the first view
      // holding the id.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.assessment_lay;
      LinearLayout assessmentLay = rootView.findViewById(id);
      if (assessmentLay == null) {
        break missingId;
      }

      id = R.id.assessments_card;
      CardView assessmentsCard = rootView.findViewById(id);
      if (assessmentsCard == null) {
        break missingId;
      }

      id = R.id.borrowings_lay;
      LinearLayout borrowingsLay = rootView.findViewById(id);
      if (borrowingsLay == null) {
        break missingId;
      }

      id = R.id.cafeteria_lay;
      LinearLayout cafeteriaLay = rootView.findViewById(id);
      if (cafeteriaLay == null) {
        break missingId;
      }

      id = R.id.classes_lay;
      LinearLayout classesLay = rootView.findViewById(id);
      if (classesLay == null) {
        break missingId;
      }

      // The cast sits after the first six lookups, so a root of the wrong type that also lacks one
      // of those six views fails with NullPointerException, not ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.daily_revenues_lay;
      LinearLayout dailyRevenuesLay = rootView.findViewById(id);
      if (dailyRevenuesLay == null) {
        break missingId;
      }

      id = R.id.daily_scan_lay;
      LinearLayout dailyScanLay = rootView.findViewById(id);
      if (dailyScanLay == null) {
        break missingId;
      }

      id = R.id.deductions_lay;
      LinearLayout deductionsLay = rootView.findViewById(id);
      if (deductionsLay == null) {
        break missingId;
      }

      id = R.id.devices_maintenance_lay;
      LinearLayout devicesMaintenanceLay = rootView.findViewById(id);
      if (devicesMaintenanceLay == null) {
        break missingId;
      }

      id = R.id.drinks_lay;
      LinearLayout drinksLay = rootView.findViewById(id);
      if (drinksLay == null) {
        break missingId;
      }

      id = R.id.expenses_lay;
      LinearLayout expensesLay = rootView.findViewById(id);
      if (expensesLay == null) {
        break missingId;
      }

      id = R.id.food_lay;
      LinearLayout foodLay = rootView.findViewById(id);
      if (foodLay == null) {
        break missingId;
      }

      // The id frameLayout keeps its camel case, unlike the other ids here; the R.id constant must
      // match it exactly.
      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gym_equipment_lay;
      LinearLayout gymEquipmentLay = rootView.findViewById(id);
      if (gymEquipmentLay == null) {
        break missingId;
      }

      id = R.id.gym_members_lay;
      LinearLayout gymMembersLay = rootView.findViewById(id);
      if (gymMembersLay == null) {
        break missingId;
      }

      id = R.id.gym_staff_lay;
      LinearLayout gymStaffLay = rootView.findViewById(id);
      if (gymStaffLay == null) {
        break missingId;
      }

      id = R.id.gym_subscriptions_lay;
      LinearLayout gymSubscriptionsLay = rootView.findViewById(id);
      if (gymSubscriptionsLay == null) {
        break missingId;
      }

      id = R.id.invitees_lay;
      LinearLayout inviteesLay = rootView.findViewById(id);
      if (inviteesLay == null) {
        break missingId;
      }

      id = R.id.members_birthday_lay;
      LinearLayout membersBirthdayLay = rootView.findViewById(id);
      if (membersBirthdayLay == null) {
        break missingId;
      }

      id = R.id.membership_debts_lay;
      LinearLayout membershipDebtsLay = rootView.findViewById(id);
      if (membershipDebtsLay == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.services_history_lay;
      LinearLayout servicesHistoryLay = rootView.findViewById(id);
      if (servicesHistoryLay == null) {
        break missingId;
      }

      id = R.id.sessions_lay;
      LinearLayout sessionsLay = rootView.findViewById(id);
      if (sessionsLay == null) {
        break missingId;
      }

      id = R.id.supplements_lay;
      LinearLayout supplementsLay = rootView.findViewById(id);
      if (supplementsLay == null) {
        break missingId;
      }

      // The app_bar and toolbar ids also appear in the piechart binding; lookups stay scoped to
      // this rootView, so the two do not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wallet_history_lay;
      LinearLayout walletHistoryLay = rootView.findViewById(id);
      if (walletHistoryLay == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; rootView goes in twice, once as the root and
      // once as coordinatorLayout.
      return new ActivityReportsListBinding((CoordinatorLayout) rootView, appBar, assessmentLay,
          assessmentsCard, borrowingsLay, cafeteriaLay, classesLay, coordinatorLayout,
          dailyRevenuesLay, dailyScanLay, deductionsLay, devicesMaintenanceLay, drinksLay,
          expensesLay, foodLay, frameLayout, gymEquipmentLay, gymMembersLay, gymStaffLay,
          gymSubscriptionsLay, inviteesLay, membersBirthdayLay, membershipDebtsLay, progressLoader,
          servicesHistoryLay, sessionsLay, supplementsLay, toolbar, walletHistoryLay);
    }
    // Turns the numeric id into a readable name such as "com.elbedor:id/toolbar" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, a layout without wallet_history_lay passes every earlier check and then ends
    // here, with the last id in the order named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
