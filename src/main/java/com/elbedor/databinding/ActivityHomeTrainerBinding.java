/*
 * Gives typed access to the views of the activity_home_trainer layout, so callers skip repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, both of
 * which finish in bind, or passes an already inflated root straight to bind. bind looks up every
 * required child by ID in a fixed order. The first lookup that returns null stops the process and
 * throws an exception naming that ID. Only when every lookup succeeds does the private constructor
 * store the views in final fields. The root must be a CoordinatorLayout, and it is kept twice: as
 * rootView for getRoot and as the public coordinatorLayout field.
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

/** Code dựa trên activity_home_trainer.xml. */
public final class ActivityHomeTrainerBinding implements ViewBinding {

    /**
     * Holds the layout root that getRoot returns; bind passes the same object here and to
     * coordinatorLayout, so the two always refer to one view.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public view field below is set only through bind, and bind returns only after its
     * lookup found a view, so none of them is null in a constructed binding; being final, they
     * keep pointing at the views of the inflation that created this binding.
     */
    public final LinearLayout activeUsersLay;
    public final CardView branchesCard;
    public final LocalFontTextView branchesCount;
    public final LinearLayout branchesLay;
    public final LocalFontTextView classesCount;
    public final LinearLayout classesLay;
    /**
     * Unlike the other public fields, this one is not found by ID: bind casts the root itself, so
     * it is identical to what getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * This field and the SliderView and RoundedImageView fields come from third-party widget
     * libraries, so the layout must declare these exact classes for the typed lookups in bind to
     * succeed.
     */
    public final OneMoreFabMenu fab;
    public final FrameLayout fragmentStory;
    public final CardView galleryCard;
    public final LocalFontTextView galleryCount;
    public final LinearLayout galleryLay;
    public final LocalFontTextView gymStoreCount;
    public final LinearLayout gymStoreLay;
    public final RoundedImageView homeSliderImage;
    public final LocalFontTextView membersActiveCount;
    public final LocalFontTextView membershipCount;
    public final LinearLayout membershipLay;
    public final LocalFontTextView newsCount;
    public final LinearLayout newsLay;
    public final CardView nutritionCard;
    public final LocalFontTextView nutritionCount;
    public final LinearLayout nutritionLay;
    public final LocalFontTextView offersCount;
    public final LinearLayout offersLay;
    public final CardView programCard;
    public final LinearLayout programLay;
    public final LocalFontTextView programsCount;
    public final CardView servicesCard;
    public final LocalFontTextView servicesCount;
    public final LinearLayout servicesLay;
    public final CardView sessionsCard;
    public final LocalFontTextView sessionsCount;
    public final LinearLayout sessionsLay;
    public final SliderView sliderView;
    public final CardView storeCard;
    /**
     * Although named like the CardView fields around it, this one is typed LinearLayout, so the
     * view with story_card's ID must be a LinearLayout or a subclass of it.
     */
    public final LinearLayout storyCard;
    public final LocalFontTextView trainersCount;
    public final LinearLayout trainersLay;
    public final CardView videoCard;
    public final LocalFontTextView videoCount;
    public final LinearLayout videoLay;
    public final CardView walletCard;
    public final LocalFontTextView walletCount;
    public final LinearLayout walletLay;
    public final CardView workoutCard;
    public final LocalFontTextView workoutCount;
    public final LinearLayout workoutLay;

    /**
     * Private, so bind is the only way to get an instance and every instance has passed bind's
     * null checks. Arguments are matched by position, and many neighbouring parameters share a
     * type, so swapping two of the same type in bind's call would still compile but wire fields to
     * the wrong views.
     */
    private ActivityHomeTrainerBinding(
            @NonNull CoordinatorLayout rootView,
            LinearLayout activeUsersLay,
            CardView branchesCard,
            LocalFontTextView branchesCount,
            LinearLayout branchesLay,
            LocalFontTextView classesCount,
            LinearLayout classesLay,
            @NonNull CoordinatorLayout coordinatorLayout,
            OneMoreFabMenu fab,
            FrameLayout fragmentStory,
            CardView galleryCard,
            LocalFontTextView galleryCount,
            LinearLayout galleryLay,
            LocalFontTextView gymStoreCount,
            LinearLayout gymStoreLay,
            RoundedImageView homeSliderImage,
            LocalFontTextView membersActiveCount,
            LocalFontTextView membershipCount,
            LinearLayout membershipLay,
            LocalFontTextView newsCount,
            LinearLayout newsLay,
            CardView nutritionCard,
            LocalFontTextView nutritionCount,
            LinearLayout nutritionLay,
            LocalFontTextView offersCount,
            LinearLayout offersLay,
            CardView programCard,
            LinearLayout programLay,
            LocalFontTextView programsCount,
            CardView servicesCard,
            LocalFontTextView servicesCount,
            LinearLayout servicesLay,
            CardView sessionsCard,
            LocalFontTextView sessionsCount,
            LinearLayout sessionsLay,
            SliderView sliderView,
            CardView storeCard,
            LinearLayout storyCard,
            LocalFontTextView trainersCount,
            LinearLayout trainersLay,
            CardView videoCard,
            LocalFontTextView videoCount,
            LinearLayout videoLay,
            CardView walletCard,
            LocalFontTextView walletCount,
            LinearLayout walletLay,
            CardView workoutCard,
            LocalFontTextView workoutCount,
            LinearLayout workoutLay) {
        // The root is stored apart from the public fields; the same reference arrives again as the
        // coordinatorLayout parameter further down.
        this.rootView = rootView;
        this.activeUsersLay = activeUsersLay;
        this.branchesCard = branchesCard;
        this.branchesCount = branchesCount;
        this.branchesLay = branchesLay;
        this.classesCount = classesCount;
        this.classesLay = classesLay;
        // Receives the same object as rootView, because bind passes the cast root in both
        // positions.
        this.coordinatorLayout = coordinatorLayout;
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
        this.servicesCard = servicesCard;
        this.servicesCount = servicesCount;
        this.servicesLay = servicesLay;
        this.sessionsCard = sessionsCard;
        this.sessionsCount = sessionsCount;
        this.sessionsLay = sessionsLay;
        this.sliderView = sliderView;
        this.storeCard = storeCard;
        // Stored as the LinearLayout found for story_card, not a CardView.
        this.storyCard = storyCard;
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
        // The last assignment; the order here has no effect, since each field is set once and
        // nothing reads them during construction.
        this.workoutLay = workoutLay;
    }

