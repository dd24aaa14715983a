/*
 * Wraps the R.layout.item_body_progress view tree, whose CardView root is also exposed as
 * cardView. It resolves ten more children by ID: five LocalFontTextViews and five LinearLayouts.
 * Callers either inflate through an inflate overload, which then calls bind, or bind an existing
 * root directly. bind checks every child in field order and builds the binding only if all are
 * present. The first absent child ends the search and is reported by name in a
 * NullPointerException.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemBodyProgressBinding implements ViewBinding {
  /**
   * Same CardView instance as cardView: the constructor receives it twice.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView bmi;

  @NonNull
  public final LinearLayout bmiLay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView date;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LinearLayout descLay;

  @NonNull
  public final LinearLayout dragItem;

  @NonNull
  public final LocalFontTextView height;

  @NonNull
  public final LinearLayout heightLay;

  @NonNull
  public final LocalFontTextView weight;

  @NonNull
  public final LinearLayout weightLay;

  private ItemBodyProgressBinding(@NonNull CardView rootView, @NonNull LocalFontTextView bmi,
      @NonNull LinearLayout bmiLay, @NonNull CardView cardView, @NonNull LocalFontTextView date,
      @NonNull LocalFontTextView desc, @NonNull LinearLayout descLay,
      @NonNull LinearLayout dragItem, @NonNull LocalFontTextView height,
      @NonNull LinearLayout heightLay, @NonNull LocalFontTextView weight,
      @NonNull LinearLayout weightLay) {
    this.rootView = rootView;
    this.bmi = bmi;
    this.bmiLay = bmiLay;
    this.cardView = cardView;
    this.date = date;
    this.desc = desc;
    this.descLay = descLay;
    this.dragItem = dragItem;
    this.height = height;
    this.heightLay = heightLay;
    this.weight = weight;
    this.weightLay = weightLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the card itself. attachToParent only controls the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_body_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID being searched, so the failure path can name it. Lookups stop at
      // the first null.
      id = R.id.bmi;
      LocalFontTextView bmi = (LocalFontTextView) rootView.findViewById(id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.bmi_lay;
      LinearLayout bmiLay = (LinearLayout) rootView.findViewById(id);
      if (bmiLay == null) {
        break missingId;
      }

      // The root cast comes after the bmi lookups. A non-CardView root that also lacks bmi or
      // bmi_lay therefore throws NullPointerException for the missing ID rather than
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.date;
      LocalFontTextView date = (LocalFontTextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = (LocalFontTextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_lay;
      LinearLayout descLay = (LinearLayout) rootView.findViewById(id);
      if (descLay == null) {
        break missingId;
      }

      // drag_item is required like every other child, so a layout without it cannot be bound.
      id = R.id.drag_item;
      LinearLayout dragItem = (LinearLayout) rootView.findViewById(id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.height;
      LocalFontTextView height = (LocalFontTextView) rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_lay;
      LinearLayout heightLay = (LinearLayout) rootView.findViewById(id);
      if (heightLay == null) {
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

      // Argument order must match the constructor parameters. Several share a type, so a swap
      // would still compile and bind the wrong views.
      return new ItemBodyProgressBinding((CardView) rootView, bmi, bmiLay, cardView, date, desc,
          descLay, dragItem, height, heightLay, weight, weightLay);
    }
    // Resolves the numeric ID of the failed lookup to its resource name. For example, it is
    // R.id.weight_lay when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
