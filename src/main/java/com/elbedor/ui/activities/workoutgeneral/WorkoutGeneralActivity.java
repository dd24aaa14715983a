/*
 * Shows a paged, searchable list of general workout exercises loaded from the server, and lets the
 * user open, pick, add, edit or delete them. getWorkout is the single loader. Swipe refresh,
 * search, the trainer filter, scrolling to the end, a delete and screens returning with an update
 * all set page, more and reload, then call it. Each response is merged into workoutArrayList,
 * which backs the adapter. When started with the select extra set to "true", tapping a row returns
 * that exercise as the result instead of opening its details. menuOption, trainerSelection and
 * close dismiss a bottom sheet stored in a field when it was shown, so they must only run after
 * that sheet exists.
 */
package com.elbedor.ui.activities.workoutgeneral;

import android.app.Activity;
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
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.WorkoutGeneralResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.workout.WorkoutGeneralAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.fragments.bottomsheet.TrainerSelectionFragment;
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_workout_general)

public class WorkoutGeneralActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Built over workoutArrayList by setUpWorkout. When reload is false, later pages only call
     * notifyDataSetChanged on it instead of building a new one.
     */
    WorkoutGeneralAdapter workoutAdapter;
    /**
     * Rows gathered across pages. A response clears it first only while more is false.
     */
    ArrayList<Exercises> workoutArrayList = new ArrayList<>();

    /**
     * Request for the delete call; cancelled in onDestroy.
     */
    Subscription subscription;
    /**
     * The live list request. getWorkout cancels the previous one before starting a new one.
     */
    Subscription workoutSubscription;
    /**
     * Search text sent with every list request; set by the search view and reset to empty by its
     * close button.
     */
    String keyword = "";
    /**
     * Kept as a string and compared with "true"; taken from the intent extra of the same name.
     */
    String select = "false";
    /**
     * Next page to request. Resets set it to 1 and each response adds one, so after pages 1 and 2
     * it is 3.
     */
    int page = 1;
    /**
     * Filter sent with each request: the customer_id extra, then the chosen trainer's id, or 0
     * when the filter is cleared.
     */
    int team_id = 0;
    /**
     * True when the last response held at least 20 rows. It both allows scroll loading and makes
     * the next response append rather than replace.
     */
    boolean more = false;
    /**
     * When true, the next response rebuilds the adapter through setUpWorkout, and then it is
     * cleared.
     */
    boolean reload = true;
    /**
     * Row whose edit menu was opened last; menuOption edits or deletes this one.
     */
    Exercises exercises;

    TrainerSelectionFragment trainerSelectionFragment;

    MenuFragment menuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initialization, which uses them right away.
        Spork.bind(WorkoutGeneralActivity.this);
        initialization();
    }

    private void initialization() {

        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.workout_general));

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.workout_general));
        }

        // Integer.parseInt throws NumberFormatException if the extra is not a whole number.
        if (getIntent().hasExtra("customer_id"))
            team_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));

        if (getIntent().hasExtra("select"))
            select = getIntent().getStringExtra("select");

        // Only role IDs 2 and 3 see the add button. Other roles get it as GONE, so it takes no
        // space.
        if (Tools.getRoleID(WorkoutGeneralActivity.this) == 2 || Tools.getRoleID(WorkoutGeneralActivity.this) == 3)
            add.setVisibility(View.VISIBLE);
        else add.setVisibility(View.GONE);

        // Attaches an empty adapter and the scroll listener before the first response comes in.
        setUpWorkout();

        getWorkout();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // A pull resets all three paging flags, so the response clears the list and rebuilds the
        // adapter from page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                reload = true;
                more = false;
                getWorkout();
            }
        });

    }

    private void getWorkout() {

        // The spinner stays on until onCompleted, onError or onNext turns it off.
        swipeRefreshLayout.setRefreshing(true);

        Router router = WebService.getInstance().getRouter();

        Observable<WorkoutGeneralResponse> request;

        // Role 1 uses the public endpoint. Every other role uses the private one with the same
        // keyword, team_id and page.
        if (Tools.getRoleID(WorkoutGeneralActivity.this) == 1) {
            // The gym id is sent twice, once hashed with Tools.md5 and once plain. Here no bearer
            // token is sent, unlike the delete call.
            request = router.getWorkoutGeneral(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getLanguage(), keyword, team_id, page);
        } else
            request = router.getWorkoutGeneralPrivate(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getLanguage(), keyword, team_id, page);

        // Dropping the old request keeps a stale response from clearing or adding rows after a
        // newer reset.
        if (workoutSubscription != null) workoutSubscription.unsubscribe();

        // The network call runs on a new thread. Callbacks come back on the main thread because
        // they change views.
        workoutSubscription = request.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WorkoutGeneralResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);

                        ErrorMessage error = Tools.errorMessage(e);

                        // 503 clears the stored login, gym choice and customer login, then opens
                        // the gym list and ends this screen. 401 goes through Tools.logout, and
                        // any other error is shown as a snackbar.
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(WorkoutGeneralActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();

                        } else if (error.getCode() == 401) {
                            Tools.logout(WorkoutGeneralActivity.this);
                        } else snack("" + error.getMessage());
                    }

                    @Override
                    public void onNext(WorkoutGeneralResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Every reset sets more to false before calling getWorkout, so a reset
                        // response replaces the rows. A scroll load keeps them. For example, page
                        // 1 gives 20 rows, more becomes true, and page 2 is appended.
                        if (!more) workoutArrayList.clear();

                        if (response.getResponse() != null && response.getResponse().getData() != null)
                            workoutArrayList.addAll(response.getResponse().getData());

                        // 20 works as the page size here. A page of 20 or more keeps loading open,
                        // a page of 7 closes it, and a null response or null data also closes it.
                        more = ((response.getResponse() != null) && (response.getResponse().getData() != null)) && (response.getResponse().getData().size() >= 20);

                        // Goes up after every response, even an empty one.
                        page++;

                        // The first load, a swipe and a search rebuild the adapter. Other loads
                        // reuse it.
                        if (reload) setUpWorkout();
                        else workoutAdapter.notifyDataSetChanged();

                        reload = false;

                        // Switches between the list and the empty view based on the merged rows,
                        // not on the last page alone.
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

    /**
     * Each call makes a new layout manager and adapter over the same workoutArrayList.
     */
    private void setUpWorkout() {

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLinearLayoutManager);

        workoutAdapter = new WorkoutGeneralAdapter(workoutArrayList, this, new OnExercisesClickListener() {
            @Override
            public void onClick(Exercises exercises, int position) {

                // In select mode the picked exercise is returned with update "true", and this
                // screen finishes.
                if (select.equals("true")) {
                    Intent intent = new Intent();
                    intent.putExtra("update", "true");
                    intent.putExtra("exercises", exercises);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(WorkoutGeneralActivity.this, WorkoutGeneralDetailsActivity.class);
                    intent.putExtra("exercises", exercises);
                    // Request code 3 is shared with edit and add. onActivityResult reloads when
                    // the result carries update "true".
                    startActivityForResult(intent, 3);
                }

            }

            @Override
            public void onEdit(Exercises exercises, int position, View view) {

                // Stored because the menu sheet only calls back with an option number.
                WorkoutGeneralActivity.this.exercises = exercises;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());

            }

            @Override
            public void onDelete(Exercises exercises, int position) {
            }
        });
        recyclerview.setAdapter(workoutAdapter);

        // Clearing first stops each rebuild from stacking another scroll listener.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {

                // Asks for the next page only when at least one full page of 20 is loaded and the
                // last page was full.
                if (workoutArrayList != null && workoutArrayList.size() >= 20 && more) {
                    getWorkout();
                }
            }
        });

    }

    /**
     * Option 1 opens the edit screen. Any other value asks to confirm a delete. menuFragment must
     * already be shown.
     */
    public void menuOption(int i) {
        menuFragment.dismiss();

        if (i == 1) {
            Intent intent = new Intent(WorkoutGeneralActivity.this, WorkoutGeneralEditActivity.class);
            intent.putExtra("exercises", exercises);
            startActivityForResult(intent, 3);
        } else {
            new AlertDialog.Builder(WorkoutGeneralActivity.this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteExercises))
                    .setMessage(getResources().getString(R.string.deleteExercisesMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            // Refers to the exercises field, so it deletes the row stored when its
                            // menu was opened.
                            deleteExercises(exercises);
                        }
                    }).build();
        }

    }

    private void deleteExercises(Exercises exercises) {

        swipeRefreshLayout.setRefreshing(true);

        Router router = WebService.getInstance().getRouter();
        // Unlike the list calls, this one sends the customer bearer token along with the hashed
        // and plain gym id.
        Observable<TokenResponse> request = router.deleteWorkoutGeneral(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), exercises.getId());

        subscription = request.subscribeOn(Schedulers.newThread())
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
                            Intent intent = new Intent(WorkoutGeneralActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(WorkoutGeneralActivity.this);
                        } else snack("" + error.getMessage());
                    }

                    @Override
                    public void onNext(TokenResponse response) {

                        // The list reloads only when the response reports success. A refused
                        // delete only stops the spinner and shows no message.
                        if (response.getError().isStatus()) {
                            swipeRefreshLayout.setRefreshing(false);
                            // reload the list from the first page
                            page = 1;
                            more = false;
                            getWorkout();
                        }
                    }
                });

    }

    /**
     * Opens the add screen with the shared request code 3.
     */
    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(WorkoutGeneralActivity.this, WorkoutGeneralAddActivity.class);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only for request code 3 with RESULT_OK and update "true". Other results leave
        // the list as it is.
        if (3 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    // reload is not set, so the current adapter is notified instead of rebuilt.
                    page = 1;
                    more = false;
                    getWorkout();
                }
            }
        }
    }

    /**
     * trainerSelectionFragment is set only when the filter menu item opens it.
     */
    public void close() {
        trainerSelectionFragment.dismiss();
    }

    public void trainerSelection(boolean select, Customer customer, String member_ids) {
        trainerSelectionFragment.dismiss();

        // A selection with a customer filters by its id. Anything else sets team_id to 0, and the
        // list reloads from page 1.
        if (select && customer != null) team_id = customer.getId();
        else team_id = 0;

        page = 1;
        more = false;
        getWorkout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Up navigation goes to onBackPressed, which finishes the screen.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.filter_menu) {
            // A new sheet each time; the field lets close and trainerSelection dismiss it later.
            trainerSelectionFragment = new TrainerSelectionFragment();
            trainerSelectionFragment.show(getSupportFragmentManager(), trainerSelectionFragment.getTag());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.workout_menu, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.search_menu);
        // The search item's action view is cast to the AppCompat SearchView in the menu resource.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);

        searchView.setQueryHint(getResources().getString(R.string.searchWorkout));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String newText) {

                // Every change sends a request. getWorkout cancels the one before, so only the
                // latest text's results arrive.
                keyword = newText;

                // Every change, clearing the text by typing included, reloads from page 1.
                page = 1;
                reload = true;
                more = false;
                getWorkout();
                // Reports the change as handled only when the text is empty.
                return newText.length() == 0;
            }

            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Submitting loads nothing more, since each change has already loaded.
                return true;
            }
        });

        // The close button, search icon and text field are found by the AppCompat SearchView's own
        // ids so they can take the back_color tint.
        ImageView searchClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
        ImageView searchMag = (ImageView) searchView.findViewById(R.id.search_mag_icon);

        searchClose.setColorFilter(getResources().getColor(R.color.back_color));
        searchMag.setColorFilter(getResources().getColor(R.color.back_color));

        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.back_color));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.back_color));

        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the box without submitting and sets the hint again. The keyword is reset
                // and the list reloads from page 1.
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
        super.onDestroy();
        // Both requests are cancelled so their callbacks do not touch views after the activity is
        // gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (workoutSubscription != null) workoutSubscription.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so no other back handling runs.
        finish();
    }
}
