/*
 * Binds the item_service layout and exposes the root CardView as both rootView and cardView,
 * together with a moreBtn container and the name and points text views. inflate creates the tree
 * without attaching it, attaches it only on request, and passes it to bind. bind takes the root as
 * cardView directly and then looks up three child IDs, throwing with the first missing ID's name.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This refers to the same view as rootView and getRoot(), because bind fills it by casting the
   * root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView points;

  private ItemServiceBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView points) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.moreBtn = moreBtn;
    this.name = name;
    this.points = points;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent size the root while deferring attachment
    // to the addView call. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before id is ever assigned.
      CardView cardView = (CardView) rootView;

      // Only more_btn, name and points are searched for, in that order. A break from any of them
      // leaves id at that view's ID.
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

      id = R.id.points;
      LocalFontTextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      return new ItemServiceBinding((CardView) rootView, cardView, moreBtn, name, points);
    }
    // The integer ID is mapped to its full resource name so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
