/*
 * Holds typed references to the views of the activity_regitration_login layout so callers do not
 * repeat lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id, stops at the first one that is absent and throws with that
 * view's resource name. When all are found, it hands them to the private constructor, and the
 * resulting object never changes; getRoot returns the top CoordinatorLayout.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ActivityRegitrationLoginBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child, so
   * no id lookup can fail for this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView emailSignInButton;

  @NonNull
  public final LocalFontTextView forgetpasswordButton;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatImageView language;

  @NonNull
  public final LocalFontEditText password;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView registerButton;

  @NonNull
  public final LocalFontTextView skip;

  @NonNull
  public final LocalFontEditText username;

  @NonNull
  public final LocalFontTextView welcomeText;

  @NonNull
  public final LocalFontTextView welcomeText2;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityRegitrationLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView emailSignInButton,
      @NonNull LocalFontTextView forgetpasswordButton, @NonNull LinearLayout frameLayout,
      @NonNull AppCompatImageView imageLogo, @NonNull AppCompatImageView language,
      @NonNull LocalFontEditText password, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView registerButton, @NonNull LocalFontTextView skip,
      @NonNull LocalFontEditText username, @NonNull LocalFontTextView welcomeText,
      @NonNull LocalFontTextView welcomeText2) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emailSignInButton = emailSignInButton;
    this.forgetpasswordButton = forgetpasswordButton;
    this.frameLayout = frameLayout;
    this.imageLogo = imageLogo;
    this.language = language;
    this.password = password;
    this.progressLoader = progressLoader;
    this.registerButton = registerButton;
    this.skip = skip;
    this.username = username;
    this.welcomeText = welcomeText;
    this.welcomeText2 = welcomeText2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegitrationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegitrationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout's own root instead of the parent; a
    // non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_regitration_login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, as long as its root is a
   * CoordinatorLayout and contains every id looked up below.
   */
  @NonNull
  public static ActivityRegitrationLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any missing-view check runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups run in field-name order, so when several views are missing only the first in that
      // order is reported; assigning the result to a typed variable also throws ClassCastException
      // if the view with that id has another class.
      id = R.id.email_sign_in_button;
      LocalFontTextView emailSignInButton = rootView.findViewById(id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.forgetpassword_button;
      LocalFontTextView forgetpasswordButton = rootView.findViewById(id);
      if (forgetpasswordButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.language;
      AppCompatImageView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.password;
      LocalFontEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.register_button;
      LocalFontTextView registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.skip;
      LocalFontTextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.username;
      LocalFontEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      LocalFontTextView welcomeText = rootView.findViewById(id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.welcome_text2;
      LocalFontTextView welcomeText2 = rootView.findViewById(id);
      if (welcomeText2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is passed twice, once as the root
      // and once as coordinatorLayout.
      return new ActivityRegitrationLoginBinding((CoordinatorLayout) rootView, coordinatorLayout,
          emailSignInButton, forgetpasswordButton, frameLayout, imageLogo, language, password,
          progressLoader, registerButton, skip, username, welcomeText, welcomeText2);
    }
    // Turns the numeric id into a readable name such as "com.elbedor:id/password" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without the skip view, for example, ends here with "Missing required view with ID:
    // " followed by the resource name of skip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
