/*
 * Bottom sheet with edit, delete and change-password buttons that forwards the choice to
 * UsersListActivity through menuOptionTrainer. Setup matches the other sheets: Spork binds the
 * handlers in onViewCreated, then the stored language decides the host window's direction.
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
import com.elbedor.ui.activities.users.UsersListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;

public class MenuTrainerFragment extends BottomSheetDialogFragment {

    View view;
    Settings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after the layout exists, which connects all three buttons to the methods
        // below.
        Spork.bind(this);
        initialization();

    }

    private void initialization() {

        if (!isAdded())
            return;
        settings = new Settings(getActivity());
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());

        // "en" gives a left-to-right host window; every other stored language gives right to left.
        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_trainer, container, false);


        return view;
    }


    /**
     * Codes sent to menuOptionTrainer are 1 for edit, 2 for delete and 3 for change password, and
     * the host acts on that number.
     */
    @BindClick(R.id.edit_btn)
    private void edit_btn() {
        // Only UsersListActivity is handled. In any other host this tap does nothing and the sheet
        // stays open.
        if (getActivity().getClass().getSimpleName().equals("UsersListActivity")) {
            ((UsersListActivity) getActivity()).menuOptionTrainer(1);
        }
    }

    @BindClick(R.id.delete_btn)
    private void delete_btn() {
        if (getActivity().getClass().getSimpleName().equals("UsersListActivity")) {
            ((UsersListActivity) getActivity()).menuOptionTrainer(2);
        }
    }

    @BindClick(R.id.change_password_btn)
    private void change_password_btn() {
        if (getActivity().getClass().getSimpleName().equals("UsersListActivity")) {
            ((UsersListActivity) getActivity()).menuOptionTrainer(3);
        }
    }


}