    /**
     * Fulfils ViewBinding by returning the root passed to bind, with the narrower
     * CoordinatorLayout type so callers need no cast.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater cannot build
     * layout params for the root from its layout_ attributes, so the root gets whatever params its
     * eventual container assigns.
     */
    @NonNull
    public static ActivityHomeTrainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent lets the inflater build layout params for the root from its layout_ attributes.
     * When attachToParent is true, parent must be non-null, because the code calls addView on it
     * directly.
     */
    @NonNull
    public static ActivityHomeTrainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag passed to the inflater is always false even when attaching is requested.
        // With true, LayoutInflater returns the parent rather than the new layout root, and bind
        // would then cast and search the wrong view.
        View view = inflater.inflate(R.layout.activity_home_trainer, parent, false);
        // Attaching by hand after inflation keeps the layout root in view for bind. If
        // attachToParent is true with a null parent, addView is called on null and a
        // NullPointerException ends the call before bind runs.
        if (attachToParent) {
            parent.addView(view);
        }
        // Lookups happen only after the optional addView, so a missing view is reported even when
        // the layout is already attached to the parent.
        return bind(view);
    }

    /**
     * Accepts a view inflated from activity_home_trainer, either by the inflate methods or by a
     * caller such as a fragment or adapter. findViewById searches the view and all its
     * descendants, so nesting depth inside the layout does not matter.
     */
    @NonNull
    public static ActivityHomeTrainerBinding bind(@NonNull View rootView) {
        // Set before every lookup, so when a lookup fails the code after the block still knows
        // which ID was being sought.
        int id;
        // Labelled block: each break leaves it at once and falls through to the error path at its
        // end. The only normal exit is the return inside, so reaching the lines after the block
        // always means a lookup came back null.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first failure. For example, if both
            // branches_card and wallet_card are absent, the exception names branches_card and
            // wallet_card is never checked.
            id = R.id.active_users_lay;
            // findViewById is generic, so the result is cast to the declared type on assignment. A
            // view that has this ID but a different class raises ClassCastException here rather
            // than the missing-ID exception.
            LinearLayout activeUsersLay = rootView.findViewById(id);
            if (activeUsersLay == null) {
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
            // The root is cast without a check, so a root that is not a CoordinatorLayout raises
            // ClassCastException. Because this cast comes after six lookups, a root that also
            // lacks, say, active_users_lay fails first with the missing-ID exception instead.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            // From here the lookups resume against the same root; the cast above gave no ID, so id
            // still holds classes_lay's value until this line replaces it.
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
            // The ID resource is named sliderView in camel case, unlike the others; the R.id
            // constant must match that spelling exactly.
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
            // Typed as LinearLayout, matching the storyCard field; a CardView under this ID would
            // fail the cast on assignment.
            id = R.id.story_card;
            LinearLayout storyCard = rootView.findViewById(id);
            if (storyCard == null) {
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
            // This is the last required lookup; passing it means every field has a non-null view.
            id = R.id.workout_lay;
            LinearLayout workoutLay = rootView.findViewById(id);
            if (workoutLay == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order exactly. coordinatorLayout
            // appears twice, first as the root and then as the public field, which is why rootView
            // and coordinatorLayout are the same object.
            return new ActivityHomeTrainerBinding(
                    coordinatorLayout,
                    activeUsersLay,
                    branchesCard,
                    branchesCount,
                    branchesLay,
                    classesCount,
                    classesLay,
                    coordinatorLayout,
                    fab,
                    fragmentStory,
                    galleryCard,
                    galleryCount,
                    galleryLay,
                    gymStoreCount,
                    gymStoreLay,
                    homeSliderImage,
                    membersActiveCount,
                    membershipCount,
                    membershipLay,
                    newsCount,
                    newsLay,
                    nutritionCard,
                    nutritionCount,
                    nutritionLay,
                    offersCount,
                    offersLay,
                    programCard,
                    programLay,
                    programsCount,
                    servicesCard,
                    servicesCount,
                    servicesLay,
                    sessionsCard,
                    sessionsCount,
                    sessionsLay,
                    sliderView,
                    storeCard,
                    storyCard,
                    trainersCount,
                    trainersLay,
                    videoCard,
                    videoCount,
                    videoLay,
                    walletCard,
                    walletCount,
                    walletLay,
                    workoutCard,
                    workoutCount,
                    workoutLay);
        }
        // Reached only through a break, with id holding the ID whose lookup returned null.
        // getResourceName returns the full name in package:type/entry form, so a failed
        // branches_card lookup yields a message ending in id/branches_card.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as an unchecked NullPointerException, so callers of bind and
        // both inflate methods need no throws clause, and no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
