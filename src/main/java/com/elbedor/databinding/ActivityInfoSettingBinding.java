/*
 * Holds direct references to the views of the settings screen so callers can reach them without
 * repeated lookups. The static inflate overloads build the view tree from
 * R.layout.activity_info_setting and hand its root to bind. bind looks up each required child by
 * ID, stops at the first one that is absent, and otherwise passes all of them to the private
 * constructor. Once built, every field is final and non-null, so callers need no null checks. The
 * binding keeps no other state and does not change the views it holds.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityInfoSettingBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind stores this same object again in coordinatorLayout,
   * so the two fields always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout AboutUsLay;

  @NonNull
  public final LinearLayout ContactUsLay;

  @NonNull
  public final LinearLayout CountryLay;

  @NonNull
  public final LinearLayout LanguageLay;

  @NonNull
  public final LinearLayout SignOutLay;

  @NonNull
  public final LinearLayout TermsLay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView appVersion;

  /**
   * Not looked up by ID: bind casts the root itself, so this is identical to rootView rather than
   * a nested coordinator.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView countryText;

  @NonNull
  public final LinearLayout deleteAccountLay;

  /**
   * Typed as SwitchCompat, so the element with this ID must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat enableNotification;

  @NonNull
  public final AppCompatImageView facebookBtn;

  @NonNull
  public final LinearLayout followLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout gymReviewsLay;

  @NonNull
  public final AppCompatImageView instagramBtn;

  @NonNull
  public final LocalFontTextView languageText;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final LinearLayout passwordLay;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LinearLayout rateUsLay;

  @NonNull
  public final LinearLayout shareLay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView whatsappBtn;

  @NonNull
  public final AppCompatImageView youtubeBtn;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * present. The constructor itself only stores references and checks nothing.
   */
  private ActivityInfoSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout AboutUsLay, @NonNull LinearLayout ContactUsLay,
      @NonNull LinearLayout CountryLay, @NonNull LinearLayout LanguageLay,
      @NonNull LinearLayout SignOutLay, @NonNull LinearLayout TermsLay,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView appVersion,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView countryText,
      @NonNull LinearLayout deleteAccountLay, @NonNull SwitchCompat enableNotification,
      @NonNull AppCompatImageView facebookBtn, @NonNull LinearLayout followLay,
      @NonNull RelativeLayout frameLayout, @NonNull LinearLayout gymReviewsLay,
      @NonNull AppCompatImageView instagramBtn, @NonNull LocalFontTextView languageText,
      @NonNull ScrollView loginForm, @NonNull LinearLayout notification,
      @NonNull LinearLayout passwordLay, @NonNull ProgressBar progressLoader,
      @NonNull LinearLayout rateUsLay, @NonNull LinearLayout shareLay, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView whatsappBtn, @NonNull AppCompatImageView youtubeBtn) {
    this.rootView = rootView;
    this.AboutUsLay = AboutUsLay;
    this.ContactUsLay = ContactUsLay;
    this.CountryLay = CountryLay;
    this.LanguageLay = LanguageLay;
    this.SignOutLay = SignOutLay;
    this.TermsLay = TermsLay;
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.coordinatorLayout = coordinatorLayout;
    this.countryText = countryText;
    this.deleteAccountLay = deleteAccountLay;
    this.enableNotification = enableNotification;
    this.facebookBtn = facebookBtn;
    this.followLay = followLay;
    this.frameLayout = frameLayout;
    this.gymReviewsLay = gymReviewsLay;
    this.instagramBtn = instagramBtn;
    this.languageText = languageText;
    this.loginForm = loginForm;
    this.notification = notification;
    this.passwordLay = passwordLay;
    this.progressLoader = progressLoader;
    this.rateUsLay = rateUsLay;
    this.shareLay = shareLay;
    this.toolbar = toolbar;
    this.whatsappBtn = whatsappBtn;
    this.youtubeBtn = youtubeBtn;
  }

  /**
   * Returns the top-level view, the one to hand to setContentView. Every call returns the same
   * instance stored at construction.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, yet still return the layout's own root. With true, inflate would return
    // parent, and bind would cast and search the parent instead of this layout's root. Attaching
    // is therefore done separately below.
    View root = inflater.inflate(R.layout.activity_info_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById, which checks rootView and its descendants. Its generic result
   * is cast to the declared local type on assignment, so a view of the wrong class raises
   * ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public static ActivityInfoSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it is exactly the ID that was not
    // found, and that is the ID the error message reports.
    int id;
    // A labeled block used as an early exit. Any null result breaks out past the return to the
    // throw below, so the constructor runs only when every lookup has succeeded.
    missingId: {
      // Lookups run in this fixed order and the first missing view wins. For example, if both
      // AboutUsLay and toolbar are absent, only AboutUsLay's resource name appears in the
      // exception.
      id = R.id.AboutUsLay;
      LinearLayout AboutUsLay = rootView.findViewById(id);
      if (AboutUsLay == null) {
        break missingId;
      }

      id = R.id.ContactUsLay;
      LinearLayout ContactUsLay = rootView.findViewById(id);
      if (ContactUsLay == null) {
        break missingId;
      }

      id = R.id.CountryLay;
      LinearLayout CountryLay = rootView.findViewById(id);
      if (CountryLay == null) {
        break missingId;
      }

      id = R.id.LanguageLay;
      LinearLayout LanguageLay = rootView.findViewById(id);
      if (LanguageLay == null) {
        break missingId;
      }

      id = R.id.SignOutLay;
      LinearLayout SignOutLay = rootView.findViewById(id);
      if (SignOutLay == null) {
        break missingId;
      }

      id = R.id.TermsLay;
      LinearLayout TermsLay = rootView.findViewById(id);
      if (TermsLay == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appVersion;
      LocalFontTextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      // This cast comes after eight lookups. A root that is not a CoordinatorLayout therefore
      // throws ClassCastException only once AboutUsLay through appVersion are all present; if one
      // of those is missing, the missing-ID exception comes first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.countryText;
      LocalFontTextView countryText = rootView.findViewById(id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.delete_accountLay;
      LinearLayout deleteAccountLay = rootView.findViewById(id);
      if (deleteAccountLay == null) {
        break missingId;
      }

      id = R.id.enableNotification;
      SwitchCompat enableNotification = rootView.findViewById(id);
      if (enableNotification == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      AppCompatImageView facebookBtn = rootView.findViewById(id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.follow_lay;
      LinearLayout followLay = rootView.findViewById(id);
      if (followLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gym_reviews_lay;
      LinearLayout gymReviewsLay = rootView.findViewById(id);
      if (gymReviewsLay == null) {
        break missingId;
      }

      id = R.id.instagram_btn;
      AppCompatImageView instagramBtn = rootView.findViewById(id);
      if (instagramBtn == null) {
        break missingId;
      }

      id = R.id.languageText;
      LocalFontTextView languageText = rootView.findViewById(id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.passwordLay;
      LinearLayout passwordLay = rootView.findViewById(id);
      if (passwordLay == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.rate_us_lay;
      LinearLayout rateUsLay = rootView.findViewById(id);
      if (rateUsLay == null) {
        break missingId;
      }

      id = R.id.share_lay;
      LinearLayout shareLay = rootView.findViewById(id);
      if (shareLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatsapp_btn;
      AppCompatImageView whatsappBtn = rootView.findViewById(id);
      if (whatsappBtn == null) {
        break missingId;
      }

      id = R.id.youtube_btn;
      AppCompatImageView youtubeBtn = rootView.findViewById(id);
      if (youtubeBtn == null) {
        break missingId;
      }

      // Every local here is known to be non-null, which is what lets the constructor parameters
      // and the fields carry @NonNull.
      return new ActivityInfoSettingBinding((CoordinatorLayout) rootView, AboutUsLay, ContactUsLay,
          CountryLay, LanguageLay, SignOutLay, TermsLay, appBar, appVersion, coordinatorLayout,
          countryText, deleteAccountLay, enableNotification, facebookBtn, followLay, frameLayout,
          gymReviewsLay, instagramBtn, languageText, loginForm, notification, passwordLay,
          progressLoader, rateUsLay, shareLay, toolbar, whatsappBtn, youtubeBtn);
    }
    // Turns the numeric ID into its full resource name for a readable message. The local variable
    // may share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract: callers get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
