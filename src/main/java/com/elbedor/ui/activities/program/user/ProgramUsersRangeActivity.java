/*
 * Shows the workout programs assigned to one customer for a chosen date and lets some roles assign
 * or unassign programs. initialization sets the customer id and today's date, then
 * getProgramUserWorkout loads the list for the customer_id and date fields and builds the adapter.
 * menuDate changes the date and reloads. Picking a program returns through onActivityResult, opens
 * a date sheet whose answer reaches menuDates, and assignProgramToUser sends it, offering a
 * reassign when the server refuses and reloading on success. The subscription field holds the
 * latest request so onDestroy can cancel it.
 */
package com.elbedor.ui.activities.program.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.model.Workout;
import com.elbedor.data.response.ProgramsResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.program.general.ProgramsActivity;
import com.elbedor.ui.adapters.program.ProgramUserAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.fragments.bottomsheet.SelectDateFragment;
import com.elbedor.ui.fragments.bottomsheet.SelectProgramDatesFragment;
import com.elbedor.ui.interfaces.OnExercisesClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Spork inflates this layout and injects the annotated views and click handlers in onCreate, so
 * these fields are null until Spork.bind has run.
 */
@BindLayout(R.layout.activity_workout)
public class ProgramUsersRangeActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview_days)
    RecyclerView recyclerview_days;
    @BindView(R.id.calendar)
    ImageView calendar;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.add)
    FloatingActionButton add;

    /**
     * Each new request overwrites this reference, so it only ever points at the most recently
     * started call.
     */
    Subscription subscription;
    ProgramUserAdapter programUserAdapter;
    /**
     * The adapter is built over this list, which is cleared and refilled in place after each
     * successful load.
     */
    ArrayList<Exercises> workoutArrayList = new ArrayList<>();
    /**
     * dates keeps the JSON of the last date list sent; a call with a null list, such as an
     * unassign, reuses that earlier value, which starts as an empty string.
     */
    String customer_id, dates = "";
    /**
     * Starts as Tools.getCurrentDate() and is replaced only by a non-empty pick in menuDate; it is
     * sent with every load and passed to the details screen.
     */
    String date = "";
    Workout workout;
    /**
     * exercises is the row last tapped or edited and is read later by menuOption; program is the
     * selection returned from ProgramsActivity and is read by menuDates.
     */
    Exercises exercises, program;
    /**
     * The sheets are kept as fields because menuOption, menuDate and menuDates dismiss them, so
     * each callback must only arrive after its matching show, or dismiss is called on null.
     */
    MenuFragment menuFragment;
    SelectDateFragment selectDateFragment;
    SelectProgramDatesFragment selectProgramDatesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, which immediately touches the injected views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Clearing the window background leaves the layout to draw the whole screen.
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.workouts));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.workouts));
        }

        // A caller can pass the customer to show; otherwise the logged-in user's numeric id is
        // turned into a string with + "".
        if (getIntent().hasExtra("customer_id")) {
            customer_id = getIntent().getStringExtra("customer_id");
        } else
            customer_id = Tools.getID(this) + "";


        // Only role ids 2 and 3 get the add button that starts the assign flow.
        if (Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3)
            add.setVisibility(View.VISIBLE);
        else
            add.setVisibility(View.GONE);

        // The horizontal day list of the shared layout is hidden here; the calendar icon opens
        // SelectDateFragment instead.
        recyclerview_days.setVisibility(View.GONE);
        calendar.setVisibility(View.VISIBLE);
        date = Tools.getCurrentDate();

        // Without a customer login nothing is loaded and no pull-to-refresh listener is attached,
        // so the list stays as the layout defines it.
        if (settings.isCustomerLogin()) {
            getProgramUserWorkout();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // The list is hidden while reloading and shown again by onNext only when rows come
                // back.
                recyclerview.setVisibility(View.GONE);
                getProgramUserWorkout();
            });
        }
        // The month label shows the full date string, the same value held in date.
        month.setText(Tools.getCurrentDate());
    }

    private void getProgramUserWorkout() {
        Tools.log("getProgramUserWorkoutRange ", Tools.md5(settings.getGymSetting().getId()) +
                "\ngym_id " + settings.getGymSetting().getId() + " - customer_id " + customer_id + " - date " + date);

        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, an MD5 of the gym id together with the raw id, the customer id,
        // the date and the language; the call runs on a new thread and its callbacks run on the
        // main thread, where views can be touched.
        subscription = WebService.getInstance().getRouter()
                .getProgramUserWorkoutRange(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        "" + customer_id, date,
                        settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProgramsResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.log("onError ", e.getMessage() + " - " + e.getCause());
                        swipeRefreshLayout.setRefreshing(false);
                        // Error codes pick the exit: 503 clears the session and gym choice and
                        // restarts at the gym list, 401 goes through Tools.logout, and anything
                        // else is shown as a snackbar.
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ProgramUsersRangeActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ProgramUsersRangeActivity.this);
                        } else
                            snack("" + errorMessage.getMessage());
                    }

                    @Override
                    public void onNext(ProgramsResponse programsResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Clearing before addAll means the list holds only this response, never
                        // rows from an earlier date.
                        workoutArrayList.clear();
                        workoutArrayList.addAll(programsResponse.getResponse());
                        // An empty response leaves the previous adapter in place but hides the
                        // list and shows the empty view instead.
                        if (workoutArrayList.size() > 0) {
                            setUpWorkoutExercise();
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Runs after every non-empty load, replacing the layout manager and adapter rather than
     * notifying the old adapter.
     */
    private void setUpWorkoutExercise() {
        // Initialize a new LinearLayoutManager instance
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        programUserAdapter = new ProgramUserAdapter(workoutArrayList, this, new OnExercisesClickListener() {
            @Override
            public void onClick(Exercises exercises, int position) {
                // Storing the row here keeps it available after the details screen returns.
                ProgramUsersRangeActivity.this.exercises = exercises;
                Intent intent = new Intent(ProgramUsersRangeActivity.this, ProgramUserDetailsActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("workout", workout);
                intent.putExtra("exercises", exercises);
                intent.putExtra("date", date);
                // Request code 3 is used by every screen started from here, so onActivityResult
                // treats all their results alike.
                startActivityForResult(intent, 3);
            }

            @Override
            public void onEdit(Exercises exercises, int position, View more_btn) {
                ProgramUsersRangeActivity.this.exercises = exercises;
                // The sheet only needs the row saved above; menuOption later dismisses this same
                // instance.
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }

            @Override
            public void onDelete(Exercises exercises, int position) {
            }
        });
        recyclerview.setAdapter(programUserAdapter);
    }

    /**
     * Position 1 opens the edit screen; every other value asks for confirmation and then unassigns
     * the saved row's program with action 0.
     */
    public void menuOption(int position) {
        menuFragment.dismiss();
        if (position == 1) {
            Intent intent = new Intent(ProgramUsersRangeActivity.this, ProgramsUserEditActivity.class);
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
                            // A null date list leaves the dates field as it was, so the unassign
                            // request carries the last dates sent.
                            assignProgramToUser(exercises.getProgram_id(), 0, null, false);
                        }
                    })
                    .build();

        }
    }

    /**
     * An empty selection only closes the sheet; otherwise the dates go out with action 1 for the
     * program picked earlier.
     */
    public void menuDates(ArrayList<String> arrayList) {
        selectProgramDatesFragment.dismiss();
        if (arrayList.size() > 0) {
            assignProgramToUser(program.getId(), 1, arrayList, false);
        }
    }

    /**
     * An empty string closes the sheet without changing the date or reloading.
     */
    public void menuDate(String date) {
        selectDateFragment.dismiss();
        if (!date.isEmpty()) {
            this.date = date;
            this.month.setText(date);
            recyclerview.setVisibility(View.GONE);
            getProgramUserWorkout();
        }
    }

    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(ProgramUsersRangeActivity.this, ProgramsActivity.class);
        intent.putExtra("customer_id", customer_id);
        // The "select" extra is sent as the string "true" rather than a boolean.
        intent.putExtra("select", "true");
        startActivityForResult(intent, 3);
    }

    @BindClick(R.id.calendar)
    private void calendar() {
        selectDateFragment = new SelectDateFragment();
        selectDateFragment.show(getSupportFragmentManager(), selectDateFragment.getTag());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results whose "update" extra is the string "true" count; a returned "program" means
        // one was just chosen and dates must be picked next, while no program means something
        // changed and the list is reloaded.
        if (3 == requestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                if (data.getSerializableExtra("program") != null) {
                    program = (Exercises) data.getSerializableExtra("program");
                    selectProgramDatesFragment = new SelectProgramDatesFragment();
                    selectProgramDatesFragment.show(getSupportFragmentManager(), selectProgramDatesFragment.getTag());
                } else {
                    recyclerview.setVisibility(View.GONE);
                    getProgramUserWorkout();
                }
            }
        }
    }

    /**
     * Sends one assign request; action 1 assigns for the given dates and action 0 is used to
     * unassign. For a refused assign the user may confirm a reassign: the first call uses action 0
     * with reassign true, its success calls again with action 1 and reassign false, and that
     * success reloads the list.
     */
    private void assignProgramToUser(int program_id, int action, ArrayList<String> datesArrayList, boolean reassign) {
        if (datesArrayList != null) {
            Gson gson = new Gson();
            // A list of two date strings becomes a JSON array of those two strings, which is sent
            // as one form value.
            dates = gson.toJson(datesArrayList);
        }
        Tools.log("assign Workout Program ", program_id +
                " - customer_id " + customer_id + " - action " + action + " - dates " + dates);

        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .assignProgramToUserRange(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        "" + program_id,
                        customer_id, dates, action)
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
                            Intent intent = new Intent(ProgramUsersRangeActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ProgramUsersRangeActivity.this);
                        } else
                            snack("" + errorMessage.getMessage());
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        // A true status counts as success here; false ends in the dialog that
                        // offers to reassign.
                        if (tokenResponse.getError().isStatus()) {
                            // The follow-up call keeps the spinner running and passes reassign
                            // false, so the chain stops after that second request.
                            if (reassign)
                                assignProgramToUser(program_id, 1, datesArrayList, false);
                            else {
                                swipeRefreshLayout.setRefreshing(false);
                                getProgramUserWorkout();
                            }
                        } else {
                            // The dialog's positive button restarts the flow as a reassign with
                            // the same program and dates.
                            swipeRefreshLayout.setRefreshing(false);
                            new AlertDialog.Builder(ProgramUsersRangeActivity.this)
                                    .setType(10)
                                    .setTitle(getResources().getString(R.string.program_assigned))
                                    .setMessage(getResources().getString(R.string.program_assignedMessage))
                                    .setImage(R.drawable.ic_change_user)
                                    .setAnimation(Animation.POP)
                                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                                    .setPositiveButton(getResources().getString(R.string.re_assign), new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            assignProgramToUser(program_id, 0, datesArrayList, true);
                                        }
                                    })
                                    .build();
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
        // Only the latest request is cancelled, so its callbacks cannot touch views after the
        // activity is gone.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow is handled like back, which simply finishes this screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
