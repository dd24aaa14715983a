/*
 * Shows a modal form for a mobile number, either empty for a new entry or prefilled for an edit,
 * and returns the entered text to the caller. The caller sets the starting number and the edit
 * flag on Builder, registers a positive listener and calls build, which creates and shows the
 * dialog. When add is tapped with non-empty text, the handler stores the text on the builder and
 * then runs the listener, which reads it through getMobile.
 */
package com.elbedor.utilities.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.elbedor.R;

public class MobileDialog {
    String mobile = "";
    boolean isEdit = false;

    private Dialog dialog;
    private Activity activity;
    private Animation animation;
    private OnClickListener positiveButtonListener;

    /**
     * Copies the builder fields at build time, so mobile here is the starting value and not text
     * typed later.
     */
    public MobileDialog(Builder builder) {
        this.mobile = builder.mobile;
        this.dialog = builder.dialog;
        this.isEdit = builder.isEdit;
        this.activity = builder.activity;
        this.animation = builder.animation;
        this.positiveButtonListener = builder.positiveButtonListener;
    }

    public static class Builder {

        String mobile = "";
        boolean isEdit = false;

        private Dialog dialog;
        private Activity activity;
        private Animation animation;
        private OnClickListener positiveButtonListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setEdit(boolean isEdit) {
            this.isEdit = isEdit;
            return this;
        }

        public String getMobile() {
            return mobile;
        }

        public Builder setPositiveButton(final OnClickListener positiveButtonListener) {
            this.positiveButtonListener = positiveButtonListener;
            return this;
        }

        /**
         * Works only after build, which is where dialog is assigned.
         */
        public Builder dismiss() {
            dialog.dismiss();
            return this;
        }

        public MobileDialog build() {
            // The local is final so the click handlers can capture it. It is also kept on the
            // builder so that dismiss can reach the same dialog.
            final Dialog dialog = new Dialog(activity, R.style.PopTheme);
            this.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_mobile_add);

            final TextView addButton = (TextView) dialog.findViewById(R.id.add);
            final TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel);
            final EditText phone = (EditText) dialog.findViewById(R.id.phone);
            TextView tv_title = (TextView) dialog.findViewById(R.id.title);

            // Edit mode changes the title and the button label and prefills the field with mobile.
            // Add mode leaves the field empty even when mobile was set.
            if (isEdit) {
                tv_title.setText(activity.getResources().getString(R.string.updateMobile));
                addButton.setText(activity.getResources().getString(R.string.update));
                phone.setText(mobile);
            } else {
                tv_title.setText(activity.getResources().getString(R.string.addMobile));
                addButton.setText(activity.getResources().getString(R.string.add));
            }
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mobile = phone.getText().toString();
                    // Blank input puts a required-field error on the field and keeps the dialog
                    // open without calling the listener. Text of only spaces is not empty, so it
                    // passes.
                    if (mobile.isEmpty()) {
                        phone.setError(activity.getResources().getString(R.string.error_field_required));
                    } else {
                        // The listener is called without a null check, so setPositiveButton must
                        // be called before the add button can be tapped.
                        positiveButtonListener.onClick();
                        dialog.dismiss();
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            try {
                if (activity != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The returned object holds mobile as it was at this point, before any click.
            return new MobileDialog(this);
        }
    }
}
