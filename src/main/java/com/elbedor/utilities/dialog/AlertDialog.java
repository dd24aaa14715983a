/*
 * Builds and shows a configurable dialog from an Activity. Callers chain Builder setters, then
 * build() does the rest: it creates a themed Dialog, inflates one of two layouts, shows or hides
 * each view according to which values were set, wires the button handlers and calls show(). The
 * returned AlertDialog only keeps a copy of the builder's values as they were at build time. The
 * live Dialog and the text entered in the input field stay reachable through the Builder, whose
 * dismiss() and getText() act on state that build() and the positive click handler fill in.
 * Numeric type codes choose the layout and the input mode.
 */
package com.elbedor.utilities.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;

import com.elbedor.R;
import com.google.android.material.textfield.TextInputLayout;

public class AlertDialog {
    private String title;
    private String message;
    private String hint;
    private int image;
    private int type;
    private String et_message;

    private String positiveButtonText;
    private String negativeButtonText;
    private OnClickListener positiveButtonListener;
    private OnClickListener negativeButtonListener;
    private int positiveButtonColor;
    private int negativeButtonColor;
    private int backgroundColor;
    private int stock = 0;

    private int positiveButtonTextColor;
    private int negativeButtonTextColor;
    private int titleColor;
    private int messageColor;
    private boolean cancelable;
    private Activity activity;
    private Animation animation;
    private Dialog dialog;

    /**
     * Copies every builder field, including the Dialog that build() created. et_message is copied
     * as it stands at build time, so text typed later is stored on the Builder, not on this
     * object.
     */
    public AlertDialog(Builder builder) {
        this.title = builder.title;
        this.dialog = builder.dialog;
        this.message = builder.message;
        this.hint = builder.hint;
        this.et_message = builder.et_message;
        this.stock = builder.stock;
        this.positiveButtonText = builder.positiveButtonText;
        this.negativeButtonText = builder.negativeButtonText;
        this.activity = builder.activity;
        this.image = builder.image;
        this.animation = builder.animation;
        this.positiveButtonListener = builder.positiveButtonListener;
        this.negativeButtonListener = builder.negativeButtonListener;
        this.positiveButtonColor = builder.positiveButtonColor;
        this.negativeButtonColor = builder.negativeButtonColor;
        this.backgroundColor = builder.backgroundColor;
        this.positiveButtonTextColor = builder.positiveButtonTextColor;
        this.negativeButtonTextColor = builder.negativeButtonTextColor;
        this.titleColor = builder.titleColor;
        this.messageColor = builder.messageColor;
        this.cancelable = builder.cancelable;
        this.type = builder.type;
    }

    /**
     * Collects dialog settings through chained setters that each return this. Nothing is inflated
     * or shown until build().
     */
    public static class Builder {
        private String title;
        private String message;
        private String hint;
        private String et_message;
        private int stock = 0;
        private String positiveButtonText;
        private String negativeButtonText;
        private OnClickListener positiveButtonListener;
        private OnClickListener negativeButtonListener;
        private int positiveButtonColor;
        private int negativeButtonColor;
        private int backgroundColor;

        private int positiveButtonTextColor;
        private int negativeButtonTextColor;
        private int titleColor;
        private int messageColor;

        private int image;
        /**
         * Defaults to true and is passed to Dialog.setCancelable in build().
         */
        private boolean cancelable = true;
        private Activity activity;
        private Animation animation;
        private Dialog dialog;
        /**
         * Type code read by build(): 3 selects the dialog2 layout, and 2, 22 and 33 show the input
         * field. 0 and any other value give the plain dialog layout with the input field hidden.
         */
        private int type = 0;


        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Returns the builder's et_message. The positive click handler overwrites it with the
         * entered text when the type shows an input field and the text is non-empty. Because that
         * happens before the positive listener runs, reading it inside the listener already gives
         * the user's input.
         */
        public String getText() {
            return et_message;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The hint is applied after the type-specific hint. A non-null value here therefore
         * replaces that hint for every input type, including 33, where et_message is placed as
         * text instead.
         */
        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }


        /**
         * A null or empty text hides the positive button's card. A null listener makes the button
         * only close the dialog.
         */
        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonListener = listener;
            return this;
        }

