/*
 * Holds typed references to the views of the activity_home_admin layout, so calling code can reach
 * them without making its own findViewById calls. A caller either inflates the layout through one
 * of the two inflate overloads, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required id under that root and stops at the first one that
 * is absent, throwing with that id's resource name. Otherwise it passes every view to the private
 * constructor, which stores them in final fields. The root must be a CoordinatorLayout, and it is
 * kept both as the private rootView returned by getRoot and as the public coordinatorLayout field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.dekoservidoni.omfm.OneMoreFabMenu;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityHomeAdminBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot. bind fills it by casting the view it
   * was given, so it is the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to R.id.active_users_lay, the first id bind checks. A layout lacking it fails with this
   * id's name even if other views are missing too.
   */
  @NonNull
  public final LinearLayout activeUsersLay;

  /**
   * Declared as the project's LocalFontTextView and found at R.id.admin_count. Assigning the
   * generic findViewById result implies a cast, so a view of another class under that id raises
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LocalFontTextView adminCount;

  @NonNull
  public final LinearLayout adminLay;

  /**
   * Bound to R.id.assessments_card. The assessments group has only a card and a layout field and
   * no count text view.
   */
  @NonNull
  public final CardView assessmentsCard;

  @NonNull
  public final LinearLayout assessmentsLay;

  /**
   * branches is one of the groups with all three parts: a CardView, a count text view and a
   * LinearLayout, bound to branches_card, branches_count and branches_lay.
   */
  @NonNull
  public final CardView branchesCard;

  @NonNull
  public final LocalFontTextView branchesCount;

  @NonNull
  public final LinearLayout branchesLay;

  /**
   * classes has a count and a layout but no CardView field, like admin, expired users, membership,
   * news, offers, reception, team request, total users and trainers.
   */
  @NonNull
  public final LocalFontTextView classesCount;

  @NonNull
  public final LinearLayout classesLay;

  /**
   * Not looked up by id. bind assigns the cast root itself, so this field and getRoot() return one
   * and the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * dashboard, like assessments, questionnaire and reports, has a card and a layout but no count
   * field.
   */
  @NonNull
  public final CardView dashboardCard;

  @NonNull
  public final LinearLayout dashboardLay;

  @NonNull
  public final LocalFontTextView expiredUsersCount;

  @NonNull
  public final LinearLayout expiredUsersLay;

  /**
   * Menu view from the OneMoreFabMenu library, bound to R.id.fab. Like every public field here, it
   * is set once in bind and never reassigned.
   */
  @NonNull
  public final OneMoreFabMenu fab;

  /**
   * A FrameLayout at R.id.fragment_story. The binding only stores the reference and puts nothing
   * into it.
   */
  @NonNull
  public final FrameLayout fragmentStory;

  @NonNull
  public final CardView galleryCard;

  @NonNull
  public final LocalFontTextView galleryCount;

  @NonNull
  public final LinearLayout galleryLay;

  @NonNull
  public final LocalFontTextView gymStoreCount;

  @NonNull
  public final LinearLayout gymStoreLay;

  /**
   * RoundedImageView from the makeramen library, bound to R.id.home_slider_image. bind checks it
   * just before the membership text views.
   */
  @NonNull
  public final RoundedImageView homeSliderImage;

  /**
   * Text view at R.id.members_active_count. No layout or card field shares its prefix.
   */
  @NonNull
  public final LocalFontTextView membersActiveCount;

  @NonNull
  public final LocalFontTextView membershipCount;

  @NonNull
  public final LinearLayout membershipLay;

  /**
   * Unlike the other text views it has no Count suffix. It maps to R.id.memberships_requests and
   * is checked just before memberships_requests_card.
   */
  @NonNull
  public final LocalFontTextView membershipsRequests;

  @NonNull
  public final CardView membershipsRequestsCard;

  @NonNull
  public final LinearLayout membershipsRequestsLay;

  @NonNull
  public final LocalFontTextView newsCount;

  @NonNull
  public final LinearLayout newsLay;

  @NonNull
  public final CardView nutritionCard;

  @NonNull
  public final LocalFontTextView nutritionCount;

  @NonNull
  public final LinearLayout nutritionLay;

  @NonNull
  public final LocalFontTextView offersCount;

  @NonNull
  public final LinearLayout offersLay;

  @NonNull
  public final CardView programCard;

  @NonNull
  public final LinearLayout programLay;

  /**
   * Singular and plural differ within this group: the card and layout use program_card and
   * program_lay, while this text view uses programs_count.
   */
  @NonNull
  public final LocalFontTextView programsCount;

  @NonNull
  public final CardView questionnaireCard;

  @NonNull
  public final LinearLayout questionnaireLay;

  @NonNull
  public final LocalFontTextView receptionCount;

  @NonNull
  public final LinearLayout receptionLay;

  @NonNull
  public final CardView reportsCard;

  @NonNull
  public final LinearLayout reportsLay;

  @NonNull
  public final CardView servicesCard;

  @NonNull
  public final LocalFontTextView servicesCount;

  @NonNull
  public final LinearLayout servicesLay;

  @NonNull
  public final CardView sessionsCard;

  @NonNull
  public final LocalFontTextView sessionsCount;

  @NonNull
  public final LinearLayout sessionsLay;

  /**
   * The only id here written in camelCase, R.id.sliderView. It is a SliderView from the
   * autoimageslider library and is checked between sessions_lay and store_card.
   */
  @NonNull
  public final SliderView sliderView;

  /**
   * Bound to R.id.store_card. The matching count and layout fields use the gymStore prefix
   * instead, so searching by name needs both spellings.
   */
  @NonNull
  public final CardView storeCard;

  /**
   * Despite the card suffix this is declared as a LinearLayout, matching R.id.story_card, so
   * methods specific to CardView are not available on it.
   */
  @NonNull
  public final LinearLayout storyCard;

  @NonNull
  public final LocalFontTextView teamRequestCount;

  @NonNull
  public final LinearLayout teamRequestLay;

  @NonNull
  public final LocalFontTextView totalUsersCount;

  @NonNull
  public final LinearLayout totalUsersLay;

  @NonNull
  public final LocalFontTextView trainersCount;

  @NonNull
  public final LinearLayout trainersLay;

  @NonNull
  public final CardView videoCard;

  @NonNull
  public final LocalFontTextView videoCount;

  @NonNull
  public final LinearLayout videoLay;

  @NonNull
  public final CardView walletCard;

  @NonNull
  public final LocalFontTextView walletCount;

  @NonNull
  public final LinearLayout walletLay;

  @NonNull
  public final CardView workoutCard;

  @NonNull
  public final LocalFontTextView workoutCount;

  /**
   * The last id bind checks, R.id.workout_lay. Reaching it means every earlier lookup succeeded.
   */
  @NonNull
  public final LinearLayout workoutLay;

  /**
   * Private, so instances come only from bind inside this class. Parameters arrive in field order
   * and each is stored unchanged, so adding a view means changing the field list, this signature,
   * the assignments and the call in bind together.
   */
  private ActivityHomeAdminBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activeUsersLay, @NonNull LocalFontTextView adminCount,
      @NonNull LinearLayout adminLay, @NonNull CardView assessmentsCard,
      @NonNull LinearLayout assessmentsLay, @NonNull CardView branchesCard,
      @NonNull LocalFontTextView branchesCount, @NonNull LinearLayout branchesLay,
      @NonNull LocalFontTextView classesCount, @NonNull LinearLayout classesLay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CardView dashboardCard,
      @NonNull LinearLayout dashboardLay, @NonNull LocalFontTextView expiredUsersCount,
      @NonNull LinearLayout expiredUsersLay, @NonNull OneMoreFabMenu fab,
      @NonNull FrameLayout fragmentStory, @NonNull CardView galleryCard,
      @NonNull LocalFontTextView galleryCount, @NonNull LinearLayout galleryLay,
      @NonNull LocalFontTextView gymStoreCount, @NonNull LinearLayout gymStoreLay,
      @NonNull RoundedImageView homeSliderImage, @NonNull LocalFontTextView membersActiveCount,
      @NonNull LocalFontTextView membershipCount, @NonNull LinearLayout membershipLay,
      @NonNull LocalFontTextView membershipsRequests, @NonNull CardView membershipsRequestsCard,
      @NonNull LinearLayout membershipsRequestsLay, @NonNull LocalFontTextView newsCount,
      @NonNull LinearLayout newsLay, @NonNull CardView nutritionCard,
      @NonNull LocalFontTextView nutritionCount, @NonNull LinearLayout nutritionLay,
      @NonNull LocalFontTextView offersCount, @NonNull LinearLayout offersLay,
      @NonNull CardView programCard, @NonNull LinearLayout programLay,
      @NonNull LocalFontTextView programsCount, @NonNull CardView questionnaireCard,
      @NonNull LinearLayout questionnaireLay, @NonNull LocalFontTextView receptionCount,
      @NonNull LinearLayout receptionLay, @NonNull CardView reportsCard,
      @NonNull LinearLayout reportsLay, @NonNull CardView servicesCard,
      @NonNull LocalFontTextView servicesCount, @NonNull LinearLayout servicesLay,
      @NonNull CardView sessionsCard, @NonNull LocalFontTextView sessionsCount,
      @NonNull LinearLayout sessionsLay, @NonNull SliderView sliderView,
      @NonNull CardView storeCard, @NonNull LinearLayout storyCard,
      @NonNull LocalFontTextView teamRequestCount, @NonNull LinearLayout teamRequestLay,
      @NonNull LocalFontTextView totalUsersCount, @NonNull LinearLayout totalUsersLay,
      @NonNull LocalFontTextView trainersCount, @NonNull LinearLayout trainersLay,
      @NonNull CardView videoCard, @NonNull LocalFontTextView videoCount,
      @NonNull LinearLayout videoLay, @NonNull CardView walletCard,
      @NonNull LocalFontTextView walletCount, @NonNull LinearLayout walletLay,
      @NonNull CardView workoutCard, @NonNull LocalFontTextView workoutCount,
      @NonNull LinearLayout workoutLay) {
    // rootView is set first and coordinatorLayout later from a separate argument, yet bind passes
    // the same cast root for both.
    this.rootView = rootView;
    this.activeUsersLay = activeUsersLay;
    this.adminCount = adminCount;
    this.adminLay = adminLay;
    this.assessmentsCard = assessmentsCard;
    this.assessmentsLay = assessmentsLay;
    this.branchesCard = branchesCard;
    this.branchesCount = branchesCount;
    this.branchesLay = branchesLay;
    this.classesCount = classesCount;
    this.classesLay = classesLay;
    this.coordinatorLayout = coordinatorLayout;
    this.dashboardCard = dashboardCard;
    this.dashboardLay = dashboardLay;
    this.expiredUsersCount = expiredUsersCount;
    this.expiredUsersLay = expiredUsersLay;
    this.fab = fab;
    this.fragmentStory = fragmentStory;
    this.galleryCard = galleryCard;
    this.galleryCount = galleryCount;
    this.galleryLay = galleryLay;
    this.gymStoreCount = gymStoreCount;
    this.gymStoreLay = gymStoreLay;
    this.homeSliderImage = homeSliderImage;
    this.membersActiveCount = membersActiveCount;
    this.membershipCount = membershipCount;
    this.membershipLay = membershipLay;
    this.membershipsRequests = membershipsRequests;
    this.membershipsRequestsCard = membershipsRequestsCard;
    this.membershipsRequestsLay = membershipsRequestsLay;
    this.newsCount = newsCount;
    this.newsLay = newsLay;
    this.nutritionCard = nutritionCard;
    this.nutritionCount = nutritionCount;
    this.nutritionLay = nutritionLay;
    this.offersCount = offersCount;
    this.offersLay = offersLay;
    this.programCard = programCard;
    this.programLay = programLay;
    this.programsCount = programsCount;
    this.questionnaireCard = questionnaireCard;
    this.questionnaireLay = questionnaireLay;
    this.receptionCount = receptionCount;
    this.receptionLay = receptionLay;
    this.reportsCard = reportsCard;
    this.reportsLay = reportsLay;
    this.servicesCard = servicesCard;
    this.servicesCount = servicesCount;
    this.servicesLay = servicesLay;
    this.sessionsCard = sessionsCard;
    this.sessionsCount = sessionsCount;
    this.sessionsLay = sessionsLay;
    this.sliderView = sliderView;
    this.storeCard = storeCard;
    this.storyCard = storyCard;
    this.teamRequestCount = teamRequestCount;
    this.teamRequestLay = teamRequestLay;
    this.totalUsersCount = totalUsersCount;
    this.totalUsersLay = totalUsersLay;
    this.trainersCount = trainersCount;
    this.trainersLay = trainersLay;
    this.videoCard = videoCard;
    this.videoCount = videoCount;
    this.videoLay = videoLay;
    this.walletCard = walletCard;
    this.walletCount = walletCount;
    this.walletLay = walletLay;
    this.workoutCard = workoutCard;
    this.workoutCount = workoutCount;
    this.workoutLay = workoutLay;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to CoordinatorLayout. That type holds
   * because bind casts the root before storing it, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view with no parent. It delegates with a null parent and attachToParent
   * false, so the root is neither attached nor given layout params built for a container.
   */
  @NonNull
  public static ActivityHomeAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_home_admin and binds the result. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityHomeAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build layout
    // params for the root from the parent's type, while attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_home_admin, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind. If a required view is missing, bind
      // then throws while the root is already in the parent.
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required id fails at inflate time
    // rather than on first field access.
    return bind(root);
  }

  /**
   * Binds to a view tree that already exists. rootView must be the CoordinatorLayout root of this
   * layout, since it is cast twice below.
   */
  @NonNull
  public static ActivityHomeAdminBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block used as a jump target. Each break skips the remaining lookups and the return
    // and lands on the error path, with id still holding the id that failed. For example, if
    // active_users_lay and admin_count are found but admin_lay is not, id equals R.id.admin_lay
    // when the break runs.
    missingId: {
      // id is reassigned before every lookup rather than kept per view, because the code after the
      // block needs only the last one tried.
      id = R.id.active_users_lay;
      // findViewById searches rootView and all its descendants and returns the first match. An id
      // that appears more than once therefore binds to whichever view the search meets first.
      LinearLayout activeUsersLay = rootView.findViewById(id);
      // Null means no view with this id exists under the root. Every lookup below repeats this
      // check, so no field can be null once the constructor runs.
      if (activeUsersLay == null) {
        break missingId;
      }

      id = R.id.admin_count;
      LocalFontTextView adminCount = rootView.findViewById(id);
      if (adminCount == null) {
        break missingId;
      }

      id = R.id.admin_lay;
      LinearLayout adminLay = rootView.findViewById(id);
      if (adminLay == null) {
        break missingId;
      }

      id = R.id.assessments_card;
      CardView assessmentsCard = rootView.findViewById(id);
      if (assessmentsCard == null) {
        break missingId;
      }

      id = R.id.assessments_lay;
      LinearLayout assessmentsLay = rootView.findViewById(id);
      if (assessmentsLay == null) {
        break missingId;
      }

      id = R.id.branches_card;
      CardView branchesCard = rootView.findViewById(id);
      if (branchesCard == null) {
        break missingId;
      }

      id = R.id.branches_count;
      LocalFontTextView branchesCount = rootView.findViewById(id);
      if (branchesCount == null) {
        break missingId;
      }

      id = R.id.branches_lay;
      LinearLayout branchesLay = rootView.findViewById(id);
      if (branchesLay == null) {
        break missingId;
      }

      id = R.id.classes_count;
      LocalFontTextView classesCount = rootView.findViewById(id);
      if (classesCount == null) {
        break missingId;
      }

      id = R.id.classes_lay;
      LinearLayout classesLay = rootView.findViewById(id);
      if (classesLay == null) {
        break missingId;
      }

      // The cast sits between classes_lay and dashboard_card. A root that is not a
      // CoordinatorLayout but has the ten ids checked above raises ClassCastException here rather
      // than the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dashboard_card;
      CardView dashboardCard = rootView.findViewById(id);
      if (dashboardCard == null) {
        break missingId;
      }

      id = R.id.dashboard_lay;
      LinearLayout dashboardLay = rootView.findViewById(id);
      if (dashboardLay == null) {
        break missingId;
      }

      id = R.id.expired_users_count;
      LocalFontTextView expiredUsersCount = rootView.findViewById(id);
      if (expiredUsersCount == null) {
        break missingId;
      }

      id = R.id.expired_users_lay;
      LinearLayout expiredUsersLay = rootView.findViewById(id);
      if (expiredUsersLay == null) {
        break missingId;
      }

      id = R.id.fab;
      OneMoreFabMenu fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fragment_story;
      FrameLayout fragmentStory = rootView.findViewById(id);
      if (fragmentStory == null) {
        break missingId;
      }

      id = R.id.gallery_card;
      CardView galleryCard = rootView.findViewById(id);
      if (galleryCard == null) {
        break missingId;
      }

      id = R.id.gallery_count;
      LocalFontTextView galleryCount = rootView.findViewById(id);
      if (galleryCount == null) {
        break missingId;
      }

      id = R.id.gallery_lay;
      LinearLayout galleryLay = rootView.findViewById(id);
      if (galleryLay == null) {
        break missingId;
      }

      id = R.id.gym_store_count;
      LocalFontTextView gymStoreCount = rootView.findViewById(id);
      if (gymStoreCount == null) {
        break missingId;
      }

      id = R.id.gym_store_lay;
      LinearLayout gymStoreLay = rootView.findViewById(id);
      if (gymStoreLay == null) {
        break missingId;
      }

      id = R.id.home_slider_image;
      RoundedImageView homeSliderImage = rootView.findViewById(id);
      if (homeSliderImage == null) {
        break missingId;
      }

      id = R.id.members_active_count;
      LocalFontTextView membersActiveCount = rootView.findViewById(id);
      if (membersActiveCount == null) {
        break missingId;
      }

      id = R.id.membership_count;
      LocalFontTextView membershipCount = rootView.findViewById(id);
      if (membershipCount == null) {
        break missingId;
      }

      id = R.id.membership_lay;
      LinearLayout membershipLay = rootView.findViewById(id);
      if (membershipLay == null) {
        break missingId;
      }

      id = R.id.memberships_requests;
      LocalFontTextView membershipsRequests = rootView.findViewById(id);
      if (membershipsRequests == null) {
        break missingId;
      }

      id = R.id.memberships_requests_card;
      CardView membershipsRequestsCard = rootView.findViewById(id);
      if (membershipsRequestsCard == null) {
        break missingId;
      }

      id = R.id.memberships_requests_lay;
      LinearLayout membershipsRequestsLay = rootView.findViewById(id);
      if (membershipsRequestsLay == null) {
        break missingId;
      }

      id = R.id.news_count;
      LocalFontTextView newsCount = rootView.findViewById(id);
      if (newsCount == null) {
        break missingId;
      }

      id = R.id.news_lay;
      LinearLayout newsLay = rootView.findViewById(id);
      if (newsLay == null) {
        break missingId;
      }

      id = R.id.nutrition_card;
      CardView nutritionCard = rootView.findViewById(id);
      if (nutritionCard == null) {
        break missingId;
      }

      id = R.id.nutrition_count;
      LocalFontTextView nutritionCount = rootView.findViewById(id);
      if (nutritionCount == null) {
        break missingId;
      }

      id = R.id.nutrition_lay;
      LinearLayout nutritionLay = rootView.findViewById(id);
      if (nutritionLay == null) {
        break missingId;
      }

      id = R.id.offers_count;
      LocalFontTextView offersCount = rootView.findViewById(id);
      if (offersCount == null) {
        break missingId;
      }

      id = R.id.offers_lay;
      LinearLayout offersLay = rootView.findViewById(id);
      if (offersLay == null) {
        break missingId;
      }

      id = R.id.program_card;
      CardView programCard = rootView.findViewById(id);
      if (programCard == null) {
        break missingId;
      }

      id = R.id.program_lay;
      LinearLayout programLay = rootView.findViewById(id);
      if (programLay == null) {
        break missingId;
      }

      id = R.id.programs_count;
      LocalFontTextView programsCount = rootView.findViewById(id);
      if (programsCount == null) {
        break missingId;
      }

      id = R.id.questionnaire_card;
      CardView questionnaireCard = rootView.findViewById(id);
      if (questionnaireCard == null) {
        break missingId;
      }

      id = R.id.questionnaire_lay;
      LinearLayout questionnaireLay = rootView.findViewById(id);
      if (questionnaireLay == null) {
        break missingId;
      }

      id = R.id.reception_count;
      LocalFontTextView receptionCount = rootView.findViewById(id);
      if (receptionCount == null) {
        break missingId;
      }

      id = R.id.reception_lay;
      LinearLayout receptionLay = rootView.findViewById(id);
      if (receptionLay == null) {
        break missingId;
      }

      id = R.id.reports_card;
      CardView reportsCard = rootView.findViewById(id);
      if (reportsCard == null) {
        break missingId;
      }

      id = R.id.reports_lay;
      LinearLayout reportsLay = rootView.findViewById(id);
      if (reportsLay == null) {
        break missingId;
      }

      id = R.id.services_card;
      CardView servicesCard = rootView.findViewById(id);
      if (servicesCard == null) {
        break missingId;
      }

      id = R.id.services_count;
      LocalFontTextView servicesCount = rootView.findViewById(id);
      if (servicesCount == null) {
        break missingId;
      }

      id = R.id.services_lay;
      LinearLayout servicesLay = rootView.findViewById(id);
      if (servicesLay == null) {
        break missingId;
      }

      id = R.id.sessions_card;
      CardView sessionsCard = rootView.findViewById(id);
      if (sessionsCard == null) {
        break missingId;
      }

      id = R.id.sessions_count;
      LocalFontTextView sessionsCount = rootView.findViewById(id);
      if (sessionsCount == null) {
        break missingId;
      }

      id = R.id.sessions_lay;
      LinearLayout sessionsLay = rootView.findViewById(id);
      if (sessionsLay == null) {
        break missingId;
      }

      id = R.id.sliderView;
      SliderView sliderView = rootView.findViewById(id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.store_card;
      CardView storeCard = rootView.findViewById(id);
      if (storeCard == null) {
        break missingId;
      }

      id = R.id.story_card;
      LinearLayout storyCard = rootView.findViewById(id);
      if (storyCard == null) {
        break missingId;
      }

      id = R.id.team_request_count;
      LocalFontTextView teamRequestCount = rootView.findViewById(id);
      if (teamRequestCount == null) {
        break missingId;
      }

      id = R.id.team_request_lay;
      LinearLayout teamRequestLay = rootView.findViewById(id);
      if (teamRequestLay == null) {
        break missingId;
      }

      id = R.id.total_users_count;
      LocalFontTextView totalUsersCount = rootView.findViewById(id);
      if (totalUsersCount == null) {
        break missingId;
      }

      id = R.id.total_users_lay;
      LinearLayout totalUsersLay = rootView.findViewById(id);
      if (totalUsersLay == null) {
        break missingId;
      }

      id = R.id.trainers_count;
      LocalFontTextView trainersCount = rootView.findViewById(id);
      if (trainersCount == null) {
        break missingId;
      }

      id = R.id.trainers_lay;
      LinearLayout trainersLay = rootView.findViewById(id);
      if (trainersLay == null) {
        break missingId;
      }

      id = R.id.video_card;
      CardView videoCard = rootView.findViewById(id);
      if (videoCard == null) {
        break missingId;
      }

      id = R.id.video_count;
      LocalFontTextView videoCount = rootView.findViewById(id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.video_lay;
      LinearLayout videoLay = rootView.findViewById(id);
      if (videoLay == null) {
        break missingId;
      }

      id = R.id.wallet_card;
      CardView walletCard = rootView.findViewById(id);
      if (walletCard == null) {
        break missingId;
      }

      id = R.id.wallet_count;
      LocalFontTextView walletCount = rootView.findViewById(id);
      if (walletCount == null) {
        break missingId;
      }

      id = R.id.wallet_lay;
      LinearLayout walletLay = rootView.findViewById(id);
      if (walletLay == null) {
        break missingId;
      }

      id = R.id.workout_card;
      CardView workoutCard = rootView.findViewById(id);
      if (workoutCard == null) {
        break missingId;
      }

      id = R.id.workout_count;
      LocalFontTextView workoutCount = rootView.findViewById(id);
      if (workoutCount == null) {
        break missingId;
      }

      id = R.id.workout_lay;
      LinearLayout workoutLay = rootView.findViewById(id);
      if (workoutLay == null) {
        break missingId;
      }

      // Reached only when no break ran. The root is cast again for the rootView argument, and
      // coordinatorLayout, already cast above, fills its own slot, so both fields share one view.
      return new ActivityHomeAdminBinding((CoordinatorLayout) rootView, activeUsersLay, adminCount,
          adminLay, assessmentsCard, assessmentsLay, branchesCard, branchesCount, branchesLay,
          classesCount, classesLay, coordinatorLayout, dashboardCard, dashboardLay,
          expiredUsersCount, expiredUsersLay, fab, fragmentStory, galleryCard, galleryCount,
          galleryLay, gymStoreCount, gymStoreLay, homeSliderImage, membersActiveCount,
          membershipCount, membershipLay, membershipsRequests, membershipsRequestsCard,
          membershipsRequestsLay, newsCount, newsLay, nutritionCard, nutritionCount, nutritionLay,
          offersCount, offersLay, programCard, programLay, programsCount, questionnaireCard,
          questionnaireLay, receptionCount, receptionLay, reportsCard, reportsLay, servicesCard,
          servicesCount, servicesLay, sessionsCard, sessionsCount, sessionsLay, sliderView,
          storeCard, storyCard, teamRequestCount, teamRequestLay, totalUsersCount, totalUsersLay,
          trainersCount, trainersLay, videoCard, videoCount, videoLay, walletCard, walletCount,
          walletLay, workoutCard, workoutCount, workoutLay);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name in
    // package:type/entry form, for example ending in id/admin_lay for the case above, so the
    // message names the view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first absent view in lookup order. When several views are
    // missing, adding one to the layout can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
