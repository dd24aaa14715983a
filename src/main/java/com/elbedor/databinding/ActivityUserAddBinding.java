/*
 * Wraps the view tree inflated from the activity_user_add layout in an object holding a final,
 * typed reference to the root CoordinatorLayout and to each listed view. Both inflate overloads
 * end in bind, and bind can also be called on a tree inflated elsewhere. bind looks every id up
 * under the root in a fixed order and builds the object only once all of them are found, so no
 * field of a returned instance is null. If a lookup fails, bind instead throws a
 * NullPointerException naming that id. The instance keeps no other state, and its fields are set
 * once in the private constructor.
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

public final class ActivityUserAddBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is private and exposed only through getRoot, and it is the
   * same object as the public coordinatorLayout field because bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final LocalFontTextView admin;

  @NonNull
  public final LinearLayout adminLay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText birthDate;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is identical to
   * rootView.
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
  public final LocalFontEditText expireDate;

  @NonNull
  public final TextInputLayout expireDateLay;

  @NonNull
  public final LocalFontTextView female;

  @NonNull
  public final LinearLayout femaleLay;

  @NonNull
  public final LocalFontEditText firstname;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout headerContainer;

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
  public final LocalFontEditText memberId;

  @NonNull
  public final TextInputLayout memberIdLay;

  @NonNull
  public final LocalFontEditText memberType;

  @NonNull
  public final TextInputLayout memberTypeLay;

  @NonNull
  public final TextInputLayout passwordLay;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView reception;

  @NonNull
  public final LinearLayout receptionLay;

  @NonNull
  public final LocalFontEditText subscribeDate;

  @NonNull
  public final TextInputLayout subscribeDateLay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView user;

  @NonNull
  public final LinearLayout userLay;

  /**
   * Private, so instances come only from bind. It stores each argument as given, and rootView and
   * coordinatorLayout receive the same object.
   */
  private ActivityUserAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull LocalFontTextView admin,
      @NonNull LinearLayout adminLay, @NonNull AppBarLayout appBar,
      @NonNull LocalFontEditText birthDate, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedImageView customerPhoto, @NonNull RelativeLayout customerPhotoLay,
      @NonNull AppCompatImageView edit, @NonNull LocalFontEditText email,
      @NonNull LocalFontEditText expireDate, @NonNull TextInputLayout expireDateLay,
      @NonNull LocalFontTextView female, @NonNull LinearLayout femaleLay,
      @NonNull LocalFontEditText firstname, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout headerContainer2,
      @NonNull ScrollView loginForm, @NonNull LocalFontEditText mPasswordView,
      @NonNull LocalFontEditText mUserName, @NonNull LocalFontTextView male,
      @NonNull LinearLayout maleLay, @NonNull LocalFontEditText memberId,
      @NonNull TextInputLayout memberIdLay, @NonNull LocalFontEditText memberType,
      @NonNull TextInputLayout memberTypeLay, @NonNull TextInputLayout passwordLay,
      @NonNull LocalFontEditText phone, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView reception, @NonNull LinearLayout receptionLay,
      @NonNull LocalFontEditText subscribeDate, @NonNull TextInputLayout subscribeDateLay,
      @NonNull Toolbar toolbar, @NonNull LocalFontTextView user, @NonNull LinearLayout userLay) {
    this.rootView = rootView;
    this.add = add;
    this.admin = admin;
    this.adminLay = adminLay;
    this.appBar = appBar;
    this.birthDate = birthDate;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.edit = edit;
    this.email = email;
    this.expireDate = expireDate;
    this.expireDateLay = expireDateLay;
    this.female = female;
    this.femaleLay = femaleLay;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.headerContainer = headerContainer;
    this.headerContainer2 = headerContainer2;
    this.loginForm = loginForm;
    this.mPasswordView = mPasswordView;
    this.mUserName = mUserName;
    this.male = male;
    this.maleLay = maleLay;
    this.memberId = memberId;
    this.memberIdLay = memberIdLay;
    this.memberType = memberType;
    this.memberTypeLay = memberTypeLay;
    this.passwordLay = passwordLay;
    this.phone = phone;
    this.progressLoader = progressLoader;
    this.reception = reception;
    this.receptionLay = receptionLay;
    this.subscribeDate = subscribeDate;
    this.subscribeDateLay = subscribeDateLay;
    this.toolbar = toolbar;
    this.user = user;
    this.userLay = userLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored field rather than doing a new lookup, so repeated calls yield the same
    // CoordinatorLayout that bind received.
    return rootView;
  }

  /**
   * Delegates to the three-argument overload with a null parent and no attachment. Without a
   * parent, the inflater builds no layout params for the root from any container.
   */
  @NonNull
  public static ActivityUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it only when asked, then binds it. parent must be non-null
   * whenever attachToParent is true, because the addView call dereferences it.
   */
  @NonNull
  public static ActivityUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater derive layout params suited to parent
    // from the root's XML attributes without adding the view. Attachment, if any, happens only in
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_user_add, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params produced during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout. Each id is searched with findViewById over the root and
   * its descendants in a fixed order, and the first one not found aborts the whole bind.
   */
  @NonNull
  public static ActivityUserAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is declared
    // outside the block, so after the break it still holds the id that was just looked up. For
    // example, if every view through R.id.email is found but R.id.expire_date is not, id is left
    // at R.id.expire_date and only that id is reported, even if later ids are missing too.
    missingId: {
      id = R.id.add;
      // findViewById's generic result is cast to the declared type at this assignment. A view of
      // an incompatible class under this id fails with ClassCastException here, not with the
      // missing-id error.
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.admin;
      LocalFontTextView admin = rootView.findViewById(id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.admin_lay;
      LinearLayout adminLay = rootView.findViewById(id);
      if (adminLay == null) {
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

      // No lookup or null check happens here: the root itself is cast. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException at this point, after the five
      // earlier lookups have run.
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

      id = R.id.expire_date;
      LocalFontEditText expireDate = rootView.findViewById(id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_date_lay;
      TextInputLayout expireDateLay = rootView.findViewById(id);
      if (expireDateLay == null) {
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

      id = R.id.header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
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

      id = R.id.member_type;
      LocalFontEditText memberType = rootView.findViewById(id);
      if (memberType == null) {
        break missingId;
      }

      id = R.id.member_type_lay;
      TextInputLayout memberTypeLay = rootView.findViewById(id);
      if (memberTypeLay == null) {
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

      id = R.id.reception;
      LocalFontTextView reception = rootView.findViewById(id);
      if (reception == null) {
        break missingId;
      }

      id = R.id.reception_lay;
      LinearLayout receptionLay = rootView.findViewById(id);
      if (receptionLay == null) {
        break missingId;
      }

      id = R.id.subscribe_date;
      LocalFontEditText subscribeDate = rootView.findViewById(id);
      if (subscribeDate == null) {
        break missingId;
      }

      id = R.id.subscribe_date_lay;
      TextInputLayout subscribeDateLay = rootView.findViewById(id);
      if (subscribeDateLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user;
      LocalFontTextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_lay;
      LinearLayout userLay = rootView.findViewById(id);
      if (userLay == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed. The root is cast again for the rootView
      // parameter, so the first argument and coordinatorLayout are the same object.
      return new ActivityUserAddBinding((CoordinatorLayout) rootView, add, admin, adminLay, appBar,
          birthDate, coordinatorLayout, customerPhoto, customerPhotoLay, edit, email, expireDate,
          expireDateLay, female, femaleLay, firstname, frameLayout, headerContainer,
          headerContainer2, loginForm, mPasswordView, mUserName, male, maleLay, memberId,
          memberIdLay, memberType, memberTypeLay, passwordLay, phone, progressLoader, reception,
          receptionLay, subscribeDate, subscribeDateLay, toolbar, user, userLay);
    }
    // Turns the numeric id left by the break into its full resource name, in the form
    // package:id/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what keeps bind's @NonNull return true. The message is
    // the fixed prefix followed by that name; for example, if only the last lookup fails, the name
    // ends in id/user_lay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
