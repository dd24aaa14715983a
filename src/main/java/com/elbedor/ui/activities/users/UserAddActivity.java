/*
 * Collects a new account's details, lets the operator pick a gender and one of three roles, fill
 * dates from date pickers and attach a photo, then uploads everything as one multipart request.
 * The launching intent's "role_id" extra and the gym setting's action list decide which role
 * starts selected and whether the member role is offered. The role handlers set the shared role_id
 * field, which decides both which fields are shown and validated and which endpoint receives the
 * request. A photo is chosen through a bottom sheet and SelectImageActivity, whose result fills
 * imagePath for the next save. Leaving the screen always returns RESULT_OK with an "update" extra
 * that is "true" only after the server reports success.
 */
package com.elbedor.ui.activities.users;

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
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.tools.Validator;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.google.android.material.textfield.TextInputLayout;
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_user_add)
public class UserAddActivity extends AppActivity {

    /**
     * Shown only while a save request is running, through showProgress.
     */
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.email)
    EditText mEmailView;
    @BindView(R.id.firstname)
    EditText mFirstName;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.birth_date)
    EditText mBirthdate;
    @BindView(R.id.member_id)
    EditText mMember_id;
    @BindView(R.id.expire_date)
    EditText expire_date;
    @BindView(R.id.subscribe_date)
    EditText subscribe_date;
    @BindView(R.id.member_type)
    EditText member_type;
    @BindView(R.id.mUserName)
    EditText mUserName;
    @BindView(R.id.mPasswordView)
    EditText mPasswordView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_form)
    ScrollView mFormView;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    /**
     * Background rows of the two gender options; male() and female() restyle them to mark which
     * one is chosen.
     */
    @BindView(R.id.male_lay)
    View male_lay;
    @BindView(R.id.female_lay)
    View female_lay;
    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.female)
    TextView female;

    /**
     * Background rows of the three role options; user_lay starts hidden and is shown only when the
     * gym's actions include "add_member".
     */
    @BindView(R.id.user_lay)
    View user_lay;
    @BindView(R.id.admin_lay)
    View admin_lay;
    @BindView(R.id.reception_lay)
    View reception_lay;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.admin)
    TextView admin;
    @BindView(R.id.reception)
    TextView reception;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.header_container)
    View header_container;

    /**
     * Wrappers of the membership-only fields; user() shows them and admin() and reception() hide
     * them, so they are visible only while role_id is 1.
     */
    @BindView(R.id.member_id_lay)
    TextInputLayout member_id_lay;
    @BindView(R.id.member_type_lay)
    TextInputLayout member_type_lay;
    @BindView(R.id.expire_date_lay)
    TextInputLayout expire_date_lay;
    @BindView(R.id.subscribe_date_lay)
    TextInputLayout subscribe_date_lay;


    /**
     * Each calendar holds the last date picked for its field and seeds the next picker for it, so
     * reopening a picker shows the previous choice; each one starts at the current date.
     */
    Calendar birthday_calendar;
    Calendar membership_calendar;
    Calendar expire_calendar;
    /**
     * Each listener writes the picked year, month and day into its own calendar, then rewrites its
     * field's text from that calendar.
     */
    DatePickerDialog.OnDateSetListener birthday_date;
    DatePickerDialog.OnDateSetListener membership_date;
    DatePickerDialog.OnDateSetListener expiration_date;

    /**
     * Sent to the server as text: 1 after male(), 2 after female().
     */
    int gender = 1;
    /**
     * Set to 1 by user(), 2 by admin() and 4 by reception(); only 1 sends the request to addUser
     * and requires a member id, and any other value goes to addAdmin.
     */
    int role_id = 2;
    /**
     * Kept so onDestroy can cancel a save that is still running.
     */
    Subscription subscription;
    /**
     * Returned as the "update" extra by onBackPressed; it becomes "true" only in onNext after the
     * server reports success.
     */
    String status = "false";
    /**
     * True when the gym's action list contains "add_member"; it decides whether a "1" role extra
     * selects the member role or falls back to admin.
     */
    boolean isUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because initialization reads and styles the bound views right
        // away.
        Spork.bind(this);
        initialization();
    }
    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.addUser));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The member option starts hidden and the loop shows it at the first "add_member" action,
        // then stops; a missing setting or action list leaves it hidden and isUser false.
        user_lay.setVisibility(View.GONE);
        if(settings.getGymSetting()!=null && settings.getGymSetting().getActions() != null){
            for(int x = 0; x < settings.getGymSetting().getActions().size(); x++){
                if(settings.getGymSetting().getActions().get(x).equals("add_member")){
                    user_lay.setVisibility(View.VISIBLE);
                    isUser = true;
                    break;
                }
            }
        }
        // Picks the starting role from the extra: "1" selects the member role when allowed,
        // otherwise admin; "2" selects admin; "4" selects reception; any other value selects the
        // member role. For example, extra "1" with a gym lacking "add_member" ends with admin()
        // and role_id 2.
        if(getIntent().getStringExtra("role_id").equals("1")){
            if(isUser){
                user();
            }else {
                admin();
            }
        }else
        if(getIntent().getStringExtra("role_id").equals("2")){
            admin();
        }else
        if(getIntent().getStringExtra("role_id").equals("4")){
            reception();
        }else {
            user();
        }
        // The calendars are created here, before the listeners below capture them and before any
        // picker can open.
        birthday_calendar = Calendar.getInstance();
        membership_calendar = Calendar.getInstance();
        expire_calendar = Calendar.getInstance();
        birthday_date = (view, year, monthOfYear, dayOfMonth) -> {
            birthday_calendar.set(Calendar.YEAR, year);
            birthday_calendar.set(Calendar.MONTH, monthOfYear);
            birthday_calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };
        membership_date = (view, year, monthOfYear, dayOfMonth) -> {
            membership_calendar.set(Calendar.YEAR, year);
            membership_calendar.set(Calendar.MONTH, monthOfYear);
            membership_calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel_subscribe();
        };
        expiration_date = (view, year, monthOfYear, dayOfMonth) -> {
            expire_calendar.set(Calendar.YEAR, year);
            expire_calendar.set(Calendar.MONTH, monthOfYear);
            expire_calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel_expire();
        };
        // The first focus on each date field opens its picker, and the field is then made
        // non-focusable, so later taps reach the click handlers below and the date cannot be typed
        // by hand.
        mBirthdate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                new DatePickerDialog(UserAddActivity.this, R.style.datepicker, birthday_date, birthday_calendar
                        .get(Calendar.YEAR), birthday_calendar.get(Calendar.MONTH),
                        birthday_calendar.get(Calendar.DAY_OF_MONTH)).show();
                mBirthdate.setFocusable(false);
            }
        });
        subscribe_date.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                new DatePickerDialog(UserAddActivity.this, R.style.datepicker, membership_date, membership_calendar
                        .get(Calendar.YEAR), membership_calendar.get(Calendar.MONTH),
                        membership_calendar.get(Calendar.DAY_OF_MONTH)).show();
                subscribe_date.setFocusable(false);
            }
        });
        expire_date.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                new DatePickerDialog(UserAddActivity.this, R.style.datepicker, expiration_date, expire_calendar
                        .get(Calendar.YEAR), expire_calendar.get(Calendar.MONTH),
                        expire_calendar.get(Calendar.DAY_OF_MONTH)).show();
                expire_date.setFocusable(false);
            }
        });

        // The header is shown only when Tools.getRoleID reports 2 for the current session.
        if(Tools.getRoleID(UserAddActivity.this) == 2){
            header_container.setVisibility(View.VISIBLE);
        }else {
            header_container.setVisibility(View.GONE);
        }

    }
    /**
     * Formats the birthday as yyyy-MM-dd; Locale.US keeps the digits ASCII whatever the device
     * locale, and Calendar turns the picker's zero-based month index 2 into "03".
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mBirthdate.setText(sdf.format(birthday_calendar.getTime()));
    }
    /**
     * Same formatting as updateLabel, applied to the subscription start date.
     */
    private void updateLabel_subscribe() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        subscribe_date.setText(sdf.format(membership_calendar.getTime()));
    }
    /**
     * Same formatting as updateLabel, applied to the expiry date.
     */
    private void updateLabel_expire() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        expire_date.setText(sdf.format(expire_calendar.getTime()));
    }
    /**
     * Click path for the birth date once the field is no longer focusable; it opens the picker
     * seeded from birthday_calendar.
     */
    @BindClick(R.id.birth_date)
    private void birth_date() {
        new DatePickerDialog(UserAddActivity.this, R.style.datepicker, birthday_date, birthday_calendar.get(Calendar.YEAR),
                birthday_calendar.get(Calendar.MONTH), birthday_calendar.get(Calendar.DAY_OF_MONTH)).show();
        mBirthdate.setFocusable(false);
    }
    /**
     * Click path for the subscription date, seeded from membership_calendar.
     */
    @BindClick(R.id.subscribe_date)
    private void subscribe_date() {
        new DatePickerDialog(UserAddActivity.this, R.style.datepicker, membership_date, membership_calendar.get(Calendar.YEAR),
                membership_calendar.get(Calendar.MONTH), membership_calendar.get(Calendar.DAY_OF_MONTH)).show();
        subscribe_date.setFocusable(false);
    }
    /**
     * Click path for the expiry date, seeded from expire_calendar.
     */
    @BindClick(R.id.expire_date)
    private void expire_date() {
        new DatePickerDialog(UserAddActivity.this, R.style.datepicker, expiration_date, expire_calendar.get(Calendar.YEAR),
                expire_calendar.get(Calendar.MONTH), expire_calendar.get(Calendar.DAY_OF_MONTH)).show();
        expire_date.setFocusable(false);
    }
    /**
     * Sets gender 1 and restyles both rows, text colors and radio icons so only the male option
     * looks checked.
     */
    @BindClick(R.id.male)
    void male(){
        gender = 1;
        male_lay.setBackgroundResource(R.drawable.selection_appcolor);
        female_lay.setBackgroundResource(R.drawable.selection_gray);
        male.setTextColor(getResources().getColor(R.color.title_text_color));
        female.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        male.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
        female.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
    }
    /**
     * Mirror of male(): sets gender 2 and marks only the female option as checked.
     */
    @BindClick(R.id.female)
    void female(){
        gender = 2;
        male_lay.setBackgroundResource(R.drawable.selection_gray);
        female_lay.setBackgroundResource(R.drawable.selection_appcolor);
        male.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        female.setTextColor(getResources().getColor(R.color.title_text_color));
        male.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        female.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
    }
    /**
     * Sets role 1 and shows the four membership fields, which are then validated and sent to
     * addUser.
     */
    @BindClick(R.id.user)
    void user(){
        role_id = 1;
        member_id_lay.setVisibility(View.VISIBLE);
        member_type_lay.setVisibility(View.VISIBLE);
        expire_date_lay.setVisibility(View.VISIBLE);
        subscribe_date_lay.setVisibility(View.VISIBLE);
        user_lay.setBackgroundResource(R.drawable.selection_appcolor);
        admin_lay.setBackgroundResource(R.drawable.selection_gray);
        reception_lay.setBackgroundResource(R.drawable.selection_gray);
        user.setTextColor(getResources().getColor(R.color.title_text_color));
        admin.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        reception.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        user.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
        admin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        reception.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
    }
    /**
     * Sets role 2 and hides the membership fields; text typed there earlier stays but is not sent,
     * because addAdmin takes no membership parts.
     */
    @BindClick(R.id.admin)
    void admin(){
        role_id = 2;
        member_id_lay.setVisibility(View.GONE);
        member_type_lay.setVisibility(View.GONE);
        expire_date_lay.setVisibility(View.GONE);
        subscribe_date_lay.setVisibility(View.GONE);
        user_lay.setBackgroundResource(R.drawable.selection_gray);
        admin_lay.setBackgroundResource(R.drawable.selection_appcolor);
        reception_lay.setBackgroundResource(R.drawable.selection_gray);
        user.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        admin.setTextColor(getResources().getColor(R.color.title_text_color));
        reception.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        user.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        admin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
        reception.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
    }
    /**
     * Sets role 4 with the same hidden fields as admin(); it also goes to addAdmin, since every
     * role except 1 does.
     */
    @BindClick(R.id.reception)
    void reception(){
        role_id = 4;
        member_id_lay.setVisibility(View.GONE);
        member_type_lay.setVisibility(View.GONE);
        expire_date_lay.setVisibility(View.GONE);
        subscribe_date_lay.setVisibility(View.GONE);
        user_lay.setBackgroundResource(R.drawable.selection_gray);
        admin_lay.setBackgroundResource(R.drawable.selection_gray);
        reception_lay.setBackgroundResource(R.drawable.selection_appcolor);
        user.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        admin.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        reception.setTextColor(getResources().getColor(R.color.title_text_color));
        user.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        admin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        reception.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
    }
    //----------------------------This is for add photo event-------------------------------
    AttachBottomFragment attachFragment;
    /**
     * Creates and shows a fresh attach sheet; menuOption dismisses this same instance, so it must
     * run only after this method has created the sheet.
     */
    @BindClick(2131296686)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }
    /**
     * Dismisses the sheet, then options 1 and 2 both start SelectImageActivity with request code
     * 1, differing only in the "type" extra; any other value only closes the sheet.
     */
    public void menuOption(int options) {
        attachFragment.dismiss();
        if (options == 1) {
            Intent intent2 = new Intent(this, SelectImageActivity.class);
            intent2.putExtra("type", "1");
            startActivityForResult(intent2, 1);
        }else
        if (options == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }
    //---------------------------------------------------------------------------------------
    File imagePath = null;
    /**
     * Save flow: network check, field validation, building the multipart parts, then choosing the
     * endpoint by role_id.
     */
    @BindClick(R.id.add_button)
    private void saveCustomerData() {
        // Without a network connection only the status message is shown and nothing is validated
        // or sent.
        hideKeyboard(UserAddActivity.this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, UserAddActivity.this);
        } else {
            // Clears errors from the previous attempt so only fields that still fail are marked.
            mEmailView.setError(null);
            mPasswordView.setError(null);
            mFirstName.setError(null);
            mPhone.setError(null);
            mMember_id.setError(null);
            mUserName.setError(null);
            // Store values at the time of the save attempt.
            String email = mEmailView.getText().toString();
            String password = mPasswordView.getText().toString();
            String firstname = mFirstName.getText().toString();
            String phone = mPhone.getText().toString();
            String birth_date = mBirthdate.getText().toString();
            String memberid = mMember_id.getText().toString();
            String expire = expire_date.getText().toString();
            String member = member_type.getText().toString();
            String subscribe = subscribe_date.getText().toString();
            String username = mUserName.getText().toString();
            boolean cancel = false;
            View focusView = null;
            // Checks run in order and each failure overwrites focusView, so focus lands on the
            // last failing field; for example, an empty name and an empty password both show
            // errors, but focus goes to the password.
            if (TextUtils.isEmpty(firstname)) {
                mFirstName.setError(getString(R.string.error_invalid_name));
                focusView = mFirstName;
                cancel = true;
            }
            if (TextUtils.isEmpty(phone)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }
            // Runs even after the empty check, so an empty phone can be flagged twice with the
            // same message.
            if (!Validator.isValidMobile(phone)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }
            if (TextUtils.isEmpty(username)) {
                mUserName.setError(getString(R.string.error_invalid_username));
                focusView = mUserName;
                cancel = true;
            }
            if (TextUtils.isEmpty(password)) {
                mPasswordView.setError(getString(R.string.error_invalid_password));
                focusView = mPasswordView;
                cancel = true;
            }
            // A member id is required only for the member role; for other roles the field is
            // hidden and not checked.
            if(role_id == 1){
                if (TextUtils.isEmpty(memberid)) {
                    mMember_id.setError(getString(R.string.error_invalid_member_id));
                    focusView = mMember_id;
                    cancel = true;
                }
            }
            if (cancel) {
                // focusView is never null here, because every branch that sets cancel also sets
                // it.
                focusView.requestFocus();
            } else {
                showProgress(true);
                // The "+" is removed only after validation, so Validator sees the number as typed;
                // "+123" is sent as "123".
                phone = phone.replace("+", "");
                // Stays null when no photo was picked, and is then passed as is to either
                // endpoint.
                MultipartBody.Part body = null;
                if(imagePath != null){
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
                    body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
                }
                // Each value is wrapped as a text/plain part, and empty fields are still sent as
                // empty parts.
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), firstname+"");
                RequestBody strEmail = RequestBody.create(MediaType.parse("text/plain"), email+"");
                RequestBody pass = RequestBody.create(MediaType.parse("text/plain"), password+"");
                RequestBody role = RequestBody.create(MediaType.parse("text/plain"), role_id+"");
                RequestBody telephone = RequestBody.create(MediaType.parse("text/plain"), phone+"");
                RequestBody strGender = RequestBody.create(MediaType.parse("text/plain"), gender+"");
                RequestBody ddate = RequestBody.create(MediaType.parse("text/plain"), birth_date+"");
                RequestBody strGym = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId()+"");
                RequestBody strUserName = RequestBody.create(MediaType.parse("text/plain"), username+"");
                RequestBody strMembers = RequestBody.create(MediaType.parse("text/plain"), memberid+"");
                RequestBody strExpire = RequestBody.create(MediaType.parse("text/plain"), expire+"");
                RequestBody strMemberType = RequestBody.create(MediaType.parse("text/plain"), member+"");
                RequestBody strStartDate = RequestBody.create(MediaType.parse("text/plain"), subscribe+"");
                Router router = WebService.getInstance().getRouter();
                // Role 1 calls addUser with the membership parts, and any other role calls
                // addAdmin without them; both send the stored bearer token and Tools.md5 of the
                // gym id.
                Observable<TokenResponse> observable =
                       role_id == 1 ? router.addUser(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                                strGym, name, strEmail, strUserName, strMembers, pass, role, telephone, strGender, ddate, strStartDate, strExpire, strMemberType, body):
                               router.addAdmin(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                               strGym, name, strEmail, strUserName, pass, role, telephone, strGender, ddate, body);
                // The request runs on a new thread and its callbacks run on the main thread, so
                // they can touch views.
                subscription = observable
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                // Success and failure both hide the loader: under the Rx contract
                                // onCompleted is not called after onError.
                                showProgress(false);
                            }
                            @Override
                            public void onError(Throwable e) {
                                showProgress(false);
                                ErrorMessage errorMessage = Tools.errorMessage(e);
                                // 503 clears the session and gym selection and restarts at the gym
                                // list, finishing this screen; 401 goes through Tools.logout; any
                                // other code only shows its message.
                                if(errorMessage.getCode() == 503){
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent intent = new Intent(UserAddActivity.this, GymListActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else if(errorMessage.getCode() == 401){
                                    Tools.logout(UserAddActivity.this);
                                }else {
                                    snack(errorMessage.getMessage()+"");
                                }
                            }
                            @Override
                            public void onNext(TokenResponse customerResponse) {
                                // The status flag sits inside the response's error object; when it
                                // is true, status becomes "true" and onBackPressed returns it to
                                // the caller, otherwise the screen stays open and shows the
                                // description.
                                if(customerResponse.getError().isStatus()){
                                    status = "true";
                                    onBackPressed();
                                }else {
                                    snack(customerResponse.getError().getDesc()+"");
                                }
                            }
                        });
            }
        }
    }
    /**
     * The keyboard is hidden only when the loader appears; hiding the loader leaves the keyboard
     * alone.
     */
    private void showProgress(final boolean show) {
        if(show){
            hideKeyboard(UserAddActivity.this, mFormView);
        }
        progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Destroying the screen drops any pending save response, so its callbacks never run on a
        // destroyed activity.
        if(subscription != null){
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches both launches in menuOption; the photo is applied only when
        // "update" is "true". The "file" path becomes imagePath for the next save and is decoded
        // into a bitmap for the preview.
        if (requestCode == 1 && resultCode ==  RESULT_OK) {
            if(data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")){
                imagePath = new File(data.getStringExtra("file"));
                Drawable d = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                mPhoto.setImageBitmap(bitmap);
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it returns the same result as the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK, so the caller can tell a saved account from a cancelled form
        // only by "update" being "true" or "false".
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
