/*
 * Shows the gym's membership requests as a paged list with two tabs, which send the filters "[0]"
 * and "[1,2,3,4]". The user can approve or cancel a request after a confirmation dialog. Every
 * load goes through getMembershipsRequests, which reads the shared fields page, status, more and
 * reload and updates them when a page arrives. Refresh, both tab handlers and a successful update
 * reset page to 1, more to false and reload to true before calling it, so the next response
 * replaces the list and rebuilds the adapter. Further pages come from the scroll listener that
 * setUpUsers installs.
 */
package com.elbedor.ui.activities.memberships;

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
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.MembershipsRequests;
import com.elbedor.data.response.MembershipsRequestsResp;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.membership.MembershipsRequestsAdapter;
import com.elbedor.ui.interfaces.MembershipsRequestsClickListener;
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

@BindLayout(R.layout.activity_subscription_requests)
public class MembershipsRequestsActivity extends AppActivity {
    /**
     * Backing list for the recycler view; onNext clears it when more is false and appends to it
     * otherwise, and the tab handlers clear it directly before a new filter loads.
     */
    ArrayList<MembershipsRequests> requestsArrayList = new ArrayList<>();
    @BindView(R.id.all_Requests)
    TextView all_Requests;
    @BindView(R.id.all_Requests_line)
    View all_Requests_line;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;
    /**
     * Built by setUpUsers on each reload response and otherwise only notified; it stays null until
     * the first page arrives, which is why the tab handlers check it before notifying.
     */
    MembershipsRequestsAdapter membershipsRequestsAdapter;
    @BindView(R.id.new_Requests)
    TextView new_Requests;
    @BindView(R.id.new_Requests_line)
    View new_Requests_line;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds whichever request ran last, a list load or an approve/cancel call; a new list load
     * unsubscribes it first, and onDestroy unsubscribes it if it is still running.
     */
    Subscription subscription;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Next page number to ask the server for: starts at 1, goes up by one after each successful
     * response, and is reset to 1 by refresh, tab switches and a successful update.
     */
    int page = 1;
    /**
     * Filter sent with every list request: "[0]" by default and on the new-requests tab,
     * "[1,2,3,4]" on the all-requests tab.
     */
    String status = "[0]";
    /**
     * True only when the last successful page held 10 or more items; it lets the scroll listener
     * ask for the next page and tells onNext to append instead of clearing the list. Errors set it
     * back to false.
     */
    boolean more = false;
    /**
     * When true, the next response rebuilds the adapter through setUpUsers; onNext sets it to
     * false after handling any response.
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
     * Loading and pull-to-refresh are wired only for a logged-in customer; otherwise the list is
     * never requested and no refresh listener is set.
     */
    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.memberships_requests));
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getResources().getString(R.string.memberships_requests));
        }
        if (settings.isCustomerLogin()) {
            getMembershipsRequests();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Hiding the list first means it reappears only when the new response or the
                    // error handler sets its visibility again.
                    recyclerview.setVisibility(View.GONE);
                    page = 1;
                    reload = true;
                    more = false;
                    getMembershipsRequests();
                }
            });
        }
    }

    /**
     * Loads page number page with the current status filter, and either replaces or extends
     * requestsArrayList depending on more.
     */
    private void getMembershipsRequests() {
        swipeRefreshLayout.setRefreshing(true);
        // An earlier request is unsubscribed before a new one starts, so a slow older response
        // cannot be applied on top of the newer paging state.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The gym id is sent both as-is and through Tools.md5; the request runs on a new thread
        // and its callbacks arrive on the main thread, where they may touch the views.
        subscription = WebService.getInstance()
                .getRouter()
                .getMembershipsRequests(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), page, status, language)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MembershipsRequestsResp>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing more stops the scroll listener from fetching further pages
                        // after a failure until refresh, a tab switch or an update resets the
                        // paging.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the login and the gym selection, opens the gym list and
                        // closes this screen; a 401 goes through Tools.logout; any other error is
                        // shown as a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(MembershipsRequestsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(MembershipsRequestsActivity.this);
                        } else {
                            Tools.snack(errorMessage.getMessage() + "", MembershipsRequestsActivity.this);
                        }
                        // A failed refresh shows the rows kept, or the empty view when there are none.
                        recyclerview.setVisibility(requestsArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(requestsArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(MembershipsRequestsResp Response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Worked example: page 1 returns 10 rows, so the list holds 10, page
                        // becomes 2 and more is true. Scrolling to the end fetches page 2, whose 4
                        // rows are appended because more was true, giving 14 rows, page 3 and more
                        // false. After that, scrolling requests nothing.
                        if (!more) {
                            requestsArrayList.clear();
                        }
                        // page advances even when the response carries no data.
                        page++;
                        if (Response.getResponse() != null && Response.getResponse().getData() != null) {
                            requestsArrayList.addAll(Response.getResponse().getData());
                        }
                        // A full page is taken to be 10 items; a null response body or null data
                        // counts as the last page.
                        more = Response.getResponse() != null && Response.getResponse().getData() != null && Response.getResponse().getData().size() >= 10;

                        // The adapter holds requestsArrayList itself, so after the first build a
                        // notify is enough to show appended or cleared rows.
                        if (reload)
                            setUpUsers();
                        else
                            membershipsRequestsAdapter.notifyDataSetChanged();

                        reload = false;
                        if (requestsArrayList.size() > 0) {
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
        // A grid with one span lays the rows out as a single column.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        membershipsRequestsAdapter = new MembershipsRequestsAdapter(requestsArrayList, this, new MembershipsRequestsClickListener() {
            @Override
            public void onItemClick(MembershipsRequests membershipsRequests, int pos) {
                // The profile is not opened when Tools.getRoleID returns 1; the user id is passed
                // as a string extra named customer_id.
                if (Tools.getRoleID(MembershipsRequestsActivity.this) != 1) {
                    Intent intent = new Intent(MembershipsRequestsActivity.this, UsersProfileActivity.class);
                    intent.putExtra("customer_id", "" + membershipsRequests.getUser().getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onApproveClick(MembershipsRequests membershipsRequests, int pos) {
                // The request is sent with status 1 only after the positive button is pressed.
                new AlertDialog.Builder(MembershipsRequestsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.confirmTrainerTitle))
                        .setMessage(getResources().getString(R.string.confirmTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.no), null)
                        .setPositiveButton(getResources().getString(R.string.confirm), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(1, membershipsRequests);
                            }
                        })
                        .build();
            }

            @Override
            public void onRejectClick(MembershipsRequests membershipsRequests, int pos) {

            }

            @Override
            public void onAttendClick(MembershipsRequests membershipsRequests, int pos) {

            }

            @Override
            public void onCancelClick(MembershipsRequests membershipsRequests, int pos) {
                // Same dialog flow as approve, but the positive button sends status 2.
                new AlertDialog.Builder(MembershipsRequestsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.cancelTrainerTitle))
                        .setMessage(getResources().getString(R.string.cancelTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.no), null)
                        .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(2, membershipsRequests);
                            }
                        })
                        .build();
            }
        });
        recyclerview.setAdapter(membershipsRequestsAdapter);
        // setUpUsers runs again on every reload, so the old scroll listener is removed before a
        // new one is added; otherwise each reload would stack another listener and fire duplicate
        // page loads.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Both the 10-row minimum and more must hold, so a short first page or a failed
                // load never leads to further page requests.
                if (requestsArrayList != null && requestsArrayList.size() >= 10 && more) {
                    getMembershipsRequests();
                }
            }
        });
    }

    /**
     * Sends the given status for one request, together with its getPlane_id and getId values, and
     * on success reloads the current tab from page 1.
     */
    private void updateRequest(int status, MembershipsRequests membershipsRequests) {
        if (settings.isCustomerLogin()) {
            hideKeyboard(this, findViewById(R.id.login_form));
            // With no network nothing is sent, and only the connection status is shown.
            if (!Tools.isNetworkAvailable(getApplicationContext())) {
                showConnectionStatus2(false, coordinatorLayout, this);
            } else {
                swipeRefreshLayout.setRefreshing(true);
                // Stored in subscription so that onDestroy can cancel it if the screen closes
                // before the reply.
                subscription = WebService.getInstance()
                        .getRouter()
                        .approveMembership(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                                membershipsRequests.getPlane_id(), membershipsRequests.getId(), status)
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            // Failures stop the spinner, show the error and leave the list unchanged.
                            @Override
                            public void onError(Throwable e) {
                                swipeRefreshLayout.setRefreshing(false);
                                ErrorMessage errorMessage = Tools.errorMessage(e);
                                if (errorMessage.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent intent = new Intent(MembershipsRequestsActivity.this, GymListActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (errorMessage.getCode() == 401) {
                                    Tools.logout(MembershipsRequestsActivity.this);
                                } else {
                                    Tools.snack(errorMessage.getMessage() + "", MembershipsRequestsActivity.this);
                                }
                            }

                            @Override
                            public void onNext(TokenResponse Response) {
                                swipeRefreshLayout.setRefreshing(false);
                                // Resetting the paging state and reloading shows the request under
                                // the current filter in its new state; the rows shown before are
                                // replaced, not patched in place.
                                page = 1;
                                reload = true;
                                more = false;
                                getMembershipsRequests();
                            }
                        });
            }
        } else {
            // Without a customer login the user is sent to the login flow instead.
            Tools.goLogin2(this);
        }
    }


    /**
     * Highlights this tab's label and underline and greys the other. It then resets paging and
     * empties the list at once, so rows from the previous tab never show while the new filter
     * loads.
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
        requestsArrayList.clear();
        if (membershipsRequestsAdapter != null) {
            membershipsRequestsAdapter.notifyDataSetChanged();
        }
        status = "[1,2,3,4]";
        getMembershipsRequests();
    }

    /**
     * Mirror of all_Requests for the new-requests tab, which is also the state the screen starts
     * in, since status defaults to "[0]".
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
        requestsArrayList.clear();
        if (membershipsRequestsAdapter != null) {
            membershipsRequestsAdapter.notifyDataSetChanged();
        }
        status = "[0]";
        getMembershipsRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a still-running request keeps its callbacks from touching the views of a
        // destroyed activity.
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

        // The toolbar's up arrow behaves like back, which here just finishes the activity.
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
