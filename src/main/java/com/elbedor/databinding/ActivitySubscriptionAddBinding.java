/*
 * Connects the subscription-add layout to code: inflate builds the activity_subscription_add tree
 * and hands its root to bind. bind looks up twenty-three child views by id, then passes them with
 * the root to the private constructor. These include edit texts under the ids name, price,
 * duration, details, freeze, invitations and sessions_count, and the toolbar and progress bar. The
 * root must be a CoordinatorLayout and is also exposed as the coordinatorLayout field. Every field
 * is final, so a binding keeps pointing at the tree it was built from, and a new tree needs a new
 * bind call.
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

public final class ActivitySubscriptionAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup, so it can never be the missing view.
   */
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
  public final LocalFontEditText freeze;

  @NonNull
  public final TextInputLayout freezeLay;

  @NonNull
  public final LocalFontEditText invitations;

  @NonNull
  public final TextInputLayout invitationsLay;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LinearLayout membershipLay;

  @NonNull
  public final LocalFontTextView membershipType;

  @NonNull
  public final LinearLayout membershipTypeLay;

  @NonNull
  public final LocalFontEditText name;

  @NonNull
  public final LocalFontEditText price;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontEditText sessionsCount;

  @NonNull
  public final TextInputLayout sessionsCountLay;

  @NonNull
  public final LinearLayout sessionsLay;

  @NonNull
  public final LocalFontTextView sessionsType;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so each instance comes from bind with every argument already checked for null. Many
   * neighbouring parameters share a type, such as the LocalFontEditText fields, so a swapped
   * argument would still compile and bind the wrong view.
   */
  private ActivitySubscriptionAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull LocalFontEditText details,
      @NonNull LocalFontEditText duration, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontEditText freeze, @NonNull TextInputLayout freezeLay,
      @NonNull LocalFontEditText invitations, @NonNull TextInputLayout invitationsLay,
      @NonNull ScrollView loginForm, @NonNull LinearLayout membershipLay,
      @NonNull LocalFontTextView membershipType, @NonNull LinearLayout membershipTypeLay,
      @NonNull LocalFontEditText name, @NonNull LocalFontEditText price,
      @NonNull ProgressBar progressLoader, @NonNull LocalFontEditText sessionsCount,
      @NonNull TextInputLayout sessionsCountLay, @NonNull LinearLayout sessionsLay,
      @NonNull LocalFontTextView sessionsType, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.details = details;
    this.duration = duration;
    this.frameLayout = frameLayout;
    this.freeze = freeze;
    this.freezeLay = freezeLay;
    this.invitations = invitations;
    this.invitationsLay = invitationsLay;
    this.loginForm = loginForm;
    this.membershipLay = membershipLay;
    this.membershipType = membershipType;
    this.membershipTypeLay = membershipTypeLay;
    this.name = name;
    this.price = price;
    this.progressLoader = progressLoader;
    this.sessionsCount = sessionsCount;
    this.sessionsCountLay = sessionsCountLay;
    this.sessionsLay = sessionsLay;
    this.sessionsType = sessionsType;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout that bind received, the same object held in coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs. Attaching,
    // when asked for, happens next and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscription_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out of this labelled block skips the return at its end and falls through to the
    // throw, with id left at the value that failed.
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

      // This cast sits between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException here. That happens once add and app_bar have been found and before
      // customer_photo is checked.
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

      id = R.id.freeze;
      LocalFontEditText freeze = rootView.findViewById(id);
      if (freeze == null) {
        break missingId;
      }

      id = R.id.freeze_lay;
      TextInputLayout freezeLay = rootView.findViewById(id);
      if (freezeLay == null) {
        break missingId;
      }

      id = R.id.invitations;
      LocalFontEditText invitations = rootView.findViewById(id);
      if (invitations == null) {
        break missingId;
      }

      id = R.id.invitations_lay;
      TextInputLayout invitationsLay = rootView.findViewById(id);
      if (invitationsLay == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.membership_lay;
      LinearLayout membershipLay = rootView.findViewById(id);
      if (membershipLay == null) {
        break missingId;
      }

      id = R.id.membership_type;
      LocalFontTextView membershipType = rootView.findViewById(id);
      if (membershipType == null) {
        break missingId;
      }

      // The R field keeps the capital T of membership_Type_lay, and it must match the layout's id
      // exactly.
      id = R.id.membership_Type_lay;
      LinearLayout membershipTypeLay = rootView.findViewById(id);
      if (membershipTypeLay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontEditText name = rootView.findViewById(id);
      if (name == null) {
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

      id = R.id.sessions_count;
      LocalFontEditText sessionsCount = rootView.findViewById(id);
      if (sessionsCount == null) {
        break missingId;
      }

      id = R.id.sessions_count_lay;
      TextInputLayout sessionsCountLay = rootView.findViewById(id);
      if (sessionsCountLay == null) {
        break missingId;
      }

      id = R.id.sessions_lay;
      LinearLayout sessionsLay = rootView.findViewById(id);
      if (sessionsLay == null) {
        break missingId;
      }

      id = R.id.sessions_type;
      LocalFontTextView sessionsType = rootView.findViewById(id);
      if (sessionsType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root is cast again here, which cannot fail
      // once the earlier cast has succeeded.
      return new ActivitySubscriptionAddBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, customerPhoto, customerPhotoLay, details, duration, frameLayout,
          freeze, freezeLay, invitations, invitationsLay, loginForm, membershipLay, membershipType,
          membershipTypeLay, name, price, progressLoader, sessionsCount, sessionsCountLay,
          sessionsLay, sessionsType, toolbar);
    }
    // getResourceName turns the failed id into its full resource name. If price is missing, the
    // message ends in the name of the price id, and none of the later views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
