/*
 * Binds the activity_trainer_add layout to twenty-six typed public view fields plus a private
 * root, so an activity can read and change the form's widgets directly. inflate builds the layout,
 * attaches it to a parent if asked, and passes the root to bind. bind can also be called alone on
 * a root inflated elsewhere. bind looks up each id under the root in the same order the fields are
 * declared and, once all are found, passes them by position to the private constructor. The first
 * missing id ends the lookups and is reported by its resource name.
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

public final class ActivityTrainerAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root as coordinatorLayout, so both refer to one
   * CoordinatorLayout.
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
   * Never looked up by id; it is the root cast, so no missing-id error can name it.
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
  public final LocalFontEditText mBio;

  @NonNull
  public final LocalFontEditText mPasswordView;

  @NonNull
  public final LocalFontEditText mPosition;

  @NonNull
  public final LocalFontEditText mUserName;

  @NonNull
  public final LocalFontTextView male;

  @NonNull
  public final LinearLayout maleLay;

  @NonNull
  public final LocalFontEditText memberId;

  @NonNull
  public final TextInputLayout memberIdLay;

  @NonNull
  public final TextInputLayout passwordLay;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it. Nine parameters share the type LocalFontEditText, so two passed
   * in swapped order would still compile and bind the wrong views. The argument list in bind must
   * follow this parameter order.
   */
  private ActivityTrainerAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull LocalFontEditText birthDate, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedImageView customerPhoto, @NonNull RelativeLayout customerPhotoLay,
      @NonNull AppCompatImageView edit, @NonNull LocalFontEditText email,
      @NonNull LocalFontTextView female, @NonNull LinearLayout femaleLay,
      @NonNull LocalFontEditText firstname, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout headerContainer2, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText mBio, @NonNull LocalFontEditText mPasswordView,
      @NonNull LocalFontEditText mPosition, @NonNull LocalFontEditText mUserName,
      @NonNull LocalFontTextView male, @NonNull LinearLayout maleLay,
      @NonNull LocalFontEditText memberId, @NonNull TextInputLayout memberIdLay,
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
    this.mBio = mBio;
    this.mPasswordView = mPasswordView;
    this.mPosition = mPosition;
    this.mUserName = mUserName;
    this.male = male;
    this.maleLay = maleLay;
    this.memberId = memberId;
    this.memberIdLay = memberIdLay;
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

  @NonNull
  public static ActivityTrainerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller then places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false to the inflater even when attaching is requested. The parent, if
    // given, only supplies layout params, and the explicit addView below attaches. A true
    // attachToParent with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_trainer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainerAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If both add and toolbar were
      // absent, the exception would name add.
      id = R.id.add;
      // The typed assignment casts the result. A view found under this id but of another class
      // throws ClassCastException rather than being treated as missing.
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

      // The root must itself be a CoordinatorLayout. Otherwise this cast throws ClassCastException
      // once add, app_bar and birth_date have been found.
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

      id = R.id.mBio;
      LocalFontEditText mBio = rootView.findViewById(id);
      if (mBio == null) {
        break missingId;
      }

      id = R.id.mPasswordView;
      LocalFontEditText mPasswordView = rootView.findViewById(id);
      if (mPasswordView == null) {
        break missingId;
      }

      id = R.id.mPosition;
      LocalFontEditText mPosition = rootView.findViewById(id);
      if (mPosition == null) {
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

      id = R.id.member_id;
      LocalFontEditText memberId = rootView.findViewById(id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_id_lay;
      TextInputLayout memberIdLay = rootView.findViewById(id);
      if (memberIdLay == null) {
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

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter and is the same object as coordinatorLayout.
      return new ActivityTrainerAddBinding((CoordinatorLayout) rootView, add, appBar, birthDate,
          coordinatorLayout, customerPhoto, customerPhotoLay, edit, email, female, femaleLay,
          firstname, frameLayout, headerContainer2, loginForm, mBio, mPasswordView, mPosition,
          mUserName, male, maleLay, memberId, memberIdLay, passwordLay, phone, progressLoader,
          toolbar);
    }
    // id holds the value set just before the break, so this names the failing view.
    // getResourceName gives a package:id/name string, e.g. one ending in id/phone when the phone
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
