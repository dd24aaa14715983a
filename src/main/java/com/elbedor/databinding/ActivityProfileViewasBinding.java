/*
 * Holds direct references to the views of the activity_profile_viewas layout: a CoordinatorLayout
 * root with toolbar, swipe refresh container, profile photo and name, call, chat and WhatsApp
 * buttons, and points and sessions with their update controls. It also holds cards with inner
 * layouts for assessments, body progress, nutrition, questionnaire, services, wallet and workouts.
 * Either inflate overload builds the tree and passes it to bind. bind looks up 37 views in a fixed
 * order before calling the private constructor, so a returned binding has no null field. The root
 * is held twice, as rootView and coordinatorLayout, and the first missing view aborts binding with
 * a NullPointerException.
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

public final class ActivityProfileViewasBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as coordinatorLayout, since bind passes the root view
   * for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Several sections come as a pair looked up under separate ids: a CardView and a LinearLayout,
   * here assessments_card and assessments_lay. The body progress, nutrition, questionnaire,
   * services, wallet and workout sections follow the same pattern.
   */
  @NonNull
  public final CardView assessmentsCard;

  @NonNull
  public final LinearLayout assessmentsLay;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout basicInfoLay;

  @NonNull
  public final CardView bodyProgressCard;

  @NonNull
  public final LinearLayout bodyProgressLay;

  @NonNull
  public final AppCompatImageView callBtn;

  @NonNull
  public final AppCompatImageView chatBtn;

  /**
   * Not found by id: bind casts the root itself into this field, so the layout needs no extra id
   * for it.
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
  public final LocalFontTextView firstname;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView freeze;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final CardView nutritionCard;

  @NonNull
  public final LinearLayout nutritionLay;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final LocalFontTextView points;

  @NonNull
  public final CardView questionnaireCard;

  @NonNull
  public final LinearLayout questionnaireLay;

  @NonNull
  public final CardView servicesCard;

  @NonNull
  public final LinearLayout servicesLay;

  @NonNull
  public final LocalFontTextView sessions;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView updatePoints;

  /**
   * A CardView despite the Lay suffix, unlike the LinearLayout fields named ...Lay. The lookup
   * assigns into a CardView variable, so the view under update_points_lay must be a CardView or
   * subclass, or a ClassCastException occurs. The same holds for updateSessionsLay.
   */
  @NonNull
  public final CardView updatePointsLay;

  @NonNull
  public final LocalFontTextView updateSessions;

  @NonNull
  public final CardView updateSessionsLay;

  @NonNull
  public final CardView walletCard;

  @NonNull
  public final LinearLayout walletLay;

  @NonNull
  public final RoundedImageView walletPhoto;

  @NonNull
  public final AppCompatImageView whatsappBtn;

  @NonNull
  public final CardView workoutCard;

  /**
   * Its id is workouts_lay while the matching card's is workout_card, so the two do not share one
   * stem.
   */
  @NonNull
  public final LinearLayout workoutsLay;

  /**
   * Private, so the only way to get an instance is through bind, after every looked-up argument
   * has passed its null check.
   */
  private ActivityProfileViewasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView assessmentsCard, @NonNull LinearLayout assessmentsLay,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout basicInfoLay,
      @NonNull CardView bodyProgressCard, @NonNull LinearLayout bodyProgressLay,
      @NonNull AppCompatImageView callBtn, @NonNull AppCompatImageView chatBtn,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull LinearLayout customerPhotoLay, @NonNull LinearLayout dailyVisitLay,
      @NonNull LocalFontTextView firstname, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontTextView freeze, @NonNull RelativeLayout img,
      @NonNull CardView nutritionCard, @NonNull LinearLayout nutritionLay,
      @NonNull LinearLayout parentLay, @NonNull LocalFontTextView points,
      @NonNull CardView questionnaireCard, @NonNull LinearLayout questionnaireLay,
      @NonNull CardView servicesCard, @NonNull LinearLayout servicesLay,
      @NonNull LocalFontTextView sessions, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar,
      @NonNull LocalFontTextView updatePoints, @NonNull CardView updatePointsLay,
      @NonNull LocalFontTextView updateSessions, @NonNull CardView updateSessionsLay,
      @NonNull CardView walletCard, @NonNull LinearLayout walletLay,
      @NonNull RoundedImageView walletPhoto, @NonNull AppCompatImageView whatsappBtn,
      @NonNull CardView workoutCard, @NonNull LinearLayout workoutsLay) {
    this.rootView = rootView;
    this.assessmentsCard = assessmentsCard;
    this.assessmentsLay = assessmentsLay;
    this.backBtn = backBtn;
    this.basicInfoLay = basicInfoLay;
    this.bodyProgressCard = bodyProgressCard;
    this.bodyProgressLay = bodyProgressLay;
    this.callBtn = callBtn;
    this.chatBtn = chatBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.dailyVisitLay = dailyVisitLay;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.freeze = freeze;
    this.img = img;
    this.nutritionCard = nutritionCard;
    this.nutritionLay = nutritionLay;
    this.parentLay = parentLay;
    this.points = points;
    this.questionnaireCard = questionnaireCard;
    this.questionnaireLay = questionnaireLay;
    this.servicesCard = servicesCard;
    this.servicesLay = servicesLay;
    this.sessions = sessions;
    this.swiperefresh = swiperefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.updatePoints = updatePoints;
    this.updatePointsLay = updatePointsLay;
    this.updateSessions = updateSessions;
    this.updateSessionsLay = updateSessionsLay;
    this.walletCard = walletCard;
    this.walletLay = walletLay;
    this.walletPhoto = walletPhoto;
    this.whatsappBtn = whatsappBtn;
    this.workoutCard = workoutCard;
    this.workoutsLay = workoutsLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileViewasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and has no parent to supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileViewasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens on the next lines instead. As a result,
    // bind always gets the layout's own root rather than the parent, which its root cast requires.
    View root = inflater.inflate(R.layout.activity_profile_viewas, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must also pass a non-null parent for this line to
      // succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileViewasBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // Views are checked in field order and only the first absent one is reported. For example,
      // with both assessments views present but back_btn missing, id becomes R.id.back_btn, the
      // break skips the remaining lookups, and execution continues at the throw after the block.
      CardView assessmentsCard = rootView.findViewById(R.id.assessments_card);
      if (assessmentsCard == null) {
        id = R.id.assessments_card;
        break missingId;
      }
      LinearLayout assessmentsLay = rootView.findViewById(R.id.assessments_lay);
      if (assessmentsLay == null) {
        id = R.id.assessments_lay;
        break missingId;
      }
      AppCompatImageView backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        id = R.id.back_btn;
        break missingId;
      }
      LinearLayout basicInfoLay = rootView.findViewById(R.id.basic_info_lay);
      if (basicInfoLay == null) {
        id = R.id.basic_info_lay;
        break missingId;
      }
      // Ids here mix spelling styles, such as bodyProgress_card, frameLayout, parentLay and
      // swiperefresh. Each lookup must use the exact name declared in the layout, or it returns
      // null and binding fails.
      CardView bodyProgressCard = rootView.findViewById(R.id.bodyProgress_card);
      if (bodyProgressCard == null) {
        id = R.id.bodyProgress_card;
        break missingId;
      }
      LinearLayout bodyProgressLay = rootView.findViewById(R.id.bodyProgress_lay);
      if (bodyProgressLay == null) {
        id = R.id.bodyProgress_lay;
        break missingId;
      }
      AppCompatImageView callBtn = rootView.findViewById(R.id.call_btn);
      if (callBtn == null) {
        id = R.id.call_btn;
        break missingId;
      }
      AppCompatImageView chatBtn = rootView.findViewById(R.id.chat_btn);
      if (chatBtn == null) {
        id = R.id.chat_btn;
        break missingId;
      }
      // This cast throws ClassCastException unless the layout root is a CoordinatorLayout. It runs
      // only after the first eight lookups succeed, so a missing earlier view is reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      RoundedImageView customerPhoto = rootView.findViewById(R.id.customer_photo);
      if (customerPhoto == null) {
        id = R.id.customer_photo;
        break missingId;
      }
      LinearLayout customerPhotoLay = rootView.findViewById(R.id.customer_photo_lay);
      if (customerPhotoLay == null) {
        id = R.id.customer_photo_lay;
        break missingId;
      }
      LinearLayout dailyVisitLay = rootView.findViewById(R.id.daily_visit_lay);
      if (dailyVisitLay == null) {
        id = R.id.daily_visit_lay;
        break missingId;
      }
      LocalFontTextView firstname = rootView.findViewById(R.id.firstname);
      if (firstname == null) {
        id = R.id.firstname;
        break missingId;
      }
      RelativeLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        id = R.id.frameLayout;
        break missingId;
      }
      LocalFontTextView freeze = rootView.findViewById(R.id.freeze);
      if (freeze == null) {
        id = R.id.freeze;
        break missingId;
      }
      RelativeLayout img = rootView.findViewById(R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }
      CardView nutritionCard = rootView.findViewById(R.id.nutrition_card);
      if (nutritionCard == null) {
        id = R.id.nutrition_card;
        break missingId;
      }
      LinearLayout nutritionLay = rootView.findViewById(R.id.nutrition_lay);
      if (nutritionLay == null) {
        id = R.id.nutrition_lay;
        break missingId;
      }
      LinearLayout parentLay = rootView.findViewById(R.id.parentLay);
      if (parentLay == null) {
        id = R.id.parentLay;
        break missingId;
      }
      LocalFontTextView points = rootView.findViewById(R.id.points);
      if (points == null) {
        id = R.id.points;
        break missingId;
      }
      CardView questionnaireCard = rootView.findViewById(R.id.questionnaire_card);
      if (questionnaireCard == null) {
        id = R.id.questionnaire_card;
        break missingId;
      }
      LinearLayout questionnaireLay = rootView.findViewById(R.id.questionnaire_lay);
      if (questionnaireLay == null) {
        id = R.id.questionnaire_lay;
        break missingId;
      }
      CardView servicesCard = rootView.findViewById(R.id.services_card);
      if (servicesCard == null) {
        id = R.id.services_card;
        break missingId;
      }
      LinearLayout servicesLay = rootView.findViewById(R.id.services_lay);
      if (servicesLay == null) {
        id = R.id.services_lay;
        break missingId;
      }
      LocalFontTextView sessions = rootView.findViewById(R.id.sessions);
      if (sessions == null) {
        id = R.id.sessions;
        break missingId;
      }
      SwipeRefreshLayout swiperefresh = rootView.findViewById(R.id.swiperefresh);
      if (swiperefresh == null) {
        id = R.id.swiperefresh;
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
      // The points and sessions controls pair a LocalFontTextView with a CardView: update_points
      // with update_points_lay, and update_sessions with update_sessions_lay.
      LocalFontTextView updatePoints = rootView.findViewById(R.id.update_points);
      if (updatePoints == null) {
        id = R.id.update_points;
        break missingId;
      }
      CardView updatePointsLay = rootView.findViewById(R.id.update_points_lay);
      if (updatePointsLay == null) {
        id = R.id.update_points_lay;
        break missingId;
      }
      LocalFontTextView updateSessions = rootView.findViewById(R.id.update_sessions);
      if (updateSessions == null) {
        id = R.id.update_sessions;
        break missingId;
      }
      CardView updateSessionsLay = rootView.findViewById(R.id.update_sessions_lay);
      if (updateSessionsLay == null) {
        id = R.id.update_sessions_lay;
        break missingId;
      }
      CardView walletCard = rootView.findViewById(R.id.wallet_card);
      if (walletCard == null) {
        id = R.id.wallet_card;
        break missingId;
      }
      LinearLayout walletLay = rootView.findViewById(R.id.wallet_lay);
      if (walletLay == null) {
        id = R.id.wallet_lay;
        break missingId;
      }
      RoundedImageView walletPhoto = rootView.findViewById(R.id.wallet_photo);
      if (walletPhoto == null) {
        id = R.id.wallet_photo;
        break missingId;
      }
      AppCompatImageView whatsappBtn = rootView.findViewById(R.id.whatsapp_btn);
      if (whatsappBtn == null) {
        id = R.id.whatsapp_btn;
        break missingId;
      }
      CardView workoutCard = rootView.findViewById(R.id.workout_card);
      if (workoutCard == null) {
        id = R.id.workout_card;
        break missingId;
      }
      LinearLayout workoutsLay = rootView.findViewById(R.id.workouts_lay);
      if (workoutsLay == null) {
        id = R.id.workouts_lay;
        break missingId;
      }
      // Reached only after all 37 lookups returned non-null. Arguments must stay in the
      // constructor's parameter order, since neighbouring parameters often share a type, such as
      // CardView and LinearLayout. A swap there would still compile but put views in the wrong
      // fields.
      return new ActivityProfileViewasBinding((CoordinatorLayout) rootView, assessmentsCard,
          assessmentsLay, backBtn, basicInfoLay, bodyProgressCard, bodyProgressLay, callBtn,
          chatBtn, coordinatorLayout, customerPhoto, customerPhotoLay, dailyVisitLay, firstname,
          frameLayout, freeze, img, nutritionCard, nutritionLay, parentLay, points,
          questionnaireCard, questionnaireLay, servicesCard, servicesLay, sessions, swiperefresh,
          title, toolbar, updatePoints, updatePointsLay, updateSessions, updateSessionsLay,
          walletCard, walletLay, walletPhoto, whatsappBtn, workoutCard, workoutsLay);
    }
    // getResourceName converts the int id into a package:type/entry string, so the exception
    // message names the missing view as the layout declares it, for example ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
