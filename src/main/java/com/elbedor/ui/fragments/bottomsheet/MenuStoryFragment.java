/*
 * Shows a bottom sheet with an image preview and a text field, then hands the typed text to the
 * home activity that opened it. onViewCreated binds the views and the click handler with Spork,
 * applies the language and layout direction, and decodes the preview from the file path in the
 * "image_url" argument. Tapping the button dismisses the sheet and calls the host's menuOption
 * with the text.
 */
package com.elbedor.ui.fragments.bottomsheet;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbedor.R;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.home.HomeAdminActivity;
import com.elbedor.ui.activities.home.HomeTrainerActivity;
import com.elbedor.ui.activities.home.HomeUserActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

public class MenuStoryFragment extends BottomSheetDialogFragment {

    @BindView(R.id.et_message)
    EditText et_message;
    View view;
    Settings settings;
    @BindView(R.id.image)
    RoundedImageView image;
    String image_url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initialization, which sets a bitmap on the bound image field.
        Spork.bind(this);
        initialization();

    }

    private void initialization() {

        if (!isAdded())
            return;
        settings = new Settings(getActivity());
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());

        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // When no arguments were given, nothing is decoded and the image view keeps whatever the
        // inflated layout shows.
        if (getArguments() != null) {
            // "image_url" holds the picked file's path. If arguments exist but that key is
            // missing, a null bitmap is set and the image view shows nothing.
            Bitmap bm = BitmapFactory.decodeFile(getArguments().getString("image_url"));
            image.setImageBitmap(bm);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_story, container, false);


        return view;
    }


    @BindClick(R.id.delete_btn)
    private void delete_btn() {
        // The text is read before any dismiss call, while the field is still on screen. An empty
        // field sends an empty string.
        String message = et_message.getText().toString();

        if (getActivity().getClass().getSimpleName().equals("HomeAdminActivity")) {
            // Every branch dismisses first and then calls back. Only the three home activities are
            // matched by exact name, so any other host gets neither a dismissal nor a callback.
            dismiss();
            ((HomeAdminActivity) getActivity()).menuOption("" + message);
        } else if (getActivity().getClass().getSimpleName().equals("HomeTrainerActivity")) {
            dismiss();
            ((HomeTrainerActivity) getActivity()).menuOption("" + message);
        } else if (getActivity().getClass().getSimpleName().equals("HomeUserActivity")) {
            dismiss();
            ((HomeUserActivity) getActivity()).menuOption("" + message);
        }
    }


}
