/*
 * Shows a bottom sheet with camera and gallery buttons and forwards each tap to whichever activity
 * is hosting the sheet. When the view is created, it binds the click handlers, applies the saved
 * language and sets the host window's layout direction. Each button handler compares the host's
 * simple class name against a fixed list of activities, casts the host to the matching class and
 * passes an integer code to it: 1 for camera, 2 for gallery. Most hosts receive the code through
 * menuOption. The three home activities instead have the sheet dismissed and then receive the code
 * through menuOptionImage. A host that is not in the list gets no call, and the tap does nothing.
 */
package com.elbedor.ui.fragments.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbedor.R;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.body.ProgressAddActivity;
import com.elbedor.ui.activities.branch.BranchAddActivity;
import com.elbedor.ui.activities.branch.BranchEditActivity;
import com.elbedor.ui.activities.chat.ChatDetailsActivity;
import com.elbedor.ui.activities.classes.ClassAddActivity;
import com.elbedor.ui.activities.classes.ClassEditActivity;
import com.elbedor.ui.activities.customer.ProfileUpdateActivity;
import com.elbedor.ui.activities.faq.FaqAddActivity;
import com.elbedor.ui.activities.gym.GymAddActivity;
import com.elbedor.ui.activities.program.user.ProgramUserWorkoutEditActivity;
import com.elbedor.ui.activities.workoutExercise.child.ExerciseChildAddActivity;
import com.elbedor.ui.activities.gallery.GalleryListActivity;
import com.elbedor.ui.activities.gym.GymUpdateActivity;
import com.elbedor.ui.activities.home.HomeAdminActivity;
import com.elbedor.ui.activities.home.HomeTrainerActivity;
import com.elbedor.ui.activities.home.HomeUserActivity;
import com.elbedor.ui.activities.memberships.MembershipAddActivity;
import com.elbedor.ui.activities.memberships.MembershipEditActivity;
import com.elbedor.ui.activities.news.NewsAddActivity;
import com.elbedor.ui.activities.news.NewsEditActivity;
import com.elbedor.ui.activities.nutrition.NutritionAddActivity;
import com.elbedor.ui.activities.nutrition.NutritionEditActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralAddActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralEditActivity;
import com.elbedor.ui.activities.offer.OfferAddActivity;
import com.elbedor.ui.activities.offer.OfferEditActivity;
import com.elbedor.ui.activities.product.ProductsAddActivity;
import com.elbedor.ui.activities.product.ProductsEditActivity;
import com.elbedor.ui.activities.questionnaire.QuestionnaireActivity;
import com.elbedor.ui.activities.registration.RegisterActivity;
import com.elbedor.ui.activities.trainers.TrainerAddActivity;
import com.elbedor.ui.activities.trainers.TrainerEditActivity;
import com.elbedor.ui.activities.trainers.TrainerImagesActivity;
import com.elbedor.ui.activities.users.UserAddActivity;
import com.elbedor.ui.activities.users.UsersUpdateActivity;
import com.elbedor.ui.activities.wallet.WalletAddActivity;
import com.elbedor.ui.activities.wallet.WalletEditActivity;
import com.elbedor.ui.activities.workout.WorkoutAddActivity;
import com.elbedor.ui.activities.workout.WorkoutEditActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralAddActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralEditActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;

/**
 * The sheet keeps no selection of its own; the only thing it passes to the host is the integer
 * code, and a tap has an effect only when the host is one of the activity classes named in the
 * handlers.
 */
public class AttachBottomFragment extends BottomSheetDialogFragment {
    /**
     * Created in initialization from the host activity, so it stays null until the view has been
     * created while the fragment is added.
     */
    Settings settings;
    /**
     * Root of the layout inflated in onCreateView.
     */
    View view;

