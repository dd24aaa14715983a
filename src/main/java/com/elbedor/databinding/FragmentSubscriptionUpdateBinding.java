/*
 * Holds typed references to the fragment_subscription_update layout: a CoordinatorLayout root and
 * ten children of mixed types, including LinearLayout rows, LocalFontTextView labels, a
 * LocalFontEditText, a CardView and an AppCompatImageView. Both inflate overloads build the tree,
 * optionally add it to a parent, and pass it to bind. bind resolves the ten children in
 * alphabetical order of their IDs and builds the object through the private constructor only when
 * every lookup succeeds, so all public fields are non-null.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class FragmentSubscriptionUpdateBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, whose return type is narrowed to CoordinatorLayout so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout endDate;

  @NonNull
  public final LocalFontTextView endDateText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CardView layPositive;

  @NonNull
  public final LocalFontEditText memberType;

  @NonNull
  public final LocalFontTextView reset;

  @NonNull
  public final LinearLayout startDate;

  @NonNull
  public final LocalFontTextView startDateText;

  @NonNull
  public final LocalFontTextView update;

  /**
   * Argument order follows the lookup order in bind; swapping two same-typed arguments such as
   * endDateText and startDateText would still compile but bind the wrong views.
   */
  private FragmentSubscriptionUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView close, @NonNull LinearLayout endDate,
      @NonNull LocalFontTextView endDateText, @NonNull LinearLayout header,
      @NonNull CardView layPositive, @NonNull LocalFontEditText memberType,
      @NonNull LocalFontTextView reset, @NonNull LinearLayout startDate,
      @NonNull LocalFontTextView startDateText, @NonNull LocalFontTextView update) {
    this.rootView = rootView;
    this.close = close;
    this.endDate = endDate;
    this.endDateText = endDateText;
    this.header = header;
    this.layPositive = layPositive;
    this.memberType = memberType;
    this.reset = reset;
    this.startDate = startDate;
    this.startDateText = startDateText;
    this.update = update;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout parameters; attachToParent true
    // with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subscription_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before calling findViewById, so when a lookup returns null, id is left
    // on that ID; for example, if close through header are found but lay_positive is absent, the
    // exception names lay_positive and the remaining five IDs are not looked up.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.end_date;
      // The cast applies to whatever view carries this ID, so a layout that gives end_date a
      // non-LinearLayout type fails with a ClassCastException rather than the NullPointerException
      // below.
      LinearLayout endDate = (LinearLayout) rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      LocalFontTextView endDateText = (LocalFontTextView) rootView.findViewById(id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lay_positive;
      CardView layPositive = (CardView) rootView.findViewById(id);
      if (layPositive == null) {
        break missingId;
      }

      id = R.id.member_type;
      LocalFontEditText memberType = (LocalFontEditText) rootView.findViewById(id);
      if (memberType == null) {
        break missingId;
      }

      id = R.id.reset;
      LocalFontTextView reset = (LocalFontTextView) rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.start_date;
      LinearLayout startDate = (LinearLayout) rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      LocalFontTextView startDateText = (LocalFontTextView) rootView.findViewById(id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.update;
      LocalFontTextView update = (LocalFontTextView) rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      return new FragmentSubscriptionUpdateBinding((CoordinatorLayout) rootView, close, endDate,
          endDateText, header, layPositive, memberType, reset, startDate, startDateText, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
