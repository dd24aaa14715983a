/*
 * Binds the item_reservation_slot layout, whose root is a CardView, and exposes its progress bar,
 * its count, reserve and time text views and its moreBtn layout as fields. inflate builds the tree
 * and always hands it to bind. bind looks up five child IDs in a fixed order and either constructs
 * the binding or throws an exception naming the first absent ID. Instances come only from bind
 * through the private constructor, so every field is assigned once and is non-null afterwards.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemReservationSlotBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar circular;

  @NonNull
  public final LocalFontTextView count;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView reserve;

  @NonNull
  public final LocalFontTextView time;

  private ItemReservationSlotBinding(@NonNull CardView rootView, @NonNull ProgressBar circular,
      @NonNull LocalFontTextView count, @NonNull LinearLayout moreBtn,
      @NonNull LocalFontTextView reserve, @NonNull LocalFontTextView time) {
    this.rootView = rootView;
    this.circular = circular;
    this.count = count;
    this.moreBtn = moreBtn;
    this.reserve = reserve;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. Attaching happens only through addView below,
    // so passing attachToParent as true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_reservation_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationSlotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order circular, count, more_btn, reserve, time. For example, if both
    // count and time are absent, the exception names count, because the labelled block is left at
    // the first null.
    missingId: {
      id = R.id.circular;
      // findViewById infers its return type from the assignment, so a view with this ID of some
      // other class throws ClassCastException here, not the missing-ID exception.
      ProgressBar circular = rootView.findViewById(id);
      if (circular == null) {
        break missingId;
      }

      id = R.id.count;
      LocalFontTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.reserve;
      LocalFontTextView reserve = rootView.findViewById(id);
      if (reserve == null) {
        break missingId;
      }

      id = R.id.time;
      LocalFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Unlike the children, the root is never searched for. It is cast directly and must be a
      // CardView.
      return new ItemReservationSlotBinding((CardView) rootView, circular, count, moreBtn, reserve,
          time);
    }
    // This is reached only by a break, so id is always the ID that was assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
