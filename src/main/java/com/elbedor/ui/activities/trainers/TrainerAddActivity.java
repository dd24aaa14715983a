/*
 * Collects a new trainer's details, checks them and posts them, with an optional photo, as one
 * multipart request to the server. onCreate binds the views and wires the birth-date picker. The
 * gender toggles and the photo picker (a bottom sheet, then SelectImageActivity) fill the shared
 * fields gender and imagePath, which saveCustomerData reads when the save button is tapped. A
 * successful response sets status to "true", and onBackPressed hands that status back to the
 * caller under the "update" extra.
 */
package com.elbedor.ui.activities.trainers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
public class TrainerAddActivity extends AppActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.login_form)
    View mFormView;
    @BindView(R.id.birth_date)
    EditText mBirthdate;


    /**
     * Form views
     */
    // UI references.
    @BindView(R.id.email)
    EditText mEmailView;
    @BindView(R.id.firstname)
    EditText mFirstName;
    @BindView(R.id.mPasswordView)
    EditText mPasswordView;
    @BindView(R.id.mUserName)
    EditText mUserName;
    @BindView(R.id.mPosition)
    EditText mPosition;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.title)
    TextView title;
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
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created only in updatePhoto; menuOption dismisses it, so menuOption must follow an
     * updatePhoto call on this same activity.
     */
    AttachBottomFragment attachFragment;


    /**
     * Holds the chosen birth date; each picker opens at its current value, which is today until a
     * date has been picked.
     */
    Calendar myCalendar;
    /**
     * Shared by both picker entry points (focus and click) so either one writes into myCalendar
     * and refreshes the field.
     */
    DatePickerDialog.OnDateSetListener date;
    /**
     * Kept so saveCustomerData can ignore repeat taps while a request is still pending, and so
     * onDestroy can cancel it.
     */
    Subscription subscription;
    /**
     * Starts at 1, the value male() sets; female() sets 2, and the number is sent as text in the
     * request.
     */
    int gender = 1;
    /**
     * Kept as text because onBackPressed passes it as the "update" extra; it becomes "true" only
     * after the server accepts the trainer.
     */
    String status = "false";
    //Save file profile path if not null
    File imagePath = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which touches the bound title, toolbar and birth-date
        // views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.addTeam));
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Shows the toolbar's back arrow; its clicks arrive as android.R.id.home in
            // onOptionsItemSelected.
            ab.setDisplayHomeAsUpEnabled(true);
        }

        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear comes from DatePicker zero-based, the same convention Calendar.MONTH
                // uses, so it is stored unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DATE, dayOfMonth);
                updateLabel();
            }

        };

        // Opens the picker the first time the field gains focus, then makes the field unfocusable
        // so no keyboard appears and later taps go to birth_date through its click binding.
        mBirthdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new DatePickerDialog(TrainerAddActivity.this, R.style.datepicker, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    mBirthdate.setFocusable(false);
                }
            }
        });
    }

    private void updateLabel() {
        // For example, 5 March 1990 is shown as "1990-03-05"; Locale.US keeps Western digits
        // whatever the device language, and this text is sent to the server as typed.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mBirthdate.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Calender select
     */
    @BindClick(R.id.birth_date)
    private void birth_date() {
        new DatePickerDialog(TrainerAddActivity.this, R.style.datepicker, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        mBirthdate.setFocusable(false);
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

    /**
     * Trainer photo update with selected option
     */
    @BindClick(R.id.updatePhoto)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Called with 1 or 2; both start SelectImageActivity under request code 1, which
     * onActivityResult matches, passing the option through as the "type" extra. Any other value
     * only closes the sheet.
     */
    public void menuOption(int options) {
        attachFragment.dismiss();
        if (options == 1) {
            Intent i = new Intent(TrainerAddActivity.this, SelectImageActivity.class);
            i.putExtra("type", "1");
            startActivityForResult(i, 1);
        } else if (options == 2) {
            Intent i = new Intent(TrainerAddActivity.this, SelectImageActivity.class);
            i.putExtra("type", "2");
            startActivityForResult(i, 1);
        }
    }


    /**
     * add trainer data
     */
    @BindClick(R.id.saveCustomer)
    private void saveCustomerData() {
        // Hides the keyboard first so an offline snackbar or field errors are not covered.
        hideKeyboard(this, findViewById(R.id.login_form));
        boolean cancel = false;
        View focusView = null;
        boolean isConnect = Tools.isNetworkAvailable(getApplicationContext());
        if (!isConnect) {
            showConnectionStatus2(false, coordinatorLayout, this);
        } else {
            // Reset errors.
            mEmailView.setError(null);
            mPasswordView.setError(null);
            mUserName.setError(null);
            mFirstName.setError(null);
            mPhone.setError(null);

            // Store values at the time of the save attempt.
            String email = mEmailView.getText().toString();
            String password = mPasswordView.getText().toString();
            String firstName = mFirstName.getText().toString();
            String phone = mPhone.getText().toString();
            String birthdate = mBirthdate.getText().toString();
            String mCposition = mPosition.getText().toString();
            String username = mUserName.getText().toString();

            // Each failed check overwrites focusView, so the last failure in order (username, then
            // password, phone, name) gets focus. For example, with an empty name and an empty
            // username, focus goes to the username field.
            if (TextUtils.isEmpty(firstName)) {
                mFirstName.setError(getString(R.string.error_invalid_name));
                focusView = mFirstName;
                cancel = true;
            }

            if (TextUtils.isEmpty(phone)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }

            // Runs even when phone is empty, setting the same error again; the outcome then
            // depends on Validator.isValidMobile.
            if (!Validator.isValidMobile(phone)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }

            if (TextUtils.isEmpty(password)) {
                mPasswordView.setError(getString(R.string.error_invalid_password));
                focusView = mPasswordView;
                cancel = true;
            }

            if (TextUtils.isEmpty(username)) {
                mUserName.setError(getString(R.string.error_invalid_username));
                focusView = mUserName;
                cancel = true;
            }

            if (cancel) {
                // There was an error; focus the last form field with an error.
                focusView.requestFocus();
            } else {
                // Returns silently while a previous request is still pending, so double taps send
                // only one request.
                if (subscription != null && !subscription.isUnsubscribed())
                    return;
                // Show a progress spinner and send the new trainer to the server.
                showProgress(true);
                // Only the sent value loses its plus signs, e.g. "+15551234" becomes "15551234";
                // validation above saw the text with the sign.
                phone = phone.replace("+", "");
                MultipartBody.Part body = null;

                // The photo part is built only after a photo was picked; otherwise body stays null
                // and is passed to addTrainer as null.
                if (imagePath != null) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imagePath);
                    body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestBody);
                }

                // Each form value is wrapped as its own text/plain part; the empty-string prefix
                // turns non-string values such as gender into text.
                RequestBody fName = RequestBody.create(MediaType.parse("text/plain"), "" + firstName);
                RequestBody mail = RequestBody.create(MediaType.parse("text/plain"), "" + email);
                RequestBody pass = RequestBody.create(MediaType.parse("text/plain"), "" + password);
                // The role id is fixed at "3" for every trainer added here.
                RequestBody roleId = RequestBody.create(MediaType.parse("text/plain"), "" + "3");
                RequestBody phn = RequestBody.create(MediaType.parse("text/plain"), "" + phone);
                RequestBody position = RequestBody.create(MediaType.parse("text/plain"), "" + mCposition);
                RequestBody cgender = RequestBody.create(MediaType.parse("text/plain"), "" + gender);
                RequestBody birthdateok = RequestBody.create(MediaType.parse("text/plain"), "" + birthdate);
                RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody userS = RequestBody.create(MediaType.parse("text/plain"), "" + username);

                // The gym id is sent twice, as the plain gymId part and MD5-hashed as the second
                // argument; the call runs on a new thread and its callbacks come back on the main
                // thread so they can touch views.
                subscription = WebService.getInstance().getRouter().addTrainer(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, fName, mail, pass, roleId, phn, position, cgender, birthdateok, userS, body)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                showProgress(false);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                showProgress(false);
                                ErrorMessage error = Tools.errorMessage(throwable);
                                // A 503 clears the login and gym flags and restarts at
                                // GymListActivity, finishing without setting a result; a 401 is
                                // handed to Tools.logout; any other error is shown in a snackbar.
                                if (error.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent i = new Intent(TrainerAddActivity.this, GymListActivity.class);
                                    startActivity(i);
                                    finish();
                                } else if (error.getCode() == 401) {
                                    Tools.logout(TrainerAddActivity.this);
                                } else {
                                    snack("" + error.getMessage());
                                }
                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                // Success is read from the response's error block: when isStatus
                                // is true, status is set before onBackPressed so the caller
                                // receives "true".
                                if (tokenResponse.getError().isStatus()) {
                                    status = "true";
                                    TrainerAddActivity.this.onBackPressed();
                                } else {
                                    snack("" + tokenResponse.getError().getDesc());
                                }
                            }
                        });
            }
        }
    }

    /**
     * Shows or hides the progress loader.
     */
    private void showProgress(final boolean show) {
        // The keyboard is hidden only when the loader appears; hiding the loader leaves the
        // keyboard as it is.
        if (show)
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
        // Unsubscribing on destroy drops a response that arrives later, so leaving mid-request means
        // neither the result nor the error is handled.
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
        // To get result back from profile photo selection
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Reacts only when the picker set "update" to "true"; the "file" extra is kept as the
            // upload source and decoded to a bitmap to preview the chosen photo.
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                BitmapDrawable background = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                Bitmap bitmap = background.getBitmap();
                mPhoto.setImageBitmap(bitmap);
            }
        }
    }

    /*Toolbar back button*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Click on back arrow button
        int id = item.getItemId();
        // The toolbar arrow goes through onBackPressed so the result is set the same way as with
        // the system back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*Return whether a trainer was added*/
    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, even when nothing was added, so the caller must read the
        // "update" extra to learn whether a trainer was saved.
        Intent i = new Intent();
        i.putExtra("update", status);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

}
