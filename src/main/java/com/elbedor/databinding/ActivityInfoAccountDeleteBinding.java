/*
 * Wraps the view tree inflated from R.layout.activity_info_account_delete and exposes its child
 * views as final fields. Both inflate overloads pass the new root to bind. bind first casts that
 * root to CoordinatorLayout, then resolves each id in turn and builds the binding only when no
 * lookup returns null. The first missing id raises a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null and
 * fixed once the object exists.
 */
public final class ActivityInfoAccountDeleteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field shares its name with its type. Java still reads the name as the type in
   * declarations and casts, but a bare CoordinatorLayout.member in an expression here resolves to
   * this field, which is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final LocalFontTextView aboutText;

  @NonNull
  public final LocalFontTextView accountDeleted;

  /**
   * Typed as a Lottie animation view, so the animationView id in the layout must sit on that class
   * or a subclass.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final RelativeLayout parentLay;

  @NonNull
  public final LocalFontTextView submit;

  @NonNull
  public final CardView submitLay;

  @NonNull
  public final LinearLayout successLay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order must match the call in bind, since several parameters share the
   * LocalFontTextView type and a swap would still compile.
   */
  private ActivityInfoAccountDeleteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull LocalFontTextView aboutText,
      @NonNull LocalFontTextView accountDeleted, @NonNull LottieAnimationView animationView,
      @NonNull ProgressBar loginProgress, @NonNull RelativeLayout parentLay,
      @NonNull LocalFontTextView submit, @NonNull CardView submitLay,
      @NonNull LinearLayout successLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.aboutText = aboutText;
    this.accountDeleted = accountDeleted;
    this.animationView = animationView;
    this.loginProgress = loginProgress;
    this.parentLay = parentLay;
    this.submit = submit;
    this.submitLay = submitLay;
    this.successLay = successLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false; otherwise the addView call below has
   * nothing to add to.
   */
  @NonNull
  public static ActivityInfoAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs for its cast and
    // lookups; attaching, if requested, is done separately afterwards.
    View root = inflater.inflate(R.layout.activity_info_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoAccountDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any id is assigned and cannot break, so a wrong root type throws
      // ClassCastException here, and id, still unassigned, is never read.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.aboutText;
      LocalFontTextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.accountDeleted;
      LocalFontTextView accountDeleted = rootView.findViewById(id);
      if (accountDeleted == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.parentLay;
      RelativeLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      // The submit text view and its submit_lay CardView are checked separately, so either one
      // missing stops the binding.
      id = R.id.submit;
      LocalFontTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_lay;
      CardView submitLay = rootView.findViewById(id);
      if (submitLay == null) {
        break missingId;
      }

      id = R.id.success_lay;
      LinearLayout successLay = rootView.findViewById(id);
      if (successLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The first two arguments are casts of the same rootView, so rootView and the
      // CoordinatorLayout field are one object.
      return new ActivityInfoAccountDeleteBinding((CoordinatorLayout) rootView, CoordinatorLayout,
          aboutText, accountDeleted, animationView, loginProgress, parentLay, submit, submitLay,
          successLay, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it leaves bind, and any inflate overload that called it, without returning a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
