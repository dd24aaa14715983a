/*
 * Wraps the activity_service_add layout, a toolbar with a title and an add control above name and
 * points inputs and a progress loader, in typed final fields. The inflate overloads build the tree
 * and delegate to bind. bind resolves every required child in a fixed order, throws on the first
 * one it cannot find, and otherwise hands all of them to the private constructor. The root must be
 * a CoordinatorLayout, and it serves as both getRoot() and the coordinatorLayout field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityServiceAddBinding implements ViewBinding {
  /**
   * Holds the same object as coordinatorLayout, because bind casts the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontEditText name;

  @NonNull
  public final LocalFontEditText points;

  @NonNull
  public final TextInputLayout pointsLay;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, and it does so only after every lookup has succeeded. An
   * instance therefore never holds a null view.
   */
  private ActivityServiceAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontEditText name,
      @NonNull LocalFontEditText points, @NonNull TextInputLayout pointsLay,
      @NonNull ProgressBar progressLoader, @NonNull LocalFontTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.name = name;
    this.points = points;
    this.pointsLay = pointsLay;
    this.progressLoader = progressLoader;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view happens below, so
    // attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_service_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the field order, and the first missing id wins. If both name and title are
    // absent, the break happens at name, and only name is reported.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // The root needs no lookup because it is the coordinatorLayout view itself. This cast comes
      // after add has been found, so a root of the wrong type fails with a ClassCastException
      // here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      LocalFontEditText points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_lay;
      // findViewById returns whatever type the assignment asks for. A view of another class
      // carrying points_lay would fail with a ClassCastException at this line, not with the
      // missing-view message.
      TextInputLayout pointsLay = rootView.findViewById(id);
      if (pointsLay == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Several arguments share a type (add and title, name and points), so passing two of them in
      // swapped positions would still compile but bind the wrong views.
      return new ActivityServiceAddBinding((CoordinatorLayout) rootView, add, coordinatorLayout,
          frameLayout, name, points, pointsLay, progressLoader, title, toolbar);
    }
    // If R.id.toolbar was the failing lookup, the message ends with that resource's full
    // package:id/toolbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
