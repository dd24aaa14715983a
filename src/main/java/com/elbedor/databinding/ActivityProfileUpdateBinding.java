/*
 * Holds direct references to the views of the activity_profile_update layout: a CoordinatorLayout
 * root with app bar, toolbar, profile photo, text fields for name, email, phone and birth date,
 * male and female choices, an update button and a progress loader. Either inflate overload builds
 * the tree and passes it to bind. bind finds each required view in a fixed order and only then
 * calls the private constructor, so a returned binding has every field set. The root is stored
 * twice, as rootView for getRoot and as coordinatorLayout. A missing view stops binding with a
 * NullPointerException naming the first absent id.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProfileUpdateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LocalFontEditText birthDate;

  /**
   * Not found by id: bind casts the root view itself into this field, so the layout needs no
   * separate id for it.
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
  public final LocalFontTextView male;

  @NonNull
  public final LinearLayout maleLay;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView updateButton;

  /**
   * Private, so instances come only from bind, after each looked-up argument has been checked for
   * null.
   */
  private ActivityProfileUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backBtn,
      @NonNull LocalFontEditText birthDate, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedImageView customerPhoto, @NonNull RelativeLayout customerPhotoLay,
      @NonNull AppCompatImageView edit, @NonNull LocalFontEditText email,
      @NonNull LocalFontTextView female, @NonNull LinearLayout femaleLay,
      @NonNull LocalFontEditText firstname, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout headerContainer2, @NonNull ScrollView loginForm,
      @NonNull LocalFontTextView male, @NonNull LinearLayout maleLay,
      @NonNull LocalFontEditText phone, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar,
      @NonNull LocalFontTextView updateButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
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
    this.male = male;
    this.maleLay = maleLay;
    this.phone = phone;
    this.progressLoader = progressLoader;
    this.title = title;
    this.toolbar = toolbar;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and has no parent to supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false; attaching, when asked, happens on
    // the next lines, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent as true must also pass a non-null parent for this call to
      // succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the first absent one in that order. For
      // example, with app_bar present but back_btn missing, id becomes R.id.back_btn, the break
      // skips all remaining lookups, and control jumps to the throw after the block.
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        id = R.id.app_bar;
        break missingId;
      }
      AppCompatImageView backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        id = R.id.back_btn;
        break missingId;
      }
      LocalFontEditText birthDate = rootView.findViewById(R.id.birth_date);
      if (birthDate == null) {
        id = R.id.birth_date;
        break missingId;
      }
      // The root doubles as coordinatorLayout. This cast throws ClassCastException if the layout's
      // root is not a CoordinatorLayout; it runs only after the first three lookups have
      // succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      RoundedImageView customerPhoto = rootView.findViewById(R.id.customer_photo);
      if (customerPhoto == null) {
        id = R.id.customer_photo;
        break missingId;
      }
      RelativeLayout customerPhotoLay = rootView.findViewById(R.id.customer_photo_lay);
      if (customerPhotoLay == null) {
        id = R.id.customer_photo_lay;
        break missingId;
      }
      AppCompatImageView edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        id = R.id.edit;
        break missingId;
      }
      LocalFontEditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        id = R.id.email;
        break missingId;
      }
      LocalFontTextView female = rootView.findViewById(R.id.female);
      if (female == null) {
        id = R.id.female;
        break missingId;
      }
      LinearLayout femaleLay = rootView.findViewById(R.id.female_lay);
      if (femaleLay == null) {
        id = R.id.female_lay;
        break missingId;
      }
      LocalFontEditText firstname = rootView.findViewById(R.id.firstname);
      if (firstname == null) {
        id = R.id.firstname;
        break missingId;
      }
      RelativeLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        id = R.id.frameLayout;
        break missingId;
      }
      LinearLayout headerContainer2 = rootView.findViewById(R.id.header_container2);
      if (headerContainer2 == null) {
        id = R.id.header_container2;
        break missingId;
      }
      ScrollView loginForm = rootView.findViewById(R.id.login_form);
      if (loginForm == null) {
        id = R.id.login_form;
        break missingId;
      }
      LocalFontTextView male = rootView.findViewById(R.id.male);
      if (male == null) {
        id = R.id.male;
        break missingId;
      }
      LinearLayout maleLay = rootView.findViewById(R.id.male_lay);
      if (maleLay == null) {
        id = R.id.male_lay;
        break missingId;
      }
      LocalFontEditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        id = R.id.phone;
        break missingId;
      }
      ProgressBar progressLoader = rootView.findViewById(R.id.progress_loader);
      if (progressLoader == null) {
        id = R.id.progress_loader;
        break missingId;
      }
      LocalFontTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      LocalFontTextView updateButton = rootView.findViewById(R.id.update_button);
      if (updateButton == null) {
        id = R.id.update_button;
        break missingId;
      }
      // Reached only when all 20 lookups returned non-null. Argument order must match the
      // constructor's parameter order exactly, since neighbouring parameters often share a type,
      // such as the several LocalFontEditText fields, and a swap would still compile.
      return new ActivityProfileUpdateBinding((CoordinatorLayout) rootView, appBar, backBtn,
          birthDate, coordinatorLayout, customerPhoto, customerPhotoLay, edit, email, female,
          femaleLay, firstname, frameLayout, headerContainer2, loginForm, male, maleLay, phone,
          progressLoader, title, toolbar, updateButton);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message names the
    // view as the layout does, for example ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