    /**
     * Fragments are recreated by the framework through this no-argument constructor, so any setup
     * has to go in the lifecycle methods rather than here.
     */
    public AttachBottomFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding and setup run here rather than in onCreate because they need the inflated view to
     * exist.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches the @BindClick methods below to the camera and gallery views inside the layout
        // returned by onCreateView.
        Spork.bind(this);
        // Runs after binding. The locale and layout direction it sets apply to the host's whole
        // window, not only to this sheet.
        initialization();
    }

    private void initialization() {
        // Returns early when the fragment is not attached to an activity, because every later step
        // reads getActivity().
        if (!isAdded()) {
            return;
        }
        // Built from the host activity; the saved language it returns drives both the locale call
        // and the direction choice below.
        settings = new Settings(getActivity());

        // Applies the saved language to the host activity.
        LocaleHelper.setLocale(getActivity(), (settings.getLanguage()));

        // Only the exact value "en" gives left-to-right; any other saved value makes the host's
        // decor view right-to-left.
        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

    }

    /**
     * Inflates with attachToRoot set to false because the framework adds the returned view to the
     * dialog itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_bottom_attach, container, false);
        return view;
    }

    /**
     * Spork calls this when the view with id camera_btn is tapped; it sends code 1 to the host.
     */
    @BindClick(R.id.camera_btn)
    private void camera_btn() {
        // The match uses the getSimpleName() string, not instanceof. A subclass of a listed
        // activity, or a renamed class whose literal here is not updated, matches nothing and the
        // tap is ignored. Simple names are compared for equality, so at most one branch can run
        // and branch order does not matter. In the branches that call menuOption, this method does
        // not dismiss the sheet.
        if (getActivity().getClass().getSimpleName().equals("BranchAddActivity")) {
            ((BranchAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("BranchEditActivity")) {
            ((BranchEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ChatDetailsActivity")) {
            ((ChatDetailsActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ClassAddActivity")) {
            ((ClassAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ClassEditActivity")) {
            ((ClassEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProfileUpdateActivity")) {
            ((ProfileUpdateActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("GalleryListActivity")) {
            ((GalleryListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("GymUpdateActivity")) {
            ((GymUpdateActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("MembershipAddActivity")) {
            ((MembershipAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("MembershipEditActivity")) {
            ((MembershipEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("NewsAddActivity")) {
            ((NewsAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("NewsEditActivity")) {
            ((NewsEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("FaqAddActivity")) {
            ((FaqAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("GymAddActivity")) {
            ((GymAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ExerciseChildAddActivity")) {
            ((ExerciseChildAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramUserWorkoutEditActivity")) {
            ((ProgramUserWorkoutEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionAddActivity")) {
            ((NutritionAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionEditActivity")) {
            ((NutritionEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionGeneralAddActivity")) {
            ((NutritionGeneralAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionGeneralEditActivity")) {
            ((NutritionGeneralEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("OfferAddActivity")) {
            ((OfferAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("OfferEditActivity")) {
            ((OfferEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProductsAddActivity")) {
            ((ProductsAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProductsEditActivity")) {
            ((ProductsEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("QuestionnaireActivity")) {
            ((QuestionnaireActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("TrainerAddActivity")) {
            ((TrainerAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("TrainerEditActivity")) {
            ((TrainerEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("UserAddActivity")) {
            ((UserAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("UsersUpdateActivity")) {
            ((UsersUpdateActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("WalletAddActivity")) {
            ((WalletAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("WalletEditActivity")) {
            ((WalletEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutAddActivity")) {
            ((WorkoutAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutEditActivity")) {
            ((WorkoutEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutGeneralAddActivity")) {
            ((WorkoutGeneralAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutGeneralEditActivity")) {
            ((WorkoutGeneralEditActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("TrainerImagesActivity")) {
            ((TrainerImagesActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProgressAddActivity")) {
            ((ProgressAddActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("RegisterActivity")) {
            ((RegisterActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("HomeAdminActivity")) {
            // Home activities receive menuOptionImage rather than menuOption. dismiss() removes
            // the fragment through a transaction that runs later, so getActivity() on the next
            // line still returns the host.
            dismiss();
            ((HomeAdminActivity) getActivity()).menuOptionImage(1);
        } else if (getActivity().getClass().getSimpleName().equals("HomeUserActivity")) {
            // Same order as the admin branch: close the sheet first, then hand code 1 to the host.
            dismiss();
            ((HomeUserActivity) getActivity()).menuOptionImage(1);
        } else if (getActivity().getClass().getSimpleName().equals("HomeTrainerActivity")) {
            // Last branch. An activity not named in any branch above falls through with no call at
            // all.
            dismiss();
            ((HomeTrainerActivity) getActivity()).menuOptionImage(1);
        }
    }

    /**
     * Gallery counterpart of camera_btn: it is bound to gallery_btn and sends code 2 to the same
     * set of hosts.
     */
    @BindClick(R.id.gallery_btn)
    private void gallery_btn() {
        // Lists the same activities as camera_btn but in a different order, which changes nothing
        // because only one name can be equal. An activity added to one chain must also be added to
        // the other, or only one of the two buttons will reach it.
        if (getActivity().getClass().getSimpleName().equals("BranchAddActivity")) {
            ((BranchAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("BranchEditActivity")) {
            ((BranchEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ChatDetailsActivity")) {
            ((ChatDetailsActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ClassAddActivity")) {
            ((ClassAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ClassEditActivity")) {
            ((ClassEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProfileUpdateActivity")) {
            ((ProfileUpdateActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("GalleryListActivity")) {
            ((GalleryListActivity) getActivity()).menuOption(2);
        }
                   else if (getActivity().getClass().getSimpleName().equals("RegisterActivity")) {
            ((RegisterActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("GymUpdateActivity")) {
            ((GymUpdateActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("MembershipAddActivity")) {
            ((MembershipAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("MembershipEditActivity")) {
            ((MembershipEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("NewsAddActivity")) {
            ((NewsAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("NewsEditActivity")) {
            ((NewsEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("FaqAddActivity")) {
            ((FaqAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("GymAddActivity")) {
            ((GymAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ExerciseChildAddActivity")) {
            ((ExerciseChildAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramUserWorkoutEditActivity")) {
            ((ProgramUserWorkoutEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionAddActivity")) {
            ((NutritionAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionEditActivity")) {
            ((NutritionEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionGeneralAddActivity")) {
            ((NutritionGeneralAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionGeneralEditActivity")) {
            ((NutritionGeneralEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("OfferAddActivity")) {
            ((OfferAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("OfferEditActivity")) {
            ((OfferEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProductsAddActivity")) {
            ((ProductsAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProductsEditActivity")) {
            ((ProductsEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("QuestionnaireActivity")) {
            ((QuestionnaireActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("TrainerAddActivity")) {
            ((TrainerAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("TrainerEditActivity")) {
            ((TrainerEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("UserAddActivity")) {
            ((UserAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("UsersUpdateActivity")) {
            ((UsersUpdateActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("WalletAddActivity")) {
            ((WalletAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("WalletEditActivity")) {
            ((WalletEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutAddActivity")) {
            ((WorkoutAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutEditActivity")) {
            ((WorkoutEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutGeneralAddActivity")) {
            ((WorkoutGeneralAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutGeneralEditActivity")) {
            ((WorkoutGeneralEditActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("TrainerImagesActivity")) {
            ((TrainerImagesActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProgressAddActivity")) {
            ((ProgressAddActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("HomeAdminActivity")) {
            // As in camera_btn, home hosts get menuOptionImage(2) after dismiss(), and
            // getActivity() still returns the host at that point.
            dismiss();
            ((HomeAdminActivity) getActivity()).menuOptionImage(2);
        } else if (getActivity().getClass().getSimpleName().equals("HomeUserActivity")) {
            // Same close-then-forward order, with code 2.
            dismiss();
            ((HomeUserActivity) getActivity()).menuOptionImage(2);
        } else if (getActivity().getClass().getSimpleName().equals("HomeTrainerActivity")) {
            // A host not matched anywhere in this chain gets nothing when gallery is tapped.
            dismiss();
            ((HomeTrainerActivity) getActivity()).menuOptionImage(2);
        }
    }
}
