/*
 * Shows one customer's workout as a strip of days with the chosen day's exercises beneath it, and
 * lets the user add, edit or delete exercises. After the views are bound, initialization picks the
 * customer id and, when a customer is logged in, calls getWorkout. Its response refills
 * daysArrayList, dates the days and picks selection; setUpDays then builds the day strip and hands
 * the chosen day's exercises to setUpWorkout. The fields workout, selection and exercises carry
 * the chosen day, its index and the exercise picked for editing between these steps. The add and
 * edit screens return with request code 3, which can trigger a reload.
 */
package com.elbedor.ui.activities.workout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.model.Workout;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.WorkoutResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.workout.WorkoutDaysAdapter;
import com.elbedor.ui.adapters.workout.WorkoutGeneralAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnExercisesClickListener;
import com.elbedor.ui.interfaces.WorkoutDaysClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Spork.bind in onCreate reads these annotations to set the layout, fill the view fields and route
 * clicks on the add button.
 */
@BindLayout(R.layout.activity_workout)
public class WorkoutActivity extends AppActivity {

    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.month)
    TextView month;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_days)
    RecyclerView recyclerview_days;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Kept as a string; it is sent with the workout request and passed on to the add, edit and
     * details screens.
     */
    String customer_id;
    WorkoutGeneralAdapter workoutAdapter;
    /**
     * Exercises of the chosen day; it is cleared and refilled in place, and each exercise adapter
     * is built over this same list.
     */
    ArrayList<Exercises> workoutArrayList = new ArrayList<>();
    /**
     * Days from the last response in server order; with exactly seven, index 0 gets the Saturday
     * date and each next index the following day.
     */
    ArrayList<Workout> daysArrayList = new ArrayList<>();
    /**
     * Only the latest request is held, so each call replaces it and onDestroy cancels just that
     * one.
     */
    Subscription subscription;
    MenuFragment menuFragment;
    /**
     * Exercise picked through onEdit; menuOption edits or deletes this one.
     */
    Exercises exercises;
    /**
     * Selected day; it stays null until setUpDays first runs, which makes getWorkout fall back to
     * matching the current day.
     */
    Workout workout;
    /**
     * Index of the selected day; it outlives reloads so the same day stays selected.
     */
    int selection = 0;
    WorkoutDaysAdapter daysReservationAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which uses the bound views.
        Spork.bind(this);
        initialization();
    }


    /// Initialization ///
    private void initialization() {

        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.workout));
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(getResources().getString(R.string.workout));
        }

        // An extra wins; otherwise the id from Tools.getID is turned into a string.
        if (getIntent().hasExtra("customer_id")) {
            customer_id = getIntent().getStringExtra("customer_id");
        } else {
            customer_id = Tools.getID(WorkoutActivity.this) + "";
        }

        // Only role ids 2 and 3 get the add button.
        if (Tools.getRoleID(WorkoutActivity.this) == 2 || Tools.getRoleID(WorkoutActivity.this) == 3) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        // Without customer login nothing is loaded and pull-to-refresh is not wired, so both lists
        // stay empty.
        if (settings.isCustomerLogin()) {

            getWorkout();

            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Clearing first means a failed reload shows the empty view rather than the
                    // previous exercises.
                    workoutArrayList.clear();
                    recyclerview.setVisibility(View.GONE);
                    getWorkout();
                }
            });
        }
    }

    private void getWorkout() {
        Tools.log("customer_id ", customer_id + "");
        // Every callback below stops the spinner again.
        swipeRefreshLayout.setRefreshing(true);
        // The call runs off the main thread and results come back on it, since all callbacks touch
        // views. The gym id is sent both plainly and as its MD5 hash.
        subscription = WebService.getInstance()
                .getRouter()
                .getWorkout(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer_id + "", settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WorkoutResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(t);
                        // 503 drops the session and gym choice and returns to the gym list; 401
                        // goes through the shared logout; any other code only shows its message.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(WorkoutActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();

                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(WorkoutActivity.this);
                        } else {
                            snack(errorMessage.getMessage() + "");
                        }
                        // A failed refresh shows the exercises kept, or the empty view.
                        recyclerview.setVisibility(workoutArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(workoutArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(WorkoutResponse workoutResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        daysArrayList.clear();
                        daysArrayList.addAll(workoutResponse.getResponse());

                        // Dates are attached only for a full week; any other count leaves the days
                        // without day labels and selection unchanged.
                        if (daysArrayList.size() == 7) {
                            DateFormat formatter = new SimpleDateFormat("dd");
                            DateFormat formatterMonth = new SimpleDateFormat("dd MMM");
                            Calendar calendar = Calendar.getInstance();
                            // With Saturday as the week start, setting DAY_OF_WEEK to Saturday
                            // moves the calendar to the Saturday that opens the current week. For
                            // example, on Monday the 10th it lands on Saturday the 8th, and the
                            // loop labels indexes 0 to 6 as 08 through 14.
                            calendar.setFirstDayOfWeek(Calendar.SATURDAY);
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);

                            for (int i = 0; i < 7; i++) {

                                // Once a day has been selected, it is found again by its days_i
                                // value. Before that, the index whose dd label equals
                                // Tools.getCurrentDay() wins. If neither matches, selection keeps
                                // its old value.
                                if (workout != null && workout.getDays_i().equals(daysArrayList.get(i).getDays_i())) {
                                    selection = i;
                                } else if (workout == null && Tools.getCurrentDay().equals(formatter.format(calendar.getTime()))) {
                                    selection = i;
                                }
                                daysArrayList.get(i).setDay(formatter.format(calendar.getTime()));
                                daysArrayList.get(i).setDay_month(formatterMonth.format(calendar.getTime()));
                                // Adding by DATE rolls over month ends, so the 31st is followed by
                                // 01 and the month label changes with it.
                                calendar.add(Calendar.DATE, 1);
                            }
                        }


                        // With an empty response only the day strip is hidden; the exercise list
                        // and empty view keep their earlier state.
                        if (daysArrayList.size() > 0) {
                            setUpDays();
                            recyclerview_days.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview_days.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * Rebuilds the seven-column day strip, wires day taps, then selects the day at selection and
     * fills the exercise list for it. Needs a non-empty daysArrayList, which getWorkout checks
     * before calling.
     */
    private void setUpDays() {

        recyclerview_days.setLayoutManager(new GridLayoutManager(this, 7));
        daysReservationAdapter = new WorkoutDaysAdapter(daysArrayList, this, new WorkoutDaysClickListener() {
            @Override
            public void onClick(Workout clicked, int position) {
                // A tap makes this the day used by details, edit and the next reload's matching,
                // then redraws so only it is highlighted.
                month.setText(clicked.getDay_month());
                workout = clicked;
                daysReservationAdapter.setSelectedIndex(position);
                daysReservationAdapter.notifyDataSetChanged();

                // A null or empty exercise list shows the empty view; workoutArrayList then still
                // holds the previous day's items, only hidden.
                if (clicked.getExercises() != null && clicked.getExercises().size() > 0) {
                    workoutArrayList.clear();
                    workoutArrayList.addAll(clicked.getExercises());
                    recyclerview.setVisibility(View.VISIBLE);
                    empty_tv.setVisibility(View.GONE);
                    setUpWorkout();
                } else {
                    recyclerview.setVisibility(View.GONE);
                    empty_tv.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerview_days.setAdapter(daysReservationAdapter);

        // This re-reads `workout` from the fresh list at `selection`, so after a refresh it points
        // at the newly loaded object rather than the stale one. A `selection` past the end of a
        // shorter list falls back to the first day.
        if (selection >= daysArrayList.size()) {
            selection = 0;
        }
        workout = daysArrayList.get(selection);
        daysReservationAdapter.setSelectedIndex(selection);
        month.setText(workout.getDay_month());
        daysReservationAdapter.notifyDataSetChanged();

        if (workout.getExercises() != null && workout.getExercises().size() > 0) {
            workoutArrayList.clear();
            workoutArrayList.addAll(workout.getExercises());
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
            setUpWorkout();
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A new adapter is made on each call over the shared workoutArrayList; its handlers read the
     * workout and customer_id fields when tapped, not when built.
     */
    private void setUpWorkout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WorkoutActivity.this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        workoutAdapter = new WorkoutGeneralAdapter(workoutArrayList, WorkoutActivity.this, new OnExercisesClickListener() {
            @Override
            public void onClick(Exercises clicked, int position) {
                // Details get the customer, the whole selected day and the tapped exercise.
                Intent intent = new Intent(WorkoutActivity.this, WorkoutDetailsActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("workout", workout);
                intent.putExtra("exercises", clicked);
                startActivity(intent);
            }

            @Override
            public void onEdit(Exercises clicked, int position, View view) {
                // Stored for menuOption, which later reads it along with menuFragment.
                exercises = clicked;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }

            @Override
            public void onDelete(Exercises clicked, int position) {

            }

        });
        recyclerview.setAdapter(workoutAdapter);
    }

    /**
     * Option 1 opens the edit screen for the exercise stored by onEdit; any other value asks for
     * confirmation and then deletes it. Expects onEdit to have run, since it dismisses the
     * menuFragment created there.
     */
    public void menuOption(int option) {
        menuFragment.dismiss();
        if (option == 1) {
            Intent intent = new Intent(this, WorkoutEditActivity.class);
            intent.putExtra("customer_id", customer_id);
            intent.putExtra("workout", workout);
            intent.putExtra("exercises", exercises);
            // Shares request code 3 with add, so onActivityResult handles both returns alike.
            startActivityForResult(intent, 3);

        } else {
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteExercises))
                    .setMessage(getResources().getString(R.string.deleteExercisesMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            // Reads the exercises field when the button is tapped, not when the
                            // dialog was built.
                            deleteExercises(exercises);
                        }
                    })
                    .build();
        }
    }

    /**
     * Deletes by the exercise's id with the same token and hashed gym id as the load; errors
     * follow the same 503, 401 and message rules.
     */
    private void deleteExercises(Exercises exercises) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .deleteExercise(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), exercises.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(t);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(WorkoutActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(WorkoutActivity.this);
                        } else {
                            snack(errorMessage.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(TokenResponse deleteResponse) {
                        // The list is reloaded only when the response reports success. On a
                        // refused delete the screen just stops the spinner and shows nothing.
                        if (deleteResponse.getError().isStatus()) {
                            swipeRefreshLayout.setRefreshing(false);
                            getWorkout();
                        }
                    }
                });
    }

    /**
     * Opens the add screen for the same customer; a reload follows only if that screen reports an
     * update.
     */
    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(WorkoutActivity.this, WorkoutAddActivity.class);
        intent.putExtra("customer_id", customer_id);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (3 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Reloads only when the returning screen sets the extra update to the string true;
                // an OK result without it keeps the current list.
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    getWorkout();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops late callbacks from touching the views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen, skipping the default handling.
        finish();
    }


}
