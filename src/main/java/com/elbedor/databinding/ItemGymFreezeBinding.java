/*
 * Inflates or wraps a card layout and resolves its child views by ID into final fields. Both
 * inflate overloads funnel into bind, which does the lookups in a fixed order and either builds
 * the instance or throws naming the first ID it could not find.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemGymFreezeBinding implements ViewBinding {
  /**
   * Same object as cardView; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView days;

  @NonNull
  public final LocalFontTextView from;

  @NonNull
  public final LocalFontTextView to;

  @NonNull
  public final LocalFontTextView unfreezeBtn;

  @NonNull
  public final CardView unfreezeCard;

  private ItemGymFreezeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView days, @NonNull LocalFontTextView from,
      @NonNull LocalFontTextView to, @NonNull LocalFontTextView unfreezeBtn,
      @NonNull CardView unfreezeCard) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.days = days;
    this.from = from;
    this.to = to;
    this.unfreezeBtn = unfreezeBtn;
    this.unfreezeCard = unfreezeCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; if attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_gym_freeze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymFreezeBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the absent view.
    int id;
    missingId: {
      // The root is cast, not searched for; a root of another type throws ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.days;
      LocalFontTextView days = (LocalFontTextView) rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.from;
      LocalFontTextView from = (LocalFontTextView) rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.to;
      LocalFontTextView to = (LocalFontTextView) rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.unfreeze_btn;
      LocalFontTextView unfreezeBtn = (LocalFontTextView) rootView.findViewById(id);
      if (unfreezeBtn == null) {
        break missingId;
      }

      id = R.id.unfreeze_card;
      CardView unfreezeCard = (CardView) rootView.findViewById(id);
      if (unfreezeCard == null) {
        break missingId;
      }

      return new ItemGymFreezeBinding((CardView) rootView, cardView, days, from, to, unfreezeBtn,
          unfreezeCard);
    }
    // Reached only by a break; e.g. if days and from are found but R.id.to is absent, id still
    // equals R.id.to and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
