/*
 * Shows a paged list of trainer session requests for the logged-in customer's gym, with two tabs
 * that each send a different set of status codes. Loading goes through getTeamRequests, which
 * cancels any running load, fetches one page off the main thread and, back on the main thread,
 * either replaces or extends customerArrayList depending on `more`, then builds the adapter or
 * refreshes it depending on `reload`. Pull-to-refresh, each tab click and each successful accept
 * or reject set page to 1, more to false and reload to true before calling getTeamRequests. The
 * scroll listener calls it without that reset, so the next page is appended. Accept and reject
 * each ask for confirmation in a dialog before the update request is sent.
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
public class TrainerSessionsActivity extends AppActivity {

    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.new_Requests)
    TextView new_Requests;
    @BindView(R.id.all_Requests)
    TextView all_Requests;
    @BindView(R.id.new_Requests_line)
    View new_Requests_line;
    @BindView(R.id.all_Requests_line)
    View all_Requests_line;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the most recent request, whether a list load or an update, so that a new list load or
     * onDestroy can cancel it.
     */
    Subscription subscription;
    TrainerSessionsAdapter usersAdapter;
    /**
     * Backing list shared with the adapter by reference; it is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the current rows.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and is incremented after every page that arrives.
     */
    int page = 1;
    /**
     * Comma-separated status codes for the current tab. They are wrapped in brackets when sent, so
     * "0,1" goes out as "[0,1]".
     */
    String status = "0,1";
    /**
     * True when the last page was full (at least 10 rows). This lets the scroll listener ask for
     * another page and tells onNext to append rather than clear.
     */
    boolean more = false;
    /**
     * True when the next result must rebuild the adapter and scroll listener; false when a notify
     * on the existing adapter is enough.
     */
    boolean reload = true;
    boolean tab_pending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    /**
     * The first load and the refresh listener are set up only for a logged-in customer, so without
     * a login the screen stays empty.
     */
    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.sessions2));

        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getResources().getString(R.string.sessions2));
        }

        if (settings.isCustomerLogin()) {
            getTeamRequests();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            // A refresh hides the list until onNext or onError sets its visibility again. The
            // reset of page, reload and more makes the result replace the list instead of
            // appending to it.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                recyclerview.setVisibility(View.GONE);
                page = 1;
                reload = true;
                more = false;
                getTeamRequests();
            });
        }
    }

    /**
     * Each call cancels and replaces the stored subscription. The gym id is sent both as its MD5
     * and in plain form.
     */
    private void getTeamRequests() {
        swipeRefreshLayout.setRefreshing(true);

        // Cancelling the previous subscription keeps an older page from arriving after a newer
        // request and being mixed into the list.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The request passes the bearer token, the gym id, the customer id, the language, the
        // current page and the bracketed status list. The network call runs on a new thread, and
        // the callbacks run on the main thread because they touch views.
        subscription = WebService.getInstance()
                .getRouter()
                .getTeamSessionsTrainers(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        settings.getCustomerInfo(this).getId(),
                        language,
                        page,
                        "[" + status + "]")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After a failure, more is set to false so scrolling stops asking for
                        // further pages. Any rows already loaded stay visible.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        ErrorMessage errorMessage = Tools.errorMessage(throwable);
                        // Code 503 clears the login and gym selection and returns to the gym list.
                        // Code 401 goes through Tools.logout. Any other code only shows the
                        // message in a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(TrainerSessionsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(TrainerSessionsActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), TrainerSessionsActivity.this);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // When more is false this is a first page, so the old rows are dropped;
                        // when it is true the rows are appended.
                        if (!more) {
                            customerArrayList.clear();
                        }
                        // page advances even when the response has no data, so the next scroll
                        // load would ask for the page after it.
                        page++;
                        if (usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null) {
                            customerArrayList.addAll(usersResponse.getResponse().getData());
                        }

                        // A page with at least 10 rows marks that more may follow. For example, 10
                        // rows give more true and page 2, so a scroll to the end loads page 2 and
                        // appends it; if page 2 brings 4 rows, more becomes false and loading
                        // stops.
                        more = (usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null) && usersResponse.getResponse().getData().size() >= 10;

                        // The adapter is created on the first result after a reset. Later pages
                        // only notify it, because it already holds the same list object.
                        if (reload) {
                            setUpUsers();
                        } else {
                            usersAdapter.notifyDataSetChanged();
                        }

                        reload = false;

                        // The empty text and the list are shown as opposites, based on the
                        // combined row count.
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

    /**
     * Builds a single-column grid layout, a new adapter over customerArrayList and the
     * endless-scroll listener. Each reload replaces all of these.
     */
    private void setUpUsers() {
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));

        usersAdapter = new TrainerSessionsAdapter(customerArrayList, TrainerSessionsActivity.this, new OnTrainerSessionsClickListener() {
            @Override
            public void onItemClick(Customer item, int pos) {
                // Tapping a row opens the user's profile, passing user_id as a string, except when
                // Tools.getRoleID returns 1.
                if (Tools.getRoleID(TrainerSessionsActivity.this) != 1) {
                    Intent intent = new Intent(TrainerSessionsActivity.this, UsersProfileActivity.class);
                    intent.putExtra("customer_id", "" + item.getUser_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onApproveClick(Customer item, int pos) {

                // The request is sent only when the positive button is tapped; the negative button
                // has no listener, so it just closes the dialog.
                new AlertDialog.Builder(TrainerSessionsActivity.this)
                        .setType(10)
                        .setTitle(TrainerSessionsActivity.this.getResources().getString(R.string.approvedTrainerTitle))
                        .setMessage(TrainerSessionsActivity.this.getResources().getString(R.string.approvedTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(TrainerSessionsActivity.this.getResources().getString(R.string.no), null)
                        .setPositiveButton(TrainerSessionsActivity.this.getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(1, item);//accept
                            }
                        }).build();
            }

            @Override
            public void onRejectClick(Customer item, int pos) {
                new AlertDialog.Builder(TrainerSessionsActivity.this)
                        .setType(10)
                        .setTitle(TrainerSessionsActivity.this.getResources().getString(R.string.rejectTrainerTitle))
                        .setMessage(TrainerSessionsActivity.this.getResources().getString(R.string.rejectTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(TrainerSessionsActivity.this.getResources().getString(R.string.no), null)
                        .setPositiveButton(TrainerSessionsActivity.this.getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(2, item);//reject
                            }
                        }).build();

            }

            // Attend and cancel clicks have no action on this screen.
            @Override
            public void onAttendClick(Customer item, int pos) {

            }

            @Override
            public void onCancelClick(Customer item, int pos) {

            }
        });
        recyclerview.setAdapter(usersAdapter);
        // Old listeners are removed first so that rebuilding on reload does not stack several
        // listeners that would each start a load.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // A further page is loaded only when the list already holds at least 10 rows and
                // the last page was full.
                if (customerArrayList != null && customerArrayList.size() >= 10 && more) {
                    getTeamRequests();
                }
            }
        });
    }


    /**
     * Sends an accept (1) or reject (2) for one session item, then reloads the list from page 1 on
     * success.
     */
    private void updateRequest(int requestType, Customer item) {
        if (settings.isCustomerLogin()) {
            hideKeyboard(this, findViewById(R.id.login_form));
            // Without a network connection, the connection status is shown in the coordinator
            // layout and nothing is sent.
            if (!Tools.isNetworkAvailable(getApplicationContext())) {
                showConnectionStatus2(false, coordinatorLayout, this);
            } else {
                swipeRefreshLayout.setRefreshing(true);
                // This call stores the update in the same subscription field used by the list
                // load, so a later getTeamRequests or onDestroy cancels it.
                subscription = WebService.getInstance()
                        .getRouter()
                        .updateTrainerSession(
                                settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()),
                                settings.getGymSetting().getId(),
                                item.getId(),
                                requestType/* 1=> accept, 2=> rejected*/)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // A failure stops the spinner and reports the error. The list
                                // is not reloaded.
                                swipeRefreshLayout.setRefreshing(false);
                                ErrorMessage errorMessage = Tools.errorMessage(throwable);
                                if (errorMessage.getCode() == 401) {
                                    Tools.logout(TrainerSessionsActivity.this);
                                } else {
                                    Tools.snack("" + errorMessage.getMessage(), TrainerSessionsActivity.this);
                                }
                            }

                            @Override
                            public void onNext(TokenResponse registrationResponse) {
                                swipeRefreshLayout.setRefreshing(false);
                                // A successful update resets the paging state so the list is
                                // rebuilt from page 1 with the changed item's new status.
                                page = 1;
                                reload = true;
                                more = false;
                                getTeamRequests();
                            }
                        });
            }
        } else {
            // Without a customer login, the update is replaced by Tools.goLogin2.
            Tools.goLogin2(this);
        }
    }

    /**
     * Switches to the second tab by swapping the underline and text colours, then starts a fresh
     * load with status "2,3,4".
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
        // The list is cleared and the adapter notified right away, so rows from the other tab are
        // not shown while the new request runs.
        customerArrayList.clear();
        if (usersAdapter != null) {
            usersAdapter.notifyDataSetChanged();
        }
        status = "2,3,4";
        getTeamRequests();
    }

    /**
     * Switches back to the first tab, the default at start, and reloads from page 1 with status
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
        if (usersAdapter != null) {
            usersAdapter.notifyDataSetChanged();
        }
        status = "0,1";
        getTeamRequests();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a response from updating views after the activity is destroyed.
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back, and the toolbar home button that calls onBackPressed, both just finish this activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
