/*
 * Shows one customer's workout week: it loads the days from the web service, labels them with
 * dates, and lists the exercises of the selected day. getWorkout fills daysArrayList, setUpDays
 * builds the seven-column day grid and picks a day, and setUpWorkoutExercise lists that day's
 * exercises. Tapping an exercise, the menu's edit option or the add button opens another screen
 * with request code 3. onActivityResult then reloads the list or assigns a program, and the menu's
 * remove option unassigns one. The fields workout (selected day), exercises (last tapped
 * exercise), selection and customer_id carry state between these steps, so assigning needs a
 * loaded day first.
 */
package com.elbedor.ui.activities.program.user;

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
import com.elbedor.ui.activities.program.general.ProgramsActivity;
import com.elbedor.ui.adapters.workout.WorkoutDaysAdapter;
import com.elbedor.ui.adapters.workout.WorkoutExercisesAdapter;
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

@BindLayout(R.layout.activity_workout)
public class ProgramUsersActivity extends AppActivity {

    /**
     * These view fields are filled by Spork.bind in onCreate, so they are null until it has run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    /**
     * Visible only for role IDs 2 and 3; it opens the program picker.
     */
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.recyclerview_days)
    RecyclerView recyclerview_days;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Shows the day-and-month label of the selected day, for example "13 Jan".
     */
    @BindView(R.id.month)
    TextView month;

    /**
     * Shown in place of the exercise list when the selected day has no exercises.
     */
    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Comes from the "customer_id" extra when present, otherwise the signed-in user's own ID. It
     * is sent with every request and passed to each screen opened from here.
     */
    String customer_id;

    /**
     * Holds only the latest request, since each new call overwrites it; onDestroy unsubscribes
     * that one.
     */
    Subscription subscription;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The same list instance is handed to the exercise adapter and is cleared and refilled in
     * place for each selected day.
     */
    ArrayList<Exercises> workoutArrayList = new ArrayList<>();
    WorkoutExercisesAdapter workoutExercisesAdapter;

    /**
     * Replaced in place by each load and shared with the day adapter; after a seven-day load each
     * entry also carries its date labels.
     */
    ArrayList<Workout> daysArrayList = new ArrayList<>();
    WorkoutDaysAdapter daysReservationAdapter;
    /**
     * Selected day, null until the first load. It survives reloads so the same day stays selected,
     * and it is the day that assignments apply to.
     */
    Workout workout;
    /**
     * Last exercise tapped or edited, read by menuOption for editing and for the unassign request.
     */
    Exercises exercises;

    /**
     * Created in onEdit, so menuOption expects onEdit to have run first.
     */
    MenuFragment menuFragment;
    /**
     * Index into daysArrayList of the day to select after a load.
     */
    int selection = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which uses the bound views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.workouts));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.workouts));
        }

        // An extra means another customer's week is shown; without it the numeric own ID is turned
        // into a string.
        if (getIntent().hasExtra("customer_id")) {
            customer_id = getIntent().getStringExtra("customer_id");
        } else {
            customer_id = Tools.getID(this) + "";
        }

        if (Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        // Without a customer login, nothing is loaded and pull-to-refresh gets no listener, so the
        // screen stays empty.
        if (settings.isCustomerLogin()) {

            getWorkout();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Hides the old exercises while reloading; setUpDays shows the list again if
                    // the selected day has exercises.
                    recyclerview.setVisibility(View.GONE);
                    getWorkout();
                }
            });
        }
    }

    private void getWorkout() {
        Tools.log("customer_id ", customer_id + "");
        // The spinner is cleared again in onNext, onCompleted or onError.
        swipeRefreshLayout.setRefreshing(true);
        // The call runs on a new thread and its results arrive on the main thread, so the
        // callbacks can touch views. The gym ID is sent both raw and as an MD5 hash.
        subscription = WebService.getInstance().getRouter().
                getProgramUserWorkout(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer_id + "", settings.getLanguage())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WorkoutResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.log("onError ", e.getMessage() + " - " + e.getCause());
                        swipeRefreshLayout.setRefreshing(false);
                        final ErrorMessage errorMessage = Tools.errorMessage(e);
                        // 503 clears the login and gym choice and goes back to the gym list, 401
                        // is handled by Tools.logout, and any other code is shown as a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);

                            Intent intent = new Intent(ProgramUsersActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();

                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ProgramUsersActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(WorkoutResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        daysArrayList.clear();
                        daysArrayList.addAll(response.getResponse());

                        // Dates are attached only when exactly seven days arrive; any other count
                        // keeps the server's entries unlabeled.
                        if (daysArrayList.size() == 7) {

                            DateFormat DAY_FORMAT = new SimpleDateFormat("dd");
                            DateFormat MONTH_FORMAT = new SimpleDateFormat("dd MMM");

                            // Week starts on Saturday; label the seven days from this week's Saturday
                            Calendar mCalendar = Calendar.getInstance();
                            // If today is Monday the 15th, the Saturday-first week runs from
                            // Saturday the 13th, so the labels become 13 to 19.
                            mCalendar.setFirstDayOfWeek(Calendar.SATURDAY);
                            mCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);

                            for (int i = 0; i < 7; i++) {
                                // A previously selected day wins, matched by getDays_i. With no
                                // selection yet, the day whose "dd" label equals
                                // Tools.getCurrentDay is chosen. If neither matches, selection
                                // keeps its old value.
                                if (workout != null && workout.getDays_i().equals(daysArrayList.get(i).getDays_i())) {
                                    selection = i;
                                } else if (workout == null && Tools.getCurrentDay().equals(DAY_FORMAT.format(mCalendar.getTime()))) {
                                    selection = i;
                                }
                                daysArrayList.get(i).setDay(DAY_FORMAT.format(mCalendar.getTime()));
                                daysArrayList.get(i).setDay_month(MONTH_FORMAT.format(mCalendar.getTime()));
                                // Calendar.add rolls over month ends, so "31 Jan" is followed by
                                // "01 Feb".
                                mCalendar.add(Calendar.DAY_OF_MONTH, 1);
                            }
                        }

                        if (daysArrayList.size() > 0) {
                            // Guards against a shorter list than the one the old index pointed
                            // into.
                            if (selection >= daysArrayList.size()) selection = 0;
                            setUpDays();
                            recyclerview_days.setVisibility(View.VISIBLE);
                        } else {
                            // Only the day grid is hidden; the exercise list and the empty view
                            // keep their last state.
                            recyclerview_days.setVisibility(View.GONE);
                        }

                    }
                });
    }

    private void setUpDays() {
        // Seven columns put one week on a single row.
        recyclerview_days.setLayoutManager(new GridLayoutManager(this, 7));
        // A new adapter is built on every load. Its click handler repeats the initial-selection
        // steps below for the tapped day.
        daysReservationAdapter = new WorkoutDaysAdapter(daysArrayList, this, new WorkoutDaysClickListener() {
            @Override
            public void onClick(Workout workout, int index) {
                month.setText(workout.getDay_month());
                // The parameter shadows the field, so the field is set through the outer instance.
                ProgramUsersActivity.this.workout = workout;
                daysReservationAdapter.setSelectedIndex(index);
                daysReservationAdapter.notifyDataSetChanged();
                // When the day has no exercises, workoutArrayList is left as it was but the list
                // is hidden and the empty view is shown.
                if (workout.getExercises() != null && workout.getExercises().size() > 0) {
                    workoutArrayList.clear();
                    workoutArrayList.addAll(workout.getExercises());
                    recyclerview.setVisibility(View.VISIBLE);
                    empty_tv.setVisibility(View.GONE);
                    setUpWorkoutExercise();
                } else {
                    recyclerview.setVisibility(View.GONE);
                    empty_tv.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerview_days.setAdapter(daysReservationAdapter);

        // Applies the index chosen in getWorkout, for example the current day on the first load.
        workout = daysArrayList.get(selection);
        daysReservationAdapter.setSelectedIndex(selection);
        month.setText(workout.getDay_month());
        daysReservationAdapter.notifyDataSetChanged();

        if (workout.getExercises() != null && workout.getExercises().size() > 0) {
            workoutArrayList.clear();
            workoutArrayList.addAll(workout.getExercises());
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
            setUpWorkoutExercise();
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }
    }

    private void setUpWorkoutExercise() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayout);
        // A fresh adapter is built for each selected day over the shared workoutArrayList.
        workoutExercisesAdapter = new WorkoutExercisesAdapter(workoutArrayList, this, new OnExercisesClickListener() {
            @Override
            public void onClick(Exercises exercise, int index) {
                exercises = exercise;
                // Request code 3 routes the result to onActivityResult, which reloads when the
                // result carries update "true".
                Intent intent = new Intent(ProgramUsersActivity.this, ProgramUserDetailsActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("workout", workout);
                intent.putExtra("exercises", exercise);
                startActivityForResult(intent, 3);
            }

            @Override
            public void onEdit(Exercises exercise, int index, View more_btn) {
                // Stores the exercise so that menuOption can act on it after the bottom sheet is
                // shown.
                exercises = exercise;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());

            }

            @Override
            public void onDelete(Exercises exercise, int index) {
            }
        });
        recyclerview.setAdapter(workoutExercisesAdapter);

    }

    /**
     * Option 1 opens the details screen for the stored exercise. Any other value asks for
     * confirmation and then unassigns its program from the selected day.
     */
    public void menuOption(int option) {
        menuFragment.dismiss();
        if (option == 1) {
            Intent intent = new Intent(this, ProgramUserDetailsActivity.class);
            intent.putExtra("customer_id", customer_id);
            intent.putExtra("workout", workout);
            intent.putExtra("exercises", exercises);
            startActivityForResult(intent, 3);
        } else {
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.unassignExercises))
                    .setMessage(getResources().getString(R.string.unassignExercisesMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.remove), new OnClickListener() {
                        @Override
                        public void onClick() {
                            // Status 0 unassigns. It uses the exercise's getProgram_id, while
                            // assigning in onActivityResult uses status 1.
                            assignProgramToUser(exercises.getProgram_id(), 0);
                        }
                    })
                    .build();
        }
    }

    @BindClick(R.id.add)
    private void add() {
        // The "select" extra is the string "true", and the picked program comes back through
        // onActivityResult.
        Intent intent = new Intent(this, ProgramsActivity.class);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("select", "true");
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is shared by the details screen, the menu edit and the program picker.
        // Only a result with update "true" counts: a "program" extra triggers an assignment, and
        // anything else reloads the list.
        if (3 == requestCode && resultCode == RESULT_OK) {
            // "update" is compared as a string, so a missing or different value leaves the screen
            // unchanged.
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                if (data.getSerializableExtra("program") != null) {
                    // The picked program comes back as an Exercises object, and its getId is sent
                    // as the program ID.
                    Exercises exercises = (Exercises) data.getSerializableExtra("program");
                    assignProgramToUser(exercises.getId(), 1);
                } else {
                    getWorkout();
                }
            }
        }
    }

    private void assignProgramToUser(int program_id, int status) {
        // Without a selected day, such as before the first load ends, no request is sent.
        if (workout == null) {
            return;
        }
        Tools.log("assign Workout Program ", program_id + " - customer_id " + customer_id + " - action " + status);
        swipeRefreshLayout.setRefreshing(true);
        // Sends the selected day's getDays_i, so the program is tied to that one weekday.
        subscription = WebService.getInstance().getRouter().
                assignProgramToUser(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), program_id + "", customer_id, workout.getDays_i(), status)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        final ErrorMessage errorMessage = Tools.errorMessage(e);
                        // The same 503, 401 and snackbar handling is used as in getWorkout.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);

                            Intent intent = new Intent(ProgramUsersActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();

                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ProgramUsersActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The list reloads only when the response's status flag is true; otherwise
                        // only the spinner stops.
                        if (response.getError().isStatus()) {
                            getWorkout();
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the latest request so that its callbacks do not touch the views of a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the calling screen receives RESULT_CANCELED.
        finish();
    }
}
