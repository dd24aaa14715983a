/*
 * Binds the R.layout.item_category view tree, exposing its CardView root as both getRoot() and
 * cardView along with two children found by ID, more_btn and name. Either inflate overload
 * inflates the layout and calls bind. bind returns a binding only when both children exist, and
 * otherwise throws a NullPointerException naming the missing ID.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.moreBtn = moreBtn;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up by ID. A root that is not a CardView throws ClassCastException before either
      // lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.more_btn;
      LinearLayout moreBtn = (LinearLayout) rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemCategoryBinding((CardView) rootView, cardView, moreBtn, name);
    }
    // If more_btn is absent, its ID is reported even when name is also missing, because the search
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
