/*
 * Holds direct references to the views of the activity_info_contact_us layout. inflate inflates
 * the layout and hands the root to bind. bind finds each required view by ID and returns a binding
 * holding all of them, or throws naming the first view that is absent. The root must be a
 * CoordinatorLayout, and it also fills the coordinatorLayout field.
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

/**
 * Built only through bind; its final fields stay tied to one view tree for the life of the
 * binding.
 */
public final class ActivityInfoContactUsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontEditText email;

  @NonNull
  public final LocalFontEditText enquiry;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final LocalFontEditText name;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView submit;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInfoContactUsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontEditText email,
      @NonNull LocalFontEditText enquiry, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout loginForm, @NonNull LocalFontEditText name,
      @NonNull LocalFontEditText phone, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView submit, @NonNull LocalFontTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.email = email;
    this.enquiry = enquiry;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.name = name;
    this.phone = phone;
    this.progressLoader = progressLoader;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. Attaching, if requested, is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_info_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInfoContactUsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any ID is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.email;
      // A null result means neither the root nor any descendant has this ID, and each null jumps
      // to the error path below.
      LocalFontEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enquiry;
      LocalFontEditText enquiry = rootView.findViewById(id);
      if (enquiry == null) {
        break missingId;
      }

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

      id = R.id.name;
      LocalFontEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.submit;
      LocalFontTextView submit = rootView.findViewById(id);
      if (submit == null) {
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

      // Reached only when all ten lookups succeeded.
      return new ActivityInfoContactUsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          email, enquiry, frameLayout, loginForm, name, phone, progressLoader, submit, title,
          toolbar);
    }
    // id holds the first ID that was not found. If submit is absent, for example, the message ends
    // with a name ending in id/submit, and title and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
