/*
 * Gives typed access to every view in the item_plans_meals_items layout, whose root is a CardView:
 * the name, count, weight, calories and description texts with their rows, the edit and delete
 * icons, the drag handle and the SwipeLayout. Both inflate overloads create the view tree and pass
 * its root to bind. bind looks up the fourteen children by id in a fixed order and builds the
 * object only when every lookup succeeds. The fields are final and set once in the private
 * constructor, so an instance always points at the tree it was bound to. A layout missing any
 * expected id fails at bind time with that id's resource name, rather than later through a null
 * field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.elbedor.utilities.SwipeLayout;

public final class ItemPlansMealsItemsBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView calories;

  @NonNull
  public final LinearLayout caloriesLay;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView count;

  @NonNull
  public final LinearLayout countLay;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LinearLayout descLay;

  @NonNull
  public final LinearLayout dragItem;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LinearLayout nameLay;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LocalFontTextView weight;

  @NonNull
  public final LinearLayout weightLay;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemPlansMealsItemsBinding(@NonNull CardView rootView, @NonNull LocalFontTextView calories,
      @NonNull LinearLayout caloriesLay, @NonNull CardView cardView,
      @NonNull LocalFontTextView count, @NonNull LinearLayout countLay,
      @NonNull AppCompatImageView delete, @NonNull LocalFontTextView desc,
      @NonNull LinearLayout descLay, @NonNull LinearLayout dragItem, @NonNull AppCompatImageView edit,
      @NonNull LocalFontTextView name, @NonNull LinearLayout nameLay,
      @NonNull SwipeLayout swipeLayout, @NonNull LocalFontTextView weight,
      @NonNull LinearLayout weightLay) {
    this.rootView = rootView;
    this.calories = calories;
    this.caloriesLay = caloriesLay;
    this.cardView = cardView;
    this.count = count;
    this.countLay = countLay;
    this.delete = delete;
    this.desc = desc;
    this.descLay = descLay;
    this.dragItem = dragItem;
    this.edit = edit;
    this.name = name;
    this.nameLay = nameLay;
    this.swipeLayout = swipeLayout;
    this.weight = weight;
    this.weightLay = weightLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlansMealsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansMealsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent only supplies layout params, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.item_plans_meals_items, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansMealsItemsBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so when a break leaves the block it still names
    // the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out, skipping the constructor call and falling
    // through to the throw at the end.
    missingId: {
      id = R.id.calories;
      // findViewById searches the root and its descendants; the result is cast to the declared
      // type, so a view with this id but another class fails with ClassCastException instead of
      // the missing-id error.
      LocalFontTextView calories = rootView.findViewById(id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.calories_lay;
      LinearLayout caloriesLay = rootView.findViewById(id);
      if (caloriesLay == null) {
        break missingId;
      }

      // No id is looked up for the card; the root is cast directly, so a root that is not a
      // CardView throws ClassCastException, and id is left unchanged.
      CardView cardView = (CardView) rootView;

      id = R.id.count;
      LocalFontTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_lay;
      LinearLayout countLay = rootView.findViewById(id);
      if (countLay == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = rootView.findViewById(id);
      if (delete == null) {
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

      id = R.id.drag_item;
      LinearLayout dragItem = rootView.findViewById(id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_lay;
      LinearLayout nameLay = rootView.findViewById(id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.weight;
      LocalFontTextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_lay;
      LinearLayout weightLay = rootView.findViewById(id);
      if (weightLay == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view.
      return new ItemPlansMealsItemsBinding((CardView) rootView, calories, caloriesLay, cardView,
          count, countLay, delete, desc, descLay, dragItem, edit, name, nameLay, swipeLayout,
          weight, weightLay);
    }
    // Example: if the layout has no view with id desc, the break leaves R.id.desc in id, and
    // getResourceName turns it into a full name ending in id/desc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; views after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
