/*
 * Shows a paged, searchable list of nutrition plans from the web service, either for browsing,
 * editing and deleting or, when started with select "true", for picking one plan to hand back to
 * the caller. getNutritionGeneral fetches one page off the main thread and either replaces or
 * appends to plansArrayList. setUp builds the adapter and the endless-scroll listener over that
 * same list. Pull-to-refresh, search, the trainer filter and results from child screens reset
 * page, more, reload, keyword or team_id before calling getNutritionGeneral again. The role ID
 * decides whether the add button shows and which list endpoint is called.
 */
package com.elbedor.ui.activities.nutritiongeneral;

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
import com.elbedor.data.model.Plans;
import com.elbedor.data.response.NutritionGeneralResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.nutrition.NutritionGeneralAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.fragments.bottomsheet.TrainerSelectionFragment;
import com.elbedor.ui.interfaces.NutritionGeneralClickListener;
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
public class NutritionGeneralActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the delete request, while listSubscription holds the latest list request; onDestroy
     * unsubscribes both.
     */
    Subscription subscription;
    Subscription listSubscription;
    /**
     * Shared by the adapter built in setUp and by every load and delete, so each change here is
     * followed by setUp or notifyDataSetChanged.
     */
    ArrayList<Plans> plansArrayList = new ArrayList<>();
    /**
     * Plan whose edit button was tapped last; menuOption and the delete confirmation act on it.
     */
    Plans plans;
    TrainerSelectionFragment trainerSelectionFragment;
    NutritionGeneralAdapter nutritionGeneralAdapter;
    MenuFragment menuFragment;

    /**
     * Search text sent with every list request; the search view's listeners keep it in step with
     * the query.
     */
    String keyword = "";
    /**
     * The string "true" switches row taps from opening details to returning the plan as the
     * result.
     */
    String select = "false";
    /**
     * Next page to request; it starts at 1 and goes up by one after each response, empty or not.
     */
    int page = 1;
    /**
     * Sent as team_id with each request; the trainer filter sets it to a customer's id or back to
     * 0.
     */
    int team_id = 0;
    /**
     * True when the last page held 20 or more items; it lets scrolling load more and makes onNext
     * append instead of replace.
     */
    boolean more = false;
    /**
     * True means the next response rebuilds the adapter through setUp instead of notifying the
     * current one.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, because it fills the @BindView fields that
        // initialization uses at once.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.nutritionGeneral));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.nutritionGeneral));
        }

        if (getIntent().hasExtra("select"))
            select = getIntent().getStringExtra("select");
        // The extra is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException here and onCreate fails.
        if (getIntent().hasExtra("customer_id"))
            team_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));

        // Only roles 2 and 3 see the add button; role 1 is also the one that gets the non-private
        // list endpoint.
        if (Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        // Attaches an adapter before the first load; reload starts true, so the first response
        // builds it again.
        setUp();
        getNutritionGeneral();

        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the fetched page replaces the list and the adapter is rebuilt.
                page = 1;
                reload = true;
                more = false;
                getNutritionGeneral();
            }
        });

    }

    private void getNutritionGeneral() {
        swipeRefreshLayout.setRefreshing(true);
        Router router = WebService.getInstance().getRouter();
        // Both endpoints take the same arguments, an MD5 of the gym id, the gym id, language,
        // keyword, team_id and page; only role 1 uses the non-private one.
        Observable<NutritionGeneralResponse> callback = ((Tools.getRoleID(this) == 1) ? router
                .getNutritionGeneral(Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        settings.getLanguage(),
                        keyword, team_id, page) : router
                .getNutritionGeneralPrivate(Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        settings.getLanguage(),
                        keyword, team_id, page));
        // The request runs on a new thread and the callbacks run on the main thread, where they
        // change views and the shared list.
        listSubscription = callback.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NutritionGeneralResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // 503 clears the session and the gym choice and returns to the gym list;
                        // 401 logs out; any other error is shown as a snack.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(NutritionGeneralActivity.this,
                                    GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(NutritionGeneralActivity.this);
                        } else {
                            snack(errorMessage.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(NutritionGeneralResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // After a reset, more is false, so this page replaces the list; during
                        // endless scrolling it is appended.
                        if (!more) {
                            plansArrayList.clear();
                        }
                        if (response.getResponse() != null && response.getResponse().getData() != null) {
                            plansArrayList.addAll(response.getResponse().getData());
                        }

                        // 20 is used as the page size: a page of 20 makes more true, so scrolling
                        // to the end requests page 2 and appends it; a page of 7 makes more false
                        // and stops further loads.
                        more = (response.getResponse() != null &&
                                response.getResponse().getData() != null &&
                                response.getResponse().getData().size() >= 20);

                        page++;

                        // Only the first response after a reset that set reload swaps in a new
                        // adapter; later ones notify the existing one.
                        if (reload) {
                            setUp();
                        } else {
                            nutritionGeneralAdapter.notifyDataSetChanged();
                        }
                        reload = false;


                        // Switches between the list and the empty view; onNext and the delete
                        // result both do this.
                        if (plansArrayList.size() > 0) {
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
     * Creates a vertical layout manager, a new adapter over plansArrayList with tap and edit
     * handlers, and a fresh endless-scroll listener.
     */
    private void setUp() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerview.setLayoutManager(linearLayoutManager);
        nutritionGeneralAdapter =
                new NutritionGeneralAdapter(plansArrayList, this,
                        new NutritionGeneralClickListener() {
                            @Override
                            public void onClick(Plans plans, int position) {
                                // In select mode the tapped plan goes back with RESULT_OK;
                                // otherwise details open with request code 3, the same code used
                                // by add and edit, so onActivityResult handles all three.
                                if (select.equals("true")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("plans", plans);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(NutritionGeneralActivity.this,
                                            NutritionGeneralDetailsActivity.class);
                                    intent.putExtra("plan_id", plans.getId() + "");
                                    intent.putExtra("plans", plans);
                                    startActivityForResult(intent, 3);
                                }
                            }

                            @Override
                            public void onEdit(Plans clicked, int position, View more_btn) {
                                // Remembers the plan before showing the bottom sheet, since
                                // menuOption later gets only an option number.
                                plans = clicked;
                                menuFragment = new MenuFragment();
                                menuFragment.show(getSupportFragmentManager(),
                                        menuFragment.getTag());
                            }
                        });
        recyclerview.setAdapter(nutritionGeneralAdapter);
        // Removes the listener added by an earlier setUp call, so one scroll to the end does not
        // start several loads.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(
                new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
                    @Override
                    public void onLoadMore() {
                        // Loads only when at least 20 plans are shown and the last page was full.
                        if (plansArrayList != null &&
                                plansArrayList.size() >= 20 &&
                                more) {
                            getNutritionGeneral();
                        }
                    }
                });
    }

    /**
     * Option 1 opens the editor for the stored plan; any other value asks for confirmation before
     * deleting. menuFragment must have been created by onEdit first.
     */
    public void menuOption(int i) {
        menuFragment.dismiss();
        if (i == 1) {
            Intent intent = new Intent(this, NutritionGeneralEditActivity.class);
            intent.putExtra("plans", plans);
            startActivityForResult(intent, 3);
        } else {
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deletePlan))
                    .setMessage(getResources().getString(R.string.deleteMealMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteNutrition(plans);
                        }
                    }).build();
        }

    }

    /**
     * Sends the customer's bearer token with the gym values and the plan id; the list changes only
     * if the server reports success.
     */
    private void deleteNutrition(Plans plans) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .deleteNutritionGeneral(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        plans.getId())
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
                        // Unlike the list request, there is no special case for 503 here; only 401
                        // logs out.
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(NutritionGeneralActivity.this);
                        } else {
                            snack(errorMessage.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        // On success the plan is removed locally with ArrayList.remove, which
                        // drops the first element equal to it, and nothing is fetched again. If
                        // status is false, onCompleted still stops the spinner.
                        if (response.getError().isStatus()) {
                            swipeRefreshLayout.setRefreshing(false);
                            plansArrayList.remove(plans);
                            nutritionGeneralAdapter.notifyDataSetChanged();
                            if (plansArrayList.size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                empty_tv.setVisibility(View.GONE);
                            } else {
                                recyclerview.setVisibility(View.GONE);
                                empty_tv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Opens the add screen with request code 3, so a saved plan reloads the list through
     * onActivityResult.
     */
    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(this, NutritionGeneralAddActivity.class);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when a child screen returns RESULT_OK with "update" set to "true".
        // Resetting page and more makes the new page replace the list; reload is not set, so the
        // current adapter is notified.
        if (3 == requestCode) {
            if (resultCode == Activity.RESULT_OK &&
                    data.getStringExtra("update") != null &&
                    data.getStringExtra("update").equals("true")) {
                page = 1;
                more = false;
                getNutritionGeneral();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops callbacks from touching views after the activity is gone.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Expects trainerSelectionFragment to have been created from the filter menu item.
     */
    public void close() {
        trainerSelectionFragment.dismiss();
    }

    /**
     * A selected main customer filters by that customer's id; any other selection clears the
     * filter to 0. The list then reloads from page 1.
     */
    public void trainerSelection(boolean main, Customer customer, String member_ids) {
        trainerSelectionFragment.dismiss();

        if (main && customer != null) {
            team_id = customer.getId();
        } else {
            team_id = 0;
        }

        page = 1;
        more = false;
        getNutritionGeneral();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, which only finishes.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.filter_menu) {
            // A new filter sheet is made on each tap and kept so close and trainerSelection can
            // dismiss it.
            trainerSelectionFragment = new TrainerSelectionFragment();
            trainerSelectionFragment
                    .show(getSupportFragmentManager(), trainerSelectionFragment.getTag());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the workout menu, which supplies the search and filter items used below.
        getMenuInflater().inflate(R.menu.workout_menu, menu);

        final MenuItem searchItem = menu.findItem(R.id.search_menu);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(getResources().getString(R.string.searchNutrition));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Typing "a" stores "a" and loads page 1; clearing to "" counts as a change and
                // loads again; an unchanged empty query loads nothing.
                boolean changed = !keyword.equals(query);
                keyword = query;

                if (query.length() > 0 || changed) {
                    page = 1;
                    reload = true;
                    more = false;
                    getNutritionGeneral();
                    return false;
                }
                return true;
            }
        });


        // CLOSE SEARCH BUTTON
        ImageView searchClose = (ImageView)
                searchView.findViewById(R.id.search_close_btn);
        // Despite its name, this is the search view's magnifier icon; it is tinted like the close
        // button and the text.
        ImageView voiceInput = (ImageView)
                searchView.findViewById(R.id.search_mag_icon);
        searchClose.setColorFilter(getResources().getColor(R.color.back_color));
        voiceInput.setColorFilter(getResources().getColor(R.color.back_color));

        EditText searchText = (EditText)
                searchView.findViewById(R.id.search_src_text);

        searchText.setHintTextColor(getResources().getColor(R.color.back_color));
        searchText.setTextColor(getResources().getColor(R.color.back_color));

        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the keyword and the query, then reloads page 1 into the existing adapter.
                // The keyword is cleared first, so the query change does not load a second time.
                keyword = "";
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchNutrition));
                page = 1;
                more = false;
                getNutritionGeneral();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult means a caller in select mode gets RESULT_CANCELED and no
        // plan.
        finish();
    }
}
