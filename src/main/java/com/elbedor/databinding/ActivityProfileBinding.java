/*
 * Wraps the profile screen's inflated layout so callers reach its views through typed fields
 * instead of repeated lookups. Control runs from either inflate overload into bind: inflate builds
 * the view tree from R.layout.activity_profile, bind finds each required child by id, and the
 * private constructor stores the found references. The layout root must be a CoordinatorLayout,
 * because bind casts it and keeps it both as the root and as the coordinatorLayout field. If a
 * looked-up view is absent, bind throws a NullPointerException naming the first missing id, so no
 * partly filled binding is ever returned.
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

/**
 * Instances are immutable holders of view references. Every field is final and set once by the
 * constructor, so a binding stays tied to the view tree it was built from. Re-inflating the layout
 * needs a new binding from inflate or bind.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract. It is the
   * same object that bind received, cast to CoordinatorLayout.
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

  @NonNull
  public final LinearLayout coinsLay;

  /**
   * Not a separate child view. bind assigns the cast root itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final LinearLayout customerPhotoLay;

  @NonNull
  public final LinearLayout dailyVisitLay;

  @NonNull
  public final AppCompatImageView editBtn;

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
  public final LinearLayout freezeLay;

  @NonNull
  public final CardView freezeMembershipLay;

  @NonNull
  public final LocalFontTextView freezeMyMembershipText;

  @NonNull
  public final LocalFontTextView gender;

  @NonNull
  public final LinearLayout genderLay;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView invitation;

  @NonNull
  public final LinearLayout invitationLay;

  @NonNull
  public final LocalFontTextView invitations;

  @NonNull
  public final CardView invitationsCreateCard;

  @NonNull
  public final LocalFontTextView invitationsCreateText;

  @NonNull
  public final LinearLayout invitationsLay;

  @NonNull
  public final LocalFontTextView lastFreeze;

  @NonNull
  public final LinearLayout lastFreezeLay;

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
  public final LinearLayout sessionsLay;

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
  public final CardView transferSessionsCard;

  @NonNull
  public final LocalFontTextView transferSessionsText;

  @NonNull
  public final LocalFontTextView userName;

  @NonNull
  public final LinearLayout userNameLay;

  @NonNull
  public final RoundedImageView walletPhoto;

  /**
   * Private, and bind is the only caller in this class. It therefore performs no checks of its own
   * and relies on bind having already rejected every null. Arguments are positional, so adding a
   * view means changing the parameter list, the assignments and the call in bind together.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LocalFontTextView birthDate,
      @NonNull LinearLayout birthDateLay, @NonNull CardView cardView,
      @NonNull LinearLayout coinsLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedImageView customerPhoto, @NonNull LinearLayout customerPhotoLay,
      @NonNull LinearLayout dailyVisitLay, @NonNull AppCompatImageView editBtn,
      @NonNull LocalFontTextView email, @NonNull LinearLayout emailLay,
      @NonNull LocalFontTextView expireDate, @NonNull LinearLayout expireDateLay,
      @NonNull LocalFontTextView firstname, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontTextView freeze, @NonNull LinearLayout freezeLay,
      @NonNull CardView freezeMembershipLay,
      @NonNull LocalFontTextView freezeMyMembershipText, @NonNull LocalFontTextView gender,
      @NonNull LinearLayout genderLay, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView invitation, @NonNull LinearLayout invitationLay,
      @NonNull LocalFontTextView invitations, @NonNull CardView invitationsCreateCard,
      @NonNull LocalFontTextView invitationsCreateText, @NonNull LinearLayout invitationsLay,
      @NonNull LocalFontTextView lastFreeze, @NonNull LinearLayout lastFreezeLay,
      @NonNull LocalFontTextView memberId, @NonNull LinearLayout memberIdLay,
      @NonNull LocalFontTextView memberType, @NonNull LinearLayout memberTypeLay,
      @NonNull LinearLayout parentLay, @NonNull LocalFontTextView phone,
      @NonNull LinearLayout phoneLay, @NonNull LocalFontTextView points,
      @NonNull LocalFontTextView sessions, @NonNull LinearLayout sessionsLay,
      @NonNull LocalFontTextView subscribeDate, @NonNull LinearLayout subscribeDateLay,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView title,
      @NonNull Toolbar toolbar, @NonNull CardView transferSessionsCard,
      @NonNull LocalFontTextView transferSessionsText, @NonNull LocalFontTextView userName,
      @NonNull LinearLayout userNameLay, @NonNull RoundedImageView walletPhoto) {
    // Plain reference copies. Later changes made through these fields act on the live views in the
    // inflated tree.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.birthDate = birthDate;
    this.birthDateLay = birthDateLay;
    this.cardView = cardView;
    this.coinsLay = coinsLay;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.dailyVisitLay = dailyVisitLay;
    this.editBtn = editBtn;
    this.email = email;
    this.emailLay = emailLay;
    this.expireDate = expireDate;
    this.expireDateLay = expireDateLay;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.freeze = freeze;
    this.freezeLay = freezeLay;
    this.freezeMembershipLay = freezeMembershipLay;
    this.freezeMyMembershipText = freezeMyMembershipText;
    this.gender = gender;
    this.genderLay = genderLay;
    this.img = img;
    this.invitation = invitation;
    this.invitationLay = invitationLay;
    this.invitations = invitations;
    this.invitationsCreateCard = invitationsCreateCard;
    this.invitationsCreateText = invitationsCreateText;
    this.invitationsLay = invitationsLay;
    this.lastFreeze = lastFreeze;
    this.lastFreezeLay = lastFreezeLay;
    this.memberId = memberId;
    this.memberIdLay = memberIdLay;
    this.memberType = memberType;
    this.memberTypeLay = memberTypeLay;
    this.parentLay = parentLay;
    this.phone = phone;
    this.phoneLay = phoneLay;
    this.points = points;
    this.sessions = sessions;
    this.sessionsLay = sessionsLay;
    this.subscribeDate = subscribeDate;
    this.subscribeDateLay = subscribeDateLay;
    this.swiperefresh = swiperefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.transferSessionsCard = transferSessionsCard;
    this.transferSessionsText = transferSessionsText;
    this.userName = userName;
    this.userNameLay = userNameLay;
    this.walletPhoto = walletPhoto;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers can use coordinator
   * features without a cast. An activity would typically pass this to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for activities that have no parent yet. It forwards a null parent and false, so
   * the root gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the code calls parent.addView on it.
   * With false, parent may be null, and the caller attaches the root itself later.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that parent. Passing
    // false keeps inflate returning the layout's own root rather than the parent, which is what
    // bind needs in order to cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attachment is done by hand after inflating so that root still refers to the layout root.
    // Otherwise bind would receive the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. Its failure on a missing view therefore comes after the root was
    // already added to parent.
    return bind(root);
  }

  /**
   * Used for views inflated elsewhere, and by inflate. It checks the tree in a fixed order and
   * stops at the first lookup that finds nothing. The result is either a complete binding or an
   * exception. rootView must be a CoordinatorLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it holds the id that failed. For
      // example, if edit_btn is absent, back_btn through daily_visit_lay succeed, id ends as
      // R.id.edit_btn, and the later lookups never run.
      id = R.id.back_btn;
      // findViewById searches rootView and its descendants. Its generic return is cast to the
      // declared type on assignment, so a view that has the right id but a different class throws
      // ClassCastException rather than reaching the null check.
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

      id = R.id.coins_lay;
      LinearLayout coinsLay = rootView.findViewById(id);
      if (coinsLay == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up by id, so no id is set and no null
      // check is needed here. A non-CoordinatorLayout root throws ClassCastException at this
      // point.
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

      id = R.id.daily_visit_lay;
      LinearLayout dailyVisitLay = rootView.findViewById(id);
      if (dailyVisitLay == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatImageView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      // Ids here mix underscore and camel-case styles, for example email versus emailLay. Each
      // lookup uses the exact name from the R class, so renaming one in the layout requires
      // changing its line here.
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

      id = R.id.freeze_lay;
      LinearLayout freezeLay = rootView.findViewById(id);
      if (freezeLay == null) {
        break missingId;
      }

      id = R.id.freeze_membership_lay;
      CardView freezeMembershipLay = rootView.findViewById(id);
      if (freezeMembershipLay == null) {
        break missingId;
      }

      id = R.id.freeze_my_membership_text;
      LocalFontTextView freezeMyMembershipText = rootView.findViewById(id);
      if (freezeMyMembershipText == null) {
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

      id = R.id.invitation;
      LocalFontTextView invitation = rootView.findViewById(id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.invitation_lay;
      LinearLayout invitationLay = rootView.findViewById(id);
      if (invitationLay == null) {
        break missingId;
      }

      id = R.id.invitations;
      LocalFontTextView invitations = rootView.findViewById(id);
      if (invitations == null) {
        break missingId;
      }

      id = R.id.invitations_create_card;
      CardView invitationsCreateCard = rootView.findViewById(id);
      if (invitationsCreateCard == null) {
        break missingId;
      }

      id = R.id.invitations_create_text;
      LocalFontTextView invitationsCreateText = rootView.findViewById(id);
      if (invitationsCreateText == null) {
        break missingId;
      }

      id = R.id.invitationsLay;
      LinearLayout invitationsLay = rootView.findViewById(id);
      if (invitationsLay == null) {
        break missingId;
      }

      id = R.id.last_freeze;
      LocalFontTextView lastFreeze = rootView.findViewById(id);
      if (lastFreeze == null) {
        break missingId;
      }

      id = R.id.last_freezeLay;
      LinearLayout lastFreezeLay = rootView.findViewById(id);
      if (lastFreezeLay == null) {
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

      id = R.id.sessions_lay;
      LinearLayout sessionsLay = rootView.findViewById(id);
      if (sessionsLay == null) {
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

      // The refresh layout is required like every other view. A layout variant without it makes
      // bind throw instead of leaving the field null.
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

      id = R.id.transfer_sessions_card;
      CardView transferSessionsCard = rootView.findViewById(id);
      if (transferSessionsCard == null) {
        break missingId;
      }

      id = R.id.transfer_sessions_text;
      LocalFontTextView transferSessionsText = rootView.findViewById(id);
      if (transferSessionsText == null) {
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

      // Last required lookup. Reaching the constructor call below means every id in the sequence
      // resolved to a non-null view of the declared type.
      id = R.id.wallet_photo;
      RoundedImageView walletPhoto = rootView.findViewById(id);
      if (walletPhoto == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, and the same object also goes
      // in as coordinatorLayout. The argument order must match the constructor's parameter order
      // exactly, since several parameters share a type and a swap would still compile.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, backBtn, birthDate,
          birthDateLay, cardView, coinsLay, coordinatorLayout, customerPhoto, customerPhotoLay,
          dailyVisitLay, editBtn, email, emailLay, expireDate, expireDateLay, firstname,
          frameLayout, freeze, freezeLay, freezeMembershipLay, freezeMyMembershipText, gender,
          genderLay, img, invitation, invitationLay, invitations, invitationsCreateCard,
          invitationsCreateText, invitationsLay, lastFreeze, lastFreezeLay, memberId,
          memberIdLay, memberType, memberTypeLay, parentLay, phone, phoneLay, points,
          sessions, sessionsLay, subscribeDate, subscribeDateLay, swiperefresh, title, toolbar,
          transferSessionsCard, transferSessionsText, userName, userNameLay, walletPhoto);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so callers see a failure at bind time. The alternative
    // would be a later null dereference on a field whose annotation promises non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
