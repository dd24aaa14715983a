/*
 * Edits an existing team member's profile. The Customer from the "customer" intent extra fills the
 * form, and the save button checks the fields and sends them as text/plain multipart parts to
 * editTeam. A photo picked through the attach bottom sheet and SelectImageActivity is previewed at
 * once and uploaded on its own by changeProfileImage. Both requests keep their handle in one
 * subscription field and can set status to "true". onBackPressed returns status in the "update"
 * extra, so the calling screen can tell whether anything was saved. Error codes 503 and 401 end
 * the session instead of showing a message.
 */
package com.elbedor.ui.activities.trainers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.tools.Validator;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_trainer_add)
public class TrainerEditActivity extends AppActivity {

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.login_form)
    View mFormView;
    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.female)
    TextView female;
    @BindView(R.id.female_lay)
    View female_lay;
    @BindView(R.id.male_lay)
    View male_lay;
    @BindView(R.id.firstname)
    EditText mFirstName;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.birth_date)
    EditText mBirthdate;
    @BindView(R.id.mPosition)
    EditText mPosition;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.mBio)
    EditText mBio;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.email)
    AppCompatEditText mEmailView;
    @BindView(R.id.passwordLay)
    TextInputLayout passwordLay;
    @BindView(R.id.mUserName)
    EditText mUserName;
    @BindView(R.id.add)
    TextView add;
    /**
     * Set only by updatePhoto; menuOption dismisses it, so menuOption must not run before the
     * sheet has been shown.
     */
    AttachBottomFragment attachFragment;
    Calendar myCalendar;
    /**
     * 1 means male and 2 female, as set by male() and female(); the value is sent unchanged as the
     * gender part.
     */
    int gender = 1;
    DatePickerDialog.OnDateSetListener date;
    /**
     * Either "false" or "true"; onBackPressed hands it to the caller as the "update" extra.
     */
    String status = "false";
    /**
     * The record being edited; both requests read its id.
     */
    Customer customer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds only the most recent request, so starting the other one replaces the handle that
     * onDestroy will unsubscribe.
     */
    Subscription subscription;
    /**
     * Path of the last picked photo, kept after it is passed to changeProfileImage.
     */
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which reads the bound views right away.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Drops the window's own background drawable, so only the layout paints the screen.
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.editTeam));
        add.setText(getResources().getString(R.string.update));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The password input is hidden and never read; the edit request has no password part.
        passwordLay.setVisibility(View.GONE);

        // Starts at the current date; the birth date loaded from the server is shown as text only,
        // so the picker still opens at today until the user picks a date.
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel();
            }

        };
        // The first focus opens the picker and then makes the field non-focusable, so later taps
        // go through the birth_date click binding and the field never takes typed input.
        mBirthdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new DatePickerDialog(TrainerEditActivity.this, R.style.datepicker, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    mBirthdate.setFocusable(false);
                }
            }
        });

        customer = (Customer) getIntent().getSerializableExtra("customer");
        if (customer != null) {
            // Without a customer the form keeps its empty defaults and male stays selected.
            updateProfile();
        }


    }

    /**
     * Uploads the photo right away, separately from the Save button. On failure it hides the
     * loader and shows the error, and status stays unchanged.
     */
    private void changeProfileImage(File imagePath) {
        progress_loader.setVisibility(View.VISIBLE);
        RequestBody reqFile = RequestBody.create(okhttp3.MediaType.parse("image/*"), imagePath);
        MultipartBody.Part profilePhoto = MultipartBody.Part.createFormData("photo", imagePath.getName(), reqFile);


        RequestBody customer_id = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + customer.getId());
        // The gym id goes both as a plain part and, hashed with Tools.md5, as a separate argument
        // to the router call.
        RequestBody GymID = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        subscription = WebService.getInstance().getRouter()
                .updateProfileImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), GymID, customer_id, profilePhoto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);
                        ErrorMessage message = Tools.errorMessage(e);
                        // On 503 the stored login and gym choice are cleared and the gym list
                        // opens in place of this screen; 401 is passed to Tools.logout; any other
                        // code is shown in a snackbar.
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(TrainerEditActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (message.getCode() == 401) {
                            Tools.logout(TrainerEditActivity.this);
                        } else {
                            snack("" + message.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CustomerResponse customerResponse) {
                        progress_loader.setVisibility(View.GONE);
                        // Any response counts as success here and the body is not inspected,
                        // unlike the editTeam handler.
                        status = "true";
                    }
                });
    }

    private void updateProfile() {
        if (customer != null) {

            // Codes 2 and 7 select female, and everything else, including 0, selects male. For
            // example, a stored gender of 7 shows female and sets the gender field to 2, so a save
            // sends 2.
            if (customer.getGender() != 0) {
                if (customer.getGender() == 2 || customer.getGender() == 7) {
                    female();
                } else {
                    male();
                }
            } else {
                male();
            }


            // Null values become empty strings so setText never receives null.
            mFirstName.setText(customer.getName() != null ? customer.getName() : "");
            mEmailView.setText(customer.getEmail() != null ? customer.getEmail() : "");
            mPhone.setText(customer.getMobile() != null ? customer.getMobile() : "");
            mBio.setText(customer.getBio() != null ? customer.getBio() : "");
            mUserName.setText(customer.getUser_name() != null ? customer.getUser_name() : "");

            if (customer.getBirth_date() != null && !customer.getBirth_date().isEmpty()) {
                // Shown in the format Tools.convertToDate produces, and that text is sent back on
                // save unless the picker replaces it with yyyy-MM-dd.
                mBirthdate.setText(Tools.convertToDate(customer.getBirth_date()));
            }
            if (customer.getPosition() != null && !customer.getPosition().isEmpty()) {
                mPosition.setText(customer.getPosition());
            }
            if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                // Both cache policies are NO_CACHE, so the image is fetched from the network each
                // time rather than from memory or disk.
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(mPhoto, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // A failed load falls back to the same placeholder as a customer
                                // with no image.
                                mPhoto.setImageResource(R.drawable.personalpic);
                            }
                        });
            } else {
                mPhoto.setImageResource(R.drawable.personalpic);
            }
        }
    }

    /**
     * Locale.US keeps the digits ASCII on any device locale. Calendar months are zero-based, so a
     * pick of year 1990, monthOfYear 4 and day 7 shows "1990-05-07".
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mBirthdate.setText(sdf.format(myCalendar.getTime()));
    }

    @BindClick(R.id.male)
    void male() {
        // Sets the code sent on save and repaints both options, so exactly one looks checked.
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
        // Mirror of male(): code 2, with the highlight and checked icon moved to the female
        // option.
        gender = 2;
        male_lay.setBackgroundResource(R.drawable.selection_gray);
        female_lay.setBackgroundResource(R.drawable.selection_appcolor);


        male.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        female.setTextColor(getResources().getColor(R.color.title_text_color));


        male.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        female.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);


    }

    /**
     * Reached once the field is no longer focusable; it opens the same picker at the calendar's
     * current date.
     */
    @BindClick(R.id.birth_date)
    private void birth_date() {
        new DatePickerDialog(TrainerEditActivity.this, R.style.datepicker, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        mBirthdate.setFocusable(false);
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Choices 1 and 2 both open SelectImageActivity with request code 1, which onActivityResult
     * checks, and pass the choice on as the "type" extra; any other number only closes the sheet.
     */
    public void menuOption(int number) {
        attachFragment.dismiss();
        if (number == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (number == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    @BindClick(R.id.add)
    private void saveCustomerData() {

        // Without a network only the connection status is shown and no field is checked.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
        } else {

            boolean cancel = false;

            // Reset errors.
            mEmailView.setError(null);

            // Store values at the time of the save attempt.
            String email = mEmailView.getText().toString();
            String name = mFirstName.getText().toString();
            String phone = mPhone.getText().toString();
            String birth_date = mBirthdate.getText().toString();
            String position = mPosition.getText().toString();
            String bio = mBio.getText().toString();
            String username = mUserName.getText().toString();

            View focusView = null;

            // Each failing check sets its error and overwrites focusView, so focus goes to the
            // last failing field in the order name, phone, username. For example, an empty name
            // and an empty username put focus on the username field. The email is not checked,
            // only cleared of its old error.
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

            // Runs even when the phone is empty, so an empty phone gets the same message from both
            // checks.
            if (!Validator.isValidMobile(phone)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }

            if (username.isEmpty()) {
                mUserName.setError(getString(R.string.error_invalid_username));
                focusView = mUserName;
                cancel = true;
            }

            if (cancel) {
                // Never null here, because every check that sets cancel also sets focusView.
                focusView.requestFocus();
            } else {
                showProgress(true);
                // Strips every plus sign before sending, so "+15550100" is sent as "15550100".
                phone = phone.replace("+", "");

                // Every field becomes a text/plain part; the "" + concatenation turns each value,
                // including the int gender, into a string.
                RequestBody customer_id = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + customer.getId());
                RequestBody mName = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + name);
                RequestBody mEmail = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + email);
                RequestBody mPhoneBody = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + phone);
                RequestBody mPositions = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + position);
                RequestBody mGender = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + gender);
                RequestBody mDOB = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + birth_date);
                RequestBody mbio = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + bio);
                RequestBody mUserName = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + username);

                RequestBody GymID = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());

                subscription = WebService.getInstance().getRouter()
                        .editTeam(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), GymID, customer_id, mName, mEmail, mPhoneBody, mPositions, mGender, mDOB, mbio, mUserName)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                // Only onCompleted and onError hide the loader; onNext leaves it
                                // alone.
                                showProgress(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showProgress(false);
                                ErrorMessage message = Tools.errorMessage(e);
                                if (message.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent i = new Intent(TrainerEditActivity.this, GymListActivity.class);
                                    startActivity(i);
                                    finish();
                                } else if (message.getCode() == 401) {
                                    Tools.logout(TrainerEditActivity.this);
                                } else {
                                    snack("" + message.getMessage());
                                }
                            }

                            @Override
                            public void onNext(TokenResponse authResponse) {
                                // Success is read from the flag inside the response's error
                                // object. When it is true, status becomes "true" and the screen
                                // closes through onBackPressed; otherwise the server's description
                                // is shown and the user stays on the form.
                                if (authResponse.getError().isStatus()) {
                                    status = "true";
                                    onBackPressed();
                                } else {
                                    snack("" + authResponse.getError().getDesc());
                                }
                            }
                        });

            }

        }
    }


    /**
     * The loader is the only progress feedback; the form stays visible and mFormView is used only
     * to hide the keyboard.
     */
    private void showProgress(final boolean show) {
        if (show) {
            hideKeyboard(this, mFormView);
        }
        progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops callbacks from touching views after the screen is destroyed. A save or upload still
        // in flight at that point never reports back here, so status keeps its earlier value.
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
        // Request code 1 is the one menuOption uses. The photo is taken only when the result is
        // OK, "update" is "true" and a "file" path is present.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("update") != null) {
                    if (data.getStringExtra("update").equals("true")) {
                        imagePath = new File(data.getStringExtra("file"));

                        // Decodes the picked file into a bitmap so the new photo shows before the
                        // upload finishes.
                        Drawable d = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                        Bitmap photo = ((BitmapDrawable) d).getBitmap();
                        mPhoto.setImageBitmap(photo);

                        // The upload starts at once and does not wait for the save button.
                        changeProfileImage(imagePath);

                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK; the caller tells a save from a plain exit only by the
        // "update" value.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
