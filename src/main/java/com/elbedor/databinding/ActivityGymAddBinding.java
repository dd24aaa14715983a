/*
 * Gives typed access to every view in the gym add layout so callers can use the views without
 * looking them up again. Either inflate overload builds the layout's view tree and passes its root
 * to bind. bind looks up each required child by id, casts the root to CoordinatorLayout and passes
 * all the references to the private constructor. A binding exists only when every lookup found its
 * view; the first absent id stops the lookup with a NullPointerException that names it. The
 * instance holds no state beyond these final references, which are set once in the constructor.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, since the constructor is private, and both inflate overloads end
 * in bind.
 */
public final class ActivityGymAddBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind fills it by casting the view it receives to
   * CoordinatorLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText capacity;

  /**
   * Refers to the same object as rootView: bind assigns it from the root cast, not from a
   * findViewById lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final LocalFontEditText detectLocation;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final LocalFontEditText email;

  @NonNull
  public final LocalFontEditText facebookSocial;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontEditText gymAboutAr;

  @NonNull
  public final LocalFontEditText gymAboutEn;

  @NonNull
  public final LocalFontEditText gymAddressAr;

  @NonNull
  public final LocalFontEditText gymAddressEn;

  @NonNull
  public final LocalFontEditText gymCoins;

  @NonNull
  public final LocalFontEditText gymNameAr;

  @NonNull
  public final LocalFontEditText gymNameEn;

  @NonNull
  public final LocalFontEditText gymStoryAr;

  @NonNull
  public final LocalFontEditText gymStoryEn;

  @NonNull
  public final LocalFontEditText instagramSocial;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontEditText twitterSocial;

  @NonNull
  public final LocalFontTextView update;

  @NonNull
  public final LocalFontEditText whatsApp;

  @NonNull
  public final LocalFontEditText youtubeSocial;

  /**
   * Only stores the references. The non-null guarantee on every field comes from bind, which
   * checks each lookup before calling here.
   */
  private ActivityGymAddBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LocalFontEditText capacity, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedImageView customerPhoto, @NonNull RelativeLayout customerPhotoLay,
      @NonNull LocalFontEditText detectLocation, @NonNull AppCompatImageView edit,
      @NonNull LocalFontEditText email, @NonNull LocalFontEditText facebookSocial,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontEditText gymAboutAr,
      @NonNull LocalFontEditText gymAboutEn, @NonNull LocalFontEditText gymAddressAr,
      @NonNull LocalFontEditText gymAddressEn, @NonNull LocalFontEditText gymCoins,
      @NonNull LocalFontEditText gymNameAr, @NonNull LocalFontEditText gymNameEn,
      @NonNull LocalFontEditText gymStoryAr, @NonNull LocalFontEditText gymStoryEn,
      @NonNull LocalFontEditText instagramSocial, @NonNull ScrollView loginForm,
      @NonNull ProgressBar progressLoader, @NonNull Toolbar toolbar,
      @NonNull LocalFontEditText twitterSocial, @NonNull LocalFontTextView update,
      @NonNull LocalFontEditText whatsApp, @NonNull LocalFontEditText youtubeSocial) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.capacity = capacity;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.detectLocation = detectLocation;
    this.edit = edit;
    this.email = email;
    this.facebookSocial = facebookSocial;
    this.frameLayout = frameLayout;
    this.gymAboutAr = gymAboutAr;
    this.gymAboutEn = gymAboutEn;
    this.gymAddressAr = gymAddressAr;
    this.gymAddressEn = gymAddressEn;
    this.gymCoins = gymCoins;
    this.gymNameAr = gymNameAr;
    this.gymNameEn = gymNameEn;
    this.gymStoryAr = gymStoryAr;
    this.gymStoryEn = gymStoryEn;
    this.instagramSocial = instagramSocial;
    this.loginForm = loginForm;
    this.progressLoader = progressLoader;
    this.toolbar = toolbar;
    this.twitterSocial = twitterSocial;
    this.update = update;
    this.whatsApp = whatsApp;
    this.youtubeSocial = youtubeSocial;
  }

  /**
   * Returns the root stored at construction, which is the same view that was inflated or passed to
   * bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the returned root is detached.
   */
  @NonNull
  @CheckResult
  public static ActivityGymAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's LayoutParams for that container even when
   * it does not attach. When attachToParent is true the parent must be non-null, because addView
   * is then called on it.
   */
  @NonNull
  @CheckResult
  public static ActivityGymAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_gym_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view already inflated elsewhere. The root must be a
   * CoordinatorLayout, and findViewById searches its whole subtree for every required id.
   */
  @NonNull
  @CheckResult
  public static ActivityGymAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the lookup being tried, so on a break it names exactly the view that came
    // back null. The lookups run in a fixed order: if both capacity and email were absent, the
    // message would name capacity.
    missingId: {
      id = R.id.app_bar;
      // The lookup's target type comes from the declared local. A view with this id but of a
      // different class therefore fails with a ClassCastException instead of being reported as
      // missing.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.capacity;
      LocalFontEditText capacity = rootView.findViewById(id);
      if (capacity == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A root of the wrong type that also lacks
      // app_bar or capacity fails with the missing-view exception rather than a
      // ClassCastException.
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

      id = R.id.detectLocation;
      LocalFontEditText detectLocation = rootView.findViewById(id);
      if (detectLocation == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebookSocial;
      LocalFontEditText facebookSocial = rootView.findViewById(id);
      if (facebookSocial == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gym_about_ar;
      LocalFontEditText gymAboutAr = rootView.findViewById(id);
      if (gymAboutAr == null) {
        break missingId;
      }

      id = R.id.gym_about_en;
      LocalFontEditText gymAboutEn = rootView.findViewById(id);
      if (gymAboutEn == null) {
        break missingId;
      }

      id = R.id.gym_address_ar;
      LocalFontEditText gymAddressAr = rootView.findViewById(id);
      if (gymAddressAr == null) {
        break missingId;
      }

      id = R.id.gym_address_en;
      LocalFontEditText gymAddressEn = rootView.findViewById(id);
      if (gymAddressEn == null) {
        break missingId;
      }

      id = R.id.gym_coins;
      LocalFontEditText gymCoins = rootView.findViewById(id);
      if (gymCoins == null) {
        break missingId;
      }

      id = R.id.gym_name_ar;
      LocalFontEditText gymNameAr = rootView.findViewById(id);
      if (gymNameAr == null) {
        break missingId;
      }

      id = R.id.gym_name_en;
      LocalFontEditText gymNameEn = rootView.findViewById(id);
      if (gymNameEn == null) {
        break missingId;
      }

      id = R.id.gym_story_ar;
      LocalFontEditText gymStoryAr = rootView.findViewById(id);
      if (gymStoryAr == null) {
        break missingId;
      }

      id = R.id.gym_story_en;
      LocalFontEditText gymStoryEn = rootView.findViewById(id);
      if (gymStoryEn == null) {
        break missingId;
      }

      id = R.id.instagramSocial;
      LocalFontEditText instagramSocial = rootView.findViewById(id);
      if (instagramSocial == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twitterSocial;
      LocalFontEditText twitterSocial = rootView.findViewById(id);
      if (twitterSocial == null) {
        break missingId;
      }

      id = R.id.update;
      LocalFontTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.whatsApp;
      LocalFontEditText whatsApp = rootView.findViewById(id);
      if (whatsApp == null) {
        break missingId;
      }

      id = R.id.youtubeSocial;
      LocalFontEditText youtubeSocial = rootView.findViewById(id);
      if (youtubeSocial == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast a second time for the rootView
      // field, which yields the same object as coordinatorLayout.
      return new ActivityGymAddBinding((CoordinatorLayout) rootView, appBar, capacity,
          coordinatorLayout, customerPhoto, customerPhotoLay, detectLocation, edit, email,
          facebookSocial, frameLayout, gymAboutAr, gymAboutEn, gymAddressAr, gymAddressEn, gymCoins,
          gymNameAr, gymNameEn, gymStoryAr, gymStoryEn, instagramSocial, loginForm, progressLoader,
          toolbar, twitterSocial, update, whatsApp, youtubeSocial);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resolved name, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
