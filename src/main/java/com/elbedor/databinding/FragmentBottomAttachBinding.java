/*
 * Binds the fragment_bottom_attach layout, whose CoordinatorLayout root holds two LinearLayout
 * views, and returns them as final fields once bind has found both.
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

public final class FragmentBottomAttachBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cameraBtn;

  @NonNull
  public final LinearLayout galleryBtn;

  private FragmentBottomAttachBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cameraBtn, @NonNull LinearLayout galleryBtn) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.galleryBtn = galleryBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomAttachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // camera_btn is checked before gallery_btn, so if both are absent the exception names
      // camera_btn.
      id = R.id.camera_btn;
      LinearLayout cameraBtn = rootView.findViewById(id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.gallery_btn;
      LinearLayout galleryBtn = rootView.findViewById(id);
      if (galleryBtn == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
      return new FragmentBottomAttachBinding((CoordinatorLayout) rootView, cameraBtn, galleryBtn);
    }
    // Builds the message from the resource name of id, which holds the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
