/*
 * Binds the R.layout.item_assessment_details view tree to typed fields: the CardView root, reused
 * as cardView, and five children found by ID. inflate inflates the layout and passes the root to
 * bind, and bind can also be called on an existing root. bind looks up image, img, title, title_ar
 * and value in that order. It returns a binding only when all five exist, and otherwise throws
 * with the name of the first missing ID.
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

public final class ItemAssessmentDetailsBinding implements ViewBinding {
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
  public final LocalFontTextView value;

  private ItemAssessmentDetailsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView image, @NonNull LinearLayout img,
      @NonNull LocalFontTextView title, @NonNull LocalFontTextView titleAr,
      @NonNull LocalFontTextView value) {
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
  public static ItemAssessmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assessment_details, parent, false);
    // addView is called on parent only here, so passing attachToParent as true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root rather than found by ID, so cardView always equals getRoot().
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

      id = R.id.title;
      LocalFontTextView title = (LocalFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // title_ar is a separate required view: a layout that has title but not title_ar still fails
      // here.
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

      return new ItemAssessmentDetailsBinding((CardView) rootView, cardView, image, img, title,
          titleAr, value);
    }
    // id still holds the last ID assigned before the break. For example, it is R.id.value if the
    // first four views were found and value was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
