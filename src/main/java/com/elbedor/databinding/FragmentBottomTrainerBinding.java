/*
 * Binds the fragment_bottom_trainer layout, whose CoordinatorLayout root holds three LinearLayout
 * views, and exposes them as final fields. bind checks them in field order and returns an instance
 * only when all three exist; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;

public final class FragmentBottomTrainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout changePasswordBtn;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final LinearLayout editBtn;

  private FragmentBottomTrainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout changePasswordBtn, @NonNull LinearLayout deleteBtn,
      @NonNull LinearLayout editBtn) {
    this.rootView = rootView;
    this.changePasswordBtn = changePasswordBtn;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachToParent true needs a non-null parent for
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_bottom_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomTrainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // change_password_btn is checked first, then delete_btn, then edit_btn; if only the last two
      // are absent, the exception names delete_btn.
      id = R.id.change_password_btn;
      LinearLayout changePasswordBtn = rootView.findViewById(id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      LinearLayout deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      LinearLayout editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a CoordinatorLayout makes
      // the cast throw ClassCastException.
      return new FragmentBottomTrainerBinding((CoordinatorLayout) rootView, changePasswordBtn,
          deleteBtn, editBtn);
    }
    // id holds the lookup that returned null, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
