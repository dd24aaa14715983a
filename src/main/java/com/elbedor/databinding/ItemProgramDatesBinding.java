/*
 * Gives typed access to the item_program_dates layout: a card root holding a date text, a delete
 * icon and a deleteText label. inflate builds the views and passes the root to bind. bind casts
 * the root to CardView and finds the three children by id, returning a binding only if all are
 * present. If one is missing, it throws with the name of that id.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemProgramDatesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same instance as rootView; the root is cast rather than searched for.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView date;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LocalFontTextView deleteText;

  private ItemProgramDatesBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView date, @NonNull AppCompatImageView delete,
      @NonNull LocalFontTextView deleteText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.delete = delete;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so bind receives the layout's own root; attaching, if
    // asked for, is done by addView.
    View root = inflater.inflate(R.layout.item_program_dates, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDatesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block straight to the throw after it.
    missingId: {
      // Fails with ClassCastException before any lookup if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.date;
      LocalFontTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_text;
      LocalFontTextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      // Reached only when date, delete and delete_text were all found.
      return new ItemProgramDatesBinding((CardView) rootView, cardView, date, delete, deleteText);
    }
    // Example: if delete_text is absent, id still holds R.id.delete_text, and the message ends
    // with id/delete_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
