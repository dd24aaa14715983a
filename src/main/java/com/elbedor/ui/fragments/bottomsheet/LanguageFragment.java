/*
 * Shows two radio-style language choices and saves the one the user taps. After applying the saved
 * locale and layout direction, it checks english_icon when the saved value is "en" and checks
 * arabic_icon for any other value. Each tap writes one entry of pref_Language_list_values to
 * Settings, swaps the two icons and calls language(true) on the host. The host must be
 * AppSettingActivity for that cast to succeed.
 */
package com.elbedor.ui.fragments.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbedor.R;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.info.AppSettingActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

public class LanguageFragment extends BottomSheetDialogFragment {
    Settings settings;
    View view;
    /**
     * Filled in by Spork.bind in onViewCreated, and null before then, like arabic_icon.
     */
    @BindView(R.id.english_icon)
    ImageView english_icon;
    @BindView(R.id.arabic_icon)
    ImageView arabic_icon;

    public LanguageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        if (!isAdded()) {
            return;
        }
        settings = new Settings(getActivity());

        LocaleHelper.setLocale(getActivity(), (settings.getLanguage()));

        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // Follows the same rule as the direction choice above: only "en" checks the English icon.
        if (settings.getLanguage() != null && settings.getLanguage().equals("en")) {
            english_icon.setImageResource(R.drawable.ic_radio_button_checked);
            arabic_icon.setImageResource(R.drawable.ic_radio_button_unchecked);
        } else {
            english_icon.setImageResource(R.drawable.ic_radio_button_unchecked);
            arabic_icon.setImageResource(R.drawable.ic_radio_button_checked);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_language, container, false);
        return view;
    }

    /**
     * The setting is written before the host's language(true) is called, so the host reads the new
     * value.
     */
    @BindClick(R.id.english_layout)
    private void English() {
        // Stores entry 0 of pref_Language_list_values, so the array must keep this choice at index
        // 0.
        settings.setLanguage(getResources().getStringArray(R.array.pref_Language_list_values)[0]);

        english_icon.setImageResource(R.drawable.ic_radio_button_checked);
        arabic_icon.setImageResource(R.drawable.ic_radio_button_unchecked);
        ((AppSettingActivity) getActivity()).language(true);

    }

    @BindClick(R.id.arabic_layout)
    private void Arabic() {
        // Stores entry 1 of the same array, in the same order as English(): write the setting,
        // swap the icons, then notify the host.
        settings.setLanguage(getResources().getStringArray(R.array.pref_Language_list_values)[1]);

        english_icon.setImageResource(R.drawable.ic_radio_button_unchecked);
        arabic_icon.setImageResource(R.drawable.ic_radio_button_checked);
        ((AppSettingActivity) getActivity()).language(true);
    }
}
