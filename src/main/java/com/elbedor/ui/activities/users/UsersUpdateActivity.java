/*
 * Edits a customer profile. It fills a form from the Customer passed in the launching Intent, lets
 * the user pick gender, birth date and a new photo, and sends changes through the WebService
 * router. A chosen photo comes back from SelectImageActivity (opened from a bottom sheet) and is
 * uploaded at once as a multipart request. The Save button checks the form and posts the text
 * fields. Both requests share the subscription field, and each success sets status to "true" so
 * onBackPressed can tell the caller whether anything changed.
 */
package com.elbedor.ui.activities.users;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.squareup.picasso.Callback;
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

@BindLayout(R.layout.activity_profile_update)
public class UsersUpdateActivity extends AppActivity {

    /**
     * Assigned only in updatePhoto; menuOption dismisses it, so the bottom sheet must have been
     * shown before menuOption is called.
     */
    AttachBottomFragment attachFragment;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Read from the "customer" Intent extra; its id goes into both the profile save and the photo
     * upload.
     */
    Customer customer;
    /**
     * One listener serves both the focus handler and the birth_date click handler, so every picker
     * writes into the same calendar.
     */
    DatePickerDialog.OnDateSetListener date;
    @BindView(R.id.female)
    TextView female;
    @BindView(R.id.female_lay)
    View female_lay;
    @BindView(R.id.birth_date)
    EditText mBirthdate;
    @BindView(R.id.email)
    EditText mEmailView;
    @BindView(R.id.firstname)
    EditText mFirstName;
    @BindView(R.id.login_form)
    ScrollView mFormView;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.male_lay)
    View male_lay;
    /**
     * Created at the current moment, so the picker opens on today until a date is chosen, and the
     * time-of-day fields keep their creation values because only year, month and day are ever set.
     */
    Calendar myCalendar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    Subscription subscription;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The birth date string sent on save: empty until either the customer's stored value or
     * updateLabel fills it, so saving without either sends an empty string.
     */
    String birthday = "";
    /**
     * 1 after male(), 2 after female(); sent unchanged as the gender parameter on save.
     */
    int gender = 1;
    /**
     * Kept as the text "true" or "false" because it is returned as a string under the "update"
     * result extra.
     */
    String status = "false";

    /**
     * Holds the file chosen in SelectImageActivity; set in onActivityResult right before the
     * upload starts.
     */
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which reads title, toolbar and the form fields that this
        // call binds.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.edit_profile));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(getResources().getString(R.string.edit_profile));
        }

        myCalendar = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored without
        // adjustment.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        mBirthdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    new DatePickerDialog(UsersUpdateActivity.this, R.style.datepicker, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    // After the first focus the field stops taking focus, so later taps go to the
                    // birth_date click handler instead of opening the keyboard.
                    mBirthdate.setFocusable(false);
                }
            }
        });


        // Without this extra the form stays empty and updateProfile is skipped.
        customer = (Customer) getIntent().getSerializableExtra("customer");
        if (customer != null) {
            updateProfile();
        }
    }

    /**
     * Builds three multipart parts: the image under the form name "photo", and the gym id and
     * customer id as text/plain. The bearer token and the md5 of the gym id go as the first two
     * arguments; the request runs on a new thread and its callbacks run on the main thread.
     */
    private void changeProfileImage(File imagePath) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestBody);

        // Concatenating with "" turns the numeric id into the text body the part needs.
        RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody customerId = RequestBody.create(MediaType.parse("text/plain"), "" + customer.getId());

        subscription = WebService.getInstance().getRouter()
                .updateProfileImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, customerId, photo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    // A true status only flips status; a false one shows the server's
                    // description, and a failure hides the progress view and shows the error.
                    @Override
                    public void onCompleted() {
                        showProgress(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 code wipes the login and gym choice from settings and restarts at
                        // GymListActivity; 401 goes through Tools.logout instead.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersUpdateActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersUpdateActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CustomerResponse customerResponse) {
                        if (customerResponse.getError().isStatus()) {
                            status = "true";
                        } else {
                            snack(customerResponse.getError().getDesc());
                        }
                    }
                });
    }

    /**
     * Copies the customer into the form. Gender 2 or 7 selects female() and any other non-zero
     * value male(), so 7 is stored back as 2 on the next save; gender 0 highlights neither option
     * and leaves the field at its default of 1.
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
            String birth_day = "";
            // birthday keeps the raw server string while the field shows Tools.convertToDate of
            // it, so a save without picking a date sends the original value back unchanged.
            if (customer.getBirth_date() != null && !customer.getBirth_date().isEmpty()) {
                birthday = customer.getBirth_date();
                birth_day = Tools.convertToDate(customer.getBirth_date());
                mBirthdate.setText(birth_day);
            }

            if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                // First tries the image from Picasso's cache only (OFFLINE policy); on failure it
                // loads it over the network, and if that also fails it shows the placeholder.
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(mPhoto, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                                    Picasso.with(UsersUpdateActivity.this)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(mPhoto, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    mPhoto.setImageResource(R.drawable.personalpic);
                                                }
                                            });
                                }
                            }
                        });

            } else {
                mPhoto.setImageResource(R.drawable.personalpic);
            }
        }
    }

    /**
     * Formats the picked date in two ways: birthday gets yyyy-MM-dd hh:mm:ss, where hh is the
     * 12-hour clock, and the field shows Tools.convertToDate of the same text. For example,
     * picking 14 May 1990 with a calendar created at 15:27:09 gives "1990-05-14 03:27:09".
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd hh:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        birthday = sdf.format(myCalendar.getTime());

        mBirthdate.setText(Tools.convertToDate(sdf.format(myCalendar.getTime())));

    }

    /**
     * Called both as the click handler for male_lay and from updateProfile; it sets gender and
     * swaps the highlight, text colour and radio icon, and female() mirrors it.
     */
    @BindClick(R.id.male_lay)
    void male() {
        gender = 1;
        male_lay.setBackgroundResource(R.drawable.selection_appcolor);
        female_lay.setBackgroundResource(R.drawable.selection_gray);

        male.setTextColor(getResources().getColor(R.color.title_text_color));
        female.setTextColor(getResources().getColor(R.color.title_text_color_gray));

        male.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
        female.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
    }

    @BindClick(R.id.female_lay)
    void female() {
        gender = 2;
        male_lay.setBackgroundResource(R.drawable.selection_gray);
        female_lay.setBackgroundResource(R.drawable.selection_appcolor);

        male.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        female.setTextColor(getResources().getColor(R.color.title_text_color));

        male.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        female.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
    }

    /**
     * Opens the same picker as the focus handler, starting from the last picked date or today.
     */
    @BindClick(R.id.birth_date)
    private void birth_date() {
        new DatePickerDialog(UsersUpdateActivity.this, R.style.datepicker, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        mBirthdate.setFocusable(false);
    }

    @BindClick(R.id.updatePhoto)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Position 1 and position 2 both open SelectImageActivity under request code 1 and differ only
     * in the "type" extra; any other position just closes the sheet.
     */
    public void menuOption(int position) {
        attachFragment.dismiss();

        if (position == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);

        } else if (position == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    @BindClick(R.id.save)
    private void saveCustomerData() {
        hideKeyboard(this, findViewById(R.id.login_form));
        boolean cancel = false;
        View focusView = null;
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);

        } else {

            mEmailView.setError(null);
            final String email = mEmailView.getText().toString();
            final String name = mFirstName.getText().toString();
            final String phone = mPhone.getText().toString();

            // Every check runs even after one fails, so every bad field shows its error, and
            // focusView ends on the last failing field. Example: empty name and bad email mark
            // both fields, but focus goes to the email.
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

            // An empty phone also reaches isValidMobile, which can reset the same error text on
            // the phone field.
            if (!Validator.isValidMobile(phone)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }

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
                focusView.requestFocus();
            } else {
                showProgress(true);


                // The local name shadows the mPhone field; the plus sign is dropped before
                // sending, e.g. "+123456" becomes "123456".
                String mPhone = phone.replace("+", "");

                String language = settings.getLanguage();
                // Sends the gym id in plain form and as md5, along with the customer id, the form
                // values, birthday, gender and the language from settings.
                subscription = WebService.getInstance().getRouter().updateProfile(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId(), email, name, mPhone, birthday, gender, language)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CustomerResponse>() {
                            @Override
                            public void onCompleted() {
                                showProgress(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showProgress(false);
                                ErrorMessage errorMessage = Tools.errorMessage(e);
                                if (errorMessage.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent intent = new Intent(UsersUpdateActivity.this, GymListActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (errorMessage.getCode() == 401) {
                                    Tools.logout(UsersUpdateActivity.this);
                                } else {
                                    snack("" + errorMessage.getMessage());
                                }

                            }

                            @Override
                            public void onNext(CustomerResponse customerResponse) {
                                if (customerResponse.getError().isStatus()) {
                                    status = "true";
                                    // On success the screen closes at once through onBackPressed,
                                    // which returns "update" = "true" to the caller.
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
     * Hides the keyboard only when showing the loader; the form and the loader swap visibility,
     * and the form's alpha fades to 0 or 1.
     */
    private void showProgress(final boolean show) {
        if (show) {
            hideKeyboard(this, mFormView);
        }

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The form's visibility is set again when the fade ends, so it matches show even
                // if another animation changed it meanwhile.
                mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops any save or upload still in flight when the screen is destroyed. Its callbacks
        // then never run, and status keeps its old value.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one both menuOption branches use, so results from either picker
        // mode arrive here.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                // Only a result with "update" equal to "true" and a "file" path is used; anything
                // else leaves the photo and status as they were.
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    imagePath = new File(data.getStringExtra("file"));
                    // The chosen file is decoded and shown at once as a preview, before the upload
                    // finishes; only a successful upload sets status to "true".
                    Drawable drawable = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

                    mPhoto.setImageBitmap(bitmap);
                    changeProfileImage(imagePath);

                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home button takes the same path as back, so the caller still gets the "update"
            // result.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound to the back view as well as the system back key; it always returns RESULT_OK, and the
     * caller must read the "update" extra to know if the profile changed.
     */
    @Override
    @BindClick(R.id.back)
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
