/*
 * Shows one gym member's profile. The member id comes from the launching intent, the profile is
 * fetched through the web service with RxJava, and the result fills the name, freeze days, points
 * or sessions, and two images. Which feature cards appear depends on the gym's feature list in
 * settings, and the points or sessions editors appear only for role 2. Click handlers pass the
 * loaded Customer to detail screens, while the points, sessions and wallet-removal calls post
 * changes and redraw from the customer the server returns. Each request replaces the subscription
 * field, and that field is cancelled in onDestroy.
 */
package com.elbedor.ui.activities.users;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.assessment.customer.AssessmentCustomerListActivity;
import com.elbedor.ui.activities.body.ProgressListActivity;
import com.elbedor.ui.activities.chat.ChatDetailsActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.nutrition.NutritionActivity;
import com.elbedor.ui.activities.program.user.ProgramUsersActivity;
import com.elbedor.ui.activities.program.user.ProgramUsersRangeActivity;
import com.elbedor.ui.activities.questionnaire.QuestionnaireActivity;
import com.elbedor.ui.activities.services.ServicesListActivity;
import com.elbedor.ui.activities.wallet.WalletListActivity;
import com.elbedor.ui.activities.workout.WorkoutActivity;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.OnClickListener;
import com.elbedor.utilities.dialog.UpdateCoinsDialog;
import com.elbedor.utilities.dialog.UpdateSessionsDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The layout named here and the annotated view fields are attached by Spork.bind in onCreate, so
 * no view field may be touched before that call.
 */
@BindLayout(R.layout.activity_profile_viewas)
public class UsersProfileActivity extends AppActivity {

