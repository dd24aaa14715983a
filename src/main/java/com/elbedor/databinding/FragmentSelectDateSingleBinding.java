/*
 * Holds typed references to the fragment_select_date_single layout: a CoordinatorLayout root, a
 * MaterialCalendarView and two LocalFontTextView views. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and passes it to bind, which checks the three children
 * by ID and only then builds the object through the private constructor. The lookup IDs and field
 * types match FragmentSelectDatesBinding; only the inflated layout resource differs.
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

public final class FragmentSelectDateSingleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarViewMulti;

  @NonNull
  public final LocalFontTextView submit;

  @NonNull
  public final LocalFontTextView title;

  private FragmentSelectDateSingleBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentSelectDateSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDateSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent contributes only layout parameters; with
    // attachToParent true it must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_select_date_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDateSingleBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw
    // below, with id still holding the ID whose lookup returned null, such as R.id.submit when the
    // calendar was found but submit was not.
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

      return new FragmentSelectDateSingleBinding((CoordinatorLayout) rootView, calendarViewMulti,
          submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
