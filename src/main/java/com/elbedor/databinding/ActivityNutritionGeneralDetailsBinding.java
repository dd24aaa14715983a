/*
 * Gives typed access to the views of the activity_nutrition_general_details layout. That layout
 * includes text views for name, calories, description, date and time, a team name and rounded team
 * photo, an image, three image views named as back, edit and delete buttons, and a progress bar.
 * Each inflate overload creates the tree and calls bind. bind finds twenty views by id in
 * declaration order, casts the root to CoordinatorLayout, and only then constructs the object. If
 * any id is absent, no instance is created and the first missing id is reported in a
 * NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityNutritionGeneralDetailsBinding implements ViewBinding {
  /**
   * Root of the tree; bind passes this same view as coordinatorLayout, so the two fields are one
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LocalFontTextView calories;

  @NonNull
  public final LinearLayout caloriesLay;

  /**
   * Filled by casting the root, not by an id lookup, so it exists whenever bind succeeds.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LinearLayout descLay;

  @NonNull
  public final AppCompatImageView editBtn;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final LocalFontTextView time;

  @NonNull
  public final LinearLayout timeLay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, after each view has been found, which is why every parameter can be
   * declared non-null.
   */
  private ActivityNutritionGeneralDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LocalFontTextView calories,
      @NonNull LinearLayout caloriesLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView dateTv, @NonNull AppCompatImageView deleteBtn,
      @NonNull LocalFontTextView desc, @NonNull LinearLayout descLay,
      @NonNull AppCompatImageView editBtn, @NonNull RelativeLayout frameLayout,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout imageLay,
      @NonNull LocalFontTextView name, @NonNull LinearLayout parentLay,
      @NonNull ProgressBar progressLoader, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull RoundedImageView teamPhoto,
      @NonNull LocalFontTextView time, @NonNull LinearLayout timeLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.calories = calories;
    this.caloriesLay = caloriesLay;
    this.coordinatorLayout = coordinatorLayout;
    this.dateTv = dateTv;
    this.deleteBtn = deleteBtn;
    this.desc = desc;
    this.descLay = descLay;
    this.editBtn = editBtn;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.name = name;
    this.parentLay = parentLay;
    this.progressLoader = progressLoader;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.time = time;
    this.timeLay = timeLay;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view built by inflate or the one passed to bind, unchanged.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionGeneralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so no parent layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionGeneralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in this call so that the returned view is the layout root
    // rather than the parent. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_nutrition_general_details, parent, false);
    // When attachToParent is true, a null parent is not allowed, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout is missing any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionGeneralDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so whichever lookup returns null leaves id naming that
      // view. For example, if back_btn and calories are found but calories_lay is not, the
      // exception names calories_lay and no later lookup runs.
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.calories;
      LocalFontTextView calories = rootView.findViewById(id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.calories_lay;
      LinearLayout caloriesLay = rootView.findViewById(id);
      if (caloriesLay == null) {
        break missingId;
      }

      // If the root view is not a CoordinatorLayout, this cast throws ClassCastException after
      // back_btn, calories and calories_lay were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      AppCompatImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_lay;
      LinearLayout descLay = rootView.findViewById(id);
      if (descLay == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatImageView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      // findViewById searches the root and its descendants. The result is assigned as an
      // AppCompatImageView, so a view with this id of an incompatible class throws
      // ClassCastException here.
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parentLay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_name;
      LocalFontTextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_photo;
      // Typed as RoundedImageView, so the layout must declare this id on that class or a subclass.
      RoundedImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.time;
      LocalFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_lay;
      LinearLayout timeLay = rootView.findViewById(id);
      if (timeLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all twenty lookups and the root cast succeed.
      return new ActivityNutritionGeneralDetailsBinding((CoordinatorLayout) rootView, backBtn,
          calories, caloriesLay, coordinatorLayout, dateTv, deleteBtn, desc, descLay, editBtn,
          frameLayout, image, imageLay, name, parentLay, progressLoader, teamLay, teamName,
          teamPhoto, time, timeLay, toolbar);
    }
    // getResourceName gives the "package:type/entry" form of the id, which makes the message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view; the exception propagates to the caller of bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
