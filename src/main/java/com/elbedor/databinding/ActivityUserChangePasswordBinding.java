/*
 * Gives typed, final references to the views of the activity_user_change_password layout. The
 * inflate overloads inflate that layout and pass it to bind, which finds each listed id under the
 * root in turn and builds the object only if none is missing. A returned instance therefore has
 * every field non-null, with rootView and coordinatorLayout both holding the root
 * CoordinatorLayout. A missing id ends in a NullPointerException carrying that id's resource name.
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

public final class ActivityUserChangePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontEditText confirmPassword;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * Typed as LinearLayout in this layout, while the activity_user_chat binding types its field of
   * the same name as ScrollView, so code cannot treat the two fields interchangeably.
   */
  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final LocalFontEditText newPassword;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView update;

  private ActivityUserChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontEditText confirmPassword, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull LinearLayout loginForm,
      @NonNull LocalFontEditText newPassword, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar, @NonNull LocalFontTextView update) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.newPassword = newPassword;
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
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the overload below with a null parent and no attachment, so nothing is added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_change_password, parent, false);
    // Requires a non-null parent: with attachToParent true and parent null, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If confirm_password is found but R.id.new_password is not, the break leaves id at
    // R.id.new_password, and only that id is named in the thrown message.
    missingId: {
      id = R.id.confirm_password;
      LocalFontEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class throws
      // ClassCastException here, after only the confirm_password lookup.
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

      // Reached only after all eight lookups succeed. rootView and coordinatorLayout receive the
      // same object.
      return new ActivityUserChangePasswordBinding((CoordinatorLayout) rootView, confirmPassword,
          coordinatorLayout, frameLayout, loginForm, newPassword, progressLoader, title, toolbar,
          update);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
