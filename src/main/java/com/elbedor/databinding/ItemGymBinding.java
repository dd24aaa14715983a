/*
 * Wraps the item_gym layout, rooted in a CardView, exposing an image, a layout and a name text
 * view. inflate builds the tree and passes its root to bind. bind reuses the root as cardView and
 * resolves the other children by ID, creating the binding only when all are found.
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
import com.elbedor.utilities.SquareImageView;

public final class ItemGymBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final LocalFontTextView name;

  private ItemGymBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull SquareImageView image, @NonNull LinearLayout lay, @NonNull LocalFontTextView name) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.lay = lay;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null parent and attach false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so this call returns the item's own root for bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_gym, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Casting the root first means a non-CardView layout throws ClassCastException before any
      // lookup. The cardView field and getRoot return the same view.
      CardView cardView = (CardView) rootView;

      // The lookups run image, lay, name, each setting id first so that a break names the absent
      // view.
      id = R.id.image;
      SquareImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = rootView.findViewById(id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemGymBinding((CardView) rootView, cardView, image, lay, name);
    }
    // Maps the failing integer ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
