/*
 * Shows a paged list of session requests for the logged-in customer's gym, with two tabs that
 * switch a status filter between "0,1" and "2,3,4". getTeamRequests fetches one page off the main
 * thread and handles the result on it; onNext either replaces or extends the list, then builds a
 * new adapter through setUpUsers or notifies the existing one. The fields page, more and reload
 * carry paging state between calls, and every caller that wants a fresh load resets them to 1,
 * false and true before fetching. The attend and cancel dialogs call updateRequest, which sends a
 * status change and then reloads from page 1.
 */
package com.elbedor.ui.activities.sessions;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.UsersResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.trainer.TrainerSessionsAdapter;
import com.elbedor.ui.interfaces.OnTrainerSessionsClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;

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
 * Spork.bind in onCreate applies this layout and fills the BindView fields, so none of those views
 * may be used before that call.
 */
@BindLayout(R.layout.activity_trainer_sessions)
public class UserSessionsActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Created only in setUpUsers, so it stays null until the first successful response; the tab
     * handlers check for null before notifying it.
     */
    TrainerSessionsAdapter usersAdapter;
    /**
     * The list handed to the adapter in setUpUsers; every change to it is followed by either
     * notifyDataSetChanged or a newly built adapter.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * Holds the most recent request; getTeamRequests unsubscribes it before starting a new one, so
     * a stale page response is dropped rather than mixed into the list.
     */
    Subscription subscription;
    /**
     * Next page to request: it starts at 1 and onNext increments it, so after the first response a
     * scroll asks for page 2.
     */
    int page = 1;
    /**
     * Comma list of status codes, wrapped in brackets at request time, so "0,1" is sent as
     * "[0,1]".
     */
    String status = "0,1";
    @BindView(R.id.new_Requests)
    TextView new_Requests;
    @BindView(R.id.all_Requests)
    TextView all_Requests;
    @BindView(R.id.all_Requests_line)
    View all_Requests_line;
    @BindView(R.id.new_Requests_line)
    View new_Requests_line;
    /**
     * True when the last page held at least 10 items; it both allows infinite scroll to fetch
     * again and tells onNext to append instead of replace.
     */
    boolean more = false;
    /**
     * When true, the next successful response builds a fresh adapter instead of notifying the
     * current one.
     */
    boolean reload = true;
    boolean tab_pending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.sessions2));
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getResources().getString(R.string.sessions2));
        }
        // Only a customer login triggers the first load and wires pull-to-refresh; otherwise the
        // list is never requested.
        if (settings.isCustomerLogin()) {
            getTeamRequests();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The list is hidden until the reloaded data arrives or the request fails.
                    // Resetting page, reload and more makes the next response clear the list and
                    // rebuild the adapter.
                    recyclerview.setVisibility(View.GONE);
                    page = 1;
                    reload = true;
                    more = false;
                    getTeamRequests();
                }
            });
        }
    }


    private void getTeamRequests() {
        // The spinner shows for every fetch, including pages requested by infinite scroll.
        swipeRefreshLayout.setRefreshing(true);
        if (subscription != null)
            subscription.unsubscribe();
        // The request sends the bearer token, an MD5 of the gym id next to the raw id, the value
        // from Tools.getID, the language, the page and the bracketed status list.
        subscription = WebService.getInstance()
                .getRouter()
                .getTeamSessionsUsers(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        Tools.getID(this), language, page, "[" + status + "]")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing more stops infinite scroll from retrying until a load succeeds,
                        // and the list is shown again because a pull-to-refresh had hidden it.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerview.setVisibility(View.VISIBLE);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            // Gym no longer available: reset the session and go back to gym selection
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent startIntent = new Intent(UserSessionsActivity.this, GymListActivity.class);
                            startActivity(startIntent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UserSessionsActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), UserSessionsActivity.this);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        // A fresh load or a short last page leaves more false, so the list is
                        // replaced; otherwise rows are appended. For example, a first page of 10
                        // sets more true, and a second page of 4 then grows the list to 14 and
                        // sets more false.
                        if (!more)
                            customerArrayList.clear();
                        // The page advances even when the response carries no data.
                        page++;
                        if (usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null)
                            customerArrayList.addAll(usersResponse.getResponse().getData());
                        // Ten items are taken as a full page; anything fewer marks the end of the
                        // results.
                        more = usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null && usersResponse.getResponse().getData().size() >= 10;
                        if (reload)
                            setUpUsers();
                        else
                            usersAdapter.notifyDataSetChanged();

                        // Cleared so that later pages only notify the adapter, until a refresh,
                        // tab switch or update sets it again.
                        reload = false;
                        // The empty view replaces the list whenever nothing has been loaded,
                        // including after a tab switch to a status with no rows.
                        if (customerArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setUpUsers() {
        // A grid with one column, so rows stack as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerview.setLayoutManager(layoutManager);
        usersAdapter = new TrainerSessionsAdapter(customerArrayList, this, new OnTrainerSessionsClickListener() {
            @Override
            public void onItemClick(Customer userModel, int position) {
                // Users whose role ID is 1 get no action on tap; every other role opens the
                // profile, with the user id passed as a string extra under "customer_id".
                if (Tools.getRoleID(UserSessionsActivity.this) != 1) {
                    Intent startIntent = new Intent(UserSessionsActivity.this, UsersProfileActivity.class);
                    startIntent.putExtra("customer_id", "" + userModel.getUser_id());
                    startActivity(startIntent);
                }
            }

            @Override
            public void onApproveClick(Customer item, int position) {

            }

            @Override
            public void onRejectClick(Customer item, int position) {

            }

            @Override
            public void onAttendClick(Customer item, int position) {
                // Confirming sends status 4, a value that falls in the "2,3,4" set used by the
                // all-requests tab.
                new AlertDialog.Builder(UserSessionsActivity.this)
                        .setType(10)
                        .setTitle(UserSessionsActivity.this.getResources().getString(R.string.confirmTrainerTitle))
                        .setMessage(UserSessionsActivity.this.getResources().getString(R.string.confirmTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(UserSessionsActivity.this.getResources().getString(R.string.no), null)
                        .setPositiveButton(UserSessionsActivity.this.getResources().getString(R.string.confirm), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(4, item);
                            }
                        }).build();
            }

            @Override
            public void onCancelClick(Customer item, int position) {
                // Confirming sends status 3, which also falls in the "2,3,4" set.
                new AlertDialog.Builder(UserSessionsActivity.this)
                        .setType(10)
                        .setTitle(UserSessionsActivity.this.getResources().getString(R.string.cancelTrainerTitle))
                        .setMessage(UserSessionsActivity.this.getResources().getString(R.string.cancelTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(UserSessionsActivity.this.getResources().getString(R.string.no), null)
                        .setPositiveButton(UserSessionsActivity.this.getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(3, item);
                            }
                        }).build();

            }
        });
        recyclerview.setAdapter(usersAdapter);
        // setUpUsers runs again on every reload, so old listeners are removed first; otherwise
        // each rebuild would add another listener and one scroll would start several fetches.
        recyclerview.clearOnScrollListeners();

        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // More pages are requested only when at least one full page of 10 is already shown
                // and the last response was full.
                if (customerArrayList != null && customerArrayList.size() >= 10) {
                    if (more)
                        getTeamRequests();
                }

            }
        });


    }

    /**
     * This parameter hides the status field, so the tab filter is not changed here. After a
     * successful update the list reloads from page 1 with the current filter. A failed update
     * stops the spinner and reports the error.
     */
    private void updateRequest(int status, Customer item) {
        if (settings.isCustomerLogin()) {
            hideKeyboard(this, findViewById(R.id.login_form));
            // When offline, the connection status is shown and no request is sent.
            if (!Tools.isNetworkAvailable(getApplicationContext())) {
                showConnectionStatus2(false, coordinatorLayout, this);
            } else {
                swipeRefreshLayout.setRefreshing(true);
                // Assigned to the shared field so that onDestroy can cancel a pending update; the
                // reload in onNext unsubscribes this field before its own request starts.
                subscription = WebService.getInstance()
                        .getRouter()
                        .updateTrainerSession(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                                item.getId(), status)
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
                                if (errorMessage.getCode() == 401) {
                                    Tools.logout(UserSessionsActivity.this);
                                } else {
                                    Tools.snack("" + errorMessage.getMessage(), UserSessionsActivity.this);
                                }
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                swipeRefreshLayout.setRefreshing(false);
                                // The same reset as a pull-to-refresh, so the updated item's new
                                // status shows after a full reload.
                                page = 1;
                                reload = true;
                                more = false;
                                getTeamRequests();
                            }
                        });
            }
        } else {
            // Without a customer login, the user is sent to the login screen instead.
            Tools.goLogin2(this);
        }
    }


    /**
     * The all-requests tab: it clears and notifies the list before fetching so the previous tab's
     * rows vanish at once, and it sets status before getTeamRequests because that call reads it.
     */
    @BindClick(R.id.all_Requests)
    void all_Requests() {

        all_Requests_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        new_Requests_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));

        all_Requests.setTextColor(getResources().getColor(R.color.title_text_color));
        new_Requests.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_pending = false;
        page = 1;
        more = false;
        reload = true;
        customerArrayList.clear();
        if (usersAdapter != null)
            usersAdapter.notifyDataSetChanged();
        status = "2,3,4";
        getTeamRequests();
    }

    /**
     * The pending tab mirrors all_Requests with the colours swapped and the filter set back to
     * "0,1".
     */
    @BindClick(R.id.new_Requests)
    void new_Requests() {

        all_Requests_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        new_Requests_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));

        all_Requests.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        new_Requests.setTextColor(getResources().getColor(R.color.title_text_color));
        tab_pending = true;
        page = 1;
        more = false;
        reload = true;
        customerArrayList.clear();
        if (usersAdapter != null)
            usersAdapter.notifyDataSetChanged();
        status = "0,1";
        getTeamRequests();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the active request here stops its callbacks from touching views after the
        // activity is gone.
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so both the arrow and the back key
        // simply finish this screen.
        if (item.getItemId() == android.R.id.home) {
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
