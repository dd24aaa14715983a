/*
 * Collects registration details, an optional photo and a birth date for a new customer of the gym
 * stored in settings, and sends them as one multipart request. The gender buttons set the gender
 * field, and the photo flow goes through a bottom sheet, menuOption, SelectImageActivity and
 * onActivityResult, which fills imagePath. The date picker writes into birthday_calendar and
 * updateLabel copies the date into the birth-date field. saveCustomerData validates the form,
 * builds one text part per field plus the optional photo part, and sends register on a background
 * thread. A successful result opens the login screen, and the request is cancelled only in
 * onDestroy.
 */
package com.elbedor.ui.activities.registration;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.tools.Validator;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_registration_register)
public class RegisterActivity extends AppActivity {

    /**
     * The registration request that is still running; onDestroy cancels it.
     */
    Subscription subscription;
    /**
     * Set by updatePhoto and dismissed by menuOption, so menuOption depends on updatePhoto having
     * run first.
     */
    AttachBottomFragment attachFragment;

    //  ============================= Activity Main Structure ==========================================//
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //Input data
    @BindView(R.id.email)
    EditText mEmailView;
    @BindView(R.id.mPasswordView)
    EditText mPasswordView;
    @BindView(R.id.firstname)
    EditText mFirstName;
    @BindView(R.id.birth_date)
    EditText mBirthdate;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.mUserName)
    EditText mUserName;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    @BindView(R.id.male_lay)
    View male_lay;
    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.female_lay)
    View female_lay;
    @BindView(R.id.female)
    TextView female;

    @BindView(R.id.login_form)
    ScrollView mFormView;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Holds 1 for male or 2 for female; it starts at 1, matching a male selection, and the male
     * and female handlers change it.
     */
    int gender = 1;
    /**
     * Sent as the role_id part and never changed on this screen, so every registration asks for
     * role 1.
     */
    int role_id = 1;
    /**
     * Returned to the caller as the "update" extra when Back closes the screen; a successful
     * registration sets it to "true".
     */
    String status = "false";
    /**
     * The chosen photo file from onActivityResult. While it is null the request sends no photo
     * part.
     */
    File imagePath = null;

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    /**
     * All three calendars start at the current time; only birthday_calendar is read or written by
     * the date picker.
     */
    Calendar birthday_calendar, membership_calendar, expire_calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Spork.bind(this);

        Initialization();
    }

    private void Initialization() {

        // Clears the window background, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.register2));

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        birthday_calendar = Calendar.getInstance();
        membership_calendar = Calendar.getInstance();
        expire_calendar = Calendar.getInstance();

        // monthOfYear is zero-based, like Calendar.MONTH, so it can be stored without any change.
        birthday_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                birthday_calendar.set(Calendar.YEAR, year);
                birthday_calendar.set(Calendar.MONTH, monthOfYear);
                birthday_calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // The first focus opens the picker and then makes the field non-focusable. Later taps then
        // reach the birth_date click handler, and the field cannot be typed into.
        mBirthdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The picker opens on the date last chosen, which is today until the user
                    // picks one.
                    new DatePickerDialog(RegisterActivity.this, R.style.datepicker, birthday_date, birthday_calendar
                            .get(Calendar.YEAR), birthday_calendar.get(Calendar.MONTH),
                            birthday_calendar.get(Calendar.DAY_OF_MONTH)).show();

                    mBirthdate.setFocusable(false);
                }
            }
        });
    }


    /**
     * Shared by the focus handler and the click handler, so both pickers update the same calendar
     * and the same label.
     */
    DatePickerDialog.OnDateSetListener birthday_date;

    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits and pattern fixed whatever the app language is; year 2000,
        // month index 0 and day 5 give "2000-01-05".
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mBirthdate.setText(sdf.format(birthday_calendar.getTime()));
    }

    @BindClick(R.id.birth_date)
    private void birth_date() {
            // Opens the same picker as the focus handler, so the birth date can still be changed
            // after the field has stopped taking focus.
            new DatePickerDialog(this, R.style.datepicker, birthday_date, birthday_calendar
                    .get(Calendar.YEAR), birthday_calendar.get(Calendar.MONTH),
                    birthday_calendar.get(Calendar.DAY_OF_MONTH)).show();

            mBirthdate.setFocusable(false);
    }

    @BindClick(R.id.male)
    void male() {
        // Highlights the male option and greys out the female one; the female handler does the
        // reverse.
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

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        // Opens a bottom sheet to choose the photo source; the choice comes back through
        // menuOption.
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    public void menuOption(int options) {
        // Options 1 and 2 both open SelectImageActivity with request code 1 and differ only in the
        // "type" extra. Any other value just closes the sheet.
        attachFragment.dismiss();

        if (options == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (options == 2) {
            Intent intent = new Intent(RegisterActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Attempts to register the account specified by the registration form.
     * If there are form errors (invalid phone, missing fields, etc.), the
     * errors are presented and no actual registration attempt is made.
     */
    @BindClick(R.id.register)
    private void saveCustomerData() {

        // Unlike the login form, the birth date and email are not checked here; only the name,
        // mobile, username and password can block the request.
        hideKeyboard(this, findViewById(R.id.login_form));

        boolean isInternetPresent = Tools.isNetworkAvailable(getApplicationContext());
        if (!isInternetPresent)
            // Internet connection is not present
            showConnectionStatus2(isInternetPresent, coordinatorLayout, RegisterActivity.this);

        else {

            // Reset errors.
            mEmailView.setError(null);
            mPasswordView.setError(null);
            mFirstName.setError(null);
            mPhone.setError(null);
            mUserName.setError(null);

            // Store values at the time of the registration attempt.
            String email = mEmailView.getText().toString();
            String password = mPasswordView.getText().toString();
            String name = mFirstName.getText().toString();
            String mobile = mPhone.getText().toString();
            String birthdate = mBirthdate.getText().toString();
            String userName = mUserName.getText().toString();

            // focusView ends up as the last field that failed, in the order name, mobile,
            // username, password. For example, an empty name together with an empty password puts
            // focus on the password field.
            View focusView = null;
            boolean cancel = false;


            if (name.isEmpty()) {
                mFirstName.setError(getString(R.string.error_invalid_name));
                focusView = mFirstName;
                cancel = true;
            }

            if (mobile.isEmpty()) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }
            // Check mobile.
            if (!Validator.isValidMobile(mobile)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }

            if (userName.isEmpty()) {
                mUserName.setError(getString(R.string.error_invalid_username));
                focusView = mUserName;
                cancel = true;
            }

            if (password.isEmpty()) {
                mPasswordView.setError(getString(R.string.error_invalid_password));
                focusView = mPasswordView;
                cancel = true;
            }


            if (cancel) {
                // There was an error; don't attempt registration and focus the
                // form field with an error.
                focusView.requestFocus();
            } else {
                // Show a progress spinner and perform the registration attempt.
                showProgress(true);

                // Removes every "+" before sending, so "+123456" is sent as "123456".
                String phone_num = mobile.replace("+", "");

                MultipartBody.Part body = null;
                // The photo is sent as a file part named "photo" that keeps its own file name.
                // Without a chosen image, null is passed in its place.
                if (imagePath != null) {
                    // create RequestBody instance from file
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), imagePath);

                    // MultipartBody.Part is used to send also the actual file name
                    body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
                }

                // Every other field goes as a text/plain part. The empty-string prefix turns
                // numbers and booleans into their text form, for example gender 2 becomes "2".
                RequestBody name_c = RequestBody.create(MediaType.parse("text/plain"), "" + name);
                RequestBody email_c = RequestBody.create(MediaType.parse("text/plain"), "" + email);
                RequestBody password_c = RequestBody.create(MediaType.parse("text/plain"), "" + password);
                RequestBody role_id_c = RequestBody.create(MediaType.parse("text/plain"), "" + role_id);
                RequestBody phone_c = RequestBody.create(MediaType.parse("text/plain"), "" + phone_num);
                RequestBody gender_c = RequestBody.create(MediaType.parse("text/plain"), "" + gender);
                RequestBody birthdate_c = RequestBody.create(MediaType.parse("text/plain"), "" + birthdate);
                RequestBody gym_id_c = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody username_c = RequestBody.create(MediaType.parse("text/plain"), "" + userName);
                // Every registration asks for the account to be active, because the value is
                // always "true".
                RequestBody isActive_c = RequestBody.create(MediaType.parse("text/plain"), "" + true);

                // The request carries the customer bearer token from settings and Tools.md5 of the
                // gym id along with the parts. It runs on a new thread and its callbacks run on
                // the main thread.
                subscription = WebService.getInstance().getRouter().register
                        (
                                settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()),
                                gym_id_c,
                                name_c,
                                email_c,
                                username_c,
                                password_c,
                                role_id_c,
                                phone_c,
                                gender_c,
                                birthdate_c,
                                isActive_c,
                                body
                        )

                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                showProgress(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showProgress(false);

                                ErrorMessage error = Tools.errorMessage(e);
                                // A 503 resets the login and the gym selection and sends the user
                                // to the gym list. A 401 is passed to Tools.logout, and any other
                                // error shows its message.
                                if (error.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent intent = new Intent(RegisterActivity.this, GymListActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (error.getCode() == 401) {
                                    Tools.logout(RegisterActivity.this);
                                } else
                                    snack("" + error.getMessage());

                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                // Success is read from the status flag inside the error object;
                                // when the status is false, its description is shown and the form
                                // stays open.
                                if (!tokenResponse.getError().isStatus()) {
                                    snack("" + tokenResponse.getError().getDesc());
                                } else {
                                    // On success the login screen opens and this one closes, so
                                    // the new customer can sign in.
                                    status = "true";
                                    Intent i = new Intent(RegisterActivity.this, LoginActivity.class);
                                    startActivity(i);
                                    finish();
                                }

                            }
                        });

            }
        }

    }

    private void showProgress(final boolean show) {

        // Hides the keyboard only when the spinner appears, so it does not cover the progress
        // indicator.
        if (show == true)
            hideKeyboard(this, mFormView);

        progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request is cancelled only when the activity is destroyed, so a registration keeps
        // running while the screen is paused.
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code menuOption used, and only a result with the "update" extra
        // set to "true" changes the photo.
        if (requestCode == 1 && resultCode == RESULT_OK) //Edit photo
        {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {

                // The "file" extra is used as a path; the same file is both shown as the preview
                // and later uploaded.
                imagePath = new File(data.getStringExtra("file"));
                Bitmap bitmap = new BitmapDrawable(this.getResources(), imagePath.getAbsolutePath()).getBitmap();
                mPhoto.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            // Returning true marks the home arrow as handled after the same result-setting close
            // as Back.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always ends with RESULT_OK and reports status as the "update" extra, so the caller sees
        // "true" only after a successful registration.
        Intent i = new Intent();
        i.putExtra("update", status);
        setResult(RESULT_OK, i);
        finish();
    }
}
