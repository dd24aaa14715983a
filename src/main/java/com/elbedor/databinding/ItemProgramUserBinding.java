/*
 * Binds the item_program_user layout, whose root is a LinearLayout, to typed fields: a child
 * CardView, the counts, name and status texts, a RoundedImageView called image, a RelativeLayout
 * called img, and the moreBtn row. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up all seven children by id and casts the root only when it builds the binding.
 * If any id is missing, bind throws with that id's resource name instead.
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

public final class ItemProgramUserBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type rather than a card.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other item bindings, this card is a child found by the id card_view, not the root
   * itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView counts;

  /**
   * image and img are separate views of different classes: this one is the RoundedImageView, img
   * is a RelativeLayout.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView status;

  private ItemProgramUserBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView counts, @NonNull RoundedImageView image,
      @NonNull RelativeLayout img, @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView status) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.counts = counts;
    this.image = image;
    this.img = img;
    this.moreBtn = moreBtn;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it returns the layout root for bind; the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_program_user, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramUserBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null result breaks out here, skipping the constructor and reaching the
    // throw.
    missingId: {
      // card_view is the first lookup, so a missing card is reported ahead of every other view.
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

      id = R.id.status;
      LocalFontTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing id is reported before a root
      // of the wrong class would raise ClassCastException.
      return new ItemProgramUserBinding((LinearLayout) rootView, cardView, counts, image, img,
          moreBtn, name, status);
    }
    // Example: if status is missing, id is still R.id.status, and the message ends with id/status;
    // only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
