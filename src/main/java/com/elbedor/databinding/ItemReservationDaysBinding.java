/*
 * Wraps the item_reservation_days layout so callers reach its date and day text views, and its
 * root LinearLayout, through typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves each child by ID and then calls the
 * private constructor. bind can also be called directly on a view that is already inflated.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemReservationDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView date;

  @NonNull
  public final LocalFontTextView day;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking up a
   * child, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout parentLay;

  private ItemReservationDaysBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView date,
      @NonNull LocalFontTextView day, @NonNull LinearLayout parentLay) {
    this.rootView = rootView;
    this.date = date;
    this.day = day;
    this.parentLay = parentLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, so the
    // parent only supplies layout params. The explicit addView below then attaches the view, which
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_reservation_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationDaysBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the ID that was not
    // found. The checks run date and then day, and only the first absent one is reported.
    missingId: {
      id = R.id.date;
      LocalFontTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      LocalFontTextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      LinearLayout parentLay = (LinearLayout) rootView;

      // If the layout's root is not a LinearLayout, the cast throws ClassCastException instead of
      // the missing-ID error.
      return new ItemReservationDaysBinding((LinearLayout) rootView, date, day, parentLay);
    }
    // The numeric ID is turned into its full resource name in package:type/entry form, so the
    // message names the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
