/*
 * Holds typed references to the item_assessment_customer_add layout, whose root is a CardView.
 * Both inflate overloads create the tree and pass it to bind; bind takes the root as one field
 * without a lookup, then finds image, img, title, title_ar and value by ID and builds the object
 * only when all five exist. The root therefore appears twice, as the private rootView returned by
 * getRoot and as the public cardView.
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
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemAssessmentCustomerAddBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout img;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final LocalFontTextView titleAr;

  @NonNull
  public final LocalFontEditText value;

  /**
   * rootView and cardView receive the same object from bind, so either reference reaches the card.
   */
  private ItemAssessmentCustomerAddBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView image, @NonNull LinearLayout img, @NonNull LocalFontTextView title,
      @NonNull LocalFontTextView titleAr, @NonNull LocalFontEditText value) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.img = img;
    this.title = title;
    this.titleAr = titleAr;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentCustomerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentCustomerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent directly; parent only shapes layout parameters, and
    // attachToParent true requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.item_assessment_customer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentCustomerAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root card itself is exposed as cardView.
      CardView cardView = (CardView) rootView;

      // The root cast above runs before any lookup, so a root that is not a CardView fails with a
      // ClassCastException before any ID is checked.
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      LinearLayout img = (LinearLayout) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = (LocalFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_ar;
      LocalFontTextView titleAr = (LocalFontTextView) rootView.findViewById(id);
      if (titleAr == null) {
        break missingId;
      }

      id = R.id.value;
      LocalFontEditText value = (LocalFontEditText) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new ItemAssessmentCustomerAddBinding((CardView) rootView, cardView, image, img, title,
          titleAr, value);
    }
    // id names the first of the five lookups that returned null; cardView cannot be the cause,
    // since it is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
