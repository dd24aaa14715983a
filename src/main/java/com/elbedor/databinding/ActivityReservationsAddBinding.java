/*
 * Gives typed access to the views of the activity_reservations_add layout. Both inflate overloads
 * build the tree and pass its root to bind. bind finds twelve child views by id in a fixed order
 * and hands them, with the root, to the private constructor. Any absent id makes bind throw, so an
 * instance never holds an unset field. The root must be a CoordinatorLayout, and getRoot returns
 * it.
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
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ActivityReservationsAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  /**
   * Filled by casting the root rather than by an id lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView evening;

  @NonNull
  public final LinearLayout eveningLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontEditText from;

  @NonNull
  public final LinearLayout headerContainer2;

  @NonNull
  public final LocalFontTextView morning;

  @NonNull
  public final LinearLayout morningLay;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final LocalFontEditText to;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded.
   */
  private ActivityReservationsAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView evening, @NonNull LinearLayout eveningLay,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontEditText from,
      @NonNull LinearLayout headerContainer2, @NonNull LocalFontTextView morning,
      @NonNull LinearLayout morningLay, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView title, @NonNull LocalFontEditText to, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.coordinatorLayout = coordinatorLayout;
    this.evening = evening;
    this.eveningLay = eveningLay;
    this.frameLayout = frameLayout;
    this.from = from;
    this.headerContainer2 = headerContainer2;
    this.morning = morning;
    this.morningLay = morningLay;
    this.progressLoader = progressLoader;
    this.title = title;
    this.to = to;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root instead of
    // parent, which is the view bind casts. Attaching happens by hand below, and a non-null parent
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_reservations_add, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationsAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the exception code below it, so only
    // a complete set of views reaches the constructor. Because the lookups run in this order, the
    // first absent id is the one reported: with both from and to missing, the message names from.
    missingId: {
      id = R.id.add;
      // findViewById searches the root and all its descendants. The match is assigned to the
      // declared type without a check, so a view of another class under this id throws
      // ClassCastException rather than reaching the null test.
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, but only once
      // add has been found. If add is missing, the missing-view exception comes first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.evening;
      LocalFontTextView evening = rootView.findViewById(id);
      if (evening == null) {
        break missingId;
      }

      id = R.id.evening_lay;
      LinearLayout eveningLay = rootView.findViewById(id);
      if (eveningLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.from;
      LocalFontEditText from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.header_container2;
      LinearLayout headerContainer2 = rootView.findViewById(id);
      if (headerContainer2 == null) {
        break missingId;
      }

      id = R.id.morning;
      LocalFontTextView morning = rootView.findViewById(id);
      if (morning == null) {
        break missingId;
      }

      id = R.id.morning_lay;
      LinearLayout morningLay = rootView.findViewById(id);
      if (morningLay == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to;
      LocalFontEditText to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityReservationsAddBinding((CoordinatorLayout) rootView, add,
          coordinatorLayout, evening, eveningLay, frameLayout, from, headerContainer2, morning,
          morningLay, progressLoader, title, to, toolbar);
    }
    // The name has the full package:type/entry form, e.g. "com.elbedor:id/to", which identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
