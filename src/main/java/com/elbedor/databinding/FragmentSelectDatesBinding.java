/*
 * Holds typed references to the fragment_select_dates layout: a CoordinatorLayout root, a
 * MaterialCalendarView and two LocalFontTextView views. The inflate overloads create the tree and
 * delegate to bind; bind finds calendar_view_multi, submit and title in that order and builds the
 * object only when all three exist. Its members mirror FragmentSelectDateSingleBinding, and only
 * the layout resource passed to the inflater differs.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentSelectDatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarViewMulti;

  @NonNull
  public final LocalFontTextView submit;

  @NonNull
  public final LocalFontTextView title;

  /**
   * Private, so instances exist only through bind, which guarantees the three view arguments are
   * non-null.
   */
  private FragmentSelectDatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCalendarView calendarViewMulti, @NonNull LocalFontTextView submit,
      @NonNull LocalFontTextView title) {
    this.rootView = rootView;
    this.calendarViewMulti = calendarViewMulti;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload yields a detached root with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_view_multi;
      MaterialCalendarView calendarViewMulti = (MaterialCalendarView) rootView.findViewById(id);
      if (calendarViewMulti == null) {
        break missingId;
      }

      id = R.id.submit;
      LocalFontTextView submit = (LocalFontTextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = (LocalFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all three lookups succeed, so a wrongly
      // typed root surfaces as a ClassCastException rather than the NullPointerException below.
      return new FragmentSelectDatesBinding((CoordinatorLayout) rootView, calendarViewMulti,
          submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
