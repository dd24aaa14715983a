/*
 * Wraps the item_expense layout, rooted in a CardView, exposing seven children that include a team
 * layout and photo. inflate produces the view tree and passes its root to bind. bind locates each
 * child by ID and builds the binding only if all seven are present. Otherwise it throws with the
 * first missing ID's resource name.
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

public final class ItemExpenseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView amount;

  @NonNull
  public final LocalFontTextView date;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView note;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final AppCompatImageView teamPhoto;

  @NonNull
  public final LocalFontTextView toWhom;

  private ItemExpenseBinding(@NonNull CardView rootView, @NonNull LocalFontTextView amount,
      @NonNull LocalFontTextView date, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView note, @NonNull LinearLayout teamLay,
      @NonNull AppCompatImageView teamPhoto, @NonNull LocalFontTextView toWhom) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.name = name;
    this.note = note;
    this.teamLay = teamLay;
    this.teamPhoto = teamPhoto;
    this.toWhom = toWhom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null parent and attach false; the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attach false yields parent-based layout params while still returning
    // the item root that bind expects.
    View root = inflater.inflate(R.layout.item_expense, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null despite its annotation, or this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run amount, date, name, note, team_lay, team_photo, to_whom. Because id is set
    // before each one, a break always carries the ID whose lookup returned null.
    missingId: {
      id = R.id.amount;
      LocalFontTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      LocalFontTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      LocalFontTextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_photo;
      AppCompatImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.to_whom;
      LocalFontTextView toWhom = rootView.findViewById(id);
      if (toWhom == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with another root type throws ClassCastException
      // here.
      return new ItemExpenseBinding((CardView) rootView, amount, date, name, note, teamLay,
          teamPhoto, toWhom);
    }
    // The resource name in the message identifies which of the seven children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
