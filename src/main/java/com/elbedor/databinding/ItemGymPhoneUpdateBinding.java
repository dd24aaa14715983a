/*
 * Binds a row layout rooted in a LinearLayout to two image views and a text view found by ID. Both
 * inflate overloads pass the tree root to bind, which throws on the first absent ID, so a returned
 * instance has every field set.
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

public final class ItemGymPhoneUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final LocalFontTextView phone;

  private ItemGymPhoneUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView edit,
      @NonNull LocalFontTextView phone) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymPhoneUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymPhoneUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gym_phone_update, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymPhoneUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both delete and edit are missing, the
      // message names delete.
      id = R.id.delete;
      AppCompatImageView delete = (AppCompatImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = (AppCompatImageView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontTextView phone = (LocalFontTextView) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      return new ItemGymPhoneUpdateBinding((LinearLayout) rootView, delete, edit, phone);
    }
    // id here is always the last ID assigned before the break, so its resource name identifies the
    // view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
