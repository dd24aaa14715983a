/*
 * Gives typed access to the views of the activity_nutrition_general_add layout, whose root must be
 * a CoordinatorLayout. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required child by id and calls the private constructor only after every lookup has
 * succeeded, so a returned instance has no null field. If a lookup fails, bind throws and names
 * the first missing id instead of returning a partly filled object. After construction the
 * instance holds no state beyond these final references.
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
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityNutritionGeneralAddBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot(). It is the same object as
   * coordinatorLayout, because bind passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText mealCalories;

  @NonNull
  public final LocalFontEditText mealDesc;

  @NonNull
  public final LocalFontEditText mealName;

  @NonNull
  public final LocalFontEditText mealTime;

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
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only once all lookups have returned non-null views, so each argument
   * is already checked.
   */
  private ActivityNutritionGeneralAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout headerContainer, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText mealCalories, @NonNull LocalFontEditText mealDesc,
      @NonNull LocalFontEditText mealName, @NonNull LocalFontEditText mealTime,
      @NonNull ProgressBar progressLoader, @NonNull LocalFontTextView radioPrivate,
      @NonNull LinearLayout radioPrivateLay, @NonNull LocalFontTextView radioPublic,
      @NonNull LinearLayout radioPublicLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.frameLayout = frameLayout;
    this.headerContainer = headerContainer;
    this.loginForm = loginForm;
    this.mealCalories = mealCalories;
    this.mealDesc = mealDesc;
    this.mealName = mealName;
    this.mealTime = mealTime;
    this.progressLoader = progressLoader;
    this.radioPrivate = radioPrivate;
    this.radioPrivateLay = radioPrivateLay;
    this.radioPublic = radioPublic;
    this.radioPublicLay = radioPublicLay;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view that inflate created, or the view that was given to bind. This is the view to
   * show or add to a hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionGeneralAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionGeneralAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while a non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_nutrition_general_add, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the freshly inflated layout lacks any id that bind requires.
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionGeneralAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what makes the break report the right view. For example,
      // if add is found but app_bar is not, id still holds R.id.app_bar when control leaves the
      // block.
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

      // A root that is not a CoordinatorLayout fails here with ClassCastException, after add and
      // app_bar were found and before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      // findViewById checks the root and all its descendants. Because it returns a generic type,
      // an id that belongs to a view of another class fails with ClassCastException at this
      // assignment rather than yielding null.
      RoundedImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.mealCalories;
      LocalFontEditText mealCalories = rootView.findViewById(id);
      if (mealCalories == null) {
        break missingId;
      }

      id = R.id.mealDesc;
      LocalFontEditText mealDesc = rootView.findViewById(id);
      if (mealDesc == null) {
        break missingId;
      }

      id = R.id.mealName;
      LocalFontEditText mealName = rootView.findViewById(id);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.mealTime;
      LocalFontEditText mealTime = rootView.findViewById(id);
      if (mealTime == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.radio_private;
      LocalFontTextView radioPrivate = rootView.findViewById(id);
      if (radioPrivate == null) {
        break missingId;
      }

      id = R.id.radio_private_lay;
      LinearLayout radioPrivateLay = rootView.findViewById(id);
      if (radioPrivateLay == null) {
        break missingId;
      }

      id = R.id.radio_public;
      LocalFontTextView radioPublic = rootView.findViewById(id);
      if (radioPublic == null) {
        break missingId;
      }

      id = R.id.radio_public_lay;
      LinearLayout radioPublicLay = rootView.findViewById(id);
      if (radioPublicLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new ActivityNutritionGeneralAddBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, customerPhoto, customerPhotoLay, frameLayout, headerContainer,
          loginForm, mealCalories, mealDesc, mealName, mealTime, progressLoader, radioPrivate,
          radioPrivateLay, radioPublic, radioPublicLay, toolbar);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so a missing
    // app_bar produces a message ending in id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully bound object or this exception, never a binding with null views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
