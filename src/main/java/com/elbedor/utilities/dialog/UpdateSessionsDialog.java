/*
 * Shows a non-cancelable form for entering a customer's sessions value, with the customer's name
 * and current session count. The caller sets the customer and the add listener and then calls
 * build, which creates and shows the dialog. The confirm button stores non-empty entered text in
 * the builder's points field and then runs the add listener, which reads it through getPoints.
 * Cancel only closes the dialog. Only the confirm and cancel buttons get handlers here, so the
 * remove listeners are never invoked.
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
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.Recharge;

public class UpdateSessionsDialog {
    private String points;
    private Recharge recharge;

    private Dialog dialog;
    private Activity activity;
    private Customer customer;

    private OnClickListener addButtonListener;
    private OnClickListener removeButtonListener;
    private OnClickListener removeWalletButtonListener;

    public UpdateSessionsDialog(Builder builder) {
        this.customer = builder.customer;
        this.points = builder.points;
        this.recharge = builder.recharge;
        this.dialog = builder.dialog;
        this.activity = builder.activity;
        this.addButtonListener = builder.addButtonListener;
        this.removeButtonListener = builder.removeButtonListener;
        this.removeWalletButtonListener = builder.removeWalletButtonListener;
    }

    public static class Builder {

        /**
         * Despite its name, this holds the entered sessions value. Only the confirm handler sets
         * it, and the caller reads it through getPoints.
         */
        private String points;
        private Recharge recharge;

        private Customer customer;
        private Dialog dialog;
        private Activity activity;

        private OnClickListener addButtonListener;
        private OnClickListener removeButtonListener;
        private OnClickListener removeWalletButtonListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCustomer(Customer customer) {
            this.customer = customer;
            return this;
        }

        public Builder setPoints(String points) {
            this.points = points;
            return this;
        }

        public String getPoints() {
            return points;
        }

        public Builder setAddButton(final OnClickListener addButtonListener) {
            this.addButtonListener = addButtonListener;
            return this;
        }

        public Builder setRemoveButton(final OnClickListener removeButtonListener) {
            this.removeButtonListener = removeButtonListener;
            return this;
        }

        public Builder setRemoveWalletButton(final OnClickListener removeWalletButtonListener) {
            this.removeWalletButtonListener = removeWalletButtonListener;
            return this;
        }

        /**
         * Only valid after build, because dialog is null until then.
         */
        public Builder dismiss() {
            dialog.dismiss();
            return this;
        }

        public UpdateSessionsDialog build() {
            // The chained assignment stores one dialog both in the final local that the click
            // handlers capture and in the builder field that dismiss uses.
            final Dialog dialog = this.dialog = new Dialog(activity, R.style.PopTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Not cancelable, so the back key and touches outside are ignored; confirm or cancel
            // has to be used.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_update_sessions);
            TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
            TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
            final EditText sessions = (EditText) dialog.findViewById(R.id.et_message);
            TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel);
            TextView coinsButton = (TextView) dialog.findViewById(R.id.addCoins);
            // customer must be set before build. For a customer named A with a sessions count of
            // 5, the title reads "<update_sessions> (A)" and the message reads
            // "<current_sessions>: 5".
            tv_title.setText(activity.getResources().getString(R.string.update_sessions)+" ("+customer.getName()+")");
            tv_message.setText(activity.getResources().getString(R.string.current_sessions)+": "+customer.getSessions_count());
            coinsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blank input shows a required-field error, keeps the dialog open and skips
                    // the listener.
                    if (sessions.getText().toString().isEmpty()){
                        sessions.setError(activity.getResources().getString(R.string.error_field_required));
                    }else {
                        // Assigned before the listener runs, so getPoints returns the new text
                        // inside it. The text is passed on as it is, with no parsing.
                        points = sessions.getText().toString();
                        addButtonListener.onClick();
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
            // Show is skipped when activity is null, and any exception is only printed.
            try {
                if (activity != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The returned object copies points at this moment, so it holds the value from before
            // any confirm.
            return new UpdateSessionsDialog(this);
        }

    }

}
