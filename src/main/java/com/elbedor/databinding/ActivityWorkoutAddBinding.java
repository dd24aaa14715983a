/*
 * Gathers the views of the activity_workout_add layout, mostly LocalFontEditText inputs and
 * LocalFontTextView labels plus a rounded image view, a RecyclerView and a ProgressBar, into one
 * object with a typed final field each. inflate builds the layout and passes its root to bind.
 * bind resolves 24 views by ID in field order, stops at the first one missing and throws a
 * NullPointerException naming it. Only when all are found does it call the private constructor, so
 * every field of a returned binding is non-null. The CoordinatorLayout root is stored twice:
 * privately for getRoot and publicly as coordinatorLayout.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, through the private constructor, so callers cannot build a
 * binding that lacks a view.
 */
public final class ActivityWorkoutAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontEditText YoutubeLink;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final LocalFontEditText details;

  @NonNull
  public final LocalFontEditText exerciseTitle;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText numberOfReps;

  @NonNull
  public final LocalFontEditText numberOfSets;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView radioPrivate;

  @NonNull
  public final LinearLayout radioPrivateLay;

  @NonNull
  public final LocalFontTextView radioPublic;

  @NonNull
  public final LinearLayout radioPublicLay;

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
   * Arguments are positional and assigned one to one. Seven parameters share the type
   * LocalFontEditText and five share LocalFontTextView, so a reordered argument list still
   * compiles but points fields at the wrong views.
   */
  private ActivityWorkoutAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontEditText YoutubeLink, @NonNull LocalFontTextView add,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedImageView customerPhoto, @NonNull RelativeLayout customerPhotoLay,
      @NonNull LocalFontEditText details, @NonNull LocalFontEditText exerciseTitle,
      @NonNull RelativeLayout frameLayout, @NonNull LinearLayout headerContainer,
      @NonNull ScrollView loginForm, @NonNull LocalFontEditText numberOfReps,
      @NonNull LocalFontEditText numberOfSets, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView radioPrivate, @NonNull LinearLayout radioPrivateLay,
      @NonNull LocalFontTextView radioPublic, @NonNull LinearLayout radioPublicLay,
      @NonNull RecyclerView recyclerview, @NonNull LocalFontEditText restTime,
      @NonNull LocalFontTextView selectDay, @NonNull LinearLayout selectWorkout,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar,
      @NonNull LocalFontEditText weightTime) {
    this.rootView = rootView;
    this.YoutubeLink = YoutubeLink;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.details = details;
    this.exerciseTitle = exerciseTitle;
    this.frameLayout = frameLayout;
    this.headerContainer = headerContainer;
    this.loginForm = loginForm;
    this.numberOfReps = numberOfReps;
    this.numberOfSets = numberOfSets;
    this.progressLoader = progressLoader;
    this.radioPrivate = radioPrivate;
    this.radioPrivateLay = radioPrivateLay;
    this.radioPublic = radioPublic;
    this.radioPublicLay = radioPublicLay;
    this.recyclerview = recyclerview;
    this.restTime = restTime;
    this.selectDay = selectDay;
    this.selectWorkout = selectWorkout;
    this.title = title;
    this.toolbar = toolbar;
    this.weightTime = weightTime;
  }

  /**
   * Required by ViewBinding; it returns the same object as the public coordinatorLayout field, so
   * either can be handed to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and its XML layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the result is the layout root itself; parent, if given,
    // only supplies layout params here. The addView below does the attaching and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_workout_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutAddBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so the error path below knows which ID failed.
    int id;
    // Labeled block: each null lookup breaks to the throw after it. The first missing view in this
    // order is the one reported, even if later ones are missing too.
    missingId: {
      id = R.id.YoutubeLink;
      // findViewById searches rootView and its descendants; the cast throws a ClassCastException
      // if the view found under this ID is not a LocalFontEditText.
      LocalFontEditText YoutubeLink = (LocalFontEditText) rootView.findViewById(id);
      if (YoutubeLink == null) {
        break missingId;
      }

      id = R.id.add;
      LocalFontTextView add = (LocalFontTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself, not a lookup, so a root of any other type fails this cast.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      RoundedImageView customerPhoto = (RoundedImageView) rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = (RelativeLayout) rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.details;
      LocalFontEditText details = (LocalFontEditText) rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.exerciseTitle;
      LocalFontEditText exerciseTitle = (LocalFontEditText) rootView.findViewById(id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = (LinearLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = (ScrollView) rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.numberOfReps;
      LocalFontEditText numberOfReps = (LocalFontEditText) rootView.findViewById(id);
      if (numberOfReps == null) {
        break missingId;
      }

      id = R.id.numberOfSets;
      LocalFontEditText numberOfSets = (LocalFontEditText) rootView.findViewById(id);
      if (numberOfSets == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = (ProgressBar) rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.radio_private;
      LocalFontTextView radioPrivate = (LocalFontTextView) rootView.findViewById(id);
      if (radioPrivate == null) {
        break missingId;
      }

      id = R.id.radio_private_lay;
      LinearLayout radioPrivateLay = (LinearLayout) rootView.findViewById(id);
      if (radioPrivateLay == null) {
        break missingId;
      }

      id = R.id.radio_public;
      LocalFontTextView radioPublic = (LocalFontTextView) rootView.findViewById(id);
      if (radioPublic == null) {
        break missingId;
      }

      id = R.id.radio_public_lay;
      LinearLayout radioPublicLay = (LinearLayout) rootView.findViewById(id);
      if (radioPublicLay == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.restTime;
      LocalFontEditText restTime = (LocalFontEditText) rootView.findViewById(id);
      if (restTime == null) {
        break missingId;
      }

      id = R.id.selectDay;
      LocalFontTextView selectDay = (LocalFontTextView) rootView.findViewById(id);
      if (selectDay == null) {
        break missingId;
      }

      id = R.id.selectWorkout;
      LinearLayout selectWorkout = (LinearLayout) rootView.findViewById(id);
      if (selectWorkout == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = (LocalFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weightTime;
      LocalFontEditText weightTime = (LocalFontEditText) rootView.findViewById(id);
      if (weightTime == null) {
        break missingId;
      }

      // The root is cast again and passed both as the private rootView and as coordinatorLayout,
      // so both refer to one view.
      return new ActivityWorkoutAddBinding((CoordinatorLayout) rootView, YoutubeLink, add, appBar,
          coordinatorLayout, customerPhoto, customerPhotoLay, details, exerciseTitle, frameLayout,
          headerContainer, loginForm, numberOfReps, numberOfSets, progressLoader, radioPrivate,
          radioPrivateLay, radioPublic, radioPublicLay, recyclerview, restTime, selectDay,
          selectWorkout, title, toolbar, weightTime);
    }
    // Example: if the layout lacks weightTime, the last check breaks with id equal to
    // R.id.weightTime. The message then ends with its resource name in the form
    // package:id/weightTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
