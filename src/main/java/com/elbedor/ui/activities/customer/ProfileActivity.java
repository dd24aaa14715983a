/*
 * Shows the logged-in customer's profile. getProfile fetches it from the web service and stores it
 * in settings, and updateProfile then redraws every view from that stored copy, hiding any row
 * whose value is missing. updateProfile also loads the latest freeze through getFreezesList. Click
 * handlers open related screens, and those using request codes 22 or 23 come back through
 * onActivityResult, which either reloads the profile or submits a freeze. The customer and
 * subscription fields are shared by all these paths, and the click handlers read customer, so they
 * rely on updateProfile having set it first.
 */
package com.elbedor.ui.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.elbedor.data.response.FreezesResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.freeze.FreezeActivity;
import com.elbedor.ui.activities.freeze.FreezeListActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.invitations.InvitationsListActivity;
import com.elbedor.ui.activities.memberships.sessions.SessionsTransferActivity;
import com.elbedor.ui.activities.memberships.sessions.SessionsTransferListActivity;
import com.elbedor.ui.activities.trainers.TrainerEditActivity;
import com.elbedor.ui.activities.users.UserDailyVisitsActivity;
import com.elbedor.utilities.AppActivity;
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
 * Spork binds the layout, views and click handlers. settings, language, snack and hideKeyboard are
 * not declared here, so they come from AppActivity.
 */
@BindLayout(R.layout.activity_profile)
public class ProfileActivity extends AppActivity {

