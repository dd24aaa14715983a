/*
 * Binds a layout rooted in a LinearLayout to a text view and a RecyclerView found by ID. inflate
 * builds the tree and delegates to bind, which returns an instance only when both views exist and
 * otherwise throws naming the missing ID.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemMembershipUsersParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView name;

  /**
   * Exposed so the caller can attach its own adapter; this class sets nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private ItemMembershipUsersParentBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView name, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.name = name;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipUsersParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipUsersParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_membership_users_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipUsersParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // If name was found but this lookup returns null, id is R.id.recyclerview and that is the ID
      // named in the exception.
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a non-LinearLayout root throws
      // ClassCastException.
      return new ItemMembershipUsersParentBinding((LinearLayout) rootView, name, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
