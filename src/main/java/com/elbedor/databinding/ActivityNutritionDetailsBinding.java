/*
 * Holds the nutrition details screen's views as typed final fields: the text fields and their
 * containers, the back, edit and delete image views, the team name and photo, a progress bar, a
 * list and the toolbar. Each inflate method inflates the layout detached, adds it to a parent only
 * when asked, and then passes it to bind. bind tries twenty-one ids in a fixed order and throws
 * for the first view it cannot find. Only a fully resolved set of views reaches the private
 * constructor. getRoot and coordinatorLayout both return the root CoordinatorLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityNutritionDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; coordinatorLayout is this same view and is
   * not found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LocalFontTextView calories;

  @NonNull
  public final LinearLayout caloriesLay;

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

  /**
   * Looked up by R.id.recyclerView, which is a different id from the R.id.recyclerview used by the
   * other two layouts in this document.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  /**
   * A RoundedImageView, while image, backBtn, editBtn and deleteBtn are AppCompatImageView, so a
   * layout that declares a different class for any of these ids fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final LocalFontTextView time;

  @NonNull
  public final LinearLayout timeLay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been
   * checked for null; the parameters follow the field order, with the root passed both as rootView
   * and as coordinatorLayout.
   */
  private ActivityNutritionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LocalFontTextView calories,
      @NonNull LinearLayout caloriesLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView dateTv, @NonNull AppCompatImageView deleteBtn,
      @NonNull LocalFontTextView desc, @NonNull LinearLayout descLay,
      @NonNull AppCompatImageView editBtn, @NonNull RelativeLayout frameLayout,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout imageLay,
      @NonNull LocalFontTextView name, @NonNull LinearLayout parentLay,
      @NonNull ProgressBar progressLoader, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull RoundedImageView teamPhoto, @NonNull LocalFontTextView time,
      @NonNull LinearLayout timeLay, @NonNull Toolbar toolbar) {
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
    this.recyclerView = recyclerView;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.time = time;
    this.timeLay = timeLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent to work out the root's layout params; the
    // optional attach is the addView below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_nutrition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labelled block, leaving id set to the
    // failing id for the message after the block; ids are tried in field order, so the earliest
    // missing one is the one reported.
    missingId: {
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

      // The root is cast without a check, so a root of another class throws ClassCastException
      // here and the lookups that follow never run.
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

      // This field alone is named recyclerView, with a capital V; in the other two layouts here
      // the list field is recyclerview.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // Reached only when all twenty-one lookups have found a view; for example, a layout without
      // time_lay would already have broken out at that lookup and never built an instance.
      return new ActivityNutritionDetailsBinding((CoordinatorLayout) rootView, backBtn, calories,
          caloriesLay, coordinatorLayout, dateTv, deleteBtn, desc, descLay, editBtn, frameLayout,
          image, imageLay, name, parentLay, progressLoader, recyclerView, teamLay, teamName,
          teamPhoto, time, timeLay, toolbar);
    }
    // getResourceName turns the failing numeric id into its package:type/name form, so the
    // exception names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
