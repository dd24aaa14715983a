/*
 * Shows a paged list of team session requests for the selected gym and lets the viewer approve or
 * reject them, with two tabs that switch the status filter between "0,1" and "2,3,4".
 * getTeamRequests fetches one page using the shared fields page, status, more and reload, and its
 * onNext either replaces or extends customerArrayList before building the adapter through
 * setUpUsers or just notifying it. Swipe-to-refresh, both tab clicks and a successful approve or
 * reject reset page to 1, reload to true and more to false before fetching again. The endless
 * scroll listener asks for the next page only while the last page was full. The subscription field
 * holds the latest request; it is unsubscribed before each new list fetch and on destroy.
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

@BindLayout(R.layout.activity_trainer_sessions)
public class AdminSessionsActivity extends AppActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.new_Requests)
    TextView _new_Requests;
    @BindView(R.id.new_Requests_line)
    View _new_Requests_line;
    @BindView(R.id.all_Requests)
    TextView _all_Requests;
    @BindView(R.id.all_Requests_line)
    View _all_Requests_line;
    /**
     * The same list object is handed to the adapter in setUpUsers and is only cleared and refilled
     * here, never reassigned.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;

    TrainerSessionsAdapter usersAdapter;
    Subscription subscription;

    /**
     * Next page to request; starts at 1 and is incremented after every successful list response,
     * so once the first page arrives it holds 2.
     */
    int page = 1;
    /**
     * Comma-separated status codes that getTeamRequests wraps in square brackets, so the default
     * is sent as "[0,1]".
     */
    String status = "0,1";
    /**
     * True only when the last page held 10 or more items; while false, the next response clears
     * the list instead of appending to it.
     */
    boolean more = false;
    /**
     * When true, the next list response builds a new adapter through setUpUsers; after any
     * response it turns false, so later pages only notify the existing adapter.
     */
    boolean reload = true;

    boolean tab_pending = true;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initialization, because it fills the @BindView fields that
        // initialization immediately uses.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.sessions_users));
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getResources().getString(R.string.sessions_users));
        }

        // The first fetch and the refresh listener are set up only for a logged-in customer;
        // otherwise the list is never loaded and pulling to refresh does nothing.
        if (settings.isCustomerLogin()) {
            getTeamRequests();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Resetting page, reload and more makes the next response clear the list and
                    // rebuild the adapter starting from page 1.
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
        swipeRefreshLayout.setRefreshing(true);
        // Cancels a list request still in flight so that an older page cannot arrive after a reset
        // and be mixed into the new results.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The gym id is sent both md5-hashed and as is; the network call runs on a new thread
        // while every callback runs on the main thread, where the views can be touched.
        subscription = WebService.getInstance()
                .getRouter()
                .getTeamSessionsAdmin(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), language, page, "[" + status + "]")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing more stops the scroll listener from requesting further pages,
                        // and it makes the next successful response replace the list; the views
                        // then show whatever was already loaded.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the login and gym selection and sends the user back to the
                        // gym list, a 401 goes through Tools.logout, and any other error is shown
                        // as a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(AdminSessionsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(AdminSessionsActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), AdminSessionsActivity.this);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Uses more from the previous response. For example, page 1 returns 10
                        // items, so more becomes true and page becomes 2; scrolling then fetches
                        // page 2, which is appended. If page 2 returns 4 items, more turns false.
                        if (!more)
                            customerArrayList.clear();
                        // The page counter advances even when the response carries no data.
                        page++;
                        if (response.getResponse() != null && response.getResponse().getData() != null) {
                            customerArrayList.addAll(response.getResponse().getData());
                        }
                        // a full page of 10 means there may be more to load
                        more = response.getResponse() != null && response.getResponse().getData() != null && response.getResponse().getData().size() >= 10;

                        // The first response after a reset builds the adapter; later pages only
                        // refresh it, because the adapter shares customerArrayList.
                        if (reload)
                            setUpUsers();
                        else
                            usersAdapter.notifyDataSetChanged();

                        reload = false;

                        // Toggles between the list and the empty view, based on the combined list
                        // rather than on this page alone.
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
        // A grid with a span count of 1 lays out one session per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        usersAdapter = new TrainerSessionsAdapter(
                customerArrayList, this, new OnTrainerSessionsClickListener() {
            @Override
            public void onItemClick(Customer customer, int position) {
                // Opens the user's profile only when the viewer's role id is not 1; the user id is
                // passed as a string by concatenating it with "".
                if (Tools.getRoleID(AdminSessionsActivity.this) != 1) {
                    Intent intent = new Intent(AdminSessionsActivity.this, UsersProfileActivity.class);
                    intent.putExtra("customer_id", "" + customer.getUser_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onAttendClick(Customer customer, int position) {

            }

            @Override
            public void onCancelClick(Customer customer, int position) {

            }

            // Approval first asks for confirmation, and only the positive button calls
            // updateRequest with status 1; the negative button passes no listener.
            @Override
            public void onApproveClick(final Customer customer, int position) {
                new AlertDialog.Builder(AdminSessionsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.approvedTrainerTitle))
                        .setMessage(getResources().getString(R.string.approvedTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.no), null)
                        .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(1, customer);
                            }
                        })
                        .build();
            }

            // Works the same way as approval, but sends status 2.
            @Override
            public void onRejectClick(final Customer customer, int position) {
                new AlertDialog.Builder(AdminSessionsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.rejectTrainerTitle))
                        .setMessage(getResources().getString(R.string.rejectTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.no), null)
                        .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(2, customer);
                            }
                        })
                        .build();
            }
        });
        recyclerview.setAdapter(usersAdapter);

        // setUpUsers runs again on every reload, so the old listeners are cleared first; otherwise
        // each rebuild would add another listener, and one scroll could fire several page loads.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {

                // Loads the next page only when at least 10 items are loaded and the last page was
                // full. For example, 10 items with more true fetches page 2, while 7 items never
                // triggers a load.
                if (customerArrayList != null &&
                        customerArrayList.size() >= 10 && more) {
                    getTeamRequests();
                }
            }
        });
    }

    /**
     * Sends the new status for one session (1 from approve, 2 from reject). The request goes out
     * only when the customer is logged in and the network is available; otherwise it shows the
     * connection status or sends the user to login.
     */
    private void updateRequest(int status, Customer customer) {

        if (settings.isCustomerLogin()) {
            hideKeyboard(this, findViewById(R.id.login_form));

            if (Tools.isNetworkAvailable(getApplicationContext())) {
                swipeRefreshLayout.setRefreshing(true);
                // Reuses the shared subscription field, so onDestroy can unsubscribe this update
                // as well.
                subscription = WebService.getInstance().getRouter()
                        .updateTrainerSession(settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId(), status)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            // A failed update stops the spinner, reports the error and leaves the
                            // list unchanged.
                            @Override
                            public void onError(Throwable e) {
                                swipeRefreshLayout.setRefreshing(false);
                                ErrorMessage errorMessage = Tools.errorMessage(e);
                                if (errorMessage.getCode() == 401) {
                                    Tools.logout(AdminSessionsActivity.this);
                                } else {
                                    Tools.snack("" + errorMessage.getMessage(), AdminSessionsActivity.this);
                                }
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                swipeRefreshLayout.setRefreshing(false);
                                // After a successful update, the whole list is reloaded from page
                                // 1 so that it matches the server, instead of the one item being
                                // edited locally.
                                page = 1;
                                reload = true;
                                more = false;
                                getTeamRequests();
                            }
                        });
            } else
                showConnectionStatus2(false, coordinatorLayout, this);


        } else
            Tools.goLogin2(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of callbacks that would touch views after the activity is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @BindClick(R.id.new_Requests)
    void new_Requests() {

        // Highlights the first tab's underline and text and greys out the second; all_Requests
        // mirrors these colours.
        _all_Requests_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        _new_Requests_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));

        _all_Requests.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        _new_Requests.setTextColor(getResources().getColor(R.color.title_text_color));

        // Records which tab is selected: true for the first tab, false for the second.
        tab_pending = true;

        page = 1;
        more = false;
        reload = true;
        // The old tab's rows are cleared and the adapter is notified right away, so they vanish
        // before the new fetch returns; the null check covers a click that comes before any
        // response has created the adapter.
        customerArrayList.clear();
        if (usersAdapter != null) {
            usersAdapter.notifyDataSetChanged();
        }
        // The first tab requests statuses 0 and 1.
        status = "0,1";
        getTeamRequests();
    }

    @BindClick(R.id.all_Requests)
    void all_Requests() {
        _all_Requests_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        _new_Requests_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));

        _all_Requests.setTextColor(getResources().getColor(R.color.title_text_color));
        _new_Requests.setTextColor(getResources().getColor(R.color.title_text_color_gray));

        tab_pending = false;

        page = 1;
        more = false;
        reload = true;
        customerArrayList.clear();
        if (usersAdapter != null) {
            usersAdapter.notifyDataSetChanged();
        }
        // The second tab requests statuses 2, 3 and 4.
        status = "2,3,4";
        getTeamRequests();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, which just finishes this activity.
        if (id == android.R.id.home) {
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
