/*
 * Shows the details of one customer request, optionally with the customer's team, and lets some
 * users approve it. build picks a dialog theme from animation and fills the name, date, photo and
 * team views from the Customer set on the builder. It then decides from the current role and the
 * request status whether the approve and cancel controls are visible. Photos load in up to three
 * steps: through Picasso from the local cache only, then from the network if that fails, and
 * finally a fixed default picture. Approve runs the caller's positive listener and closes the
 * dialog, while cancel only closes it.
 */
package com.elbedor.utilities.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.tools.Tools;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class TrainerRequestAlertDialog {


    private Customer customer;

    private Dialog dialog;
    private Activity activity;
    private Animation animation;
    private OnClickListener positiveButtonListener;


    /**
     * Copies the builder fields once, at build time.
     */
    public TrainerRequestAlertDialog(Builder builder) {
        this.customer = builder.customer;
        this.dialog = builder.dialog;
        this.activity = builder.activity;
        this.animation = builder.animation;
        this.positiveButtonListener = builder.positiveButtonListener;

    }

    public static class Builder {

        private Dialog dialog;

        private Activity activity;
        private Animation animation;
        private OnClickListener positiveButtonListener;
        private com.elbedor.data.model.Customer customer;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCustomer(com.elbedor.data.model.Customer customer) {
            this.customer = customer;
            return this;
        }

        public Builder setPositiveButton(final OnClickListener positiveButtonListener) {
            this.positiveButtonListener = positiveButtonListener;
            return this;
        }

        /**
         * Needs build to have run first, because dialog is assigned only there.
         */
        public Builder dismiss() {
            dialog.dismiss();
            return this;
        }

        public TrainerRequestAlertDialog build() {
            final Dialog dialog;
            // Each of the four Animation values maps to its own theme. Any other value, including
            // null when animation was never assigned, gives the default dialog theme.
            if (animation == Animation.POP) {
                dialog = new Dialog(activity, R.style.PopTheme);
            } else if (animation == Animation.SIDE) {
                dialog = new Dialog(activity, R.style.SideTheme);
            } else if (animation == Animation.SLIDE) {
                dialog = new Dialog(activity, R.style.SlideTheme);
            } else if (animation == Animation.ZOOM) {
                dialog = new Dialog(activity, R.style.ZoomTheme);
            } else {
                dialog = new Dialog(activity);
            }
            // Kept on the builder so that dismiss closes this same dialog.
            this.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_trainer_request);

            ImageView image = (ImageView) dialog.findViewById(R.id.image);
            TextView name = (TextView) dialog.findViewById(R.id.name);
            TextView date = (TextView) dialog.findViewById(R.id.date);

            TextView team_name = (TextView) dialog.findViewById(R.id.team_name);
            ImageView team_photo = (ImageView) dialog.findViewById(R.id.team_photo);
            View team_lay = dialog.findViewById(R.id.team_lay);
            View control_lay = dialog.findViewById(R.id.control_lay);

            TextView approve_btn = (TextView) dialog.findViewById(R.id.approve_btn);
            TextView cancel_btn = (TextView) dialog.findViewById(R.id.cancel_btn);

            // customer must be set before build, because its name is read here directly. The plain
            // customer name is written first, and the linked user's name overwrites it when that
            // name is present and non-empty. If neither is present, the view keeps the layout's
            // text.
            if ((customer.getName()!=null)&&(!customer.getName().isEmpty())){
                name.setText(customer.getName());
            }
            if ((customer != null) && (customer.getUser() != null) && ((customer.getUser().getName()!=null))&&(!customer.getUser().getName().isEmpty())){
                name.setText(customer.getUser().getName());
            }
            if ((customer != null) && (customer.getUser() != null) && (customer.getUser().getImage() != null)&&(!customer.getUser().getImage().isEmpty())) {
                // The first attempt uses NetworkPolicy.OFFLINE, so only a cached copy can satisfy
                // it. The URL is APP_BASE_IMAGE_URL followed by the stored image path.
                Picasso.with(activity)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getUser().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // The second attempt drops the offline policy, so the same URL may
                                // now be fetched over the network.
                                if ((customer != null) && (customer.getUser() != null) && (customer.getUser().getImage() != null)&&(!customer.getUser().getImage().isEmpty())) {

                                    Picasso.with(activity)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getUser().getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(image, new Callback() {
                                                @Override
                                                public void onSuccess() {


                                                }

                                                @Override
                                                public void onError() {
                                                    // Both attempts failed, so the fixed default picture
                                                    // replaces the placeholder.
                                                    image.setImageResource(R.drawable.personalpic);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // There is no user image path, so the default picture is shown without any
                // request.
                image.setImageResource(R.drawable.personalpic);
            }

            // The date is shown only when created_at is non-empty, formatted by
            // Tools.getGeneralDateTime. Otherwise the view is set to GONE, so it takes no space in
            // the layout.
            if ((customer.getCreated_at() != null) && (!customer.getCreated_at().isEmpty())) {
                date.setText(Tools.getGeneralDateTime(customer.getCreated_at()));
                date.setVisibility(View.VISIBLE);
            } else {
                date.setVisibility(View.GONE);
            }

            // The team block appears only when the team has a non-empty name, so a team with an
            // image but no name stays hidden.
            if ((customer.getTeam() != null) && (customer.getTeam().getName() != null)&&(!customer.getTeam().getName().isEmpty())){
                team_lay.setVisibility(View.VISIBLE);
                if ((customer.getTeam().getName() != null)&&(!customer.getTeam().getName().isEmpty())) {
                    team_name.setText(customer.getTeam().getName());
                }
                // The team photo follows the same order as the user photo: cache only, then
                // network, then the default picture.
                if ((customer != null) && (customer.getTeam() != null) && (customer.getTeam().getImage() != null)&&(!customer.getTeam().getImage().isEmpty())) {
                    Picasso.with(activity)
                            .load(Constants.APP_BASE_IMAGE_URL + customer.getTeam().getImage())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.personalpic)
                            .into(team_photo, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    if ((customer != null) && (customer.getTeam() != null) && (customer.getTeam().getImage() != null)&&(!customer.getTeam().getImage().isEmpty())) {

                                        Picasso.with(activity)
                                                .load(Constants.APP_BASE_IMAGE_URL + customer.getTeam().getImage())
                                                .placeholder(R.drawable.personalpic)
                                                .into(team_photo, new Callback() {
                                                    @Override
                                                    public void onSuccess() {


                                                    }

                                                    @Override
                                                    public void onError() {
                                                        team_photo.setImageResource(R.drawable.personalpic);
                                                    }
                                                });
                                    }
                                }
                            });
                } else {
                    team_photo.setImageResource(R.drawable.personalpic);
                }
            } else {
                team_lay.setVisibility(View.GONE);
            }
            // approve/cancel controls only for role 2 on pending (status 0) requests
            if (Tools.getRoleID(activity) == 2) {
                // For role 2, status 0 shows the controls and any other status hides them.
                if (customer.getStatus() == 0) {
                    control_lay.setVisibility(View.VISIBLE);
                } else {
                    control_lay.setVisibility(View.GONE);
                }
            } else {
                // Roles other than 2 never see the controls, whatever the status, so on this path
                // approve cannot be tapped.
                control_lay.setVisibility(View.GONE);
            }

            approve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets no arguments, so the caller relates it to the customer it
                    // passed in. It is called without a null check, so it must be set whenever the
                    // controls can be shown.
                    positiveButtonListener.onClick();
                    dialog.dismiss();
                }
            });
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the dialog without notifying the caller.
                    dialog.dismiss();
                }
            });
            // Show is skipped when activity is null, and any exception is only printed, so build
            // still returns an instance.
            try {
                if (activity != null) {
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new TrainerRequestAlertDialog(this);
        }
    }
}
