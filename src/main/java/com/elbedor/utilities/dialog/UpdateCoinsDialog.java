/*
 * Shows a non-cancelable form for changing a customer's points, with the customer's name and
 * current wallet value. The caller sets the customer and the listeners and then calls build, which
 * creates and shows the dialog. The add button stores non-empty entered text in the builder's
 * points and then runs the add listener, which reads it through getPoints. The remove-wallet
 * button runs its own listener without reading the field, and cancel only closes the dialog. The
 * instance that build returns copies the builder fields before any click.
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

public class UpdateCoinsDialog {
    private String points;
    private Recharge recharge;

    private Dialog dialog;
    private Activity activity;
    private Customer customer;

    private OnClickListener addButtonListener;
    private OnClickListener removeButtonListener;
    private OnClickListener removeWalletButtonListener;

    public UpdateCoinsDialog(Builder builder) {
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
         * Last accepted entry. Only the add handler fills it, and it is passed on as raw text with
         * no parsing.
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
         * Requires build to have assigned dialog first.
         */
        public Builder dismiss() {
            dialog.dismiss();
            return this;
        }

        public UpdateCoinsDialog build() {
            final Dialog dialog = new Dialog(activity, R.style.PopTheme);
            this.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Not cancelable, so the back key or a touch outside does not close it; one of the
            // three buttons has to be used.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_update_coins);
            TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
            TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
            final EditText coins = (EditText) dialog.findViewById(R.id.et_message);
            TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel);
            TextView coinsButton = (TextView) dialog.findViewById(R.id.addCoins);
            TextView removeButton = (TextView) dialog.findViewById(R.id.removeWallet);
            // customer must be set before build. For a customer named A with wallet 40, the title
            // reads "<updatePoints> (A)" and the message reads "<points_message>: 40".
            tv_title.setText(activity.getResources().getString(R.string.updatePoints)+" ("+customer.getName()+")");
            tv_message.setText(activity.getResources().getString(R.string.points_message)+": "+customer.getWallet());
            coinsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blank input only shows a required-field error and leaves the dialog open,
                    // and no listener runs.
                    if (coins.getText().toString().isEmpty()){
                        coins.setError(activity.getResources().getString(R.string.error_field_required));
                    }else {
                        // Stored before the listener is called, so getPoints returns the new entry
                        // inside it.
                        points = coins.getText().toString();
                        addButtonListener.onClick();
                        dialog.dismiss();
                    }
                }
            });
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the remove-wallet listener and closes the dialog whatever the field
                    // holds. This listener is called without a null check, so
                    // setRemoveWalletButton must be called first.
                    removeWalletButtonListener.onClick();
                    dialog.dismiss();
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
            // Show is skipped when activity is null, and any exception is only printed, so build
            // still returns an instance.
            return new UpdateCoinsDialog(this);
        }

    }

}
