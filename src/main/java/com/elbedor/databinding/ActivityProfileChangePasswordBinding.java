/*
 * Wraps the change-password screen's inflated layout so callers reach its three password inputs,
 * progress bar, update control and toolbar through typed fields. inflate builds
 * R.layout.activity_profile_change_password and hands the root to bind. bind looks up each
 * required view by id and either constructs the binding or throws a NullPointerException naming
 * the first missing id. The root must be a CoordinatorLayout; it is returned by getRoot and also
 * stored as coordinatorLayout.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ActivityProfileChangePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontEditText confirmPassword;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final LocalFontEditText newPassword;

  @NonNull
  public final LocalFontEditText oldPassword;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView update;

  /**
   * Private, so instances come from bind, which has already rejected null lookups.
   */
  private ActivityProfileChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontEditText confirmPassword, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull LinearLayout loginForm,
      @NonNull LocalFontEditText newPassword, @NonNull LocalFontEditText oldPassword,
      @NonNull ProgressBar progressLoader, @NonNull LocalFontTextView title,
      @NonNull Toolbar toolbar, @NonNull LocalFontTextView update) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.progressLoader = progressLoader;
    this.title = title;
    this.toolbar = toolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, so bind can cast it. Attaching
    // then happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first null one stops the search. For example, an absent
      // new_password leaves id as R.id.new_password for the message.
      id = R.id.confirm_password;
      LocalFontEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      // The root stands in for the coordinator view, so a root of another type throws
      // ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      LinearLayout loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocalFontEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      LocalFontEditText oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update;
      LocalFontTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and coordinatorLayout. The arguments must
      // follow the constructor's parameter order.
      return new ActivityProfileChangePasswordBinding((CoordinatorLayout) rootView, confirmPassword,
          coordinatorLayout, frameLayout, loginForm, newPassword, oldPassword, progressLoader,
          title, toolbar, update);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
