/*
 * Connects the splash layout to code: inflate builds the activity_splash view tree and passes its
 * root to bind. bind finds the animation view, logo image, internet layout and progress bar by id,
 * then wraps them with the root in a new instance. Every field is final and set once, so callers
 * read the views straight from the fields, and getRoot returns the RelativeLayout that bind
 * received.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final LinearLayout internetLay;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * Private, so instances come only from bind, which has already checked that no view argument is
   * null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView imageLogo,
      @NonNull LinearLayout internetLay, @NonNull ProgressBar progressLoader) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageLogo = imageLogo;
    this.internetLay = internetLay;
    this.progressLoader = progressLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root has no container to build layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent. When
    // attachToParent is true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.internet_lay;
      LinearLayout internetLay = rootView.findViewById(id);
      if (internetLay == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass, and it throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, animationView, imageLogo,
          internetLay, progressLoader);
    }
    // id still holds the id of the failed lookup, so a tree without image_logo yields a message
    // ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
