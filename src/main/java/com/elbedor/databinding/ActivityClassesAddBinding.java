/*
 * Binds nineteen views of R.layout.activity_classes_add to public final fields so callers can
 * reach each view directly. The two inflate methods build the tree and delegate to bind. bind
 * checks eighteen ids one after another, fills coordinatorLayout by casting the root, and calls
 * the private constructor only once every lookup has returned a view. An instance made this way
 * holds no null field, and a layout missing any of these ids fails with a NullPointerException
 * naming the first absent one in bind's order.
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
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityClassesAddBinding implements ViewBinding {
  /**
   * The root of the bound tree; getRoot returns it, and coordinatorLayout points at the same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText capacity;

  @NonNull
  public final TextInputLayout capacityLay;

  @NonNull
  public final LocalFontEditText className;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final LocalFontEditText details;

  @NonNull
  public final LocalFontEditText duration;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText price;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LinearLayout selectTeam;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontEditText url;

  /**
   * Private, taking one argument per field in declaration order; only bind calls it, after all
   * lookups have succeeded.
   */
  private ActivityClassesAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar, @NonNull LocalFontEditText capacity,
      @NonNull TextInputLayout capacityLay, @NonNull LocalFontEditText className,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull LocalFontEditText details,
      @NonNull LocalFontEditText duration, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull LocalFontEditText price,
      @NonNull ProgressBar progressLoader, @NonNull LinearLayout selectTeam,
      @NonNull LocalFontTextView teamName, @NonNull RoundedImageView teamPhoto,
      @NonNull Toolbar toolbar, @NonNull LocalFontEditText url) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.capacity = capacity;
    this.capacityLay = capacityLay;
    this.className = className;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.details = details;
    this.duration = duration;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.price = price;
    this.progressLoader = progressLoader;
    this.selectTeam = selectTeam;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.toolbar = toolbar;
    this.url = url;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the tree stays detached, and the root's layout
    // attributes have no container to apply against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true the inflater would
    // return the parent instead of the inflated root; attaching is done by addView below, so bind
    // always receives the root.
    View root = inflater.inflate(R.layout.activity_classes_add, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById is generic, so each assignment below casts the found view to the declared type; a
   * view with a matching id but another class throws ClassCastException rather than the
   * missing-view error. The lookups search rootView and its descendants and stop at the first
   * absent id.
   */
  @NonNull
  public static ActivityClassesAddBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.capacity;
      LocalFontEditText capacity = rootView.findViewById(id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.capacity_lay;
      TextInputLayout capacityLay = rootView.findViewById(id);
      if (capacityLay == null) {
        break missingId;
      }

      id = R.id.class_name;
      LocalFontEditText className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast between the className and customerPhoto lookups,
      // so a root that is not a CoordinatorLayout is detected only after the first five lookups
      // pass.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      RoundedImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.details;
      LocalFontEditText details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.duration;
      LocalFontEditText duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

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

      id = R.id.price;
      LocalFontEditText price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.selectTeam;
      LinearLayout selectTeam = rootView.findViewById(id);
      if (selectTeam == null) {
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

      id = R.id.url;
      LocalFontEditText url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // Every local is non-null here; the root is cast again for the rootView argument, giving
      // rootView and coordinatorLayout the same object.
      return new ActivityClassesAddBinding((CoordinatorLayout) rootView, add, appBar, capacity,
          capacityLay, className, coordinatorLayout, customerPhoto, customerPhotoLay, details,
          duration, frameLayout, loginForm, price, progressLoader, selectTeam, teamName, teamPhoto,
          toolbar, url);
    }
    // For example, if url is the first absent view, the message names "com.elbedor:id/url".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind or inflate need no catch clause, and a
    // layout missing any required view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
