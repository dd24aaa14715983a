/*
 * Gives typed access to the four views of the forgot-password registration layout. inflate builds
 * the layout and passes its root to bind, and bind may also be called alone on a root inflated
 * elsewhere. The object is built only when all four ids resolve, and a missing one raises a
 * NullPointerException that names it.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;

/**
 * Unlike the other bindings here, its root is not exposed as a separate public field; only getRoot
 * returns it.
 */
public final class ActivityRegistrationForgetpasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontEditText emailSignInButton;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView send;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRegistrationForgetpasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontEditText emailSignInButton, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView send, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailSignInButton = emailSignInButton;
    this.progressLoader = progressLoader;
    this.send = send;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationForgetpasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityRegistrationForgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, not parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_registration_forgetpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationForgetpasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id still set to it, so the throw below reports that
    // view.
    missingId: {
      id = R.id.email_sign_in_button;
      LocalFontEditText emailSignInButton = rootView.findViewById(id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.send;
      LocalFontTextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a non-CoordinatorLayout root
      // holding these views fails here with ClassCastException, while one lacking a view fails
      // first with the missing-id error.
      return new ActivityRegistrationForgetpasswordBinding((CoordinatorLayout) rootView,
          emailSignInButton, progressLoader, send, toolbar);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
