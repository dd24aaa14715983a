/*
 * Bottom sheet of per-user actions (call, message, WhatsApp, subscription update, edit, password
 * change and delete) that reports the tapped action to the host as an integer code. Three host
 * screens are supported, and each receives the same codes through its own menuOptionUser method.
 * After inflation, onViewCreated binds the seven click handlers with Spork and applies the saved
 * language and layout direction. The sheet sends only the code, with no user data, and never
 * dismisses itself.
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
import com.elbedor.ui.activities.users.UsersBirthdayActivity;
import com.elbedor.ui.activities.users.UsersExpiredActivity;
import com.elbedor.ui.activities.users.UsersListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;

public class MenuUserFragment extends BottomSheetDialogFragment {

    View view;
    Settings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow inflation, since Spork looks up the seven button ids in the root view.
        Spork.bind(this);
        initialization();

    }

    private void initialization() {

        if (!isAdded())
            return;
        settings = new Settings(getActivity());
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());

        // Only "en" keeps the host window left to right; any other stored language flips it to
        // right to left.
        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_user, container, false);


        return view;
    }


    /**
     * Each button has a fixed code: 1 call, 2 message, 3 WhatsApp, 4 update subscription, 5 edit,
     * 6 change password, 7 delete. A host's menuOptionUser reads these numbers, so renumbering one
     * changes which action that host receives.
     */
    @BindClick(R.id.call_btn)
    private void call_btn() {
        // The host is matched by exact simple class name. The first match wins, and any other host
        // gets no call.
        if (getActivity().getClass().getSimpleName().equals("UsersListActivity")) {
            ((UsersListActivity) getActivity()).menuOptionUser(1);
        } else if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity")) {
            ((UsersExpiredActivity) getActivity()).menuOptionUser(1);
        } else if (getActivity().getClass().getSimpleName().equals("UsersBirthdayActivity")) {
            ((UsersBirthdayActivity) getActivity()).menuOptionUser(1);
        }
    }

    @BindClick(R.id.message_btn)
    private void message_btn() {
        if (getActivity().getClass().getSimpleName().equals("UsersListActivity")) {
            ((UsersListActivity) getActivity()).menuOptionUser(2);
        } else if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity")) {
            ((UsersExpiredActivity) getActivity()).menuOptionUser(2);
        } else if (getActivity().getClass().getSimpleName().equals("UsersBirthdayActivity")) {
            ((UsersBirthdayActivity) getActivity()).menuOptionUser(2);
        }
    }

    @BindClick(R.id.whatsapp_btn)
    private void whatsapp_btn() {
        if (getActivity().getClass().getSimpleName().equals("UsersListActivity")) {
            ((UsersListActivity) getActivity()).menuOptionUser(3);
        } else if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity")) {
            ((UsersExpiredActivity) getActivity()).menuOptionUser(3);
        } else if (getActivity().getClass().getSimpleName().equals("UsersBirthdayActivity")) {
            ((UsersBirthdayActivity) getActivity()).menuOptionUser(3);
        }
    }

    /**
     * Code 4 comes from the literal below, not from the method's position in the class, so
     * reordering methods does not change the codes.
     */
    @BindClick(R.id.update_subscription_btn)
    private void update_subscription_btn() {
        if (getActivity().getClass().getSimpleName().equals("UsersListActivity")) {
            ((UsersListActivity) getActivity()).menuOptionUser(4);
        } else if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity")) {
            ((UsersExpiredActivity) getActivity()).menuOptionUser(4);
        } else if (getActivity().getClass().getSimpleName().equals("UsersBirthdayActivity")) {
            ((UsersBirthdayActivity) getActivity()).menuOptionUser(4);
        }
    }

    @BindClick(R.id.edit_btn)
    private void edit_btn() {
        if (getActivity().getClass().getSimpleName().equals("UsersListActivity")) {
            ((UsersListActivity) getActivity()).menuOptionUser(5);
        } else if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity")) {
            ((UsersExpiredActivity) getActivity()).menuOptionUser(5);
        } else if (getActivity().getClass().getSimpleName().equals("UsersBirthdayActivity")) {
            ((UsersBirthdayActivity) getActivity()).menuOptionUser(5);
        }
    }

    @BindClick(R.id.change_password_btn)
    private void change_password_btn() {
        if (getActivity().getClass().getSimpleName().equals("UsersListActivity")) {
            ((UsersListActivity) getActivity()).menuOptionUser(6);
        } else if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity")) {
            ((UsersExpiredActivity) getActivity()).menuOptionUser(6);
        } else if (getActivity().getClass().getSimpleName().equals("UsersBirthdayActivity")) {
            ((UsersBirthdayActivity) getActivity()).menuOptionUser(6);
        }
    }

    /**
     * Delete uses the last code, 7. A new button needs a number not already taken by 1 to 7, added
     * in all three branches.
     */
    @BindClick(R.id.delete_btn)
    private void delete_btn() {
        if (getActivity().getClass().getSimpleName().equals("UsersListActivity")) {
            ((UsersListActivity) getActivity()).menuOptionUser(7);
        } else if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity")) {
            ((UsersExpiredActivity) getActivity()).menuOptionUser(7);
        } else if (getActivity().getClass().getSimpleName().equals("UsersBirthdayActivity")) {
            ((UsersBirthdayActivity) getActivity()).menuOptionUser(7);
        }
    }


}
