/*
 * Gives typed access to the R.layout.item_assessment_fields view tree: a CardView root, also
 * exposed as cardView, and six children located by ID. Both inflate overloads end in bind, which
 * checks every child before constructing the binding. As a result, a returned instance has all
 * seven public fields non-null. The lookups are those of ItemAssessmentDetailsBinding with a
 * LinearLayout more_btn added third.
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

public final class ItemAssessmentFieldsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout img;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final LocalFontTextView titleAr;

  @NonNull
  public final LocalFontTextView value;

  private ItemAssessmentFieldsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView image, @NonNull LinearLayout img, @NonNull LinearLayout moreBtn,
      @NonNull LocalFontTextView title, @NonNull LocalFontTextView titleAr,
      @NonNull LocalFontTextView value) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.img = img;
    this.moreBtn = moreBtn;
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
  public static ItemAssessmentFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is always created detached and
    // then added below, so the returned root is the inflated card, not parent.
    View root = inflater.inflate(R.layout.item_assessment_fields, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for the root. A non-CardView root fails this cast with
      // ClassCastException before any ID is checked.
      CardView cardView = (CardView) rootView;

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

      // Checked after image and img, so if several views are missing, the reported ID is the
      // earliest in this order.
      id = R.id.more_btn;
      LinearLayout moreBtn = (LinearLayout) rootView.findViewById(id);
      if (moreBtn == null) {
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
      LocalFontTextView value = (LocalFontTextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; this is the single path that returns.
      return new ItemAssessmentFieldsBinding((CardView) rootView, cardView, image, img, moreBtn,
          title, titleAr, value);
    }
    // The labelled block is left only via break, so this code runs solely after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
