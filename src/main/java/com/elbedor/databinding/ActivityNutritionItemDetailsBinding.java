/*
 * Binds the activity_nutrition_item_details layout to typed, final fields, one per required view
 * plus the root. Both inflate overloads inflate the layout and then pass its root to bind. bind
 * resolves each ID in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming it; otherwise it hands every reference to the private constructor.
 * The root has to be a CoordinatorLayout, because it is cast directly rather than found by ID.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNutritionItemDetailsBinding implements ViewBinding {
  /**
   * What getRoot returns; bind passes the same root object here and to coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView OfferLay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView calories;

  @NonNull
  public final LinearLayout caloriesLay;

  /**
   * Set from the root itself, not from a findViewById lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView count;

  @NonNull
  public final LinearLayout countLay;

  @NonNull
  public final LocalFontTextView description;

  @NonNull
  public final LinearLayout descriptionLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView weight;

  @NonNull
  public final LinearLayout weightLay;

  /**
   * Reachable only from bind, whose checks ensure that no argument is null; the body only stores
   * the references.
   */
  private ActivityNutritionItemDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView OfferLay, @NonNull AppBarLayout appBar,
      @NonNull LocalFontTextView calories, @NonNull LinearLayout caloriesLay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView count,
      @NonNull LinearLayout countLay, @NonNull LocalFontTextView description,
      @NonNull LinearLayout descriptionLay, @NonNull RelativeLayout frameLayout,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout imageLay,
      @NonNull LocalFontTextView name, @NonNull Toolbar toolbar, @NonNull LocalFontTextView weight,
      @NonNull LinearLayout weightLay) {
    this.rootView = rootView;
    this.OfferLay = OfferLay;
    this.appBar = appBar;
    this.calories = calories;
    this.caloriesLay = caloriesLay;
    this.coordinatorLayout = coordinatorLayout;
    this.count = count;
    this.countLay = countLay;
    this.description = description;
    this.descriptionLay = descriptionLay;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.name = name;
    this.toolbar = toolbar;
    this.weight = weight;
    this.weightLay = weightLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach; equivalent to calling the three-argument
   * overload with null and false.
   */
  @NonNull
  public static ActivityNutritionItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent is used only to create the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_nutrition_item_details, parent, false);
    // parent may be null only when attachToParent is false; otherwise the addView call
    // dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path is used whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionItemDetailsBinding bind(@NonNull View rootView) {
    // Holds the most recently tried ID, so the code after the block knows which lookup broke out.
    int id;
    // The block returns on success; each null lookup jumps past it to the code that throws.
    missingId: {
      id = R.id.OfferLay;
      // findViewById searches the root and its descendants; a view found under the ID but of a
      // different type makes this cast throw ClassCastException.
      ScrollView OfferLay = (ScrollView) rootView.findViewById(id);
      if (OfferLay == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calories;
      LocalFontTextView calories = (LocalFontTextView) rootView.findViewById(id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.calories_lay;
      LinearLayout caloriesLay = (LinearLayout) rootView.findViewById(id);
      if (caloriesLay == null) {
        break missingId;
      }

      // A direct cast of the root; if the layout's root is not a CoordinatorLayout, bind fails
      // here even when every ID lookup would succeed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.count;
      LocalFontTextView count = (LocalFontTextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_lay;
      LinearLayout countLay = (LinearLayout) rootView.findViewById(id);
      if (countLay == null) {
        break missingId;
      }

      id = R.id.description;
      LocalFontTextView description = (LocalFontTextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_lay;
      LinearLayout descriptionLay = (LinearLayout) rootView.findViewById(id);
      if (descriptionLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = (RelativeLayout) rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weight;
      LocalFontTextView weight = (LocalFontTextView) rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_lay;
      LinearLayout weightLay = (LinearLayout) rootView.findViewById(id);
      if (weightLay == null) {
        break missingId;
      }

      // Built only after all fifteen lookups found their views, so every public field of the new
      // instance is non-null.
      return new ActivityNutritionItemDetailsBinding((CoordinatorLayout) rootView, OfferLay, appBar,
          calories, caloriesLay, coordinatorLayout, count, countLay, description, descriptionLay,
          frameLayout, image, imageLay, name, toolbar, weight, weightLay);
    }
    // Converts the failing numeric ID into its resource name, so the message shows a readable name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException; a view under the right ID but of the
    // wrong type gives ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
