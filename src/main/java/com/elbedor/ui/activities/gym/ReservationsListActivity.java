/*
 * Shows the bookable time slots of the service passed in the "services" extra, grouped by day, so
 * customers can reserve or cancel a slot and admins can add, edit or delete slots.
 * getGymReservations fetches the days for the current morning or evening filter and refills
 * daysArrayList. The first day is then selected and setUpSlots builds its slot grid; a day click
 * rebuilds that grid for the clicked day. Successful deletes, reserves and cancels fetch the list
 * again. The status flag goes back to the caller as the "update" extra when the screen closes.
 */
package com.elbedor.ui.activities.gym;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.GymReservation;
import com.elbedor.data.model.GymSlots;
import com.elbedor.data.model.Services;
import com.elbedor.data.response.GymReservationResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.category.DaysReservationAdapter;
import com.elbedor.ui.adapters.category.SlotsReservationAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.DayReservationClickListener;
import com.elbedor.ui.interfaces.OnGymReservationClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_reservations_list)
public class ReservationsListActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview_days)
    RecyclerView recyclerview_days;
    @BindView(R.id.recyclerView_slots)
    RecyclerView recyclerView_slots;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built once in setUpDays over daysArrayList, so it shows list changes only after
     * notifyDataSetChanged is called.
     */
    DaysReservationAdapter daysReservationAdapter;
    /**
     * Replaced with a new adapter each time setUpSlots runs for a newly chosen day.
     */
    SlotsReservationAdapter slotsReservationAdapter;
    /**
     * The day whose slots are on screen. It is set from the first fetched day, a day click, or a
     * slot's more button, and it supplies the slots and day for the reserve and detail actions.
     */
    GymReservation gymReservation;
    /**
     * Kept so menuOption can dismiss the sheet that onMore opened; menuOption therefore relies on
     * onMore having run first.
     */
    MenuFragment menuFragment;
    /**
     * The slot picked through its more button, which menuOption then edits or deletes.
     */
    GymSlots gymSlots;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.morning)
    TextView morning;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.evening)
    TextView evening;
    @BindView(R.id.header_container2)
    View header_container2;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.add)
    FloatingActionButton add;

    /**
     * Holds the most recent network call; getGymReservations cancels it before starting a new
     * fetch and onDestroy releases it.
     */
    Subscription subscription;
    /**
     * Sent back as the "update" extra; starts as "false" and becomes "true" once a delete succeeds
     * or a reserve or cancel is confirmed, telling the caller to reload.
     */
    String status = "false";
    /**
     * Read from the launching intent and used at once in initialization, so this screen needs the
     * "services" extra to start.
     */
    Services services;

    /**
     * Backing list of the days adapter, cleared and refilled from each fetch result.
     */
    ArrayList<GymReservation> daysArrayList = new ArrayList<>();
    ArrayList<GymReservation> gymReservationArrayList = new ArrayList<>();
    // 0 = morning, 1 = evening
    int time = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to come first because initialization touches the bound views right away.
        Spork.bind(this);
        initialization();
    }

    /**
     * Sets up the toolbar, shows the add button only to admins, titles the screen with the service
     * name, and then loads the data.
     */
    private void initialization() {

        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar ab = getSupportActionBar();
        if (ab != null) ab.setDisplayHomeAsUpEnabled(true);

        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        services = (Services) getIntent().getSerializableExtra("services");
        title.setText(services.getName() + " " + getString(R.string.reserveTime));
        // The days adapter must exist before the first fetch, because onNext calls
        // notifyDataSetChanged on it.
        setUpDays();

        getGymReservations();
        // Pulling down to refresh repeats the same fetch with the current time filter.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getGymReservations();
            }
        });

    }

    /**
     * Fetches the days for the current time value and service, sending the bearer token, an md5 of
     * the gym id, the gym id itself and the device id from Tools.getID. A pending fetch is
     * cancelled first, so after a quick morning/evening switch the older response is no longer
     * delivered and cannot overwrite the newer filter.
     */
    private void getGymReservations() {
        swipeRefreshLayout.setRefreshing(true);
        Router router = WebService.getInstance().getRouter();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The request runs on a new thread, while results are delivered on the main thread because
        // every callback changes views.
        subscription = router.getGymReservations(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(
                        this), time, services.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GymReservationResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Code 503 clears the login and gym choice, restarts at GymListActivity
                        // and closes this screen. Code 401 is passed to Tools.logout, and any
                        // other error shows its message. The delete and reserve calls use the same
                        // handling.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ReservationsListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ReservationsListActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }

                    }

                    @Override
                    public void onNext(GymReservationResponse result) {
                        swipeRefreshLayout.setRefreshing(false);
                        gymReservationArrayList.clear();
                        daysArrayList.clear();
                        // The whole day list is replaced by the server's list, so days missing
                        // from the new response disappear from the grid.
                        daysArrayList.addAll(result.getResponse());
                        daysReservationAdapter.notifyDataSetChanged();

                        // With days present, the first one is highlighted and its slots shown, and
                        // the month label comes from its date. For example, three returned days
                        // put index 0 in focus and show day 0's slots.
                        if (daysArrayList.size() > 0) {
                            month.setVisibility(View.VISIBLE);
                            text.setVisibility(View.VISIBLE);
                            recyclerview_days.setVisibility(View.VISIBLE);
                            header_container2.setVisibility(View.VISIBLE);

                            month.setText(Tools.getMonth(daysArrayList.get(0).getDay(), ReservationsListActivity.this));
                            daysReservationAdapter.setSelectedIndex(0);
                            daysReservationAdapter.notifyDataSetChanged();
                            gymReservation = daysArrayList.get(0);
                            setUpSlots();
                        } else {
                            month.setVisibility(View.GONE);
                            text.setVisibility(View.GONE);
                            recyclerview_days.setVisibility(View.GONE);
                            header_container2.setVisibility(View.GONE);
                            // With no days left, the slot grid is emptied so slots from the
                            // previous filter don't stay on screen.
                            recyclerView_slots.setAdapter(null);
                        }
                    }
                });

    }


    private void setUpDays() {

        // Seven columns, so each row of the grid holds seven days.
        recyclerview_days.setLayoutManager(new GridLayoutManager(this, 7));

        daysReservationAdapter = new DaysReservationAdapter(daysArrayList, this, new DayReservationClickListener() {
            @Override
            public void onClick(GymReservation reservationClicked, int position) {
                // Moves the highlight to the clicked position and rebuilds the slot grid from the
                // clicked day.
                daysReservationAdapter.setSelectedIndex(position);
                daysReservationAdapter.notifyDataSetChanged();
                gymReservation = reservationClicked;
                setUpSlots();
            }
        });

        recyclerview_days.setAdapter(daysReservationAdapter);

    }


    /**
     * Builds a two-column slot grid for gymReservation, which must already be set. It also wires
     * three slot actions: open the slot's details, reserve or cancel it, and show the admin menu.
     */
    private void setUpSlots() {

        recyclerView_slots.setLayoutManager(new GridLayoutManager(this, 2));

        slotsReservationAdapter = new SlotsReservationAdapter(gymReservation, gymReservation.getSlots(), this, new OnGymReservationClickListener() {
            @Override
            public void onClick(GymReservation gymReservationClicked, GymSlots gymSlotsClicked) {

                // Opens the details screen with the clicked slot, the service, and the day
                // currently shown in the field.
                Intent intent = new Intent(ReservationsListActivity.this, ReservationUsersActivity.class);
                intent.putExtra("gymSlots", gymSlotsClicked);
                intent.putExtra("services", services);

                intent.putExtra("gymReservation", gymReservation);
                startActivity(intent);
            }

            @Override
            public void onReserve(GymReservation gymReservationClicked, GymSlots gymSlotsClicked) {

                // Guests are sent to login. Logged-in users get a confirmation dialog whose title,
                // button and later request depend on getIs_requested: 0 means reserve, any other
                // value means cancel.
                if (!settings.isCustomerLogin()) {
                    Tools.goLogin2(ReservationsListActivity.this);
                } else {
                    new AlertDialog.Builder(ReservationsListActivity.this)
                            .setType(10)
                            .setTitle(gymSlotsClicked.getIs_requested() == 0 ? getResources().getString(R.string.reserveAppointment) : getResources().getString(R.string.cancelAppointment))
                            .setMessage(getResources().getString(R.string.day) + ": " + gymReservation.getDay() + "\n" +
                                    getResources().getString(R.string.time) + ": " + gymSlotsClicked.getFrom() + " : " + gymSlotsClicked.getTo() + " " + (gymSlotsClicked.getTime() == 0 ? getResources().getString(R.string.morning) : getResources().getString(R.string.evening))
                            )
                            .setImage(R.drawable.ic_bottom_navigation_categories_active)
                            .setAnimation(Animation.POP)
                            .setNegativeButton(getResources().getString(R.string.no), null)
                            .setPositiveButton(gymSlotsClicked.getIs_requested() == 0 ? getResources().getString(R.string.reserve) : getResources().getString(R.string.cancel), new OnClickListener() {
                                @Override
                                public void onClick() {
                                    // The current is_requested value is passed so
                                    // reserveAppointment picks the matching request. status is set
                                    // on confirmation, before the server answers.
                                    reserveAppointment(gymReservation, gymSlotsClicked, gymSlotsClicked.getIs_requested());
                                    status = "true";
                                }
                            })
                            .build();
                }
            }

            @Override
            public void onMore(GymReservation gymReservationClicked, GymSlots gymSlotsClicked, View view) {

                // Records the day and slot so that menuOption, called later from the sheet, knows
                // which ones to act on.
                gymReservation = gymReservationClicked;
                gymSlots = gymSlotsClicked;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }
        });
        recyclerView_slots.setAdapter(slotsReservationAdapter);

    }

    // op 1 opens the editor, any other value asks to delete the selected slot
    public void menuOption(int op) {
        // The sheet is closed first because either option then opens another screen or dialog.
        menuFragment.dismiss();

        if (op == 1) {
            Intent intent = new Intent(this, ReservationsTimeAddActivity.class);
            intent.putExtra("gymSlots", gymSlots);
            intent.putExtra("services", services);
            // Request code 12 is shared with add(), and onActivityResult reloads only for that
            // code.
            startActivityForResult(intent, 12);
        } else {

            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteGymSlots))
                    .setMessage(getResources().getString(R.string.deleteGymSlotsMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            // The field is passed in, so the slot deleted is the one most recently
                            // chosen through onMore.
                            deleteGymSlots(gymSlots);
                        }
                    })
                    .build();
        }

    }

    /**
     * Deletes a slot by its id for the current service. The parameter hides the field of the same
     * name, so only the passed slot is used.
     */
    private void deleteGymSlots(GymSlots gymSlots) {

        swipeRefreshLayout.setRefreshing(true);
        Router router = WebService.getInstance().getRouter();

        subscription = router.deleteGymSlots(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), gymSlots.getId(), services.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // A failed delete stops the refresh indicator and shows the error.
                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ReservationsListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ReservationsListActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse result) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A response counts as success only when getError().isStatus() is true.
                        // Only then is status flagged and the list reloaded; otherwise the screen
                        // stays as it was.
                        if (result.getError().isStatus()) {
                            status = "true";
                            getGymReservations();
                        }
                    }
                });
    }

    /**
     * is_requested picks the request: 0 calls reserveGymTime, any other value calls
     * cancelReserveGymTime. Both send the same token, gym and device values, slot id, day, app
     * language and service id.
     */
    private void reserveAppointment(GymReservation gymReservationClicked, GymSlots
            gymSlotsClicked, int is_requested) {
        swipeRefreshLayout.setRefreshing(true);
        Router router = WebService.getInstance().getRouter();

        subscription = (is_requested == 0 ? router.reserveGymTime(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(
                        this), gymSlotsClicked.getId(), gymReservationClicked.getDay(), settings.getLanguage(), services.getId()) : router.cancelReserveGymTime(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(
                        this), gymSlotsClicked.getId(), gymReservationClicked.getDay(), settings.getLanguage(), services.getId()))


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
                            Intent intent = new Intent(ReservationsListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ReservationsListActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse result) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (result.getError().isStatus()) {
                            Resources resources = getResources();
                            // The same is_requested value picks the success message, reserved or
                            // reserved_cancel. The list is then reloaded so the slot shows its new
                            // state.
                            snack(is_requested == 0 ? resources.getString(R.string.reserved) : resources.getString((R.string.reserved_cancel)));
                            getGymReservations();
                        }
                    }
                });
    }

    @BindClick(R.id.morning)
    void morning() {
        time = 0;
        evening.setBackgroundResource(R.drawable.selection_gray);
        morning.setBackgroundResource(R.drawable.selection_appcolor);

        evening.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        morning.setTextColor(getResources().getColor(R.color.title_text_color));
        text.setText(getResources().getString(R.string.startMorning));

        getGymReservations();
    }

    @BindClick(R.id.evening)
    void evening() {
        time = 1;
        evening.setBackgroundResource(R.drawable.selection_appcolor);
        morning.setBackgroundResource(R.drawable.selection_gray);

        evening.setTextColor(getResources().getColor(R.color.title_text_color));
        morning.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        text.setText(getResources().getString(R.string.startEvening));
        getGymReservations();

    }

    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(this, ReservationsTimeAddActivity.class);
        intent.putExtra("services", services);
        startActivityForResult(intent, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Reloads only when the editor returned RESULT_OK with "update" set to "true". The null
        // check keeps a result without that extra from causing a NullPointerException.
        if (12 == requestCode && resultCode == RESULT_OK) {
            if (intent.getStringExtra("update") != null) {
                if (intent.getStringExtra("update").equals("true"))
                    getGymReservations();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow goes through onBackPressed so the "update" result is set before
        // closing.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending call so its callbacks don't change this screen's views after it is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {

        // Always returns RESULT_OK; the caller tells whether anything changed only from "update"
        // being "true" or "false".
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }

}
