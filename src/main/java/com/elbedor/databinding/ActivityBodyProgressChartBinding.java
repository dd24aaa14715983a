/*
 * Binds the views of the activity_body_progress_chart layout, including two LineChartView charts
 * and their text labels, to typed fields. Both inflate overloads build the tree from that layout
 * and give the root to bind. bind looks up each child by id, casts the root to CoordinatorLayout,
 * and builds the instance through the private constructor. A missing view makes bind throw
 * instead, so every field of a built instance is non-null. getRoot returns the root for the caller
 * to display or attach.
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
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

import lecho.lib.hellocharts.view.LineChartView;

public final class ActivityBodyProgressChartBinding implements ViewBinding {
  /**
   * Holds the same object as the public coordinatorLayout field; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView bmiTv;

  @NonNull
  public final LineChartView chartBmi;

  @NonNull
  public final LineChartView chartWeight;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout headerContainer2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView weightTv;

  /**
   * Only bind calls this, so every view passed in has already been found non-null.
   */
  private ActivityBodyProgressChartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView bmiTv,
      @NonNull LineChartView chartBmi, @NonNull LineChartView chartWeight,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout headerContainer2, @NonNull Toolbar toolbar,
      @NonNull LocalFontTextView weightTv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bmiTv = bmiTv;
    this.chartBmi = chartBmi;
    this.chartWeight = chartWeight;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.headerContainer2 = headerContainer2;
    this.toolbar = toolbar;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyProgressChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyProgressChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent is used only for layout parameters. When
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_body_progress_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyProgressChartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides which id is reported when several views are missing: the first null
    // result ends the search.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bmi_tv;
      LocalFontTextView bmiTv = rootView.findViewById(id);
      if (bmiTv == null) {
        break missingId;
      }

      id = R.id.chart_bmi;
      LineChartView chartBmi = rootView.findViewById(id);
      if (chartBmi == null) {
        break missingId;
      }

      id = R.id.chart_weight;
      LineChartView chartWeight = rootView.findViewById(id);
      if (chartWeight == null) {
        break missingId;
      }

      // This cast runs after four successful lookups. A root of another class therefore throws
      // ClassCastException here, unless one of those four views was missing first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if only weight_tv were missing, the seven earlier lookups and the cast succeed,
      // id ends as R.id.weight_tv, and the exception names that view.
      id = R.id.weight_tv;
      LocalFontTextView weightTv = rootView.findViewById(id);
      if (weightTv == null) {
        break missingId;
      }

      // The cast root is passed as both rootView and coordinatorLayout.
      return new ActivityBodyProgressChartBinding((CoordinatorLayout) rootView, appBar, bmiTv,
          chartBmi, chartWeight, coordinatorLayout, frameLayout, headerContainer2, toolbar,
          weightTv);
    }
    // id still holds the value set just before the failed findViewById; getResourceName gives it
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
