/*
 * Shows a trainer profile screen: it loads one customer record by id from the web service, fills
 * the views from it, then fetches that profile's workout and nutrition counts. The id comes from
 * the "customer_id" extra, or from the logged-in customer when the extra is absent, and comparing
 * the two decides whether edit, delete or subscribe controls show. getProfile runs at start, on
 * swipe refresh and after a child screen returns update "true"; its success path calls
 * updateProfile, which in turn calls getSettings. The shared customer field feeds the click
 * handlers, while status travels back to the caller as "update" when the screen closes.
 */
package com.elbedor.ui.activities.trainers;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.data.response.StatisticsResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_trainer_profile_viewas)
public class TrainerProfileActivity extends AppActivity {

    /**
     * Profile from the last successful getProfile call; null until it arrives, and every click
     * handler that reads its id or image depends on it having been set.
     */
    Customer customer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.firstname)
    TextView mFirstName;

    @BindView(R.id.birth_date)
    TextView mBirthdate;

    @BindView(R.id.email)
    TextView mEmailView;

    @BindView(R.id.phone)
    TextView mPhone;

    @BindView(R.id.gender)
    TextView gender;

    @BindView(R.id.bio)
    TextView bio;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.customer_photo)
    RoundedImageView customer_photo;

    @BindView(R.id.delete_btn)
    ImageView delete_btn;

    @BindView(R.id.edit_btn)
    ImageView edit_btn;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.workouts_count)
    TextView workouts_count;

    @BindView(R.id.sessions_count)
    TextView sessions_count;

    @BindView(R.id.nutrition_count)
    TextView nutrition_count;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.parentLay)
    View parentLay;

    @BindView(R.id.position)
    TextView position;

    @BindView(R.id.position2)
    TextView position2;

    @BindView(R.id.position_lay)
    View position_lay;

    @BindView(R.id.birth_dateLay)
    View birth_dateLay;

    @BindView(R.id.bioLay)
    View bioLay;

    @BindView(R.id.emailLay)
    View emailLay;

    @BindView(R.id.phoneLay)
    View phoneLay;

    @BindView(R.id.posts_count)
    TextView posts_count;

    @BindView(R.id.users_count)
    TextView users_count;

    @BindView(R.id.requestCard)
    CardView requestCard;

    @BindView(R.id.request)
    TextView request;

    @BindView(R.id.request_Session_card)
    CardView request_Session_card;

    /**
     * Id of the profile being shown, parsed from the "customer_id" extra or taken from the
     * logged-in customer; both the profile request and the counts request send it.
     */
    int team_id = 0;

    /**
     * Returned as the "update" extra by onBackPressed; it becomes "true" only after a session
     * request or a delete succeeds, and otherwise stays "false".
     */
    String status = "false";

    /**
     * Time chosen in the picker, formatted by onTimeSet and sent by request_Session; empty until a
     * time is picked.
     */
    String time = "";

    /**
     * True when the shown profile belongs to the logged-in customer, either because no id was
     * passed or because the passed id matches theirs.
     */
    boolean isTeam = false;

    @BindView(R.id.subscribe_card_view)
    CardView subscribe_card_view;
    @BindView(R.id.subscribeFees)
    TextView subscribeFees;
    /**
     * Holds only the most recently started request, since each call overwrites it; onDestroy
     * cancels whichever one was stored last.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Spork.bind must run before initialization, because initialization immediately uses the
        // bound views and the layout set by @BindLayout.
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Menu Title
        title.setText(getString(R.string.Profile));

        // Three cases follow: a passed id equal to the logged-in id, a different id, or no extra
        // at all, each setting team_id and the edit, delete and subscribe visibility.
        if (getIntent().getStringExtra("customer_id") != null) {
            isTeam = false;
            // The extra is a string, so it is parsed here; a non-numeric value would throw
            // NumberFormatException during onCreate.
            team_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
            // A passed id that matches the logged-in customer is treated the same as the no-extra
            // case: own profile, edit and delete shown, subscribe hidden.
            if (team_id == settings.getCustomerInfo(this).getId()) {
                isTeam = true;
                edit_btn.setVisibility(View.VISIBLE);
                delete_btn.setVisibility(View.VISIBLE);
                subscribe_card_view.setVisibility(View.GONE);
            } else {
                // For someone else's profile, role id 2 gets the delete button but no edit or
                // subscribe; any other role sees only the subscribe card.
                if (Tools.getRoleID(this) == 2) {
                    edit_btn.setVisibility(View.GONE);
                    delete_btn.setVisibility(View.VISIBLE);
                    subscribe_card_view.setVisibility(View.GONE);
                } else {
                    edit_btn.setVisibility(View.GONE);
                    delete_btn.setVisibility(View.GONE);
                    subscribe_card_view.setVisibility(View.VISIBLE);

                }
            }
        } else {
            // With no extra, the screen shows the logged-in customer's own profile.
            isTeam = true;
            team_id = settings.getCustomerInfo(this).getId();
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
            subscribe_card_view.setVisibility(View.GONE);
        }


        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // A pull-to-refresh reloads the whole profile, which also re-requests the counts through
        // updateProfile.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProfile();
            }
        });

        getProfile();

    }

    /**
     * Reloads the profile for team_id; when offline it only shows the connection status and stops
     * the spinner, sending no request.
     */
    private void getProfile() {
        hideKeyboard(this, findViewById(R.id.login_form));

        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
            swipeRefreshLayout.setRefreshing(false);

        } else {
            // The content container stays hidden from the start of the request until onNext, so
            // the old or empty content is not shown while loading; on error it stays hidden.
            swipeRefreshLayout.setRefreshing(true);
            parentLay.setVisibility(View.GONE);
            // Sends the bearer token, the md5 of the gym id, the gym id itself, Tools.getID,
            // team_id and the language; the call runs on a new thread and its callbacks come back
            // on the main thread so they may touch views.
            subscription = WebService.getInstance()
                    .getRouter()
                    .getTeamProfile(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), team_id, language)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CustomerResponse>() {
                        @Override
                        public void onCompleted() {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            swipeRefreshLayout.setRefreshing(false);

                            ErrorMessage error = Tools.errorMessage(e);

                            // A 503 clears the login and gym selection, opens the gym list and
                            // finishes this screen; a 401 goes through Tools.logout; any other
                            // error is shown as a snackbar, with + "" turning a null message into
                            // the text "null".
                            if (error.getCode() == 503) {
                                settings.logout();
                                settings.setGymSelected(false);
                                settings.setCustomerLogin(false);
                                Intent intent = new Intent(TrainerProfileActivity.this, GymListActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (error.getCode() == 401) {
                                Tools.logout(TrainerProfileActivity.this);
                            } else {
                                Tools.snack(error.getMessage() + "", TrainerProfileActivity.this);
                            }
                        }

                        @Override
                        public void onNext(CustomerResponse response) {
                            swipeRefreshLayout.setRefreshing(false);
                            // The field is set before updateProfile runs because updateProfile
                            // reads everything from it.
                            customer = response.getResponse();
                            parentLay.setVisibility(View.VISIBLE);
                            updateProfile();
                        }
                    });
        }
    }

    /**
     * Copies the loaded customer into the views; each optional field whose value is null or empty
     * hides its row, so a refresh that loses a value also hides it.
     */
    private void updateProfile() {
        // An empty name leaves the previous text in place rather than clearing it.
        if (customer.getName() != null && !customer.getName().isEmpty()) {
            mFirstName.setText(customer.getName());
        }
        // Both position views get the text, but only position and position_lay have their
        // visibility toggled.
        if (customer.getPosition() != null && !customer.getPosition().isEmpty()) {
            position.setText(customer.getPosition());
            position2.setText(customer.getPosition());
            position.setVisibility(View.VISIBLE);
            position_lay.setVisibility(View.VISIBLE);
        } else {
            position.setVisibility(View.GONE);
            position_lay.setVisibility(View.GONE);
        }

        if (customer.getImage() != null && !customer.getImage().isEmpty()) {
            // Try the cached image first, then fall back to the network
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(customer_photo, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // The fallback re-reads the customer field, which a refresh finishing in the
                    // meantime may have replaced.
                    if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                        Picasso.with(TrainerProfileActivity.this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).placeholder(R.drawable.personalpic).into(customer_photo, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // Both the cache and the network load failed, so the default
                                // picture is set.
                                customer_photo.setImageResource(R.drawable.personalpic);
                            }
                        });
                    }
                }
            });
        } else {
            customer_photo.setImageResource(R.drawable.personalpic);
        }

        // Counts are only written when the list is non-empty; with null or empty lists the views
        // keep whatever text they already had.
        if (customer.getImages() != null && customer.getImages().size() > 0) {
            posts_count.setText(customer.getImages().size() + "");
        }
        if (customer.getUsers() != null && customer.getUsers().size() > 0) {
            users_count.setText(customer.getUsers().size() + "");
        }

        // Gender value 2 shows the female string; any other value, including 0, shows the male
        // string.
        if (customer.getGender() == 2) {
            gender.setText(getResources().getString(R.string.female));
        } else {
            gender.setText(getResources().getString(R.string.male));
        }
        // The sessions line uses the logged-in customer's sessions count, not the viewed
        // profile's; for a count of 3 it reads the you_have string, " 3 ", then the sessions_left
        // string, and the request card shows only when the count is above 0.
        if (settings.isCustomerLogin() && settings.getCustomerInfo(this) != null) {
            sessions_count.setText(getResources().getString(R.string.you_have) + " " + settings.getCustomerInfo(this).getSessions_count() + " " + getResources().getString(R.string.sessions_left));
            if (settings.getCustomerInfo(this).getSessions_count() > 0) {
                request_Session_card.setVisibility(View.VISIBLE);
            } else {
                request_Session_card.setVisibility(View.GONE);
            }
        }
        // The phone comes from the gym settings rather than the customer: the first entry of the
        // mobiles list when present, otherwise the single mobile string, otherwise the row is
        // hidden.
        if (settings.getGymSetting() != null && settings.getGymSetting().getMobiles() != null && settings.getGymSetting().getMobiles().size() > 0) {
            mPhone.setText(settings.getGymSetting().getMobiles().get(0).getPhone() + "");
            phoneLay.setVisibility(View.VISIBLE);
        } else if (settings.getGymSetting().getMobile() != null && !settings.getGymSetting().getMobile().isEmpty()) {
            mPhone.setText(settings.getGymSetting().getMobile() + "");
            phoneLay.setVisibility(View.VISIBLE);
        } else {
            phoneLay.setVisibility(View.GONE);
        }
        if (customer.getEmail() != null && !customer.getEmail().isEmpty()) {
            mEmailView.setText(customer.getEmail());
            emailLay.setVisibility(View.VISIBLE);
        } else {
            emailLay.setVisibility(View.GONE);
        }

        if (customer.getBirth_date() != null && !customer.getBirth_date().isEmpty()) {
            mBirthdate.setText(Tools.convertToDate(customer.getBirth_date()));
            birth_dateLay.setVisibility(View.VISIBLE);
        } else {
            birth_dateLay.setVisibility(View.GONE);
        }

        if (customer.getBio() != null && !customer.getBio().isEmpty()) {
            bio.setText(customer.getBio());
            bioLay.setVisibility(View.VISIBLE);
        } else {
            bioLay.setVisibility(View.GONE);
        }
        // Request states map as follows: -1, 3, 4 and 5 show requestTrainer on back_color, 0 shows
        // pendingRequest on optional_color, 1 shows approvedTrainer on green; any other value
        // leaves text and color as they were.
        if (customer.getIs_request() == -1 || customer.getIs_request() == 3 || customer.getIs_request() == 4 || customer.getIs_request() == 5) {
            request.setText(getResources().getString(R.string.requestTrainer));
            requestCard.setCardBackgroundColor(getResources().getColor(R.color.back_color));
        } else if (customer.getIs_request() == 0) {
            request.setText(getResources().getString(R.string.pendingRequest));
            requestCard.setCardBackgroundColor(getResources().getColor(R.color.optional_color));
        } else if (customer.getIs_request() == 1) {
            request.setText(getResources().getString(R.string.approvedTrainer));
            requestCard.setCardBackgroundColor(getResources().getColor(R.color.green));
        }

        // The request card shows when nobody is logged in or when the role id is 1; logged-in
        // users with any other role never see it.
        if (settings.isCustomerLogin() && Tools.getRoleID(this) != 1) {
            requestCard.setVisibility(View.GONE);
        } else {
            requestCard.setVisibility(View.VISIBLE);
        }

        // Counts are fetched only after a successful profile load, so each refresh triggers one
        // counts request.
        getSettings();
    }

    /**
     * Loads the workout and nutrition counts for team_id; unlike the other requests it never
     * touches the refresh spinner.
     */
    public void getSettings() {
        subscription = WebService.getInstance()
                .getRouter()
                .getUserCounts(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), team_id, settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatisticsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Same error handling as the profile request: 503 sends the user back to
                        // the gym list, 401 logs out, anything else is shown as a snackbar.
                        ErrorMessage error = Tools.errorMessage(e);

                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(TrainerProfileActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(TrainerProfileActivity.this);
                        } else {
                            snack(error.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(StatisticsResponse response) {
                        // The counts are concatenated with "" so numbers become text; setText with
                        // a raw int would be read as a resource id.
                        nutrition_count.setText(response.getResponse().getNutritions() + "");
                        workouts_count.setText(response.getResponse().getWorkouts() + "");

                    }
                });
    }

    /**
     * Exposes the id this screen was opened with, or the logged-in customer's id.
     */
    public int getTeamId() {
        return team_id;
    }

    /**
     * The four tab handlers open child screens and pass the loaded customer's id as a string under
     * "customer_id", the same form this activity parses from its own extra.
     */
    @BindClick(R.id.tab_posts)
    private void tab_posts() {
        Intent intent = new Intent(this, TrainerImagesActivity.class);
        intent.putExtra("customer_id", customer.getId() + "");
        startActivity(intent);
    }

    @BindClick(R.id.tab_users)
    private void tab_users() {
        Intent intent = new Intent(this, TrainerUsersActivity.class);
        intent.putExtra("customer_id", customer.getId() + "");
        startActivity(intent);
    }

    @BindClick(R.id.tab_workouts)
    private void tab_workouts() {
        Intent intent = new Intent(this, WorkoutGeneralActivity.class);
        intent.putExtra("customer_id", "" + customer.getId());
        startActivity(intent);
    }

    @BindClick(R.id.tab_nutrition)
    private void tab_nutrition() {
        Intent intent = new Intent(this, NutritionGeneralActivity.class);
        intent.putExtra("customer_id", "" + customer.getId());
        startActivity(intent);
    }

    /**
     * A logged-in user goes to the trainer package list with request code 12, whose result is
     * handled in onActivityResult; anyone else is sent to the login flow.
     */
    @BindClick(R.id.requestCard)
    private void request() {
        if (settings.isCustomerLogin()) {
            Intent intent = new Intent(this, TrainerPackageListActivity.class);
            intent.putExtra("customer_id", customer.getId() + "");
            startActivityForResult(intent, 12);
        } else {
            Tools.goLogin2(this);
        }
    }

    @BindClick(R.id.request_Session_btn)
    private void request_Session_time() {
        // The picker starts at the current hour and minute, and the final false asks for a 12-hour
        // clock rather than a 24-hour one.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // The chosen hour and minute are put into today's calendar so Calendar can derive
                // the 12-hour value and the AM/PM marker.
                Calendar datetime = Calendar.getInstance();
                datetime.set(Calendar.HOUR_OF_DAY, selectedHour);
                datetime.set(Calendar.MINUTE, selectedMinute);
                String am_pm = "";
                if (datetime.get(Calendar.AM_PM) == Calendar.AM) {
                    am_pm = "AM";
                } else if (datetime.get(Calendar.AM_PM) == Calendar.PM) {
                    am_pm = "PM";
                }
                // Calendar.HOUR is 0 for midnight and noon, so 0 is shown as "12"; for example
                // 00:30 gives "12" and PM.
                String strHrsToShow = "" + (datetime.get(Calendar.HOUR) == 0 ? "12" : "" + datetime.get(Calendar.HOUR));

                // Minutes are appended without padding: choosing 15:05 gives HOUR 3 and minute 5,
                // so time becomes "3:5 PM".
                time = strHrsToShow + ":" + datetime.get(Calendar.MINUTE) + " " + am_pm;

                // The request is sent as soon as a time is chosen; cancelling the picker sends
                // nothing.
                request_Session();
            }
        }, hour, minute, false);
        mTimePicker.show();
    }

    /**
     * Sends the logged-in user's id, the viewed trainer's id and the formatted time. A failure or
     * a refused request stops the spinner and shows the message.
     */
    private void request_Session() {
        // Without a login it goes to the login flow and no request is made.
        if (settings.isCustomerLogin()) {
            //Start animating
            swipeRefreshLayout.setRefreshing(true);
            subscription = WebService.getInstance()
                    .getRouter()
                    .requestTrainerSession(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getCustomerInfo(this).getId(), customer.getId(), time)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TokenResponse>() {
                        @Override
                        public void onCompleted() {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            swipeRefreshLayout.setRefreshing(false);
                            ErrorMessage error = Tools.errorMessage(e);
                            if (error.getCode() == 503) {
                                settings.logout();
                                settings.setGymSelected(false);
                                settings.setCustomerLogin(false);
                                Intent intent = new Intent(TrainerProfileActivity.this, GymListActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (error.getCode() == 401) {
                                Tools.logout(TrainerProfileActivity.this);
                            } else {
                                snack(error.getMessage() + "");
                            }
                        }

                        @Override
                        public void onNext(TokenResponse response) {
                            swipeRefreshLayout.setRefreshing(false);
                            // A response whose error status is false shows the server's
                            // description and leaves status unchanged.
                            if (!response.getError().isStatus()) {
                                snack(response.getError().getDesc());
                                return;
                            }
                            // Marks a change, so leaving the screen reports update "true" to the
                            // caller.
                            status = "true";
                            snack(getResources().getString(R.string.session_requested_success));

                        }
                    });
        } else {
            Tools.goLogin2(this);
        }
    }

    /**
     * Opens the full-size image screen with the raw image path from the customer, without the base
     * URL prefix that the Picasso loads add.
     */
    @BindClick(R.id.customer_photo)
    void img() {
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("image", customer.getImage());
        startActivity(intent);
    }

    /**
     * Passes the logged-in customer's stored info, not the loaded profile, and uses request code
     * 12 so a returned update "true" reloads this screen.
     */
    @BindClick(R.id.edit_btn)
    void edit() {
        Intent intent = new Intent(this, TrainerEditActivity.class);
        intent.putExtra("customer", settings.getCustomerInfo(this));
        startActivityForResult(intent, 12);
    }


    /**
     * Shows a confirmation dialog; only the positive button calls deleteTeam, and the cancel
     * button has no listener.
     */
    @BindClick(R.id.delete_btn)
    void delete() {
        new AlertDialog.Builder(this)
                .setType(10)
                .setTitle(getResources().getString(R.string.deleteTeam))
                .setMessage(getResources().getString(R.string.deleteTeamMessage))
                .setImage(R.drawable.ic_toolbar_delete)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                    @Override
                    public void onClick() {
                        deleteTeam(customer);
                    }
                })
                .build();
    }

    /**
     * On success this leaves the screen through onBackPressed(), which reports update "true".
     * Errors and a refused delete stop the spinner and show the message.
     */
    private void deleteTeam(Customer customer) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .deleteTeam(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage error = Tools.errorMessage(e);
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(TrainerProfileActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(TrainerProfileActivity.this);
                        } else {
                            snack(error.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A refused delete keeps the screen open and status unchanged.
                        if (!response.getError().isStatus()) {
                            snack(response.getError().getDesc());
                            return;
                        }
                        // status is set before onBackPressed so the result it builds already
                        // carries "true".
                        status = "true";
                        onBackPressed();
                    }
                });
    }

    /**
     * Request code 12 is shared by the package list and the edit screen; either one triggers a
     * reload only with RESULT_OK and an "update" extra equal to "true".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (12 == requestCode && resultCode == Activity.RESULT_OK) {

            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                getProfile();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancelling the stored subscription stops its callbacks from reaching views of a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    //Toolbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow goes through onBackPressed, so it returns the same result as
            // the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always finishes with RESULT_OK, so callers tell a change apart only by the "update" extra,
     * which is status ("true" after a successful session request or delete, else "false").
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