    /**
     * Host view for the connection-status message that getProfile shows when there is no network.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.firstname)
    TextView mFirstName;
    @BindView(R.id.email)
    TextView mEmailView;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.invitation)
    TextView invitation;
    /**
     * Shown only when the invitations count is non-empty and is not the string "0".
     */
    @BindView(R.id.invitations_create_card)
    CardView invitations_create_card;
    @BindView(R.id.birth_date)
    TextView mBirthdate;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.sessions)
    TextView sessions;
    @BindView(R.id.freeze)
    TextView freeze;
    /**
     * Shown only while the customer has a freeze count above zero.
     */
    @BindView(R.id.freeze_membership_lay)
    View freeze_membership_lay;
    /**
     * Shown only while the customer has at least one session to transfer.
     */
    @BindView(R.id.transfer_sessions_card)
    View transfer_sessions_card;

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    /**
     * Becomes visible only after a wallet image loads, and is hidden when there is no image or
     * both load attempts fail.
     */
    @BindView(R.id.wallet_photo)
    RoundedImageView wallet_photo;


    @BindView(R.id.expire_date)
    TextView mExpirydate;
    @BindView(R.id.member_id)
    TextView member_id;
    @BindView(R.id.member_type)
    TextView member_type;
    @BindView(R.id.subscribe_date)
    TextView subscribe_date;
    /**
     * Container for all profile content. It is hidden during a pull-to-refresh and shown again by
     * updateProfile or by a failed refresh.
     */
    @BindView(R.id.parentLay)
    View parentLay;
    /**
     * Its spinner is the progress indicator for both getProfile and freezeMembership.
     */
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.last_freeze)
    TextView last_freeze;

    /**
     * Row for the most recent freeze period, shown only when the freeze list has at least one
     * entry.
     */
    @BindView(R.id.last_freezeLay)
    View last_freezeLay;
    /**
     * Its visibility is set once in initialization from settings.isCoins() and is not updated on
     * refresh.
     */
    @BindView(R.id.coins_lay)
    View coins_lay;

    /**
     * Each of the following *Lay views wraps one profile value and is collapsed by updateProfile
     * when that value is null or empty.
     */
    @BindView(R.id.birth_dateLay)
            View birth_dateLay;
    @BindView(R.id.userNameLay)
            View userNameLay;
    @BindView(R.id.member_typeLay)
            View member_typeLay;
    @BindView(R.id.member_idLay)
            View member_idLay;
    @BindView(R.id.phoneLay)
            View phoneLay;
    @BindView(R.id.emailLay)
            View emailLay;
    @BindView(R.id.expire_dateLay)
            View expire_dateLay;
    @BindView(R.id.subscribe_dateLay)
            View subscribe_dateLay;

    /**
     * Set by updateProfile from settings and stays null until a logged-in render happens. Click
     * handlers dereference it, and it is kept between renders.
     */
    Customer customer;
    /**
     * Holds the most recently started request. getProfile, getFreezesList and freezeMembership
     * each replace it, and onDestroy unsubscribes whatever it holds at that moment.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization because it fills every @BindView field, and
        // initialization uses them at once.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Content stays hidden during a pull-to-refresh. It reappears when updateProfile
                // finds a logged-in customer, or when the refresh fails.
                parentLay.setVisibility(View.GONE);
                getProfile();
            }
        });
        // A view that uses View.GONE takes no layout space, so the rows below the coins row move
        // up.
        coins_lay. setVisibility(settings.isCoins() ? View.VISIBLE:View.GONE);
        // Starts the first network load. onResume runs after onCreate and draws any stored profile
        // while this request is still in flight.
        getProfile();

        if (settings.getGymSetting() != null)
            if (settings.getGymSetting().getFeatures() != null) {
                if (settings.getGymSetting().getFeatures().contains("register")) {
                }

            }
    }

    /**
     * With no network, it shows the offline status, stops the spinner and reveals the content, so
     * whatever was drawn earlier stays visible. Otherwise it requests the profile on a new thread
     * and delivers the callbacks on the main thread so they can touch views.
     * settings.getGymSetting() must be non-null at this point.
     */
    private void getProfile() {

        // Dismisses the soft keyboard before loading.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
            swipeRefreshLayout.setRefreshing(false);
            parentLay.setVisibility(View.VISIBLE);
        } else {
            // The spinner is turned on by code because this method is also reached from onCreate
            // and from request results, not only from a swipe.
            swipeRefreshLayout.setRefreshing(true);
            subscription = WebService.getInstance().getRouter().
                    getUserProfile(settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                            Tools.getID(this), settings.getLanguage()).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CustomerResponse>() {
                        @Override
                        public void onCompleted() {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            swipeRefreshLayout.setRefreshing(false);
                            parentLay.setVisibility(View.VISIBLE);
                            ErrorMessage errorMessage = Tools.errorMessage(e);
                            // A 503 clears the session, the gym selection and the login flag, then
                            // returns to the gym list. finish() keeps Back from returning to this
                            // screen. A 401 is handled by Tools.logout. Any other error only shows
                            // its message.
                            if (errorMessage.getCode() == 503) {
                                settings.logout();
                                settings.setGymSelected(false);
                                settings.setCustomerLogin(false);
                                Intent intent = new Intent(ProfileActivity.this, GymListActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (errorMessage.getCode() == 401) {
                                Tools.logout(ProfileActivity.this);
                            } else {
                                snack("" + errorMessage.getMessage());
                            }

                        }

                        @Override
                        public void onNext(CustomerResponse customerResponse) {
                            swipeRefreshLayout.setRefreshing(false);
                            // The response is saved first and updateProfile reads it back from
                            // settings, so what is shown always matches the stored copy.
                            settings.setCustomerInfo(ProfileActivity.this, customerResponse.getResponse());
                            // A new token arrives inside the response's error object. It replaces
                            // the stored bearer token only when it is non-null and non-empty.
                            if (customerResponse.getError().getToken() != null && !customerResponse.getError().getToken().isEmpty())
                                settings.setCustomerToken(customerResponse.getError().getToken());
                            updateProfile();
                        }
                    });
        }
    }


    /**
     * Does nothing unless the customer is logged in and stored info exists, so the views keep
     * their earlier content. Gender uses code 2 for female, and any other value, such as 1 or 0,
     * shows male.
     */
    private void updateProfile() {
        if (settings.isCustomerLogin() && settings.getCustomerInfo(this) != null) {
            customer = settings.getCustomerInfo(this);
            if (customer.getGender() == 2) {
                gender.setText(getResources().getString(R.string.female));
            } else {
                gender.setText(getResources().getString(R.string.male));
            }


            // A null or empty wallet is shown as "0".
            if (customer.getWallet() != null && !customer.getWallet().isEmpty()) {
                points.setText("" + customer.getWallet());
            } else points.setText("0");

            // The string "0" is treated like an empty value. For example, "3" shows 3 and reveals
            // the create card, while "0" shows 0 and hides it.
            if (customer.getInvitations() != null && !customer.getInvitations().isEmpty() && !customer.getInvitations().equals("0")) {
                invitation.setText("" + customer.getInvitations());
                invitations_create_card.setVisibility(View.VISIBLE);
            } else {
                invitation.setText("0");
                invitations_create_card.setVisibility(View.GONE);
            }
            // When the name is empty, the earlier text stays as it was.
            if (customer.getName() != null && !customer.getName().isEmpty())
                mFirstName.setText(customer.getName());
            // Both counts are numbers, and "" + turns them into text.
            sessions.setText("" + customer.getSessions_count());
            freeze.setText("" + customer.getFreeze());
            if (customer.getFreeze() > 0)
                freeze_membership_lay.setVisibility(View.VISIBLE);
            else freeze_membership_lay.setVisibility(View.GONE);

            if (customer.getSessions_count() > 0)
                transfer_sessions_card.setVisibility(View.VISIBLE);
            else transfer_sessions_card.setVisibility(View.GONE);

            if (customer.getUser_name() != null && !customer.getUser_name().isEmpty()) {
                userName.setText(customer.getUser_name());
                userNameLay.setVisibility(View.VISIBLE);
            }
            else userNameLay.setVisibility(View.GONE);
            if (customer.getExpire_date() != null && !customer.getExpire_date().isEmpty()) {
                // Expiry and subscribe dates go through the same Tools.getSubscribeDate
                // formatting.
                mExpirydate.setText("" + Tools.getSubscribeDate(customer.getExpire_date()));
                expire_dateLay.setVisibility(View.VISIBLE);
            }else expire_dateLay.setVisibility(View.GONE);

            if (customer.getSubscribe_date() != null && !customer.getSubscribe_date().isEmpty()) {
                subscribe_date.setText("" + Tools.getSubscribeDate(customer.getSubscribe_date()));
                subscribe_dateLay.setVisibility(View.VISIBLE);
            }else subscribe_dateLay.setVisibility(View.GONE);

            if (customer.getMember_id() != null && !customer.getMember_id().isEmpty()) {
                member_id.setText(customer.getMember_id());
                member_idLay.setVisibility(View.VISIBLE);
            }else member_idLay.setVisibility(View.GONE);

            // The wallet object's name takes priority over member_type. The row is hidden only
            // when neither is present.
            if (customer.getWallet_object() != null && customer.getWallet_object().getName() != null && !customer.getWallet_object().getName().isEmpty()) {
                member_type.setText(customer.getWallet_object().getName());
                member_typeLay.setVisibility(View.VISIBLE);
            }else if (customer.getMember_type() != null && !customer.getMember_type().isEmpty()) {
                member_type.setText(customer.getMember_type());
                member_typeLay.setVisibility(View.VISIBLE);
            }
            else member_typeLay.setVisibility(View.GONE);

            if (customer.getMobile() != null && !customer.getMobile().isEmpty()) {
                mPhone.setText(customer.getMobile());
                phoneLay.setVisibility(View.VISIBLE);
            }else phoneLay.setVisibility(View.GONE);

            if (customer.getEmail() != null && !customer.getEmail().isEmpty()) {
                mEmailView.setText(customer.getEmail());
                emailLay.setVisibility(View.VISIBLE);
            }else emailLay.setVisibility(View.GONE);

            if (customer.getBirth_date() != null && !customer.getBirth_date().isEmpty()){
                // The row shows an age, not a date. If Tools.getAge returns 30, it reads "30"
                // followed by the localized "years" string.
                mBirthdate.setText(Tools.getAge(customer.getBirth_date()) + " " + getResources().getString(R.string.years));
            birth_dateLay.setVisibility(View.VISIBLE);}
            else  birth_dateLay.setVisibility(View.GONE);

            if (customer.getWallet_object() != null &&
                    customer.getWallet_object().getImage() != null && !customer.getWallet_object().getImage().isEmpty()) {

                // Try the cached image first, then fall back to the network
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getWallet_object().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.cover)
                        .into(wallet_photo, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                wallet_photo.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {
                                // Reads the customer field when the callback runs. A later
                                // updateProfile may have replaced it by then, so its image is
                                // checked again.
                                if (customer.getWallet_object() != null &&
                                        customer.getWallet_object().getImage() != null && !customer.getWallet_object().getImage().isEmpty()) {

                                    Picasso.with(ProfileActivity.this)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getWallet_object().getImage()).placeholder(R.drawable.cover)
                                            .into(wallet_photo, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    wallet_photo.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onError() {
                                                    wallet_photo.setVisibility(View.GONE);

                                                }
                                            });

                                }


                            }
                        });
            } else {
                wallet_photo.setVisibility(View.GONE);
            }




            // Same two-step load as the wallet image: first the offline cache, then the network.
            // If both fail, the default personalpic drawable is shown.
            if (customer.getImage() != null && !customer.getImage().isEmpty()) {

            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic)
                    .into(mPhoto, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // success case
                        }

                        @Override
                        public void onError() {
                            if (customer.getImage() != null && !customer.getImage().isEmpty()) {

                                Picasso.with(ProfileActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).placeholder(R.drawable.personalpic)
                                        .into(mPhoto, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {
                                                // success case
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
            // Besides a failed refresh, this is the only place that reveals content hidden by a
            // refresh.
            parentLay.setVisibility(View.VISIBLE);
        }

        // This is outside the login check, so it runs on every updateProfile call that has a
        // customer. Each onResume and each profile load therefore also re-requests the freeze list.
        if (customer != null)
            getFreezesList();
    }

    /**
     * Loads the freeze history for the current customer, so customer must be non-null. Errors are
     * ignored, and last_freezeLay then keeps its earlier state. It uses the inherited language
     * field, whereas getProfile uses settings.getLanguage().
     */
    private void getFreezesList() {
        subscription = WebService.getInstance().getRouter().
                getFreezesList(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        customer.getId(), language, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreezesResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FreezesResponse freezes) {
                        // Only the first entry is used. A start of A and an end of B show as "A",
                        // the localized "to", then "B".
                        if (freezes.getResponse().size() > 0) {
                            last_freezeLay.setVisibility(View.VISIBLE);
                            last_freeze.setText(freezes.getResponse().get(0).getStart_date() + " "
                                    + getResources().getString(R.string.to) + " " + freezes.getResponse().get(0).getEnd_date());
                        } else
                            last_freezeLay.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Code 22 comes from the list, transfer and invitation screens, and it reloads the profile
     * when the "update" extra equals "true". Code 23 comes from FreezeActivity and submits a
     * freeze, but only when "update" is "true" and both dates are non-empty. Cancelled results and
     * other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22 && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true"))
                getProfile();
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")
                    && data.getStringExtra("start_date") != null && !data.getStringExtra("start_date").isEmpty()
                    && data.getStringExtra("end_date") != null && !data.getStringExtra("end_date").isEmpty()) {
                freezeMembership(data.getStringExtra("start_date"), data.getStringExtra("end_date"));
            }
        }
    }

    /**
     * Tapping the freeze row opens the same freeze list as tapping the last-freeze text.
     */
    @BindClick(R.id.freeze_lay)
    private void freeze_lay() {
        last_freeze();
    }

    @BindClick(R.id.last_freeze)
    private void last_freeze() {
        Intent intent = new Intent(this, FreezeListActivity.class);
        startActivityForResult(intent, 22);
    }

    /**
     * Delegates to invitationsLay, so both rows open the same screen.
     */
    @BindClick(R.id.invitation_lay)
    private void invitation_lay() {
        invitationsLay();
    }

    /**
     * The customer id is passed as a string extra. Code 22 lets the invitations screen ask for a
     * reload.
     */
    @BindClick(R.id.invitations_lay)
    private void invitationsLay() {
        Intent intent = new Intent(this, InvitationsListActivity.class);
        intent.putExtra("customer_id", "" + customer.getId());
        startActivityForResult(intent, 22);
    }

    /**
     * This screen receives the customer as "sender_id", not "customer_id".
     */
    @BindClick(R.id.sessions_lay)
    private void sessions_lay() {
        Intent intent = new Intent(this, SessionsTransferActivity.class);
        intent.putExtra("sender_id", "" + customer.getId());
        startActivityForResult(intent, 22);
    }

    /**
     * Opens the transfer history, keyed by "customer_id".
     */
    @BindClick(R.id.transfer_sessions_text)
    private void transfer_sessions_text() {
        Intent intent = new Intent(this, SessionsTransferListActivity.class);
        intent.putExtra("customer_id", "" + customer.getId());
        startActivityForResult(intent, 22);
    }

    /**
     * Role 3 opens the trainer editor, and any other role opens the customer editor. It starts
     * without a result code, so on return only onResume's updateProfile redraws from settings,
     * with no new server request.
     */
    @BindClick(R.id.edit)
    void edit() {
        Intent intent = new Intent(this, Tools.getRoleID(this) == 3 ? TrainerEditActivity.class : ProfileUpdateActivity.class);
        intent.putExtra("customer", settings.getCustomerInfo(this));
        startActivity(intent);
    }

    /**
     * Passes the remaining freeze count as a string. Code 23 makes onActivityResult submit the
     * chosen dates.
     */
    @BindClick(R.id.freeze_my_membership_text)
    void freeze_my_membership_text() {
        Intent intent = new Intent(this, FreezeActivity.class);
        intent.putExtra("freeze_num", "" + customer.getFreeze());
        startActivityForResult(intent, 23);
    }

    /**
     * Not started for a result, so returning from it triggers no reload beyond onResume.
     */
    @BindClick(R.id.activity_lay)
    private void daily_visit_lay() {
        Intent intent = new Intent(this, UserDailyVisitsActivity.class);
        intent.putExtra("customer_id", "" + customer.getId());
        startActivity(intent);
    }

    /**
     * Opens the same invitations list as invitationsLay.
     */
    @BindClick(R.id.invitations_create_text)
    private void invitations_create_text() {

        Intent intent = new Intent(this, InvitationsListActivity.class);
        intent.putExtra("customer_id", "" + customer.getId());
        startActivityForResult(intent, 22);
    }

    /**
     * Sends the freeze dates for the account given by Tools.getID. Errors are handled the same way
     * as in getProfile. On success, a status description is shown when the error object has status
     * true and a non-null desc. The profile is then reloaded in every case, which refreshes the
     * freeze count and the last-freeze row.
     */
    public void freezeMembership(String start_date, String end_date) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .freezeMembership(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), Tools.getID(this), start_date, end_date)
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ProfileActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ProfileActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }

                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.getError() != null && response.getError().isStatus() && response.getError().getDesc() != null) {
                            snack("" + response.getError().getDesc());
                        }

                        getProfile();
                    }
                });
    }

    /**
     * Redraws from the stored profile without a network call. This also covers returning from the
     * edit screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateProfile();

    }

    /**
     * Unsubscribing keeps a pending callback from touching views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The on-screen back button is bound to this same method, so both it and the system Back key
     * simply finish the activity.
     */
    @BindClick(R.id.back)
    @Override
    public void onBackPressed() {
        finish();
    }


}