    /**
     * Member id sent to the profile request; it stays 0 when the intent carries no "customer_id"
     * extra, and a non-numeric extra makes Integer.parseInt throw while the screen is being set
     * up.
     */
    int customer_id = 0;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.firstname)
    TextView mFirstName;

    @BindView(R.id.freeze)
    TextView freeze;

    @BindView(R.id.points)
    TextView points;

    @BindView(R.id.sessions)
    TextView sessions;

    @BindView(R.id.update_points_lay)
    CardView update_points_lay;

    @BindView(R.id.update_sessions_lay)
    CardView update_sessions_lay;

    @BindView(R.id.assessments_card)
    CardView assessments_card;

    @BindView(R.id.wallet_card)
    CardView wallet_card;

    @BindView(R.id.workout_card)
    CardView workout_card;

    @BindView(R.id.nutrition_card)
    CardView nutrition_card;
    @BindView(R.id.bodyProgress_card)
    CardView bodyProgress_card;

    @BindView(R.id.services_card)
    CardView services_card;

    @BindView(R.id.questionnaire_card)
    CardView questionnaire_card;

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.wallet_photo)
    RoundedImageView wallet_photo;

    @BindView(R.id.parentLay)
    View parentLay;

    /**
     * Stays null until the first successful profile response and is replaced by every later
     * successful response; the click handlers check it for null before using it.
     */
    Customer customer;

    /**
     * Holds only the most recently started request, since getProfile and each update call assign
     * to it, so onDestroy can cancel just that one.
     */
    Subscription subscription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Used only by workouts_btn, which picks one of three target screens and stores the intent
     * here before adding extras.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initialization, because initialization immediately uses the
        // toolbar, the refresh layout and the cards.
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // The toolbar becomes the action bar so that the home arrow is routed to
        // onOptionsItemSelected; the title is hidden, leaving the layout's own views in charge.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The id arrives as a string extra, the same form the click handlers below use when they
        // pass "customer_id" to other screens.
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // A pull-to-refresh gesture reruns the whole profile request, the same path used at
        // start-up and after a child screen reports an update.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getProfile();
                    }
                });
        // Only show the cards for features enabled in the gym settings
        if (settings.getGymSetting() != null && settings.getGymSetting().getFeatures()!=null) {
            // Every feature card is hidden first and then switched back on for each feature name
            // found. If the gym setting or its feature list is null, this block is skipped and the
            // cards keep the visibility set in the layout.
            assessments_card.setVisibility(View.GONE);
            questionnaire_card.setVisibility(View.GONE);
            wallet_card.setVisibility(View.GONE);
            services_card.setVisibility(View.GONE);
            nutrition_card.setVisibility(View.GONE);
            workout_card.setVisibility(View.GONE);
            bodyProgress_card.setVisibility(View.GONE);
            // Each name is compared against every card key, so order and duplicates do not matter.
            // For example, the list ["meals", "exercises", "bmi"] without a customer login shows
            // only the nutrition and workout cards, and "bmi" is ignored.
            for (int i = 0; i < settings.getGymSetting().getFeatures().size(); i++) {
                if (settings.getGymSetting().getFeatures().get(i).equals("assessment")) {
                    assessments_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("questionnaire")) {
                    questionnaire_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("wallets")) {
                    wallet_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("services")) {
                    services_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("meals")) {
                    nutrition_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("exercises")) {
                    workout_card.setVisibility(View.VISIBLE);
                }
                // The body-progress card depends on both the "bmi" feature and the customer-login
                // flag, so a gym with "bmi" still hides it when that flag is false.
                if (settings.isCustomerLogin()) {
                    if (settings.getGymSetting().getFeatures().get(i).equals("bmi")) {
                        bodyProgress_card.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The first load runs after the listeners and visibilities are set, so the spinner and
        // cards are ready when the response arrives.
        getProfile();
    }

    /**
     * Loads the member profile and redraws the screen. It is called at start-up, on
     * pull-to-refresh, and from onActivityResult.
     */
    private void getProfile() {
        // Closes any open soft keyboard, using the login_form view from this layout as its anchor.
        hideKeyboard(this, findViewById(R.id.login_form));
        // With no network, no request is made and the refresh spinner is cleared so a pull gesture
        // does not leave it spinning.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            swipeRefreshLayout.setRefreshing(true);
            // The content is hidden while loading and becomes visible again only in onNext, so
            // after an error the content stays hidden until a later load succeeds.
            parentLay.setVisibility(View.GONE);
            // The call sends the bearer token, the md5 of the gym id, the gym id itself, the
            // member id and the current language. Work runs on a new thread and the results arrive
            // on the main thread, where the views can be changed.
            subscription = WebService.getInstance().getRouter().getUserProfile(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer_id, language)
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
                            ErrorMessage errorMessage = Tools.errorMessage(e);
                            // A 503 clears the login, the gym selection and the customer-login
                            // flag, then sends the user to the gym list and closes this screen.
                            // The same handling is repeated in each update call below.
                            if (errorMessage.getCode() == 503) {
                                settings.logout();
                                settings.setGymSelected(false);
                                settings.setCustomerLogin(false);
                                Intent intent = new Intent(UsersProfileActivity.this, GymListActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (errorMessage.getCode() == 401) {
                                Tools.logout(UsersProfileActivity.this);
                            } else {
                                Tools.snack(errorMessage.getMessage() + "", UsersProfileActivity.this);
                            }
                        }

                        @Override
                        public void onNext(CustomerResponse response) {
                            swipeRefreshLayout.setRefreshing(false);
                            // The response's customer replaces the field before updateProfile
                            // reads it, so every view shows data from this single response.
                            customer = response.getResponse();
                            parentLay.setVisibility(View.VISIBLE);
                            updateProfile();
                        }
                    });
        }
    }

    /**
     * Fills all profile views from the customer field. It must only run after customer is set; it
     * is called from getProfile's onNext and after each successful update.
     */
    private void updateProfile() {
        // A null or empty name leaves the text view as it was, which can be the previous member's
        // name after a refresh.
        if (customer.getName() != null && !customer.getName().isEmpty())
            mFirstName.setText(customer.getName());
        // Freeze days come before the localized label, so a freeze value of 5 reads as "5 "
        // followed by the freeze_days string.
        freeze.setText(customer.getFreeze() + " " + getResources().getString(R.string.freeze_days));
        // In coins mode the wallet balance is shown and the sessions views are hidden; otherwise
        // the reverse, so only one counter and at most one editor is ever visible.
        if (settings.isCoins()) {
            points.setText(customer.getWallet() + " " + getResources().getString(R.string.points));
            sessions.setVisibility(View.GONE);
            update_sessions_lay.setVisibility(View.GONE);
            update_points_lay.setVisibility(View.VISIBLE);
            points.setVisibility(View.VISIBLE);
            // Only role id 2 keeps the points editor. For any other role, the VISIBLE set just
            // above is overridden to GONE.
            if (Tools.getRoleID(this) == 2) {
                update_points_lay.setVisibility(View.VISIBLE);
            } else {
                update_points_lay.setVisibility(View.GONE);
            }
        } else {
            points.setVisibility(View.GONE);
            update_points_lay.setVisibility(View.GONE);
            sessions.setVisibility(View.VISIBLE);
            sessions.setText(customer.getSessions_count() + " " + getResources().getString(R.string.sessions));
            // Same role rule for the sessions editor: role id 2 shows it, every other role hides
            // it.
            if (Tools.getRoleID(this) == 2) {
                update_sessions_lay.setVisibility(View.VISIBLE);
            } else {
                update_sessions_lay.setVisibility(View.GONE);
            }
        }

        // Try the cached image first, then fall back to the network
        if (customer.getWallet_object() != null && customer.getWallet_object().getImage() != null&&!customer.getWallet_object().getImage().isEmpty()) {
            // The first load reads only Picasso's cache under the offline policy. Its onError
            // callback repeats the load without that policy, and the cover drawable is shown while
            // either attempt is running.
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + customer.getWallet_object().getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover).into(wallet_photo, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    wallet_photo.setVisibility(View.VISIBLE);

                }

                @Override
                public void onError() {
                    // The callback re-reads the current customer field, which a later response may
                    // have replaced, so the fallback load uses that customer's wallet image.
                    if (customer.getWallet_object() != null && customer.getWallet_object().getImage() != null&&!customer.getWallet_object().getImage().isEmpty()) {
                        Picasso.with(UsersProfileActivity.this)
                                .load(Constants.APP_BASE_IMAGE_URL + customer.getWallet_object().getImage())
                                .placeholder(R.drawable.cover).into(wallet_photo, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                wallet_photo.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onError() {
                                // If both the cache and the network attempts fail, the wallet
                                // image is hidden.
                                wallet_photo.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        } else {
            // A missing or empty wallet image path hides the image view without any load.
            wallet_photo.setVisibility(View.GONE);
        }

        if (customer.getImage() != null&&!customer.getImage().isEmpty()) {
            // The member photo uses the same two-step load, cache first and then network, with the
            // personalpic drawable as the placeholder.
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic).into(mPhoto, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    if (customer.getImage() != null&&!customer.getImage().isEmpty()) {
                        Picasso.with(UsersProfileActivity.this)
                                .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                .placeholder(R.drawable.personalpic).into(mPhoto, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // After both attempts fail, the default personal picture is set
                                // explicitly, so the view is never left empty.
                                mPhoto.setImageResource(R.drawable.personalpic);
                            }
                        });
                    }
                }
            });
        } else {
            // A null or empty image path goes straight to the default picture.
            mPhoto.setImageResource(R.drawable.personalpic);
        }
    }

    @BindClick(R.id.basic_info_btn)
    private void basic_info_btn() {
        // Each handler returns early while customer is still null, so taps made before the first
        // successful load do nothing.
        if (customer == null) return;
        Intent intent = new Intent(this, UsersProfileInfoActivity.class);
        // The id goes as a string next to the whole Customer object, matching how this screen
        // reads "customer_id" itself. Putting Customer into an extra requires it to be Parcelable
        // or Serializable.
        intent.putExtra("customer_id", customer.getId() + "");
        intent.putExtra("customer", customer);
        // Request code 14 is shared by the basic info, assessments, wallet and services screens;
        // any of them can trigger a reload through onActivityResult.
        startActivityForResult(intent, 14);
    }

    @BindClick(R.id.daily_visit_lay)
    private void daily_visit_lay() {
        if (customer == null) return;
        Intent intent = new Intent(this, UserDailyVisitsActivity.class);
        intent.putExtra("customer_id", customer.getId() + "");
        intent.putExtra("customer", customer);
        // Started without a result, so nothing this screen does afterwards reloads the profile
        // when it returns.
        startActivity(intent);
    }

    @BindClick(R.id.assessments_lay)
    private void assessments_lay() {
        if (customer == null) return;
        Intent intent = new Intent(this, AssessmentCustomerListActivity.class);
        intent.putExtra("customer_id", customer.getId() + "");
        intent.putExtra("customer", customer);
        startActivityForResult(intent, 14);
    }

    @BindClick(R.id.wallet_btn)
    private void wallet_btn() {
        if (customer == null) return;
        Intent intent = new Intent(this, WalletListActivity.class);
        intent.putExtra("customer_id", customer.getId() + "");
        intent.putExtra("customer", customer);
        startActivityForResult(intent, 14);
    }

    @BindClick(R.id.service_btn)
    private void service_btn() {
        if (customer == null) return;
        Intent intent = new Intent(this, ServicesListActivity.class);
        intent.putExtra("customer_id", customer.getId() + "");
        intent.putExtra("customer", customer);
        startActivityForResult(intent, 14);
    }

    @BindClick(R.id.nutrition_btn)
    private void nutrition_btn() {
        if (customer == null) return;
        Intent intent = new Intent(this, NutritionActivity.class);
        intent.putExtra("customer_id", customer.getId() + "");
        intent.putExtra("customer", customer);
        startActivity(intent);
    }
    @BindClick(R.id.bodyProgress__btn)
    private void  bodyProgress__btn() {
        if (customer == null) return;
        Intent intent = new Intent(this, ProgressListActivity.class);
        intent.putExtra("customer_id", customer.getId() + "");
        intent.putExtra("customer", customer);
        startActivity(intent);
    }
    @BindClick(R.id.workouts_btn)
    private void workouts_btn() {
        if (customer == null) return;
        // Workout type 0 opens the workout screen and 1 opens the program screen; any other value,
        // including negatives, falls through to the range program screen.
        if (settings.getGymSetting().getWorkout_type() == 0) {
            intent = new Intent(this, WorkoutActivity.class);
        } else {
            if (settings.getGymSetting().getWorkout_type() == 1) {
                intent = new Intent(this, ProgramUsersActivity.class);
            } else {
                intent = new Intent(this, ProgramUsersRangeActivity.class);
            }
        }
        // The shared intent field is filled by the branch above, so its extras are added here once
        // for all three targets.
        intent.putExtra("customer_id", customer.getId() + "");
        intent.putExtra("customer", customer);
        startActivity(intent);
    }

    @BindClick(R.id.questionnaire_btn)
    private void questionnaire_btn() {
        if (customer == null) return;
        Intent intent = new Intent(this, QuestionnaireActivity.class);
        intent.putExtra("customer_id", customer.getId() + "");
        intent.putExtra("customer", customer);
        startActivity(intent);
    }

    @BindClick(R.id.call)
    private void call() {
        // A call is placed only when the mobile number is non-empty; the number is prefixed with
        // "+2" before it is dialed, and otherwise a no-mobile message is shown.
        if (customer != null && customer.getMobile() != null&&!customer.getMobile().isEmpty())
            Tools.call(this, "+2" + customer.getMobile());
        else {
            snack(getResources().getString(R.string.noMobileAttached));
        }
    }

    @BindClick(R.id.chat)
    private void chat() {
        if (customer == null) return;
        Intent intent = new Intent(this, ChatDetailsActivity.class);
        intent.putExtra("customer_id", customer.getId() + "");
        intent.putExtra("customer", customer);
        startActivity(intent);
    }

    @BindClick(R.id.whatsApp_btn)
    private void whatsApp_btn() {
        if (customer != null && customer.getMobile() != null&&!customer.getMobile().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The same "+2"-prefixed number goes into the WhatsApp send link as the phone
            // parameter, which the system opens through ACTION_VIEW.
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + "+2" + customer.getMobile()));
            startActivity(intent);
        } else {
            snack(getResources().getString(R.string.noMobileAttached));
            return;
        }
    }

    @BindClick(R.id.update_points_lay)
    private void updatePoints(){
        if (customer == null) return;
        // The dialog receives the loaded customer. Its add button sends the points typed in the
        // dialog, and its remove button clears the wallet; both results come back through
        // updateProfile.
        UpdateCoinsDialog.Builder builder = new UpdateCoinsDialog.Builder(this);
        builder.setCustomer(customer)
                .setAddButton(new OnClickListener() {
                    @Override
                    public void onClick() {
                        // builder.getPoints() is read when the button is pressed, not when the
                        // dialog is built, so it returns the value entered in the dialog.
                        updateMemberPoints(builder.getPoints());

                    }
                })
                .setRemoveWalletButton(new OnClickListener() {
            @Override
            public void onClick() {
               // Removing the wallet runs as a separate request, and it shows the same
               // pointsUpdated message when it succeeds.
               removeWallet();
            }
        }).build();
    }

    @BindClick(R.id.update_sessions_lay)
    private void update_sessions(){
        if (customer == null) return;
        UpdateSessionsDialog.Builder builder = new UpdateSessionsDialog.Builder(this);
        builder.setCustomer(customer)
                .setAddButton(new OnClickListener() {
            @Override
            public void onClick() {
                // The sessions dialog exposes its entered value through getPoints as well, and
                // that string is passed unchanged as the new sessions value.
                updateMemberSessions(builder.getPoints()); }
            })
                .build();
    }

    /**
     * Sends the member id with two zero arguments to the wallet-removal endpoint. Unlike
     * getProfile, it does not turn the spinner on; it only clears one that may already be showing.
     */
    private void removeWallet() {
        subscription = WebService.getInstance().getRouter().removeMemberWallet(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                customer.getId(), 0, 0)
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersProfileActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersProfileActivity.this);
                        } else {
                            Tools.snack(errorMessage.getMessage() + "", UsersProfileActivity.this);
                        }

                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        // The HTTP call can succeed while the response's error object reports
                        // failure. In that case its description is shown and the current customer
                        // is kept, so the screen does not change.
                        if (!response.getError().isStatus()) {
                            swipeRefreshLayout.setRefreshing(false);
                            snack(response.getError().getDesc());
                            return;
                        }
                        // On success the returned customer replaces the field and the whole
                        // profile is redrawn, which updates the balance and the wallet image.
                        snack(getResources().getString(R.string.pointsUpdated));
                        swipeRefreshLayout.setRefreshing(false);
                        customer = response.getResponse();
                        updateProfile();
                    }
                });
    }
    /**
     * Sends the points string from the coins dialog as it was typed; any validation happens in the
     * dialog or on the server.
     */
    private void updateMemberPoints(String  member_points) {
        subscription = WebService.getInstance().getRouter().updateMemberPoints(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                customer.getId(), member_points)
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersProfileActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersProfileActivity.this);
                        } else {
                            Tools.snack(errorMessage.getMessage() + "", UsersProfileActivity.this);
                        }

                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        // Same status check as removeWallet: a false status shows the server's
                        // description and leaves the customer untouched.
                        if (!response.getError().isStatus()) {
                            swipeRefreshLayout.setRefreshing(false);
                            snack(response.getError().getDesc());
                            return;
                        }
                        snack(getResources().getString(R.string.pointsUpdated));
                        swipeRefreshLayout.setRefreshing(false);
                        customer = response.getResponse();
                        updateProfile();
                    }
                });
    }

    /**
     * Sends the sessions string from the sessions dialog. Its success path redraws from the
     * returned customer, just like the points update.
     */
    private void updateMemberSessions(String member_sessions) {
        subscription = WebService.getInstance().getRouter().updateMemberSessions(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                customer.getId(), member_sessions)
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersProfileActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersProfileActivity.this);
                        } else {
                            Tools.snack(errorMessage.getMessage() + "", UsersProfileActivity.this);
                        }

                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        if (!response.getError().isStatus()) {
                            swipeRefreshLayout.setRefreshing(false);
                            snack(response.getError().getDesc());
                            return;
                        }
                        // Success shows the sessionsUpdated text here rather than pointsUpdated,
                        // and this is the only difference from the points callback.
                        snack(getResources().getString(R.string.sessionsUpdated));
                        swipeRefreshLayout.setRefreshing(false);
                        customer = response.getResponse();
                        updateProfile();
                    }
                });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when a screen started with code 14 returns RESULT_OK with an
        // "update" extra equal to "true"; any other result leaves the current data on screen.
        if (14 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")){
                    getProfile();
                }
            }
        }}

    @Override
    protected void onResume() {
        // Nothing is refreshed on resume, so returning from screens started without a result shows
        // the data loaded earlier.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops callbacks from touching views after the activity is destroyed. Only the
        // request held in subscription is cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Respond to the action bar's Up/Home button
        if (menuItem.getItemId() == android.R.id.home) {
            // The home arrow goes through onBackPressed, so both the toolbar arrow and the back
            // view close the screen in the same way.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    @BindClick(R.id.back)
    public void onBackPressed() {
        // The screen closes with finish directly, without calling the superclass back handling.
        finish();
    }

}
