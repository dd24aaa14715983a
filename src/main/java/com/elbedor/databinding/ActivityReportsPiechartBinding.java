/*
 * Holds typed references to the activity_reports_piechart layout: three PieChart and two BarChart
 * views from the com.github.mikephil.charting library, plus CardView fields, a toolbar and an app
 * bar. inflate builds the tree and calls bind, which looks up 13 children by id in a fixed order
 * and casts the root to CoordinatorLayout. Any absent id stops the lookups with a
 * NullPointerException that names it. Otherwise the private constructor stores all views in final
 * fields.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReportsPiechartBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView activeExpiredCard;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cafeteriaSalesCard;

  /**
   * The field type fixes which chart class each id must have: if the layout used a BarChart for
   * chart_active_expired, the typed assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final PieChart chartActiveExpired;

  @NonNull
  public final BarChart chartCafeteriaSales;

  @NonNull
  public final PieChart chartGender;

  @NonNull
  public final PieChart chartGenderTrainer;

  @NonNull
  public final BarChart chartSubscriptionsType;

  /**
   * Same object as rootView, obtained by a cast instead of an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final CardView genderCard;

  @NonNull
  public final CardView genderTrainerCard;

  @NonNull
  public final CardView subscriptionsTypeCard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, after all 13 lookups have returned non-null views.
   */
  private ActivityReportsPiechartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView activeExpiredCard, @NonNull AppBarLayout appBar,
      @NonNull CardView cafeteriaSalesCard, @NonNull PieChart chartActiveExpired,
      @NonNull BarChart chartCafeteriaSales, @NonNull PieChart chartGender,
      @NonNull PieChart chartGenderTrainer, @NonNull BarChart chartSubscriptionsType,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull CardView genderCard, @NonNull CardView genderTrainerCard,
      @NonNull CardView subscriptionsTypeCard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activeExpiredCard = activeExpiredCard;
    this.appBar = appBar;
    this.cafeteriaSalesCard = cafeteriaSalesCard;
    this.chartActiveExpired = chartActiveExpired;
    this.chartCafeteriaSales = chartCafeteriaSales;
    this.chartGender = chartGender;
    this.chartGenderTrainer = chartGenderTrainer;
    this.chartSubscriptionsType = chartSubscriptionsType;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.genderCard = genderCard;
    this.genderTrainerCard = genderTrainerCard;
    this.subscriptionsTypeCard = subscriptionsTypeCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsPiechartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's own root; a given parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_reports_piechart, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere, provided its root is a CoordinatorLayout that contains
   * all 13 ids.
   */
  @NonNull
  public static ActivityReportsPiechartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field-name order, so only the first missing view in that order is reported
      // even when several are absent.
      id = R.id.active_expired_card;
      CardView activeExpiredCard = rootView.findViewById(id);
      if (activeExpiredCard == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cafeteria_sales_card;
      CardView cafeteriaSalesCard = rootView.findViewById(id);
      if (cafeteriaSalesCard == null) {
        break missingId;
      }

      id = R.id.chart_active_expired;
      PieChart chartActiveExpired = rootView.findViewById(id);
      if (chartActiveExpired == null) {
        break missingId;
      }

      id = R.id.chart_cafeteria_sales;
      BarChart chartCafeteriaSales = rootView.findViewById(id);
      if (chartCafeteriaSales == null) {
        break missingId;
      }

      id = R.id.chart_gender;
      PieChart chartGender = rootView.findViewById(id);
      if (chartGender == null) {
        break missingId;
      }

      id = R.id.chart_gender_trainer;
      PieChart chartGenderTrainer = rootView.findViewById(id);
      if (chartGenderTrainer == null) {
        break missingId;
      }

      id = R.id.chart_subscriptions_type;
      BarChart chartSubscriptionsType = rootView.findViewById(id);
      if (chartSubscriptionsType == null) {
        break missingId;
      }

      // The cast comes after eight lookups, so a wrong root type is reported as ClassCastException
      // only when those eight views were all found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gender_card;
      CardView genderCard = rootView.findViewById(id);
      if (genderCard == null) {
        break missingId;
      }

      id = R.id.gender_trainer_card;
      CardView genderTrainerCard = rootView.findViewById(id);
      if (genderTrainerCard == null) {
        break missingId;
      }

      id = R.id.subscriptions_type_card;
      CardView subscriptionsTypeCard = rootView.findViewById(id);
      if (subscriptionsTypeCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and as
      // coordinatorLayout.
      return new ActivityReportsPiechartBinding((CoordinatorLayout) rootView, activeExpiredCard,
          appBar, cafeteriaSalesCard, chartActiveExpired, chartCafeteriaSales, chartGender,
          chartGenderTrainer, chartSubscriptionsType, coordinatorLayout, frameLayout, genderCard,
          genderTrainerCard, subscriptionsTypeCard, toolbar);
    }
    // Gives a name such as "com.elbedor:id/chart_gender" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing both gender_card and toolbar, for example, reports only gender_card,
    // because that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
