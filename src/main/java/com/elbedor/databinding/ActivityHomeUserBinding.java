/*
 * Wraps the view tree inflated from R.layout.activity_home_user and exposes its child views as
 * public final fields, so callers reach them without their own findViewById calls. Both inflate
 * overloads end in bind, which looks up each required id under the root. Only when every lookup
 * succeeds does bind call the private constructor that stores the results. The root must be a
 * CoordinatorLayout, and the first missing id stops binding with a NullPointerException that names
 * it. An instance holds nothing but these view references, which never change after construction.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.smarteist.autoimageslider.SliderView;

/**
 * The constructor is private, so the only way to get an instance is bind, called directly or
 * through inflate, and every field below has been checked non-null before the object exists.
 */
public final class ActivityHomeUserBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, and getRoot hands it back; it is the same object as
   * coordinatorLayout because both come from casting that one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is set once in the constructor and keeps pointing at the same View
   * object for the life of the binding, even if that view is later removed from the tree.
   */
  @NonNull
  public final CardView branchesCard;

  /**
   * The count fields are fetched with the generic findViewById and assigned to LocalFontTextView
   * variables, so the layout must put each of these ids on a view of that type or a subtype;
   * otherwise bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LocalFontTextView branchesCount;

  /**
   * Likewise the lay fields require a LinearLayout, or a subclass of it, under their ids.
   */
  @NonNull
  public final LinearLayout branchesLay;

  @NonNull
  public final LocalFontTextView classesCount;

  @NonNull
  public final LinearLayout classesLay;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it adds no lookup and refers
   * to the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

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
   * Typed as the rounded image view from the makeramen library, so the layout must declare
   * home_slider_image with that class.
   */
  @NonNull
  public final RoundedImageView homeSliderImage;

  @NonNull
  public final CardView inbodyProgressCard;

  @NonNull
  public final LocalFontTextView inbodyProgressCount;

  @NonNull
  public final LinearLayout inbodyProgressLay;

  @NonNull
  public final LocalFontTextView membershipCount;

  @NonNull
  public final LinearLayout membershipLay;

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
   * Typed as the slider view from the smarteist library; any other view class under
   * R.id.sliderView fails the assignment in bind.
   */
  @NonNull
  public final SliderView sliderView;

  @NonNull
  public final CardView storeCard;

  /**
   * Unlike the other card fields, which are CardView, this one is a LinearLayout, so the layout's
   * story_card view must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout storyCard;

  @NonNull
  public final CardView trainersCard;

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

  @NonNull
  public final LinearLayout workoutLay;

  /**
   * Parameters arrive in the exact order bind passes them. Many share a type (CardView,
   * LinearLayout, LocalFontTextView), so swapping two arguments still compiles but wires the wrong
   * view, and the argument list in bind must stay aligned with this one.
   */
  private ActivityHomeUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView branchesCard, @NonNull LocalFontTextView branchesCount,
      @NonNull LinearLayout branchesLay, @NonNull LocalFontTextView classesCount,
      @NonNull LinearLayout classesLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout fragmentStory, @NonNull CardView galleryCard,
      @NonNull LocalFontTextView galleryCount, @NonNull LinearLayout galleryLay,
      @NonNull LocalFontTextView gymStoreCount, @NonNull LinearLayout gymStoreLay,
      @NonNull RoundedImageView homeSliderImage, @NonNull CardView inbodyProgressCard,
      @NonNull LocalFontTextView inbodyProgressCount, @NonNull LinearLayout inbodyProgressLay,
      @NonNull LocalFontTextView membershipCount, @NonNull LinearLayout membershipLay,
      @NonNull LocalFontTextView newsCount, @NonNull LinearLayout newsLay,
      @NonNull CardView nutritionCard, @NonNull LocalFontTextView nutritionCount,
      @NonNull LinearLayout nutritionLay, @NonNull LocalFontTextView offersCount,
      @NonNull LinearLayout offersLay, @NonNull CardView servicesCard,
      @NonNull LocalFontTextView servicesCount, @NonNull LinearLayout servicesLay,
      @NonNull CardView sessionsCard, @NonNull LocalFontTextView sessionsCount,
      @NonNull LinearLayout sessionsLay, @NonNull SliderView sliderView,
      @NonNull CardView storeCard, @NonNull LinearLayout storyCard, @NonNull CardView trainersCard,
      @NonNull LocalFontTextView trainersCount, @NonNull LinearLayout trainersLay,
      @NonNull CardView videoCard, @NonNull LocalFontTextView videoCount,
      @NonNull LinearLayout videoLay, @NonNull CardView walletCard,
      @NonNull LocalFontTextView walletCount, @NonNull LinearLayout walletLay,
      @NonNull CardView workoutCard, @NonNull LocalFontTextView workoutCount,
      @NonNull LinearLayout workoutLay) {
    // Plain reference assignments with no checks, because bind has already rejected every null
    // before calling.
    this.rootView = rootView;
    this.branchesCard = branchesCard;
    this.branchesCount = branchesCount;
    this.branchesLay = branchesLay;
    this.classesCount = classesCount;
    this.classesLay = classesLay;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentStory = fragmentStory;
    this.galleryCard = galleryCard;
    this.galleryCount = galleryCount;
    this.galleryLay = galleryLay;
    this.gymStoreCount = gymStoreCount;
    this.gymStoreLay = gymStoreLay;
    this.homeSliderImage = homeSliderImage;
    this.inbodyProgressCard = inbodyProgressCard;
    this.inbodyProgressCount = inbodyProgressCount;
    this.inbodyProgressLay = inbodyProgressLay;
    this.membershipCount = membershipCount;
    this.membershipLay = membershipLay;
    this.newsCount = newsCount;
    this.newsLay = newsLay;
    this.nutritionCard = nutritionCard;
    this.nutritionCount = nutritionCount;
    this.nutritionLay = nutritionLay;
    this.offersCount = offersCount;
    this.offersLay = offersLay;
    this.servicesCard = servicesCard;
    this.servicesCount = servicesCount;
    this.servicesLay = servicesLay;
    this.sessionsCard = sessionsCard;
    this.sessionsCount = sessionsCount;
    this.sessionsLay = sessionsLay;
    this.sliderView = sliderView;
    this.storeCard = storeCard;
    this.storyCard = storyCard;
    this.trainersCard = trainersCard;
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
   * Satisfies ViewBinding by returning the view bind received, narrowed to CoordinatorLayout;
   * after inflate this is the top of the inflated layout, not any parent it was added to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes go unresolved until the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams from it, while attachToParent alone
   * decides whether the root is added to that parent.
   */
  @NonNull
  public static ActivityHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; with true, inflate would return parent
    // itself, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_home_user, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches root's own subtree, so adding root to parent first does not change
    // what bind finds.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Lookups run in a fixed order and stop at
   * the first absent id. The CoordinatorLayout cast comes after the classes_lay lookup, so a wrong
   * root type with branches_card also missing reports the missing view rather than a
   * ClassCastException.
   */
  @NonNull
  public static ActivityHomeUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The block's normal path ends in the return at its bottom, so the code after the block is
    // reached only by a break, that is, only when a lookup returned null.
    missingId: {
      // Lookup order decides which error is reported. If both branches_card and workout_lay were
      // absent, the message would name branches_card, because the walk stops at the first null.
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

      // No id is assigned before this cast and it cannot break, so id still holds
      // R.id.classes_lay; a failed cast throws ClassCastException straight out of bind, bypassing
      // the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      // Each view of a section is checked on its own, so a layout that keeps gallery_card and
      // gallery_count but drops gallery_lay still fails here.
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

      id = R.id.inbody_progress_card;
      CardView inbodyProgressCard = rootView.findViewById(id);
      if (inbodyProgressCard == null) {
        break missingId;
      }

      id = R.id.inbody_progress_count;
      LocalFontTextView inbodyProgressCount = rootView.findViewById(id);
      if (inbodyProgressCount == null) {
        break missingId;
      }

      id = R.id.inbody_progress_lay;
      LinearLayout inbodyProgressLay = rootView.findViewById(id);
      if (inbodyProgressLay == null) {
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

      // This id is written in camelCase, unlike most ids in this method, so the layout must use
      // exactly sliderView for the lookup to match.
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

      id = R.id.trainers_card;
      CardView trainersCard = rootView.findViewById(id);
      if (trainersCard == null) {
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

      // Last lookup; getting past it means every required view was found and none of the earlier
      // breaks fired.
      id = R.id.workout_lay;
      LinearLayout workoutLay = rootView.findViewById(id);
      if (workoutLay == null) {
        break missingId;
      }

      // rootView is cast again here for the first argument, while coordinatorLayout, cast from the
      // same view, fills the seventh slot, so the two fields always refer to one object.
      return new ActivityHomeUserBinding((CoordinatorLayout) rootView, branchesCard, branchesCount,
          branchesLay, classesCount, classesLay, coordinatorLayout, fragmentStory, galleryCard,
          galleryCount, galleryLay, gymStoreCount, gymStoreLay, homeSliderImage, inbodyProgressCard,
          inbodyProgressCount, inbodyProgressLay, membershipCount, membershipLay, newsCount,
          newsLay, nutritionCard, nutritionCount, nutritionLay, offersCount, offersLay,
          servicesCard, servicesCount, servicesLay, sessionsCard, sessionsCount, sessionsLay,
          sliderView, storeCard, storyCard, trainersCard, trainersCount, trainersLay, videoCard,
          videoCount, videoLay, walletCard, walletCount, walletLay, workoutCard, workoutCount,
          workoutLay);
    }
    // Every break comes right after id is assigned, so id names the failing view here.
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.elbedor:id/news_lay".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked and leaves bind with no partial binding, so it also propagates out of
    // whichever inflate overload made the call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
