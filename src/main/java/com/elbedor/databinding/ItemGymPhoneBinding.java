/*
 * Wraps a layout with a LinearLayout root and one text view found by ID. inflate builds the tree
 * and hands it to bind, which throws naming the ID if that view is missing.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemGymPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView phone;

  private ItemGymPhoneBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView phone) {
    this.rootView = rootView;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_gym_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone;
      LocalFontTextView phone = (LocalFontTextView) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing phone view is reported
      // before any root type mismatch.
      return new ItemGymPhoneBinding((LinearLayout) rootView, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
