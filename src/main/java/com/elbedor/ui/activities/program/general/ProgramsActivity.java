/*
 * Shows a paginated, searchable list of workout programs for the current gym, fetched from the web
 * service and shown by WorkoutExercisesAdapter in a RecyclerView. getWorkout loads one page per
 * call using the shared page, keyword, more and reload fields. Its result either rebuilds the
 * adapter through setUpWorkout or notifies the existing one. Refresh, search, the close button and
 * results from the add, edit and detail screens reset those fields before fetching again. In
 * select mode a tapped program is returned to the caller; otherwise a tap opens its details, and
 * the row menu leads to edit or a confirmed delete.
 */
package com.elbedor.ui.activities.program.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.WorkoutGeneralResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.workout.WorkoutExercisesAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnExercisesClickListener;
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

@BindLayout(R.layout.activity_workout_general)
public class ProgramsActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.add)
    FloatingActionButton add;

    WorkoutExercisesAdapter workoutAdapter;
    /**
     * Backing list shared by reference with the adapter; getWorkout clears or appends to it and
     * deleteProgram removes from it, so it is changed in place and never replaced.
     */
    ArrayList<Exercises> workoutArrayList = new ArrayList<>();
    /**
     * Holds the delete request, while workoutSubscription holds the list request; onDestroy
     * cancels both.
     */
    Subscription subscription;
    Subscription workoutSubscription;
    MenuFragment menuFragment;
    /**
     * Program whose row menu was opened last; menuOption edits or deletes this one.
     */
    Exercises exercises;

    String keyword = "";
    /**
     * Read from the "select" extra; only the exact string "true" makes a tap return the program
     * instead of opening its details.
     */
    String select = "false";
    /**
     * Next page to request; it is reset to 1 before a fresh load and incremented after each
     * successful response.
     */
    int page = 1;
    int team_id = 0;
    /**
     * True when the last page held 20 or more items; this lets onLoadMore fetch, and it makes the
     * next response append instead of clearing the list.
     */
    boolean more = false;
    /**
     * When true, the next response rebuilds the adapter through setUpWorkout; every response sets
     * it false, so later loads only notify the adapter.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.programs));

        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setTitle(getResources().getString(R.string.workout_general));
        }

        if (getIntent().hasExtra("customer_id")) {
            // The extra is expected as a numeric string, since parseInt throws
            // NumberFormatException for anything else.
            team_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
        }

        if (getIntent().hasExtra("select")) {
            select = getIntent().getStringExtra("select");
        }

        // The add button is shown only for role ids 2 and 3.
        if (Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3) {
            add.setVisibility(View.VISIBLE);
        } else
            add.setVisibility(View.GONE);

        // The adapter is attached before the first fetch so the list has one while loading; reload
        // is still true, so the first response rebuilds it once more.
        setUpWorkout();
        getWorkout();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1; more = false makes the response clear the
                // list, and reload = true rebuilds the adapter.
                page = 1;
                reload = true;
                more = false;
                getWorkout();
            }
        });
    }

    private void getWorkout() {
        Tools.log("programs ", Tools.md5(settings.getGymSetting().getId()) + "\ngym " + settings.getGymSetting().getId());

        // Any list request still running is cancelled first, so an older response cannot arrive
        // after a newer one and mix results, for example while typing a search.
        swipeRefreshLayout.setRefreshing(true);
        if (workoutSubscription != null)
            workoutSubscription.unsubscribe();
        // Sends the gym id both as is and as its md5 value, with the search keyword, language and
        // page number; the request runs on a new thread and results arrive on the main thread.
        workoutSubscription = WebService.getInstance().getRouter().getPrograms(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), keyword, language, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WorkoutGeneralResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 logs out, clears the gym selection and customer login flags and
                        // returns to the gym list; a 401 goes through Tools.logout; any other
                        // error is only shown in a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ProgramsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401)
                            Tools.logout(ProgramsActivity.this);
                        else
                            snack(errorMessage.getMessage() + "");
                    }

                    @Override
                    public void onNext(WorkoutGeneralResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only a fresh load clears the list; while more is true the new page is
                        // appended.
                        if (!more)
                            workoutArrayList.clear();
                        if (response.getResponse() != null && response.getResponse().getData() != null)
                            workoutArrayList.addAll(response.getResponse().getData());
                        // Example: page 1 returns 20 items, so more becomes true and page becomes
                        // 2. Scrolling to the end then fetches page 2; if it returns 7 items, more
                        // becomes false and no further pages are requested. A missing response or
                        // data also gives more = false.
                        more = response.getResponse() != null && response.getResponse().getData() != null && response.getResponse().getData().size() >= 20;
                        page++;
                        if (reload) {
                            setUpWorkout();
                        } else {
                            workoutAdapter.notifyDataSetChanged();
                        }
                        reload = false;
                        // Chooses between the list and the empty placeholder by the size of the
                        // whole accumulated list, not of this page.
                        if (workoutArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setUpWorkout() {
        // Runs for the first load and again whenever reload is true, so the layout manager and
        // adapter are recreated around the same workoutArrayList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        workoutAdapter = new WorkoutExercisesAdapter(workoutArrayList, this, new OnExercisesClickListener() {
            @Override
            public void onClick(Exercises exercises, int pos) {
                // In select mode the chosen program is returned with update set to "true" and
                // RESULT_OK, and this screen closes.
                if (select.equals("true")) {
                    Intent intent = new Intent();
                    intent.putExtra("update", "true");
                    intent.putExtra("program", exercises);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(ProgramsActivity.this, ProgramDetailsActivity.class);
                    intent.putExtra("exercises", exercises);
                    // Request code 3 is shared with the add and edit screens; onActivityResult
                    // reloads when the returned update extra is "true".
                    startActivityForResult(intent, 3);
                }
            }

            @Override
            public void onDelete(Exercises exercises, int pos) {

            }

            @Override
            public void onEdit(Exercises exercises, int pos, View view) {
                // The program is kept in a field because the menu choice arrives later through
                // menuOption.
                ProgramsActivity.this.exercises = exercises;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }
        });
        recyclerview.setAdapter(workoutAdapter);
        // Old scroll listeners are removed before the new one is added; otherwise each rebuild
        // would stack another listener and trigger duplicate page loads.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads the next page only when the previous one was full; page already holds the
                // next page number.
                if (workoutArrayList != null) {
                    if (more)
                        getWorkout();
                }
            }
        });
    }

    /**
     * Must follow onEdit, which assigns both menuFragment and exercises. id 1 opens the edit form
     * for that program, and any other id asks to confirm deletion.
     */
    public void menuOption(int id) {
        menuFragment.dismiss();
        if (id == 1) {
            Intent intent = new Intent(this, ProgramsAddActivity.class);
            intent.putExtra("exercises", exercises);
            startActivityForResult(intent, 3);
        } else {
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteProgram))
                    .setMessage(getResources().getString(R.string.deleteProgramMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteProgram(exercises);
                        }
                    }).build();
        }
    }

    private void deleteProgram(Exercises exercises) {
        swipeRefreshLayout.setRefreshing(true);
        // Deletes by the program's id; on a successful status the same object is removed from the
        // local list instead of the list being fetched again.
        subscription = WebService.getInstance().getRouter().deleteProgram(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), exercises.getId())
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
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        // A false status leaves the list as it is and shows no message;
                        // onCompleted still stops the spinner.
                        if (response.getError().isStatus()) {
                            swipeRefreshLayout.setRefreshing(false);
                            workoutArrayList.remove(exercises);
                            workoutAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(this, ProgramsAddActivity.class);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results from the details, add and edit screens, and reads data only when
        // resultCode is RESULT_OK. page and more are reset but reload is not, so after the first
        // load the existing adapter is only notified.
        if (3 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data.getStringExtra("update") != null) {
                    if (data.getStringExtra("update").equals("true")) {
                        page = 1;
                        more = false;
                        getWorkout();
                    }
                }
            }
        }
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.program_menu, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.search_menu);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

        //change the hint
        searchView.setQueryHint(getResources().getString(R.string.searchWorkout));


        //searchview
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Every keystroke sends a request. Deleting the text by hand also reloads the
                // unfiltered list from page 1.
                boolean refetch = query.length() > 0 || !keyword.isEmpty();
                // keyword is updated before fetching because getWorkout reads it; refetch was
                // computed from the old value, so clearing a non-empty search still triggers a
                // reload.
                keyword = query;
                if (refetch) {
                    page = 1;
                    reload = true;
                    more = false;
                    getWorkout();
                }
                // Returns true only for empty text, which marks that case as handled by this
                // listener.
                return query.length() == 0;
            }
        });


        //tint the search icons and text
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.back_color));
        searchIcon.setColorFilter(getResources().getColor(R.color.back_color));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.back_color));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.back_color));

        // The close button clears the query and keyword and reloads from page 1; reload is left as
        // it is, so the adapter is notified rather than rebuilt.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchWorkout));
                keyword = "";
                page = 1;
                more = false;
                getWorkout();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling both subscriptions stops their callbacks from touching this activity's views
        // after it is destroyed.
        if (workoutSubscription != null)
            workoutSubscription.unsubscribe();
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so a caller in select mode receives no program.
        finish();
    }
}
