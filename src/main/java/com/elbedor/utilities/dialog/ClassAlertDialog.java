/*
 * Shows a class's details in a dialog with a book button and a cancel button. build() fills in the
 * name, the price, an optional team row and the images from the Classes object, styles the book
 * button by booking state and shows the dialog. Images are fetched with Picasso while bypassing
 * both the memory and network caches, falling back to bundled drawables on failure. setClasses and
 * setPositiveButton must be called before build(), since the class object and the listener are
 * used without null checks.
 */
package com.elbedor.utilities.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Classes;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class ClassAlertDialog {
    private Classes classes;

    private String positiveButtonText;
    private OnClickListener positiveButtonListener;

    private Activity activity;
    private Animation animation;
    private Dialog dialog;

    /**
     * Copies the builder's values, including the Dialog created in build().
     */
    public ClassAlertDialog(Builder builder) {
        this.positiveButtonText = builder.positiveButtonText;

        this.classes = builder.classes;
        this.dialog = builder.dialog;
        this.activity = builder.activity;
        this.animation = builder.animation;
        this.positiveButtonListener = builder.positiveButtonListener;

    }

    public static class Builder {
        private Classes classes;

        private String positiveButtonText;

        private OnClickListener positiveButtonListener;

        private Activity activity;
        private Animation animation;
        private Dialog dialog;


        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setClasses(Classes classes) {
            this.classes = classes;
            return this;
        }


        /**
         * text labels the book button; listener runs on tap, before the dialog is dismissed.
         */
        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonListener = listener;
            return this;
        }


        /**
         * dialog is created only in build(), so call this after it.
         */
        public Builder dismiss() {
            dialog.dismiss();
            return this;
        }

        public ClassAlertDialog build() {
            // Maps the animation to a dialog theme; null or any other value uses the activity's
            // default theme.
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
            // The title feature must be requested before setContentView; the transparent
            // background leaves only the layout visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            dialog.setContentView(R.layout.dialog_class);



            final TextView book_TV = (TextView) dialog.findViewById(R.id.book);
            final TextView cancel_TV = (TextView) dialog.findViewById(R.id.cancel);
            final ImageView image_IV = (ImageView) dialog.findViewById(R.id.image);
            final TextView name_TV = (TextView) dialog.findViewById(R.id.name);
            final TextView price_TV = (TextView) dialog.findViewById(R.id.price);
            final TextView team_name_TV = (TextView) dialog.findViewById(R.id.team_name);
            final ImageView team_photo_IV = (ImageView) dialog.findViewById(R.id.team_photo);
            final View team_lay = dialog.findViewById(R.id.team_lay);




            // The name is set only when non-empty; otherwise the layout's own text remains.
            if (classes.getName() != null && !classes.getName().isEmpty()){
                name_TV.setText(classes.getName());
            }

            // Null, empty or the exact string "0" shows the localized free label, and any other
            // value gets " EGP" appended, e.g. "150" becomes "150 EGP". "0.00" is not equal to
            // "0", so it shows as "0.00 EGP".
            if (classes.getPrice() != null && !classes.getPrice().isEmpty() && !classes.getPrice().equals("0")){
                price_TV.setText(classes.getPrice()+" EGP");
            }else {
                price_TV.setText(activity.getResources().getString(R.string.free));
            }

            // The team row is shown only when the team has a non-empty name. Otherwise the whole
            // row is hidden and no team image is requested.
            if (classes.getTeam() != null && classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()){
                team_lay.setVisibility(View.VISIBLE);
                if (classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()){
                    team_name_TV.setText(classes.getTeam().getName());
                }
                if (classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
                    // NO_CACHE for both network and memory forces a fresh download each time the
                    // dialog opens. A failed load shows personalpic.
                    Picasso.with(activity)
                            .load(Constants.APP_BASE_IMAGE_URL + classes.getTeam().getImage())
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(team_photo_IV, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    team_photo_IV.setImageResource(R.drawable.personalpic);

                                }
                            });
                }else {
                    team_photo_IV.setImageResource(R.drawable.personalpic);

                }
            }else {
                team_lay.setVisibility(View.GONE);
            }


            // The class image uses the same uncached load, with cover for a missing path or a
            // failed load.
            if (classes.getImage() != null && !classes.getImage().isEmpty()) {
                Picasso.with(activity)
                        .load(Constants.APP_BASE_IMAGE_URL + classes.getImage())
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(image_IV, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                image_IV.setImageResource(R.drawable.cover);

                            }
                        });
            }else {
                image_IV.setImageResource(R.drawable.cover);

            }



            book_TV.setText(positiveButtonText);

            // An is_booked value of -1 selects the round_cart background; every other value
            // selects round_red.
            if (classes.getIs_booked() == -1){
                book_TV.setBackgroundResource(R.drawable.round_cart);
            }else {
                book_TV.setBackgroundResource(R.drawable.round_red);

            }

            // Book runs the listener first and then dismisses; cancel only dismisses, without
            // calling any listener.
            book_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveButtonListener.onClick();
                    dialog.dismiss();
                }
            });

            cancel_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            // show() is skipped without an activity and any exception is printed, so build() still
            // returns a ClassAlertDialog.
            try {

                if (activity != null && dialog != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new ClassAlertDialog(this);
        }

    }
}
