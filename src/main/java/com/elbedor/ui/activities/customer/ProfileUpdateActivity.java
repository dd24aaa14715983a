/*
 * Lets a signed-in customer edit their name, email, phone, birth date, gender and profile photo.
 * onCreate binds the views, and initialization loads the stored customer from settings and fills
 * the form through updateProfile. Saving validates the form and then sends an update request. The
 * request runs on a new thread and its results arrive on the main thread; a successful save stores
 * the returned customer and closes the screen. Photo changes go from the attach sheet to
 * menuOption, then to SelectImageActivity, then to onActivityResult, which uploads the file. The
 * status field is shared by both requests and is returned to the caller as the "update" extra when
 * the screen closes.
 */
package com.elbedor.ui.activities.customer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.tools.Tools;
import com.elbedor.tools.Validator;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_profile_update)
public class ProfileUpdateActivity extends AppActivity {

    /**
     * Gender code sent with the profile update: male() sets 1 and female() sets 2. It stays at 1
     * when there is no stored customer or the stored gender is 0.
     */
    int gender = 1;
    /**
     * Holds "true" or "false" as text and is returned as the "update" extra by onBackPressed. It
     * becomes "true" after a photo upload delivers a response or a profile save succeeds.
     */
    String status = "false";
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    /**
     * Last photo file chosen through SelectImageActivity, set in onActivityResult just before it
     * is uploaded.
     */
    File imagePath = null;
    // UI References
    @BindView(R.id.email)
    EditText mEmailView;
    @BindView(R.id.firstname)
    EditText mFirstName;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.birth_date)
    EditText mBirthdate;
    @BindView(R.id.login_form)
    ScrollView mFormView;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.edit)
    ImageView edit;
    /**
     * Holds only the most recent request, because each upload or save replaces it. onDestroy
     * unsubscribes only that one.
     */
    Subscription subscription;
    /**
     * Snapshot read from settings once at creation. It is not reloaded after an update stores a
     * newer customer.
     */
    Customer customer;
    /**
     * Created by updatePhoto. menuOption dismisses it, so menuOption depends on updatePhoto having
     * run first.
     */
    AttachBottomFragment attachFragment;
    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.female)
    TextView female;
    @BindView(R.id.male_lay)
    View male_lay;
    @BindView(R.id.female_lay)
    View female_lay;
    /**
     * Backs the date picker and the birth-date text. It starts at the current date and is not
     * parsed from the stored birth date, so the picker opens on today.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initialization, because initialization sets a listener on
        // mBirthdate and fills the bound views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        myCalendar = Calendar.getInstance();
        // Writes the picked date into myCalendar and then rewrites the field text through
        // updateLabel. monthOfYear is zero-based like Calendar.MONTH, so it is passed through
        // unchanged.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        // The first time the field gains focus, the picker opens and the field is made
        // non-focusable. After that, taps reach the click handler birth_date instead of this
        // listener.
        mBirthdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new DatePickerDialog(ProfileUpdateActivity.this, R.style.datepicker, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    mBirthdate.setFocusable(false);
                }
            }
        });
        // Must be read before updateProfile, which fills the form from it. If it is null, the form
        // stays empty.
        customer = settings.getCustomerInfo(this);
        updateProfile();
    }

    /**
     * Uploads the photo as a multipart form: the file goes in the "photo" part, and the gym id and
     * customer id go as plain-text parts. The call also takes the bearer token and the md5 of the
     * gym id. A 503 error clears the login and gym selection and restarts at the gym list. A 401
     * error goes to Tools.logout, and any other error shows its message in a snackbar.
     */
    private void changeProfileImage(File img) {
        RequestBody requestFile = RequestBody.create(okhttp3.MediaType.parse("image/*"), img);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", img.getName(), requestFile);
        RequestBody rg_id = RequestBody.create(
                okhttp3.MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody cu_id = RequestBody.create(
                okhttp3.MediaType.parse("text/plain"), "" + Tools.getID(this));

        subscription = WebService.getInstance().getRouter().updateProfileImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), rg_id, cu_id, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                        showProgress(false);
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        progress_loader.setVisibility(View.GONE);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ProfileUpdateActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ProfileUpdateActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CustomerResponse customerResponse) {
                        // Unlike the profile save, this path does not check the response's error
                        // flag. Any delivered response marks status "true", and the customer is
                        // stored only when the response body is present.
                        progress_loader.setVisibility(View.GONE);
                        if (customerResponse.getResponse() != null) {
                            settings.setCustomerInfo(ProfileUpdateActivity.this, customerResponse.getResponse());
                        }
                        status = "true";
                    }
                });
    }

    /**
     * Gender 2 or 7 selects female, and any other non-zero value selects male. For example, a
     * stored 7 calls female(), which sets gender to 2, so a later save sends 2, not 7. A stored 0
     * leaves gender at 1 with neither option highlighted.
     */
    private void updateProfile() {
        if (customer != null) {
            if (customer.getGender() != 0) {
                if (customer.getGender() == 2 || customer.getGender() == 7) {
                    female();
                } else {
                    male();
                }
            }
            mFirstName.setText(customer.getName());
            mEmailView.setText(customer.getEmail());
            mPhone.setText(customer.getMobile());
            if (customer.getBirth_date() != null && !customer.getBirth_date().isEmpty()) {
                // The stored date is converted by Tools.convertToDate for display. Saving sends
                // this field's text as it stands.
                mBirthdate.setText(Tools.convertToDate(customer.getBirth_date()));
            }
            if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                // The first load reads only from Picasso's cache (NetworkPolicy.OFFLINE). If that
                // fails, onError retries over the network. If the retry also fails, the
                // placeholder is shown and the edit icon is made visible. The edit icon is hidden
                // whenever a photo loads.
                Picasso.with(this).
                        load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).networkPolicy(NetworkPolicy.OFFLINE).
                        placeholder(R.drawable.personalpic)
                        .into(mPhoto, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                edit.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                                    Picasso.with(ProfileUpdateActivity.this)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(mPhoto, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    edit.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onError() {
                                                    mPhoto.setImageResource(R.drawable.personalpic);
                                                    edit.setVisibility(View.VISIBLE);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // With no stored image, the placeholder and the edit icon are shown so the user
                // can add a photo.
                edit.setVisibility(View.VISIBLE);
                mPhoto.setImageResource(R.drawable.personalpic);
            }

        }
    }

    /**
     * Uses Locale.US so the digits stay ASCII whatever the device language. For example, 5 March
     * 1990 becomes "1990-03-05", and that text is what saveCustomerData sends as the birth date.
     */
    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mBirthdate.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Handles taps after the first focus has made the field non-focusable. It opens the same
     * picker as the focus listener.
     */
    @BindClick(R.id.birth_date)
    private void birth_date() {
        new DatePickerDialog(ProfileUpdateActivity.this, R.style.datepicker, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        mBirthdate.setFocusable(false);
    }

    /**
     * Each tap creates a new sheet and overwrites attachFragment.
     */
    @BindClick(R.id.edit)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Values 1 and 2 both open SelectImageActivity with request code 1 and differ only in the
     * "type" extra. Any other value just dismisses the sheet. The picked file comes back in
     * onActivityResult.
     */
    public void menuOption(int value) {
        attachFragment.dismiss();
        if (value == 1) {
            Intent intent = new Intent(ProfileUpdateActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (value == 2) {
            Intent intent = new Intent(ProfileUpdateActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    @BindClick(R.id.male)
    void male() {
        gender = 1;
        male_lay.setBackgroundResource(R.drawable.selection_appcolor);
        female_lay.setBackgroundResource(R.drawable.selection_gray);
        male.setTextColor(getResources().getColor(R.color.title_text_color));
        female.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        male.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
        female.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
    }

    @BindClick(R.id.female)
    void female() {
        gender = 2;
        male_lay.setBackgroundResource(R.drawable.selection_gray);
        female_lay.setBackgroundResource(R.drawable.selection_appcolor);
        male.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        female.setTextColor(getResources().getColor(R.color.title_text_color));
        male.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        female.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
    }

    @BindClick(R.id.update)
    private void saveCustomerData() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
        } else {
            // Reset errors.
            mEmailView.setError(null);

            // Store the entered values.
            String email = mEmailView.getText().toString();
            String name = mFirstName.getText().toString();
            String phone = mPhone.getText().toString();
            String birthdate = mBirthdate.getText().toString();

            boolean cancel = false;
            View focusView = null;

            if (name.isEmpty()) {
                mFirstName.setError(getString(R.string.error_invalid_name));
                focusView = mFirstName;
                cancel = true;
            }
            if (phone.isEmpty()) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }

            if (!Validator.isValidMobile(phone)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }
            // Check for a valid email address.
            if (TextUtils.isEmpty(email)) {
                mEmailView.setError(getString(R.string.error_field_required));
                focusView = mEmailView;
                cancel = true;
            }

            if (!Validator.isEmailValid(email)) {
                mEmailView.setError(getString(R.string.error_invalid_email));
                focusView = mEmailView;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't attempt the update and focus the
                // last form field with an error.
                focusView.requestFocus();
            } else {
                // Show a progress spinner and send the profile update request.
                showProgress(true);
                // Plus signs are removed before sending, so "+15550100" is sent as "15550100".
                String value = phone.replace("+", "");

                String lang = settings.getLanguage();

                // Arguments in order: bearer token, md5 of the gym id, gym id, customer id, email,
                // name, phone without plus, birth-date text, gender code and language.
                subscription = WebService.getInstance().getRouter().updateProfile(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        Tools.getID(this), email, name, value, birthdate, gender, lang)
                        .subscribeOn(Schedulers.newThread()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Subscriber<CustomerResponse>() {
                            @Override
                            public void onCompleted() {
                                showProgress(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showProgress(false);
                                ErrorMessage errorMessage = Tools.errorMessage(e);
                                // Same error handling as the photo upload: 503 resets the session
                                // to the gym list, 401 logs out, and other codes show a snackbar.
                                if (errorMessage.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent intent = new Intent(ProfileUpdateActivity.this, GymListActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (errorMessage.getCode() == 401) {
                                    Tools.logout(ProfileUpdateActivity.this);
                                } else {
                                    snack("" + errorMessage.getMessage());
                                }
                            }

                            @Override
                            public void onNext(CustomerResponse customerResponse) {
                                // A response counts as success only when its error object reports
                                // status true. The customer is then stored, status becomes "true"
                                // and onBackPressed returns the result. Otherwise the description
                                // is shown and the form stays open.
                                if (customerResponse.getError().isStatus()) {
                                    if (customerResponse.getResponse() != null) {
                                        settings.setCustomerInfo(ProfileUpdateActivity.this, customerResponse.getResponse());
                                    }
                                    status = "true";
                                    onBackPressed();
                                } else {
                                    snack("" + customerResponse.getError().getDesc());
                                }
                            }
                        });
            }
        }
    }

    /**
     * Shows the progress UI and hides the form.
     */
    private void showProgress(final boolean show) {
        // The keyboard is hidden only when showing the spinner.
        if (show) {
            hideKeyboard(this, mFormView);
        }
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and set again when the fade ends. The form and spinner fade
        // opposite ways over the platform's short animation time.
        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);
        progress_loader.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops callbacks of a pending request, so a response that arrives after
        // the screen is destroyed is not stored. Only the latest request is held here, because
        // each call replaces the field.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 1 with RESULT_OK and an "update" extra equal to "true". The
        // "file" extra is then shown in the photo view at once and uploaded through
        // changeProfileImage.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
            imagePath = new File(data.getStringExtra("file"));
            mPhoto.setImageURI(Uri.fromFile(new File(data.getStringExtra("file"))));
            changeProfileImage(imagePath);
        }
    }

    @BindClick(R.id.imgBack)
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
