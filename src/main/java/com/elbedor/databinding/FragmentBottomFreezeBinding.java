/*
 * Binds the fragment_bottom_freeze layout to six typed fields: two LinearLayout containers, each
 * with a LocalFontTextView label, plus two more LocalFontTextView views. The inflate overloads
 * create the tree and pass it to bind, which looks the views up in field order. bind either
 * returns a fully populated instance or throws a NullPointerException that names the first missing
 * id.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class FragmentBottomFreezeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout endDate;

  @NonNull
  public final LocalFontTextView endDateText;

  @NonNull
  public final LocalFontTextView selectFreezingPeriod;

  @NonNull
  public final LinearLayout startDate;

  @NonNull
  public final LocalFontTextView startDateText;

  @NonNull
  public final LocalFontTextView submit;

  private FragmentBottomFreezeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout endDate, @NonNull LocalFontTextView endDateText,
      @NonNull LocalFontTextView selectFreezingPeriod, @NonNull LinearLayout startDate,
      @NonNull LocalFontTextView startDateText, @NonNull LocalFontTextView submit) {
    // Only bind calls this, and only after checking every argument against null, which keeps the
    // @NonNull fields true.
    this.rootView = rootView;
    this.endDate = endDate;
    this.endDateText = endDateText;
    this.selectFreezingPeriod = selectFreezingPeriod;
    this.startDate = startDate;
    this.startDateText = startDateText;
    this.submit = submit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToRoot false, root is the layout's own
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_bottom_freeze, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomFreezeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order end_date, end_date_text, select_freezing_period, start_date,
      // start_date_text, submit; for example, if only start_date and submit are absent, the
      // exception names start_date because the block exits at the first failure.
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

      id = R.id.select_freezing_period;
      LocalFontTextView selectFreezingPeriod = rootView.findViewById(id);
      if (selectFreezingPeriod == null) {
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

      // Reached only when all six views exist; the cast throws ClassCastException if the root is
      // not a CoordinatorLayout.
      return new FragmentBottomFreezeBinding((CoordinatorLayout) rootView, endDate, endDateText,
          selectFreezingPeriod, startDate, startDateText, submit);
    }
    // id still holds the failed lookup, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
