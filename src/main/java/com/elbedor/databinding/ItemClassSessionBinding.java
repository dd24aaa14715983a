/*
 * Binds one item_class_session row whose root is a SwipeLayout holding day and time texts, edit
 * and delete icons and a drag_item LinearLayout. inflate reads the layout and passes the root to
 * bind. bind looks up each required id, throws a NullPointerException naming the first one
 * missing, and otherwise builds the binding.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.elbedor.utilities.SwipeLayout;

public final class ItemClassSessionBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LocalFontTextView day;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LinearLayout dragItem;

  @NonNull
  public final AppCompatImageView edit;

  /**
   * Same object as the root returned by getRoot; bind fills both from the one root view.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LocalFontTextView time;

  private ItemClassSessionBinding(@NonNull SwipeLayout rootView, @NonNull LocalFontTextView day,
      @NonNull AppCompatImageView delete, @NonNull LinearLayout dragItem,
      @NonNull AppCompatImageView edit, @NonNull SwipeLayout swipeLayout,
      @NonNull LocalFontTextView time) {
    this.rootView = rootView;
    this.day = day;
    this.delete = delete;
    this.dragItem = dragItem;
    this.edit = edit;
    this.swipeLayout = swipeLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_session, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break leaves id at the lookup that failed; with delete and time both missing, only delete
    // is named.
    missingId: {
      id = R.id.day;
      LocalFontTextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.drag_item;
      LinearLayout dragItem = rootView.findViewById(id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // No lookup here because the root itself fills this field; the cast throws
      // ClassCastException for any other root type, after edit is found and before time is
      // checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.time;
      LocalFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemClassSessionBinding((SwipeLayout) rootView, day, delete, dragItem, edit,
          swipeLayout, time);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
