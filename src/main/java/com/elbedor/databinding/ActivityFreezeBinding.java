/*
 * Wraps the activity_freeze layout and keeps typed references to its twelve public views, the root
 * among them. Either inflate overload produces a view tree and passes it to bind. bind checks that
 * the root is a CoordinatorLayout, then resolves eleven ids in order and gives the results to the
 * private constructor. The first id that cannot be found ends binding with a NullPointerException
 * carrying that id's resource name. No instance is ever built with a null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ActivityFreezeBinding implements ViewBinding {
  /**
   * The layout's root, reachable from outside only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the very same view as rootView; no separate lookup fills it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout endDate;

  @NonNull
  public final LocalFontTextView endDateText;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView selectFreezingPeriod;

  @NonNull
  public final LocalFontTextView selectedFreezingPeriod;

  @NonNull
  public final LinearLayout startDate;

  @NonNull
  public final LocalFontTextView startDateText;

  @NonNull
  public final LocalFontTextView submit;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFreezeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout endDate,
      @NonNull LocalFontTextView endDateText, @NonNull RelativeLayout frameLayout,
      @NonNull ProgressBar progressLoader, @NonNull LocalFontTextView selectFreezingPeriod,
      @NonNull LocalFontTextView selectedFreezingPeriod, @NonNull LinearLayout startDate,
      @NonNull LocalFontTextView startDateText, @NonNull LocalFontTextView submit,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.endDate = endDate;
    this.endDateText = endDateText;
    this.frameLayout = frameLayout;
    this.progressLoader = progressLoader;
    this.selectFreezingPeriod = selectFreezingPeriod;
    this.selectedFreezingPeriod = selectedFreezingPeriod;
    this.startDate = startDate;
    this.startDateText = startDateText;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; parent, when
    // given, only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_freeze, parent, false);
    // Manual attachment keeps the returned view the layout root for bind. attachToParent true with
    // a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views one at a time against rootView and its children. It builds the binding only
   * when every lookup succeeds.
   */
  @NonNull
  public static ActivityFreezeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from this label jumps past the return to the exception below, so id always names the
    // failed lookup at that point.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails at once
      // with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.select_freezing_period;
      LocalFontTextView selectFreezingPeriod = rootView.findViewById(id);
      if (selectFreezingPeriod == null) {
        break missingId;
      }

      id = R.id.selected_freezing_period;
      LocalFontTextView selectedFreezingPeriod = rootView.findViewById(id);
      if (selectedFreezingPeriod == null) {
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

      id = R.id.submit;
      LocalFontTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Last in the chain. If every earlier view exists but this one does not, the message names
      // toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is passed twice: once as the private root and once as the public
      // coordinatorLayout field.
      return new ActivityFreezeBinding((CoordinatorLayout) rootView, coordinatorLayout, endDate,
          endDateText, frameLayout, progressLoader, selectFreezingPeriod, selectedFreezingPeriod,
          startDate, startDateText, submit, title, toolbar);
    }
    // Converts the numeric id into its resource name so the message points at the exact entry. For
    // example, a missing end_date stops the chain at its first lookup and names end_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
