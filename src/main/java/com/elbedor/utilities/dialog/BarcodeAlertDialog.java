/*
 * Shows a customer's membership card in a dialog. build() fills in dates, name, membership type,
 * wallet and customer photos and a barcode made from the member id, then shows the dialog with a
 * close button. Both photos load through Picasso from the local cache first and retry over the
 * network only when that fails, ending on a bundled drawable. The customer must be set before
 * build(), since every field is read from it without a null check. The close handler calls the
 * listener unconditionally, so setPositiveButton must also be called first.
 */
package com.elbedor.utilities.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.WriterException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class BarcodeAlertDialog {
    private Dialog dialog;
    private Activity activity;
    private Animation animation;
    private Customer customer;


    /**
     * Copies the builder's customer, listener, animation and the Dialog created by build().
     */
    public BarcodeAlertDialog(Builder builder) {
        this.customer = builder.customer;
        this.dialog = builder.dialog;
        this.activity = builder.activity;
        this.animation = builder.animation;
        this.positiveButtonListener = builder.positiveButtonListener;
    }

    private OnClickListener positiveButtonListener;


    /**
     * Chained setters store the customer and the close listener; build() does all view work and
     * shows the dialog.
     */
    public static class Builder {
        private Customer customer;
        private OnClickListener positiveButtonListener;
        private Animation animation;
        private Dialog dialog;
        private Activity activity;


        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCustomer(Customer customer) {
            this.customer = customer;
            return this;
        }


        /**
         * The listener runs when the close button is tapped, just before the dialog is dismissed.
         * It is called without a null check.
         */
        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveButtonListener = listener;
            return this;
        }

        /**
         * dialog exists only after build(), so call this afterwards.
         */
        public Builder dismiss() {
            dialog.dismiss();
            return this;
        }


        public BarcodeAlertDialog build() {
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
            // The title feature must be requested before setContentView. The transparent
            // background leaves the card layout as the only visible drawing.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            dialog.setContentView(R.layout.dialog_barcode);


            final TextView barcode_text_TV = (TextView) dialog.findViewById(R.id.barcode_text);
            final TextView customer_name_TV = (TextView) dialog.findViewById(R.id.customer_name);
            final FloatingActionButton close_FAB = (FloatingActionButton) dialog.findViewById(R.id.close);
            final RoundedImageView customer_photo_IV = (RoundedImageView) dialog.findViewById(R.id.customer_photo);
            final RoundedImageView wallet_photo_IV = (RoundedImageView) dialog.findViewById(R.id.wallet_photo);
            final ImageView barcode_image_IV = (ImageView) dialog.findViewById(R.id.barcode_image);
            final TextView memberSince_TV = (TextView) dialog.findViewById(R.id.memberSince);
            final TextView expireAt_TV = (TextView) dialog.findViewById(R.id.expireAt);
            final TextView memberType_TV = (TextView) dialog.findViewById(R.id.memberType);
            final View memberSince_LAY = dialog.findViewById(R.id.memberSince_lay);
            final View expireAt_LAY = dialog.findViewById(R.id.expireAt_lay);
            final View memberType_LAY = dialog.findViewById(R.id.memberType_lay);


            new Settings(activity);

            // Each date row is shown only when its value exists, and its container is hidden along
            // with it so no empty row remains. Tools.convertToDate formats the value.
            if (customer.getCreated_at() != null) {
                memberSince_TV.setText("" + Tools.convertToDate(customer.getCreated_at()));
                memberSince_TV.setVisibility(View.VISIBLE);
                memberSince_LAY.setVisibility(View.VISIBLE);
            } else {
                memberSince_TV.setVisibility(View.GONE);
                memberSince_LAY.setVisibility(View.GONE);
            }
            if (customer.getExpire_date() != null) {
                expireAt_TV.setText("" + Tools.convertToDate(customer.getExpire_date()));
                expireAt_TV.setVisibility(View.VISIBLE);
                expireAt_LAY.setVisibility(View.VISIBLE);
            } else {
                expireAt_TV.setVisibility(View.GONE);
                expireAt_LAY.setVisibility(View.GONE);
            }
            customer_name_TV.setText(customer.getName());
            // Membership type prefers the wallet object's name when it is non-null and non-empty,
            // and otherwise uses member_type. With neither, the row is hidden. Example: when both
            // a wallet name and member_type are set, the wallet name is shown.
            if (customer.getWallet_object() != null && customer.getWallet_object().getName() != null && !customer.getWallet_object().getName().isEmpty()) {
                if (customer.getWallet_object().getName() != null && !customer.getWallet_object().getName().isEmpty()) {
                    memberType_TV.setText("" + customer.getWallet_object().getName());
                    memberType_TV.setVisibility(View.VISIBLE);
                    memberType_LAY.setVisibility(View.VISIBLE);
                } else {
                    memberType_TV.setVisibility(View.GONE);
                    memberType_LAY.setVisibility(View.GONE);
                }
            } else if (customer.getMember_type() != null) {
                memberType_TV.setText("" + customer.getMember_type());
                memberType_TV.setVisibility(View.VISIBLE);
                memberType_LAY.setVisibility(View.VISIBLE);
            } else {
                memberType_TV.setVisibility(View.GONE);
                memberType_LAY.setVisibility(View.GONE);
            }
            // Try the offline cache first, fall back to the network on error
            if (customer.getWallet_object() != null && customer.getWallet_object().getImage() != null && !customer.getWallet_object().getImage().isEmpty()) {
                // Image paths are relative, so Constants.APP_BASE_IMAGE_URL is prepended to form
                // the URL. NetworkPolicy.OFFLINE limits this first attempt to the cache, and cover
                // is shown while it loads.
                Picasso.with(activity)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getWallet_object().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.cover)
                        .into(wallet_photo_IV, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // The second attempt drops the offline policy so Picasso may fetch
                                // from the network. If that also fails, the cover drawable is set
                                // explicitly.
                                if (customer.getWallet_object() != null && customer.getWallet_object().getImage() != null && !customer.getWallet_object().getImage().isEmpty()) {
                                    Picasso.with(activity)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getWallet_object().getImage())
                                            .placeholder(R.drawable.cover)
                                            .into(wallet_photo_IV, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {

                                                    wallet_photo_IV.setImageResource(R.drawable.cover);

                                                }
                                            });
                                }
                            }
                        });
            } else {
                // With no wallet image path, the bundled cover is shown directly without a
                // request.
                wallet_photo_IV.setImageResource(R.drawable.cover);
            }
            // The customer photo follows the same cache-then-network sequence, with personalpic as
            // the first placeholder and the final fallback.
            if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                Picasso.with(activity)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(customer_photo_IV, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                                    Picasso.with(activity)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                            .placeholder(R.drawable.cover)
                                            .into(customer_photo_IV, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {

                                                    customer_photo_IV.setImageResource(R.drawable.personalpic);

                                                }
                                            });
                                }
                            }
                        });
            } else {
                customer_photo_IV.setImageResource(R.drawable.personalpic);
            }

            // bm stays null when there is no member id or encoding fails, leaving the barcode view
            // with its layout content.
            Bitmap bm = null;
            String text = null;
            try {
                if (customer.getMember_id() != null && !customer.getMember_id().isEmpty()) {
                    // The id must parse as a decimal int and is zero-padded to at least five
                    // digits: "42" becomes "00042", and "123456" stays as it is. String.format
                    // uses the default locale, so its digits pass through Tools.arabicToDecimal
                    // before being shown after "#" and encoded.
                    String intValue = String.format("%05d", Integer.parseInt(customer.getMember_id()));
                    barcode_text_TV.setText("#" + Tools.arabicToDecimal(intValue));
                    text = Tools.arabicToDecimal(intValue);
                    // The same converted string is both the displayed number and the barcode
                    // content, so the two match.
                    bm = Tools.CreateImage(text, "Barcode");
                }


            } catch (WriterException e) {
                // A WriterException from encoding is only printed; the dialog still shows, without
                // a barcode image.
                e.printStackTrace();
            }
            if (bm != null) {
                barcode_image_IV.setImageBitmap(bm);
            }
            // Close calls the listener before dismissing, so the listener runs while the dialog is
            // still showing.
            close_FAB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveButtonListener.onClick();
                    dialog.dismiss();
                }
            });


            // show() is skipped without an activity and exceptions are printed, so a
            // BarcodeAlertDialog is returned even if nothing appeared.
            try {

                if (activity != null && dialog != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new BarcodeAlertDialog(this);
        }

    }
}