        public Builder setImage(int image) {
            this.image = image;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        /**
         * The Dialog is only created in build(), so this must be called after build() on the same
         * Builder.
         */
        public Builder dismiss() {
            dialog.dismiss();
            return this;
        }


        public Builder setType(int code) {
            this.type = code;
            return this;
        }

        public AlertDialog build() {
            // Maps the animation choice to a dialog theme. Null or any unlisted value falls back
            // to a Dialog with the activity's default theme.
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
            // The no-title feature must be requested before setContentView, which is why these
            // window settings come first. The transparent background leaves only the layout's own
            // drawing visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancelable);
            if (type == 3) {
                dialog.setContentView(R.layout.dialog2);
            } else {
                dialog.setContentView(R.layout.dialog);
            }

            // Both layouts must contain these ids with these view types, because the results are
            // used below without null checks.
            final View separator = dialog.findViewById(R.id.v_separator);
            final TextView title_TV = (TextView) dialog.findViewById(R.id.tv_title);
            final TextView message_TV = (TextView) dialog.findViewById(R.id.tv_message);
            final EditText message_ET = (EditText) dialog.findViewById(R.id.et_message);
            final TextInputLayout message_ET_lay = (TextInputLayout) dialog.findViewById(R.id.et_message_lay);
            final ImageView image_IV = (ImageView) dialog.findViewById(R.id.iv_image);
            final TextView negative_BT = (TextView) dialog.findViewById(R.id.bt_negative);
            final TextView positive_BT = (TextView) dialog.findViewById(R.id.bt_positive);
            final CardView lay_positive = (CardView) dialog.findViewById(R.id.lay_positive);

            // Null and empty messages are treated alike and hide the text view. A messageColor of
            // 0 counts as unset and keeps the layout's color.
            if (message != null) {
                if (!message.equals("")) {
                    message_TV.setVisibility(View.VISIBLE);
                    message_TV.setText(message);
                    if (messageColor != 0) {
                        message_TV.setTextColor(messageColor);
                    }
                } else {
                    message_TV.setVisibility(View.GONE);
                }
            } else {
                message_TV.setVisibility(View.GONE);
            }

            // Types 2, 22 and 33 show an input field: 22 phone, 33 number, otherwise text
            if (type == 2 || type == 22 || type == 33) {
                message_ET_lay.setVisibility(View.VISIBLE);
                if (type == 22) {
                    message_ET.setInputType(InputType.TYPE_CLASS_PHONE);

                    message_ET.setHint(et_message);
                } else if (type == 33) {
                    message_ET.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Type 33 pre-fills the field with et_message instead of using it as a hint.
                    message_ET.setText(et_message);
                } else {
                    message_ET.setInputType(InputType.TYPE_CLASS_TEXT);
                    message_ET.setHint(et_message);
                }


                if (hint != null) {
                    message_ET.setHint(hint);
                }


            } else {
                message_ET_lay.setVisibility(View.GONE);

            }
            // The separator follows the title: both are shown only for a non-empty title.
            if (title != null) {
                if (!title.equals("")) {
                    separator.setVisibility(View.VISIBLE);
                    title_TV.setVisibility(View.VISIBLE);
                    title_TV.setText(title);
                    if (titleColor != 0) {
                        title_TV.setTextColor(titleColor);
                    }
                } else {
                    separator.setVisibility(View.GONE);
                    title_TV.setVisibility(View.GONE);
                }
            } else {
                separator.setVisibility(View.GONE);
                title_TV.setVisibility(View.GONE);
            }
            if (positiveButtonText != null) {
                if (!positiveButtonText.equals("")) {
                    lay_positive.setVisibility(View.VISIBLE);
                    positive_BT.setText(positiveButtonText);
                    // positiveButtonTextColor is resolved as a color resource id through
                    // AppCompatResources, while titleColor and messageColor are passed directly as
                    // color values. In every case, 0 means unset.
                    if (positiveButtonTextColor != 0) {
                        positive_BT.setTextColor(AppCompatResources.getColorStateList(activity, positiveButtonTextColor));
                    }
                    if (positiveButtonListener != null) {
                        positive_BT.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Input types validate before closing. Empty text sets the
                                // required-field error on the EditText and leaves the dialog open.
                                // Otherwise the text is saved to et_message first, then the
                                // listener runs, then the dialog is dismissed. Example: typing
                                // 0123 with type 22 stores "0123", calls the listener, then
                                // closes.
                                if (type == 2 || type == 22 || type == 33) {
                                    et_message = message_ET.getText().toString();
                                    if (et_message.length() > 0) {
                                        message_ET.setText(et_message);
                                        if (messageColor != 0) {
                                            message_TV.setTextColor(messageColor);
                                        }
                                        positiveButtonListener.onClick();
                                        dialog.dismiss();
                                    } else {
                                        message_ET.setError(activity.getResources().getString(R.string.error_field_required));
                                    }
                                } else {
                                    positiveButtonListener.onClick();
                                    dialog.dismiss();
                                }

                            }
                        });
                    } else {
                        // Without a listener the button just closes the dialog, with no input
                        // check even for input types.
                        positive_BT.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });


                    }
                } else {
                    lay_positive.setVisibility(View.GONE);
                }
            } else {
                lay_positive.setVisibility(View.GONE);
            }

            // The negative button mirrors the positive one, but it is a plain TextView with no
            // wrapping card and never checks the input field.
            if (negativeButtonText != null) {
                if (!negativeButtonText.equals("")) {
                    negative_BT.setVisibility(View.VISIBLE);
                    negative_BT.setText(negativeButtonText);
                    if (negativeButtonTextColor != 0) {
                        negative_BT.setTextColor(AppCompatResources.getColorStateList(activity, negativeButtonTextColor));
                    }
                    if (negativeButtonListener != null) {
                        negative_BT.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                negativeButtonListener.onClick();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        negative_BT.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });


                    }
                } else {
                    negative_BT.setVisibility(View.GONE);
                }
            } else {
                negative_BT.setVisibility(View.GONE);
            }
            // image is a drawable resource id; 0 hides the image view.
            if (image != 0) {
                image_IV.setImageResource(image);
                image_IV.setVisibility(View.VISIBLE);
            } else {
                image_IV.setVisibility(View.GONE);
            }
            // show() is skipped without an activity, and any exception it throws is printed rather
            // than propagated. build() therefore still returns a result when the dialog could not
            // be shown.
            try {

                if (activity != null && dialog != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The new AlertDialog copies this builder's fields, including the Dialog just created.
            return new AlertDialog(this);
        }
    }
}
