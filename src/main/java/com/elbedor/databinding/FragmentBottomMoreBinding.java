/*
 * Binds the fragment_bottom_more layout, a CoordinatorLayout root with two LinearLayout views, and
 * exposes them as final fields only after bind has found both.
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

public final class FragmentBottomMoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final LinearLayout editBtn;

  private FragmentBottomMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout deleteBtn, @NonNull LinearLayout editBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // delete_btn is looked up first, so if neither view exists the exception names delete_btn
      // rather than edit_btn.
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

      // The root has to be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentBottomMoreBinding((CoordinatorLayout) rootView, deleteBtn, editBtn);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
