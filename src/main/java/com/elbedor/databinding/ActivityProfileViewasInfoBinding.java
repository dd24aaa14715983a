/*
 * Gives typed access to the views of the activity_profile_viewas_info layout. Either inflate
 * overload builds the view tree from that layout resource and passes its root to bind. bind looks
 * up every required id under that root and then does one of two things: it hands all the found
 * views to the private constructor, or it throws naming the first id that is absent. The resulting
 * binding is immutable, and its fields stay tied to the tree returned by getRoot. bind can also be
 * called directly on a root inflated elsewhere, provided that root is a CoordinatorLayout
 * containing these ids.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProfileViewasInfoBinding implements ViewBinding {
  /**
   * The exact view bind received, returned by getRoot; every other field was found somewhere
   * inside this tree.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LocalFontTextView birthDate;

  @NonNull
  public final LinearLayout birthDateLay;

  @NonNull
  public final CardView cardView;

  /**
   * Always the same object as rootView, because bind casts the root itself instead of looking up
   * an id for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final LinearLayout customerPhotoLay;

  @NonNull
  public final LocalFontTextView email;

  @NonNull
  public final LinearLayout emailLay;

  @NonNull
  public final LocalFontTextView expireDate;

  @NonNull
  public final LinearLayout expireDateLay;

  @NonNull
  public final LocalFontTextView firstname;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView freeze;

  @NonNull
  public final LocalFontTextView gender;

  @NonNull
  public final LinearLayout genderLay;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView memberId;

  @NonNull
  public final LinearLayout memberIdLay;

  @NonNull
  public final LocalFontTextView memberType;

  @NonNull
  public final LinearLayout memberTypeLay;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final LocalFontTextView phone;

  @NonNull
  public final LinearLayout phoneLay;

  @NonNull
  public final LocalFontTextView points;

  @NonNull
  public final LocalFontTextView sessions;

  @NonNull
  public final LocalFontTextView subscribeDate;

  @NonNull
  public final LinearLayout subscribeDateLay;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView userName;

  @NonNull
  public final LinearLayout userNameLay;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * the fields are final, so each reference stays fixed for the binding's whole life.
   */
  private ActivityProfileViewasInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LocalFontTextView birthDate,
      @NonNull LinearLayout birthDateLay, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull LinearLayout customerPhotoLay, @NonNull LocalFontTextView email,
      @NonNull LinearLayout emailLay, @NonNull LocalFontTextView expireDate,
      @NonNull LinearLayout expireDateLay, @NonNull LocalFontTextView firstname,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontTextView freeze,
      @NonNull LocalFontTextView gender, @NonNull LinearLayout genderLay,
      @NonNull RelativeLayout img, @NonNull LocalFontTextView memberId,
      @NonNull LinearLayout memberIdLay, @NonNull LocalFontTextView memberType,
      @NonNull LinearLayout memberTypeLay, @NonNull LinearLayout parentLay,
      @NonNull LocalFontTextView phone, @NonNull LinearLayout phoneLay,
      @NonNull LocalFontTextView points, @NonNull LocalFontTextView sessions,
      @NonNull LocalFontTextView subscribeDate, @NonNull LinearLayout subscribeDateLay,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView title,
      @NonNull Toolbar toolbar, @NonNull LocalFontTextView userName,
      @NonNull LinearLayout userNameLay) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.birthDate = birthDate;
    this.birthDateLay = birthDateLay;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.email = email;
    this.emailLay = emailLay;
    this.expireDate = expireDate;
    this.expireDateLay = expireDateLay;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.freeze = freeze;
    this.gender = gender;
    this.genderLay = genderLay;
    this.img = img;
    this.memberId = memberId;
    this.memberIdLay = memberIdLay;
    this.memberType = memberType;
    this.memberTypeLay = memberTypeLay;
    this.parentLay = parentLay;
    this.phone = phone;
    this.phoneLay = phoneLay;
    this.points = points;
    this.sessions = sessions;
    this.subscribeDate = subscribeDate;
    this.subscribeDateLay = subscribeDateLay;
    this.swiperefresh = swiperefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userNameLay = userNameLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // With the one-argument inflate this view has no parent, so the caller must place it in the
    // view hierarchy itself.
    return rootView;
  }

  @NonNull
  public static ActivityProfileViewasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileViewasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs; a non-null parent is still used to generate the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_profile_viewas_info, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileViewasInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns null when nothing has the
      // id. Because it is generic, a view with the right id but an incompatible class throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.birth_date;
      LocalFontTextView birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birth_dateLay;
      LinearLayout birthDateLay = rootView.findViewById(id);
      if (birthDateLay == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // This cast is unguarded: a root that is not a CoordinatorLayout throws ClassCastException
      // here. That only happens after back_btn, birth_date, birth_dateLay and card_view have all
      // been found, so a root lacking one of those reports the missing id instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      RoundedImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      LinearLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLay;
      LinearLayout emailLay = rootView.findViewById(id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.expire_date;
      LocalFontTextView expireDate = rootView.findViewById(id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_dateLay;
      LinearLayout expireDateLay = rootView.findViewById(id);
      if (expireDateLay == null) {
        break missingId;
      }

      id = R.id.firstname;
      LocalFontTextView firstname = rootView.findViewById(id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.freeze;
      LocalFontTextView freeze = rootView.findViewById(id);
      if (freeze == null) {
        break missingId;
      }

      id = R.id.gender;
      LocalFontTextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderLay;
      LinearLayout genderLay = rootView.findViewById(id);
      if (genderLay == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.member_id;
      LocalFontTextView memberId = rootView.findViewById(id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_idLay;
      LinearLayout memberIdLay = rootView.findViewById(id);
      if (memberIdLay == null) {
        break missingId;
      }

      id = R.id.member_type;
      LocalFontTextView memberType = rootView.findViewById(id);
      if (memberType == null) {
        break missingId;
      }

      id = R.id.member_typeLay;
      LinearLayout memberTypeLay = rootView.findViewById(id);
      if (memberTypeLay == null) {
        break missingId;
      }

      id = R.id.parentLay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontTextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLay;
      LinearLayout phoneLay = rootView.findViewById(id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.points;
      LocalFontTextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.sessions;
      LocalFontTextView sessions = rootView.findViewById(id);
      if (sessions == null) {
        break missingId;
      }

      id = R.id.subscribe_date;
      LocalFontTextView subscribeDate = rootView.findViewById(id);
      if (subscribeDate == null) {
        break missingId;
      }

      id = R.id.subscribe_dateLay;
      LinearLayout subscribeDateLay = rootView.findViewById(id);
      if (subscribeDateLay == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      LocalFontTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameLay;
      LinearLayout userNameLay = rootView.findViewById(id);
      if (userNameLay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, giving the same object as coordinatorLayout. Many parameters share a type
      // (LinearLayout, LocalFontTextView), so this argument order must match the constructor
      // exactly; a swapped pair would still compile but bind the wrong views.
      return new ActivityProfileViewasInfoBinding((CoordinatorLayout) rootView, backBtn, birthDate,
          birthDateLay, cardView, coordinatorLayout, customerPhoto, customerPhotoLay, email,
          emailLay, expireDate, expireDateLay, firstname, frameLayout, freeze, gender, genderLay,
          img, memberId, memberIdLay, memberType, memberTypeLay, parentLay, phone, phoneLay, points,
          sessions, subscribeDate, subscribeDateLay, swiperefresh, title, toolbar, userName,
          userNameLay);
    }
    // id still holds the first failed lookup, so only one missing view is named even when several
    // are absent. With the email view absent, for example, the message is "Missing required view
    // with ID: com.elbedor:id/email", since getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate overloads
    // never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
