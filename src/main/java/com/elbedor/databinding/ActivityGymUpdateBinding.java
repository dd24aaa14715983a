/*
 * Binds the views of the activity_gym_update layout to typed, final fields so callers reach each
 * child without their own findViewById calls. Callers get an instance by inflating the layout
 * through inflate, or by passing an existing root to bind. Both paths end in bind, which looks up
 * every required child, casts it and passes it to the private constructor. A layout that lacks any
 * of these IDs fails fast with an exception instead of yielding a half-filled binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances are immutable: every field is final and set once in the constructor, and bind is the
 * only code that calls the constructor, so each reference is non-null and points into one view
 * tree.
 */
public final class ActivityGymUpdateBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, because bind passes the cast root for both, and this is
   * what getRoot hands back.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addMobile;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText capacity;

  /**
   * Not looked up by ID: bind casts the root itself to fill this field, so it is always identical
   * to rootView.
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
  public final RecyclerView recyclerview;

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

  private ActivityGymUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addMobile, @NonNull AppBarLayout appBar,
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
      @NonNull ProgressBar progressLoader, @NonNull RecyclerView recyclerview,
      @NonNull Toolbar toolbar, @NonNull LocalFontEditText twitterSocial,
      @NonNull LocalFontTextView update, @NonNull LocalFontEditText whatsApp,
      @NonNull LocalFontEditText youtubeSocial) {
    this.rootView = rootView;
    this.addMobile = addMobile;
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
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.twitterSocial = twitterSocial;
    this.update = update;
    this.whatsApp = whatsApp;
    this.youtubeSocial = youtubeSocial;
  }

  /**
   * Returns the root held since construction, which is the same view passed to bind or created by
   * inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is never attached, and the root's XML layout parameters
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityGymUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes parent.addView throw a NullPointerException, so
   * callers that pass true must supply a parent.
   */
  @NonNull
  public static ActivityGymUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so that root is the
    // layout's own top view rather than the parent; the parent still supplies layout parameters
    // when it is non-null.
    View root = inflater.inflate(R.layout.activity_gym_update, parent, false);
    // Attaching by hand after inflation keeps the binding rooted at the inflated view, which bind
    // needs when it casts that view to CoordinatorLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, or the casts at the end throw ClassCastException; each
   * child found under a given ID must also match its declared type, or its own cast throws.
   */
  @NonNull
  public static ActivityGymUpdateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every null check leaves this labeled block early, which skips the constructor call and drops
    // to the code that builds the error message.
    missingId: {
      id = R.id.addMobile;
      // findViewById searches the root and all its descendants, and returns null when no view
      // carries the ID.
      LinearLayout addMobile = (LinearLayout) rootView.findViewById(id);
      if (addMobile == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.capacity;
      LocalFontEditText capacity = (LocalFontEditText) rootView.findViewById(id);
      if (capacity == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, since rootView is already known to be
      // non-null.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The checks run in a fixed order and stop at the first miss, so only one missing ID is ever
      // reported. For example, if customer_photo and email are both absent, id equals
      // R.id.customer_photo at the break and only that name reaches the message.
      id = R.id.customer_photo;
      RoundedImageView customerPhoto = (RoundedImageView) rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = (RelativeLayout) rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.detectLocation;
      LocalFontEditText detectLocation = (LocalFontEditText) rootView.findViewById(id);
      if (detectLocation == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = (AppCompatImageView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontEditText email = (LocalFontEditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebookSocial;
      LocalFontEditText facebookSocial = (LocalFontEditText) rootView.findViewById(id);
      if (facebookSocial == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gym_about_ar;
      LocalFontEditText gymAboutAr = (LocalFontEditText) rootView.findViewById(id);
      if (gymAboutAr == null) {
        break missingId;
      }

      id = R.id.gym_about_en;
      LocalFontEditText gymAboutEn = (LocalFontEditText) rootView.findViewById(id);
      if (gymAboutEn == null) {
        break missingId;
      }

      id = R.id.gym_address_ar;
      LocalFontEditText gymAddressAr = (LocalFontEditText) rootView.findViewById(id);
      if (gymAddressAr == null) {
        break missingId;
      }

      id = R.id.gym_address_en;
      LocalFontEditText gymAddressEn = (LocalFontEditText) rootView.findViewById(id);
      if (gymAddressEn == null) {
        break missingId;
      }

      id = R.id.gym_coins;
      LocalFontEditText gymCoins = (LocalFontEditText) rootView.findViewById(id);
      if (gymCoins == null) {
        break missingId;
      }

      id = R.id.gym_name_ar;
      LocalFontEditText gymNameAr = (LocalFontEditText) rootView.findViewById(id);
      if (gymNameAr == null) {
        break missingId;
      }

      id = R.id.gym_name_en;
      LocalFontEditText gymNameEn = (LocalFontEditText) rootView.findViewById(id);
      if (gymNameEn == null) {
        break missingId;
      }

      id = R.id.gym_story_ar;
      LocalFontEditText gymStoryAr = (LocalFontEditText) rootView.findViewById(id);
      if (gymStoryAr == null) {
        break missingId;
      }

      id = R.id.gym_story_en;
      LocalFontEditText gymStoryEn = (LocalFontEditText) rootView.findViewById(id);
      if (gymStoryEn == null) {
        break missingId;
      }

      id = R.id.instagramSocial;
      LocalFontEditText instagramSocial = (LocalFontEditText) rootView.findViewById(id);
      if (instagramSocial == null) {
        break missingId;
      }

      // Lookups continue for every remaining ID in turn; each follows the same pattern, with its
      // own null check jumping to the shared error path.
      id = R.id.login_form;
      ScrollView loginForm = (ScrollView) rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = (ProgressBar) rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twitterSocial;
      LocalFontEditText twitterSocial = (LocalFontEditText) rootView.findViewById(id);
      if (twitterSocial == null) {
        break missingId;
      }

      id = R.id.update;
      LocalFontTextView update = (LocalFontTextView) rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.whatsApp;
      LocalFontEditText whatsApp = (LocalFontEditText) rootView.findViewById(id);
      if (whatsApp == null) {
        break missingId;
      }

      id = R.id.youtubeSocial;
      LocalFontEditText youtubeSocial = (LocalFontEditText) rootView.findViewById(id);
      if (youtubeSocial == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument here is non-null.
      return new ActivityGymUpdateBinding((CoordinatorLayout) rootView, addMobile, appBar, capacity,
          coordinatorLayout, customerPhoto, customerPhotoLay, detectLocation, edit, email,
          facebookSocial, frameLayout, gymAboutAr, gymAboutEn, gymAddressAr, gymAddressEn, gymCoins,
          gymNameAr, gymNameEn, gymStoryAr, gymStoryEn, instagramSocial, loginForm, progressLoader,
          recyclerview, toolbar, twitterSocial, update, whatsApp, youtubeSocial);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, so
    // the message names the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout change that drops
    // or renames one of these IDs fails here as soon as the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
