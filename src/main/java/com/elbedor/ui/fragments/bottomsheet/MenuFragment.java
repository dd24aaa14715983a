/*
 * Shows a bottom sheet with edit and delete buttons and forwards the tapped choice to the host
 * activity that opened it. onCreateView inflates the layout. onViewCreated then binds the click
 * handlers with Spork and applies the saved language and its layout direction to the host window.
 * Each handler compares the host activity's simple class name against a fixed list of screens and
 * calls that screen's menuOption with 1 for edit or 2 for delete. The sheet passes only that
 * number, with no item data, and keeps no state beyond the inflated view and the Settings it
 * reads.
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
import com.elbedor.ui.activities.assessment.add.AssessmentListActivity;
import com.elbedor.ui.activities.branch.BranchesListActivity;
import com.elbedor.ui.activities.category.CategoriesListActivity;
import com.elbedor.ui.activities.classes.ClassesListActivity;
import com.elbedor.ui.activities.faq.FaqListActivity;
import com.elbedor.ui.activities.gym.ReservationsListActivity;
import com.elbedor.ui.activities.memberships.MembershipsActivity;
import com.elbedor.ui.activities.news.NewsListActivity;
import com.elbedor.ui.activities.nutrition.NutritionActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.elbedor.ui.activities.offer.OffersListActivity;
import com.elbedor.ui.activities.product.ProductsListActivity;
import com.elbedor.ui.activities.program.general.ProgramDetailsActivity;
import com.elbedor.ui.activities.program.general.ProgramsActivity;
import com.elbedor.ui.activities.program.user.ProgramUserDetailsActivity;
import com.elbedor.ui.activities.program.user.ProgramUsersActivity;
import com.elbedor.ui.activities.program.user.ProgramUsersRangeActivity;
import com.elbedor.ui.activities.services.ServicesListActivity;
import com.elbedor.ui.activities.trainers.TrainerPackageListActivity;
import com.elbedor.ui.activities.wallet.WalletListActivity;
import com.elbedor.ui.activities.workout.WorkoutActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;

/**
 * Both handlers assume the host is one of the activities named in their if chains. A host outside
 * that list gets no callback, so the tap is ignored without any error.
 */
public class MenuFragment extends BottomSheetDialogFragment {

    /**
     * Holds the root inflated in onCreateView. onViewCreated receives the same root as its
     * parameter, which hides this field inside that method.
     */
    View view;
    /**
     * Created again from the host activity each time initialization runs, and read here only for
     * the language code.
     */
    Settings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after onCreateView has returned the root, so Spork can find the buttons it binds in the
     * inflated layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wires the @BindClick methods to edit_btn and delete_btn. Without this call the buttons
        // show but taps reach no handler.
        Spork.bind(this);
        initialization();

    }

    /**
     * Applies the stored language and sets the host window's layout direction: "en" gives left to
     * right, and any other stored value gives right to left.
     */
    private void initialization() {

        // Stops early when the fragment is not attached, since getActivity() would then have no
        // activity to read settings from or to change.
        if (!isAdded())
            return;
        settings = new Settings(getActivity());
        // Passes the stored language code to LocaleHelper for the host activity before the
        // direction is chosen below.
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());

        // Only the exact code "en" counts as left to right. A stored "ar" or "fr" both take the
        // else branch, and the direction change applies to the whole host window, not just this
        // sheet.
        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its own
        // window.
        view = inflater.inflate(R.layout.fragment_bottom_more, container, false);


        return view;
    }

    /**
     * Sends option 1 to the host. This method does not dismiss the sheet, so it stays open unless
     * the host closes it.
     */
    @BindClick(R.id.edit_btn)
    private void edit_btn() {
        // Matching is by exact simple class name, not instanceof, so a subclass or a renamed host
        // activity matches no branch. A new host must be added here and in delete_btn with the
        // matching cast.
        if (getActivity().getClass().getSimpleName().equals("BranchesListActivity")) {
            ((BranchesListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("OffersListActivity")) {
            ((OffersListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("NewsListActivity")) {
            ((NewsListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ServicesListActivity")) {
            ((ServicesListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("CategoriesListActivity")) {
            ((CategoriesListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("FaqListActivity")) {
            ((FaqListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionActivity")) {
            ((NutritionActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionGeneralActivity")) {
            ((NutritionGeneralActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutActivity")) {
            ((WorkoutActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramUsersRangeActivity")) {
            ((ProgramUsersRangeActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramsActivity")) {
            ((ProgramsActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramUsersActivity")) {
            ((ProgramUsersActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramDetailsActivity")) {
            ((ProgramDetailsActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramUserDetailsActivity")) {
            ((ProgramUserDetailsActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutGeneralActivity")) {
            ((WorkoutGeneralActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ClassesListActivity")) {
            ((ClassesListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ReservationsListActivity")) {
            ((ReservationsListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("MembershipsActivity")) {
            ((MembershipsActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("ProductsListActivity")) {
            ((ProductsListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("TrainerPackageListActivity")) {
            ((TrainerPackageListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("WalletListActivity")) {
            ((WalletListActivity) getActivity()).menuOption(1);
        } else if (getActivity().getClass().getSimpleName().equals("AssessmentListActivity")) {
            ((AssessmentListActivity) getActivity()).menuOption(1);
        }

    }


    /**
     * Sends option 2 using the same chain of host names as edit_btn. The two chains must stay in
     * step, or a host could receive edit but never delete.
     */
    @BindClick(R.id.delete_btn)
    private void delete_btn() {
        // Checks run top to bottom and stop at the first matching name, so each tap makes at most
        // one menuOption call.
        if (getActivity().getClass().getSimpleName().equals("BranchesListActivity")) {
            ((BranchesListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("OffersListActivity")) {
            ((OffersListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("NewsListActivity")) {
            ((NewsListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ServicesListActivity")) {
            ((ServicesListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("CategoriesListActivity")) {
            ((CategoriesListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("FaqListActivity")) {
            ((FaqListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionActivity")) {
            ((NutritionActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("NutritionGeneralActivity")) {
            ((NutritionGeneralActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutActivity")) {
            ((WorkoutActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramUsersRangeActivity")) {
            ((ProgramUsersRangeActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramsActivity")) {
            ((ProgramsActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramUsersActivity")) {
            ((ProgramUsersActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramDetailsActivity")) {
            ((ProgramDetailsActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProgramUserDetailsActivity")) {
            ((ProgramUserDetailsActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("WorkoutGeneralActivity")) {
            ((WorkoutGeneralActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ClassesListActivity")) {
            ((ClassesListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ReservationsListActivity")) {
            ((ReservationsListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("MembershipsActivity")) {
            ((MembershipsActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("ProductsListActivity")) {
            ((ProductsListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("TrainerPackageListActivity")) {
            ((TrainerPackageListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("WalletListActivity")) {
            ((WalletListActivity) getActivity()).menuOption(2);
        } else if (getActivity().getClass().getSimpleName().equals("AssessmentListActivity")) {
            ((AssessmentListActivity) getActivity()).menuOption(2);
        }

    }


}
