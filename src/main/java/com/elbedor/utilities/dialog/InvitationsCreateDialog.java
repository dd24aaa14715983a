/*
 * Shows a modal form that asks for a guest name and hands the typed text back to the caller. The
 * caller sets up a Builder and calls build, which creates and shows the dialog. The add handler
 * stores the text on the builder just before it invokes the positive listener, so the caller reads
 * the text through Builder.getName from inside that listener. The InvitationsCreateDialog that
 * build returns copies the builder fields at build time, before any click, so its name keeps the
 * value it had before the click.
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

public class InvitationsCreateDialog {
    String name = "";
    boolean isEdit = false;

    private Dialog dialog;
    private Activity activity;
    private Animation animation;
    private OnClickListener positiveButtonListener;

    /**
     * Copies each builder field once, so later changes to the builder are not seen here, including
     * the name set on click.
     */
    public InvitationsCreateDialog(Builder builder) {
        this.name = builder.name;
        this.dialog = builder.dialog;
        this.isEdit = builder.isEdit;
        this.activity = builder.activity;
        this.animation = builder.animation;
        this.positiveButtonListener = builder.positiveButtonListener;
    }

    public static class Builder {

        String name = "";
        boolean isEdit = false;

        private Dialog dialog;
        private Activity activity;
        private Animation animation;
        private OnClickListener positiveButtonListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEdit(boolean isEdit) {
            this.isEdit = isEdit;
            return this;
        }

        public String getName() {
            return name;
        }

        public Builder setPositiveButton(final OnClickListener positiveButtonListener) {
            this.positiveButtonListener = positiveButtonListener;
            return this;
        }

        /**
         * Valid only after build, because dialog stays null until build assigns it.
         */
        public Builder dismiss() {
            dialog.dismiss();
            return this;
        }

        public InvitationsCreateDialog build() {
            dialog = new Dialog(activity, R.style.PopTheme);
            // Android requires window features to be requested before setContentView, so this call
            // has to stay ahead of the layout call.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_invitation_create);

            final TextView addButton = (TextView) dialog.findViewById(R.id.add);
            final TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel);
            final EditText guest_name = (EditText) dialog.findViewById(R.id.guest_name);
            TextView tv_title = (TextView) dialog.findViewById(R.id.title);


            tv_title.setText(activity.getResources().getString(R.string.create_invitation));
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the builder's name field and not a local. It runs before the listener
                    // so that getName returns the typed text inside it, and blank input is
                    // accepted as it is.
                    name = guest_name.getText().toString();
                    positiveButtonListener.onClick();
                    dialog.dismiss();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Show is skipped when activity is null, and any exception from show is only printed,
            // so build still returns an instance.
            try {
                if (activity != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new InvitationsCreateDialog(this);
        }
    }
}
