/*
 * Binds the 22 views of the registration form layout to final fields so callers can read and
 * update them without repeated searches. Both inflate overloads inflate the layout and then call
 * bind, and bind can also wrap a root inflated elsewhere. bind checks the ids in a fixed order and
 * stops at the first one it cannot find. That id's resource name then goes into a
 * NullPointerException, so no partly built binding is ever returned. The root must be a
 * CoordinatorLayout.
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
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fields are set once in the private constructor, and all are non-null whenever a caller holds an
 * instance.
 */
public final class ActivityRegistrationRegisterBinding implements ViewBinding {
  /**
   * The layout root handed to bind, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText birthDate;

  /**
   * The same view as rootView, obtained by casting the root in bind and not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final LocalFontEditText email;

  @NonNull
  public final LocalFontTextView female;

  @NonNull
  public final LinearLayout femaleLay;

  @NonNull
  public final LocalFontEditText firstname;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout headerContainer2;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText mPasswordView;

  @NonNull
  public final LocalFontEditText mUserName;

  @NonNull
  public final LocalFontTextView male;

  @NonNull
  public final LinearLayout maleLay;

  @NonNull
  public final TextInputLayout passwordLay;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after every lookup has succeeded.
   */
  private ActivityRegistrationRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull LocalFontEditText birthDate, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedImageView customerPhoto, @NonNull RelativeLayout customerPhotoLay,
      @NonNull AppCompatImageView edit, @NonNull LocalFontEditText email,
      @NonNull LocalFontTextView female, @NonNull LinearLayout femaleLay,
      @NonNull LocalFontEditText firstname, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout headerContainer2, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText mPasswordView, @NonNull LocalFontEditText mUserName,
      @NonNull LocalFontTextView male, @NonNull LinearLayout maleLay,
      @NonNull TextInputLayout passwordLay, @NonNull LocalFontEditText phone,
      @NonNull ProgressBar progressLoader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.birthDate = birthDate;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.edit = edit;
    this.email = email;
    this.female = female;
    this.femaleLay = femaleLay;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.headerContainer2 = headerContainer2;
    this.loginForm = loginForm;
    this.mPasswordView = mPasswordView;
    this.mUserName = mUserName;
    this.male = male;
    this.maleLay = maleLay;
    this.passwordLay = passwordLay;
    this.phone = phone;
    this.progressLoader = progressLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityRegistrationRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws when addView is called, so callers must pass a
   * parent in that case.
   */
  @NonNull
  public static ActivityRegistrationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root instead of parent, which bind
    // needs. When given, the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_registration_register, parent, false);
    // Adding the view by hand gives the same tree as inflating with attachment but keeps root as
    // the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block with id naming the view just tried, which the code
    // after it reports.
    missingId: {
      // Checks follow this order, so a root missing both add and toolbar reports add's id, since
      // add is searched first.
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

      id = R.id.birth_date;
      LocalFontEditText birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      // The cast sits after three lookups, so a wrong root type lacking add, app_bar or birth_date
      // reports the missing id. Only a root holding all three reaches this cast and fails with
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

      id = R.id.female;
      LocalFontTextView female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.female_lay;
      LinearLayout femaleLay = rootView.findViewById(id);
      if (femaleLay == null) {
        break missingId;
      }

      id = R.id.firstname;
      LocalFontEditText firstname = rootView.findViewById(id);
      if (firstname == null) {
        break missingId;
      }

      // Despite the id name, this lookup expects a RelativeLayout; a different view type at this
      // id would fail on assignment.
      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_container2;
      LinearLayout headerContainer2 = rootView.findViewById(id);
      if (headerContainer2 == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.mPasswordView;
      LocalFontEditText mPasswordView = rootView.findViewById(id);
      if (mPasswordView == null) {
        break missingId;
      }

      id = R.id.mUserName;
      LocalFontEditText mUserName = rootView.findViewById(id);
      if (mUserName == null) {
        break missingId;
      }

      id = R.id.male;
      LocalFontTextView male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.male_lay;
      LinearLayout maleLay = rootView.findViewById(id);
      if (maleLay == null) {
        break missingId;
      }

      id = R.id.passwordLay;
      TextInputLayout passwordLay = rootView.findViewById(id);
      if (passwordLay == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here and also given as coordinatorLayout, so getRoot and the public
      // field return one object.
      return new ActivityRegistrationRegisterBinding((CoordinatorLayout) rootView, add, appBar,
          birthDate, coordinatorLayout, customerPhoto, customerPhotoLay, edit, email, female,
          femaleLay, firstname, frameLayout, headerContainer2, loginForm, mPasswordView, mUserName,
          male, maleLay, passwordLay, phone, progressLoader, toolbar);
    }
    // Converts the numeric id that failed into its full resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
