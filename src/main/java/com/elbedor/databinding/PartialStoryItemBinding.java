/*
 * Binds the partial_story_item layout, a ConstraintLayout root, to public fields for its text,
 * image and card views. inflate builds the tree from the layout resource and passes it to bind,
 * and bind can also be called on an already inflated tree. Six children are found by id in a fixed
 * order, and any miss ends in a NullPointerException naming that id. The relativeLayout field is
 * the root itself.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.elbedor.utilities.storyview.utils.DynamicImageView;

public final class PartialStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final AppCompatImageView customerImage;

  @NonNull
  public final CardView customerImageCard;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LocalFontTextView descriptionTextView;

  @NonNull
  public final DynamicImageView mImageView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Private because instances come only from bind, which is what keeps every field non-null.
   */
  private PartialStoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView createdAt,
      @NonNull AppCompatImageView customerImage, @NonNull CardView customerImageCard,
      @NonNull TextView customerName, @NonNull LocalFontTextView descriptionTextView,
      @NonNull DynamicImageView mImageView, @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.customerImage = customerImage;
    this.customerImageCard = customerImageCard;
    this.customerName = customerName;
    this.descriptionTextView = descriptionTextView;
    this.mImageView = mImageView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does that when
    // asked. Calling with attachToParent true and a null parent throws.
    View root = inflater.inflate(R.layout.partial_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialStoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path.
    // Because id is assigned before each search, the message names the first absent view in this
    // order: created_at, customer_image, customer_image_card, customer_name, descriptionTextView,
    // mImageView.
    missingId: {
      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.customer_image;
      AppCompatImageView customerImage = rootView.findViewById(id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.customer_image_card;
      CardView customerImageCard = rootView.findViewById(id);
      if (customerImageCard == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      LocalFontTextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.mImageView;
      DynamicImageView mImageView = rootView.findViewById(id);
      if (mImageView == null) {
        break missingId;
      }

      // No lookup for this field: the root view is reused, so relativeLayout and getRoot() refer
      // to the same ConstraintLayout. The cast throws ClassCastException for any other root type.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new PartialStoryItemBinding((ConstraintLayout) rootView, createdAt, customerImage,
          customerImageCard, customerName, descriptionTextView, mImageView, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
