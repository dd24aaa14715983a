/*
 * Wraps the activity_trainer_package_add layout in sixteen public view fields, each non-null once
 * an instance exists. An instance comes from inflate, which creates the layout and attaches it if
 * asked, then hands the root to bind, which resolves every id under it. bind may also be used
 * directly on a root inflated elsewhere. A lookup that comes back null stops the sequence and
 * becomes a NullPointerException carrying that id's resource name, so a partial binding is never
 * returned.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityTrainerPackageAddBinding implements ViewBinding {
  /**
   * The one root view, shared with coordinatorLayout; getRoot hands it to callers through the
   * ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout selectTeam;

  @NonNull
  public final LocalFontEditText sessionsCount;

  @NonNull
  public final LocalFontEditText subscriptionDesc;

  @NonNull
  public final LocalFontEditText subscriptionDuration;

  @NonNull
  public final LocalFontEditText subscriptionName;

  @NonNull
  public final LocalFontEditText subscriptionPrice;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind. Five parameters are LocalFontEditText, so their
   * order must match the argument list in bind; a swap would compile and bind the wrong fields.
   */
  private ActivityTrainerPackageAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull ProgressBar progressLoader,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout selectTeam,
      @NonNull LocalFontEditText sessionsCount, @NonNull LocalFontEditText subscriptionDesc,
      @NonNull LocalFontEditText subscriptionDuration, @NonNull LocalFontEditText subscriptionName,
      @NonNull LocalFontEditText subscriptionPrice, @NonNull LocalFontTextView teamName,
      @NonNull RoundedImageView teamPhoto, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.progressLoader = progressLoader;
    this.recyclerview = recyclerview;
    this.selectTeam = selectTeam;
    this.sessionsCount = sessionsCount;
    this.subscriptionDesc = subscriptionDesc;
    this.subscriptionDuration = subscriptionDuration;
    this.subscriptionName = subscriptionName;
    this.subscriptionPrice = subscriptionPrice;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainerPackageAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainerPackageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only provides layout params, and addView
    // below attaches when asked. attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_trainer_package_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a failed bind leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainerPackageAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for the error: when several ids are missing, the first in this sequence is
      // the one reported.
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Cast from the root, not found by id. A root of another class throws ClassCastException
      // here after add and app_bar have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.selectTeam;
      LinearLayout selectTeam = rootView.findViewById(id);
      if (selectTeam == null) {
        break missingId;
      }

      id = R.id.sessions_count;
      // The typed assignment casts the found view. An id used by a different widget class throws
      // ClassCastException instead of counting as missing.
      LocalFontEditText sessionsCount = rootView.findViewById(id);
      if (sessionsCount == null) {
        break missingId;
      }

      id = R.id.subscription_desc;
      LocalFontEditText subscriptionDesc = rootView.findViewById(id);
      if (subscriptionDesc == null) {
        break missingId;
      }

      id = R.id.subscription_duration;
      LocalFontEditText subscriptionDuration = rootView.findViewById(id);
      if (subscriptionDuration == null) {
        break missingId;
      }

      id = R.id.subscription_name;
      LocalFontEditText subscriptionName = rootView.findViewById(id);
      if (subscriptionName == null) {
        break missingId;
      }

      id = R.id.subscription_price;
      LocalFontEditText subscriptionPrice = rootView.findViewById(id);
      if (subscriptionPrice == null) {
        break missingId;
      }

      id = R.id.team_name;
      LocalFontTextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_photo;
      RoundedImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fifteen id lookups found their views. The root cast again here is
      // the same object passed as coordinatorLayout.
      return new ActivityTrainerPackageAddBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, frameLayout, loginForm, progressLoader, recyclerview, selectTeam,
          sessionsCount, subscriptionDesc, subscriptionDuration, subscriptionName, subscriptionPrice,
          teamName, teamPhoto, toolbar);
    }
    // id still holds the lookup that broke out, e.g. R.id.team_photo if that view was absent.
    // getResourceName turns it into a package:id/team_photo string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
