/*
 * Binds the customer-assessment chart layout to typed fields: an app bar with its toolbar, a
 * LineChart and a relative container, all under a CoordinatorLayout root. Both inflate overloads
 * build the tree from activity_assessment_customer_chart and pass it to bind. bind checks four
 * child ids and the root type before calling the constructor.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAssessmentCustomerChartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAssessmentCustomerChartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LineChart chart,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chart = chart;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentCustomerChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentCustomerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below rather than by the inflater, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_assessment_customer_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentCustomerChartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id names the last lookup, so breaking out reports the first missing view; the return inside
    // the block is the only path that avoids the throw.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      // This cast sits after the app_bar and chart lookups, so if app_bar is missing that view is
      // reported even when the root is also the wrong type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAssessmentCustomerChartBinding((CoordinatorLayout) rootView, appBar, chart,
          coordinatorLayout, frameLayout, toolbar);
    }
    // The numeric id is turned into its package:type/entry name, so a missing chart is reported by
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
