/*
 * Shows one gym reservation slot: its day, its time range, how full it is and, for most roles, the
 * list of booked users. initialization reads services, gymSlots and gymReservation from Intent
 * extras and calls getGymReservationsUsers, which is also the swipe-to-refresh handler. That
 * method requests the users for the slot id, reservation day and service id, and onNext refills
 * usersArrayList and calls setUp to fill the views. The request and setUp dereference all three
 * extras, so the caller must supply them. A 503 error clears the gym and login settings and
 * reopens the gym list, a 401 logs out, and other errors show a snackbar.
 */
package com.elbedor.ui.activities.gym;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.GymReservation;
import com.elbedor.data.model.GymSlots;
import com.elbedor.data.model.Services;
import com.elbedor.data.response.GymReservationUsersResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.adapters.classes.ClassesUsersAdapter;
import com.elbedor.ui.interfaces.OnClassUsersClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_reservations_users)
public class ReservationUsersActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.parent_lay)
    View parent_lay;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.users_lay)
    View users_lay;

    Services services;
    GymSlots gymSlots;
    GymReservation gymReservation;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.circular)
    ProgressBar circular;
    @BindView(R.id.recyclerview_users)
    RecyclerView recyclerview_users;
    @BindView(R.id.count)
    TextView count;

    ClassesUsersAdapter classesUsersAdapter;
    ArrayList<Customer> usersArrayList = new ArrayList<>();

    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Spork.bind(this);

        initialization();
    }

    private void initialization() {

        // Removes the window background so that only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getGymReservationsUsers();

            }
        });

        services = (Services) getIntent().getSerializableExtra("services");
        title.setText(getString(R.string.reservation_details));

        // These two are assigned only when their extras are present; otherwise they stay null, and
        // getGymReservationsUsers would throw when it reads their ids.
        if (getIntent().getSerializableExtra("gymSlots") != null) {
            gymSlots = (GymSlots) getIntent().getSerializableExtra("gymSlots");
        }

        if (getIntent().getSerializableExtra("gymReservation") != null) {
            gymReservation = (GymReservation) getIntent().getSerializableExtra("gymReservation");
        }

        getGymReservationsUsers();
    }

    private void getGymReservationsUsers() {

        // Hides the whole content while loading; only setUp shows it again, so after an error the
        // screen stays empty until a refresh succeeds.
        parent_lay.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);

        // Cancels an earlier request so that a pull-to-refresh during a load does not run setUp
        // twice.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = WebService.getInstance().getRouter()
                .getGymReservationsUsers(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), gymSlots.getId(), gymReservation.getDay(),services.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GymReservationUsersResponse>() {
                               @Override
                               public void onCompleted() {
                                   swipeRefreshLayout.setRefreshing(false);

                               }

                               @Override
                               public void onError(Throwable e) {
                                   swipeRefreshLayout.setRefreshing(false);
                                   ErrorMessage errorMessage = Tools.errorMessage(e);
                                   // 503 clears the stored login and gym selection, returns to the
                                   // gym list and closes this screen.
                                   if (errorMessage.getCode() == 503) {
                                       settings.logout();
                                       settings.setGymSelected(false);
                                       settings.setCustomerLogin(false);
                                       Intent intent = new Intent(ReservationUsersActivity.this, GymListActivity.class);
                                       startActivity(intent);
                                       finish();
                                   } else if (errorMessage.getCode() == 401) {
                                       Tools.logout(ReservationUsersActivity.this);
                                   } else {
                                       snack(errorMessage.getMessage() + "");
                                   }
                               }

                               @Override
                               public void onNext(GymReservationUsersResponse response) {
                                   swipeRefreshLayout.setRefreshing(false);

                                   // Replaces rather than appends, so each refresh shows exactly
                                   // the users in the latest response.
                                   usersArrayList.clear();
                                   usersArrayList.addAll(response.getResponse());

                                   setUp();

                               }
                           }
                );
    }

    private void setUp() {

        if (gymReservation.getDay() != null && !gymReservation.getDay().isEmpty())
            day.setText(gymReservation.getDay() + "");

        // Shows capacity over total and draws the same ratio on the progress ring: a capacity of 8
        // and a total of 20 gives "8 / 20" with the ring 8 out of 20.
        count.setText(gymSlots.getCapacity() + " / " + gymSlots.getTotal());

        circular.setMax(gymSlots.getTotal());
        circular.setProgress(gymSlots.getCapacity());

        // Shows only the start time when the end time is missing; with both, it shows "from : to"
        // followed by the morning label when getTime() is 0 and the evening label otherwise.
        if (gymSlots.getFrom() != null && !gymSlots.getFrom().isEmpty()) {
            time.setText(gymSlots.getFrom());

            if (gymSlots.getTo() != null && !gymSlots.getTo().isEmpty()) {
                time.setText(gymSlots.getFrom() + " : " + gymSlots.getTo() + " " + (gymSlots.getTime() == 0 ? getResources().getString(R.string.morning) : getResources().getString(R.string.evening)));
            }
        }

        // The user list appears only when users came back and the role id from Tools.getRoleID is
        // not 1; otherwise its section is hidden.
        if (usersArrayList != null && usersArrayList.size() > 0 && Tools.getRoleID(this)!=1) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerview_users.setLayoutManager(linearLayoutManager);

            // Only the item tap does anything here: it opens the user's profile with the customer
            // id passed as a string extra.
            classesUsersAdapter = new ClassesUsersAdapter(usersArrayList, this,false, new OnClassUsersClickListener() {

                @Override
                public void onItemClick(Customer item, int position) {
                    Intent intent = new Intent(ReservationUsersActivity.this, UsersProfileActivity.class);
                    intent.putExtra("customer_id", item.getId() + "");
                    startActivity(intent);
                }

                @Override
                public void onCancelClick(Customer item, int position) {

                }

                @Override
                public void onApproveClick(Customer item, int position) {

                }

            });
            recyclerview_users.setAdapter(classesUsersAdapter);

            users_lay.setVisibility(View.VISIBLE);
        } else {
            users_lay.setVisibility(View.GONE);
        }

        // Reveals the content only after every view above has been filled, so partial data never
        // shows.
        parent_lay.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, unlike the review screens.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so that onNext cannot call setUp on views of a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

}
