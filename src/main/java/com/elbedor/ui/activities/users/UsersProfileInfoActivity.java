/*
 * Shows the profile of one customer, whose id comes as a string extra on the launching intent, and
 * lets the user pull to reload it. Creating the screen binds the views, sets up the toolbar and
 * refresh gesture, and calls getProfile. getProfile sends one network request, and its result is
 * stored in customer before updateProfile copies the fields into the views. Each optional row is
 * hidden when its value is null or empty, so the layout only shows data the response holds. The
 * subscription field links the request to the activity's lifetime so that older requests can be
 * cancelled.
 */
package com.elbedor.ui.activities.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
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
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.utilities.AppActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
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

@BindLayout(R.layout.activity_profile_viewas_info)
public class UsersProfileInfoActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the current profile request so that a new refresh or onDestroy can cancel it.
     */
    Subscription subscription;
    /**
     * Stays null until the first successful response and is replaced on each later one;
     * updateProfile reads it without a null check.
     */
    Customer customer;

    @BindView(R.id.parentLay)
    View parentLay;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.firstname)
    TextView mFirstName;
    @BindView(R.id.email)
    TextView mEmailView;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.expire_date)
    TextView mExpirydate;
    @BindView(R.id.subscribe_date)
    TextView subscribe_date;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.freeze)
    TextView freeze;
    @BindView(R.id.sessions)
    TextView sessions;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.member_type)
    TextView member_type;
    @BindView(R.id.member_id)
    TextView member_id;
    @BindView(R.id.birth_date)
    TextView mBirthdate;

    @BindView(R.id.userNameLay)
    View userNameLay;
    @BindView(R.id.emailLay)
    View emailLay;
    @BindView(R.id.phoneLay)
    View phoneLay;
    @BindView(R.id.expire_dateLay)
    View expire_dateLay;
    @BindView(R.id.subscribe_dateLay)
    View subscribe_dateLay;
    @BindView(R.id.birth_dateLay)
    View  birth_dateLay;
    @BindView(R.id.member_idLay)
    View member_idLay;
    @BindView(R.id.member_typeLay)
    View member_typeLay;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Stays 0 when the launching intent has no customer_id extra, and that 0 is then sent as the
     * id.
     */
    int customer_id = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields; initialization reads toolbar and swipeRefreshLayout, so
        // it must run after this.
        Spork.bind(this);
        initialization();
    }


    private void initialization() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The toolbar shows no up arrow or title; leaving is handled by the view bound to
            // onBackPressed.
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getStringExtra("customer_id") != null) {
            // The extra must be a decimal integer string, or parseInt throws NumberFormatException
            // and creation fails.
            customer_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));

        }


        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull gesture runs the same load as the first one, which cancels any request
                // still in flight.
                getProfile();
            }
        });


        getProfile();

    }

    private void updateProfile() {
        // Only the value 2 gives female; any other value, including 0, shows male.
        if (customer.getGender() == 2) {
            gender.setText(getResources().getString(R.string.female));
        } else {
            gender.setText(getResources().getString(R.string.male));
        }


        if (customer.getName() != null && !customer.getName().isEmpty()) {
            mFirstName.setText(customer.getName());
        }


        // Counts are printed as they come with a localized unit appended, for example 12 sessions
        // and 3 freeze days.
        sessions.setText(customer.getSessions_count() + " " + getResources().getString(R.string.sessions));
        freeze.setText(customer.getFreeze() + " " + getResources().getString(R.string.freeze_days));


        // Example: a null or empty wallet hides the row; "0" hides it; "15" shows "15 points" only
        // when the role id is 2. The check is a string compare, so "0.0" counts as non-zero.
        if (customer.getWallet() != null && !customer.getWallet().isEmpty()) {

            points.setText(customer.getWallet() + " " + getResources().getString(R.string.points));
            points.setVisibility(View.VISIBLE);
            // A non-zero wallet is shown only to role 2
            if (!customer.getWallet().equals("0")) {
                if (Tools.getRoleID(this) == 2) {
                    points.setVisibility(View.VISIBLE);
                } else {
                    points.setVisibility(View.GONE);
                }
            } else {
                points.setVisibility(View.GONE);
            }
        } else {
            points.setVisibility(View.GONE);
        }


        if (customer.getUser_name() != null && !customer.getUser_name().isEmpty()) {
            userName.setText(customer.getUser_name());
            userNameLay.setVisibility(View.VISIBLE);

        } else {
            userNameLay.setVisibility(View.GONE);
        }


        if (customer.getMember_id() != null && !customer.getMember_id().isEmpty()) {
            member_id.setText(customer.getMember_id());
            member_idLay.setVisibility(View.VISIBLE);

        } else {
            member_idLay.setVisibility(View.GONE);
        }

        // The wallet object's name wins; the plain member type is used only when that name is
        // missing, and the row hides when both are.
        if (customer.getWallet_object() != null && customer.getWallet_object().getName() != null && !customer.getWallet_object().getName().isEmpty()) {
            member_type.setText(customer.getWallet_object().getName());
            member_typeLay.setVisibility(View.VISIBLE);

        } else if (customer.getMember_type() != null && !customer.getMember_type().isEmpty()) {
            member_type.setText(customer.getMember_type());
            member_typeLay.setVisibility(View.VISIBLE);

        } else {
            member_typeLay.setVisibility(View.GONE);
        }


        if (customer.getMobile() != null && !customer.getMobile().isEmpty()) {
            mPhone.setText(customer.getMobile());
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
            // The label and the converted date share one text view, separated by a colon and tabs.
            mBirthdate.setText(getResources().getString(R.string.prompt_birth_date) + ":" + "\t\t\t" + Tools.convertToDate(customer.getBirth_date()));
            birth_dateLay.setVisibility(View.VISIBLE);

        } else {
            birth_dateLay.setVisibility(View.GONE);
        }


        if (customer.getExpire_date() != null && !customer.getExpire_date().isEmpty()) {
            mExpirydate.setText(getResources().getString(R.string.endDate) + "\t\t" + Tools.convertToDate(customer.getExpire_date()));
            expire_dateLay.setVisibility(View.VISIBLE);

        } else {
            expire_dateLay.setVisibility(View.GONE);
        }


        if (customer.getSubscribe_date() != null && !customer.getSubscribe_date().isEmpty()) {
            subscribe_date.setText(getResources().getString(R.string.startdate) + "\t\t" + Tools.convertToDate(customer.getSubscribe_date()));
            subscribe_dateLay.setVisibility(View.VISIBLE);

        } else {
            subscribe_dateLay.setVisibility(View.GONE);
        }




        if (customer.getImage() != null && !customer.getImage().isEmpty()) {

            // Try the cached image first, then fall back to the network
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

                            // Runs when the offline-only load misses the cache; this second load
                            // drops the offline policy so Picasso may fetch from the network.
                            if (customer.getImage() != null && !customer.getImage().isEmpty()) {

                                Picasso.with(UsersProfileInfoActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(mPhoto, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {

                                                // Both loads failed, so the default picture is set
                                                // in place of the placeholder.
                                                mPhoto.setImageResource(R.drawable.personalpic);

                                            }
                                        });

                            }

                        }
                    });
        } else {
            // With no image path the default picture is shown directly, without a Picasso request.
            mPhoto.setImageResource(R.drawable.personalpic);


        }


    }


    private void getProfile() {


        // Hides the keyboard before loading, using a view looked up by id.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            // No request is made when offline. A pull gesture may have started the spinner, so it
            // is stopped here.
            swipeRefreshLayout.setRefreshing(false);
            // The swipe listener stays set, so the user can pull again once connected.
            showConnectionStatus2(false, coordinatorLayout, this);
        } else {
            // Shows the spinner and hides the content until a response arrives; onNext shows it
            // again, while an error leaves it hidden.
            swipeRefreshLayout.setRefreshing(true);

            parentLay.setVisibility(View.GONE);
            // Cancels an earlier request still in flight so its callbacks no longer reach this
            // screen.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // Sends the bearer token, an MD5 of the gym id, the gym id itself, the requested
            // customer id and the language, all but the customer id taken from inherited state.
            subscription = WebService.getInstance()
                    .getRouter()
                    .getUserProfile(
                            settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()),
                            settings.getGymSetting().getId(),
                            customer_id,
                            language
                    )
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

                            // A 503 clears the login and gym choice and opens the gym list,
                            // closing this screen so the user must pick a gym again.
                            if (errorMessage.getCode() == 503) {

                                settings.logout();
                                settings.setGymSelected(false);
                                settings.setCustomerLogin(false);

                                Intent intent = new Intent(UsersProfileInfoActivity.this, GymListActivity.class);
                                startActivity(intent);
                                finish();

                            } else if (errorMessage.getCode() == 401) {
                                // A 401 is handed to the shared logout helper instead of the local
                                // settings reset above.
                                Tools.logout(UsersProfileInfoActivity.this);
                            } else {
                                // Prefixing with an empty string turns a null message into the
                                // text "null" rather than throwing.
                                Tools.snack("" + errorMessage.getMessage(), UsersProfileInfoActivity.this);
                            }

                        }

                        @Override
                        public void onNext(CustomerResponse response) {


                            swipeRefreshLayout.setRefreshing(false);

                            // Must be set before updateProfile, which reads only this field.
                            customer = response.getResponse();

                            parentLay.setVisibility(View.VISIBLE);

                            updateProfile();


                        }
                    });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item takes the same path as the back button, which closes the screen.
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Also bound to the view with id back, so a tap on it and the system back action both just
     * finish this activity.
     */
    @BindClick(R.id.back)
    @Override
    public void onBackPressed() {
       finish();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending request so its callbacks do not touch the views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
