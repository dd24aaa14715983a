/*
 * Holds the nutrition add form's views as typed final fields, including the meal text inputs, the
 * progress loader, the list and the toolbar. Both inflate methods inflate the layout without
 * attaching it, optionally add it to a parent, and then call bind. bind checks sixteen ids one
 * after another and gives up at the first view it cannot find. If none is missing, bind calls the
 * private constructor, which stores every view. Callers then use the public fields together with
 * getRoot, which returns the CoordinatorLayout that the layout's root must be.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityNutritionAddBinding implements ViewBinding {
  /**
   * The root of the inflated tree; getRoot returns it, and coordinatorLayout points to this same
   * view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Taken from the root itself rather than from an id lookup, so it is always the same object as
   * rootView.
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
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalFontTextView selectDay;

  @NonNull
  public final LocalFontTextView selectNutrition;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind and only after every lookup has returned a non-null
   * view; the parameters follow the field order, and the root is passed both as rootView and as
   * coordinatorLayout.
   */
  private ActivityNutritionAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull LocalFontEditText mealCalories,
      @NonNull LocalFontEditText mealDesc, @NonNull LocalFontEditText mealName,
      @NonNull LocalFontEditText mealTime, @NonNull ProgressBar progressLoader,
      @NonNull RecyclerView recyclerview, @NonNull LocalFontTextView selectDay,
      @NonNull LocalFontTextView selectNutrition, @NonNull LocalFontTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.mealCalories = mealCalories;
    this.mealDesc = mealDesc;
    this.mealName = mealName;
    this.mealTime = mealTime;
    this.progressLoader = progressLoader;
    this.recyclerview = recyclerview;
    this.selectDay = selectDay;
    this.selectNutrition = selectNutrition;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container; the result is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so parent only supplies layout params here
    // and the view is attached by the explicit addView; a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_nutrition_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionAddBinding bind(@NonNull View rootView) {
    int id;
    // The break statements leave this block with id set to the lookup that failed, and the code
    // after the block uses it to name that view in the exception.
    missingId: {
      id = R.id.add;
      // findViewById searches the root and its descendants; assigning the result to a typed local
      // casts it, so a view with this id but another class throws ClassCastException and not the
      // missing-view error.
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a CoordinatorLayout fails here even if every child
      // view exists.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.selectDay;
      LocalFontTextView selectDay = rootView.findViewById(id);
      if (selectDay == null) {
        break missingId;
      }

      id = R.id.selectNutrition;
      LocalFontTextView selectNutrition = rootView.findViewById(id);
      if (selectNutrition == null) {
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

      // Reached only when all sixteen lookups have found a view; the root is cast once more for
      // the rootView argument.
      return new ActivityNutritionAddBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, customerPhoto, customerPhotoLay, frameLayout, loginForm, mealCalories,
          mealDesc, mealName, mealTime, progressLoader, recyclerview, selectDay, selectNutrition,
          title, toolbar);
    }
    // getResourceName gives the id's full package:type/name form; for instance, a missing mealTime
    // is reported by that name, because lookups stop at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
