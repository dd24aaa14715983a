/*
 * Gives typed, non-null access to the children of the activity_exercise_parent_add layout: its
 * LocalFontEditText inputs, the selectDay and selectWorkout views, a RecyclerView, a progress
 * loader, the app bar and the toolbar. Callers either inflate the layout, optionally under a
 * parent, or pass an existing root to bind. bind checks each child in a fixed order and calls the
 * private constructor only when all are present. The first absent child ends the call with a
 * NullPointerException naming that ID. The root must be a CoordinatorLayout, and it is stored both
 * as rootView and as coordinatorLayout.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityExerciseParentAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontEditText details;

  @NonNull
  public final LocalFontEditText exerciseTitle;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText numberOfReps;

  @NonNull
  public final LocalFontEditText numberOfSets;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalFontEditText restTime;

  @NonNull
  public final LocalFontTextView selectDay;

  @NonNull
  public final LinearLayout selectWorkout;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontEditText weightTime;

  /**
   * Private, so every instance comes from bind after all its view arguments were found non-null.
   * Fields are final and never change after this assignment.
   */
  private ActivityExerciseParentAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontEditText details,
      @NonNull LocalFontEditText exerciseTitle, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull LocalFontEditText numberOfReps,
      @NonNull LocalFontEditText numberOfSets, @NonNull ProgressBar progressLoader,
      @NonNull RecyclerView recyclerview, @NonNull LocalFontEditText restTime,
      @NonNull LocalFontTextView selectDay, @NonNull LinearLayout selectWorkout,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar,
      @NonNull LocalFontEditText weightTime) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.details = details;
    this.exerciseTitle = exerciseTitle;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.numberOfReps = numberOfReps;
    this.numberOfSets = numberOfSets;
    this.progressLoader = progressLoader;
    this.recyclerview = recyclerview;
    this.restTime = restTime;
    this.selectDay = selectDay;
    this.selectWorkout = selectWorkout;
    this.title = title;
    this.toolbar = toolbar;
    this.weightTime = weightTime;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseParentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate: the root is neither attached nor given layout params by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseParentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the layout root itself and not
    // the parent, which bind needs. The parent, if given, is still used for layout params.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_exercise_parent_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseParentAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from any check jumps past this block with id still set to the failing lookup. A run
    // where every view is found leaves through the return inside, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Unlike the other checks, this cast happens only after add and app_bar are found. A layout
      // missing add is therefore reported as a missing view even if its root has the wrong type,
      // while a wrong root with both present throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.details;
      LocalFontEditText details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.exerciseTitle;
      LocalFontEditText exerciseTitle = rootView.findViewById(id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.numberOfReps;
      LocalFontEditText numberOfReps = rootView.findViewById(id);
      if (numberOfReps == null) {
        break missingId;
      }

      id = R.id.numberOfSets;
      LocalFontEditText numberOfSets = rootView.findViewById(id);
      if (numberOfSets == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.restTime;
      LocalFontEditText restTime = rootView.findViewById(id);
      if (restTime == null) {
        break missingId;
      }

      id = R.id.selectDay;
      LocalFontTextView selectDay = rootView.findViewById(id);
      if (selectDay == null) {
        break missingId;
      }

      id = R.id.selectWorkout;
      LinearLayout selectWorkout = rootView.findViewById(id);
      if (selectWorkout == null) {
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

      id = R.id.weightTime;
      LocalFontEditText weightTime = rootView.findViewById(id);
      if (weightTime == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as coordinatorLayout, so getRoot and the
      // public field return the same view.
      return new ActivityExerciseParentAddBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, details, exerciseTitle, frameLayout, loginForm, numberOfReps,
          numberOfSets, progressLoader, recyclerview, restTime, selectDay, selectWorkout, title,
          toolbar, weightTime);
    }
    // Converts the failing numeric ID into its full resource name. Example: if selectDay is
    // absent, every earlier check has passed, id equals R.id.selectDay, and the message ends with
    // that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
