/*
 * Maps the item_workout_with_exercises layout to typed fields. Unlike the other item bindings, its
 * root is a LinearLayout, and the CardView is a child reached through the card_view id. inflate
 * creates the view and calls bind, which searches six ids in order. bind constructs the binding
 * only if all six are present and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWorkoutWithExercisesBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; it is not the card, which is held separately in
   * cardView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so code that needs the card's own styling must use this field, not
   * getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView counts;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  private ItemWorkoutWithExercisesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LocalFontTextView counts,
      @NonNull RoundedImageView image, @NonNull RelativeLayout img, @NonNull LinearLayout moreBtn,
      @NonNull LocalFontTextView name) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.counts = counts;
    this.image = image;
    this.img = img;
    this.moreBtn = moreBtn;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutWithExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root LinearLayout gets no parent-derived layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutWithExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workout_with_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutWithExercisesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id naming it; for instance, a missing counts view
    // leaves id at R.id.counts, and the image, img, more_btn and name lookups never run.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.counts;
      LocalFontTextView counts = rootView.findViewById(id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Casting to LinearLayout requires bind to receive the layout's root; passing the card_view
      // child instead would throw ClassCastException.
      return new ItemWorkoutWithExercisesBinding((LinearLayout) rootView, cardView, counts, image,
          img, moreBtn, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
