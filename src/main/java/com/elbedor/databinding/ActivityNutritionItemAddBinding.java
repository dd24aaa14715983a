/*
 * Inflates the activity_nutrition_item_add layout, or wraps a view tree that is already inflated,
 * and exposes its views as typed, final public fields. Both inflate overloads end in bind. bind
 * looks up every required ID under the root, then either builds an instance through the private
 * constructor or throws with the name of the first ID it could not find. The root must itself be a
 * CoordinatorLayout; it is returned by getRoot and is also stored as the coordinatorLayout field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNutritionItemAddBinding implements ViewBinding {
  /**
   * Top of the bound view tree and the value of getRoot; it is the same object as
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout DetailsLay;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText mealCalories;

  @NonNull
  public final LocalFontEditText mealCount;

  @NonNull
  public final LocalFontEditText mealDesc;

  @NonNull
  public final LocalFontEditText mealName;

  @NonNull
  public final LocalFontEditText mealWeight;

  @NonNull
  public final LocalFontTextView moreDetails;

  @NonNull
  public final AppCompatImageView moreDetailsArrow;

  @NonNull
  public final LinearLayout moreDetailsLay;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null; the constructor does nothing but store the references.
   */
  private ActivityNutritionItemAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout DetailsLay, @NonNull LocalFontTextView add,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText mealCalories, @NonNull LocalFontEditText mealCount,
      @NonNull LocalFontEditText mealDesc, @NonNull LocalFontEditText mealName,
      @NonNull LocalFontEditText mealWeight, @NonNull LocalFontTextView moreDetails,
      @NonNull AppCompatImageView moreDetailsArrow, @NonNull LinearLayout moreDetailsLay,
      @NonNull ProgressBar progressLoader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.DetailsLay = DetailsLay;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.mealCalories = mealCalories;
    this.mealCount = mealCount;
    this.mealDesc = mealDesc;
    this.mealName = mealName;
    this.mealWeight = mealWeight;
    this.moreDetails = moreDetails;
    this.moreDetailsArrow = moreDetailsArrow;
    this.moreDetailsLay = moreDetailsLay;
    this.progressLoader = progressLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityNutritionItemAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionItemAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent so it can build the root's layout params from it, but attaching
    // is always left to the explicit addView below so that it happens once at most.
    View root = inflater.inflate(R.layout.activity_nutrition_item_add, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionItemAddBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed, which the
    // error message then names.
    int id;
    // Any missing view breaks out of this labeled block to the throw below; the block itself ends
    // in a return, so control reaches the throw only through a break.
    missingId: {
      id = R.id.Details_lay;
      // If a view with this ID exists but has another type, the cast throws ClassCastException
      // instead of the missing-view error.
      LinearLayout DetailsLay = (LinearLayout) rootView.findViewById(id);
      if (DetailsLay == null) {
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

      // The root is cast directly, so a root of any other type fails here with ClassCastException
      // before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = (ScrollView) rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.mealCalories;
      LocalFontEditText mealCalories = (LocalFontEditText) rootView.findViewById(id);
      if (mealCalories == null) {
        break missingId;
      }

      id = R.id.mealCount;
      LocalFontEditText mealCount = (LocalFontEditText) rootView.findViewById(id);
      if (mealCount == null) {
        break missingId;
      }

      id = R.id.mealDesc;
      LocalFontEditText mealDesc = (LocalFontEditText) rootView.findViewById(id);
      if (mealDesc == null) {
        break missingId;
      }

      id = R.id.mealName;
      LocalFontEditText mealName = (LocalFontEditText) rootView.findViewById(id);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.mealWeight;
      LocalFontEditText mealWeight = (LocalFontEditText) rootView.findViewById(id);
      if (mealWeight == null) {
        break missingId;
      }

      id = R.id.moreDetails;
      LocalFontTextView moreDetails = (LocalFontTextView) rootView.findViewById(id);
      if (moreDetails == null) {
        break missingId;
      }

      id = R.id.moreDetails_arrow;
      AppCompatImageView moreDetailsArrow = (AppCompatImageView) rootView.findViewById(id);
      if (moreDetailsArrow == null) {
        break missingId;
      }

      id = R.id.moreDetails_lay;
      LinearLayout moreDetailsLay = (LinearLayout) rootView.findViewById(id);
      if (moreDetailsLay == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = (ProgressBar) rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, as rootView and
      // again as coordinatorLayout.
      return new ActivityNutritionItemAddBinding((CoordinatorLayout) rootView, DetailsLay, add,
          appBar, coordinatorLayout, frameLayout, loginForm, mealCalories, mealCount, mealDesc,
          mealName, mealWeight, moreDetails, moreDetailsArrow, moreDetailsLay, progressLoader,
          toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message;
    // because lookups stop at the first null, only the earliest missing ID in the order above is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
