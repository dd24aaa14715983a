/*
 * Shows a customer's service history as a paged, pull-to-refresh list, lets the user ask for a
 * refund of a listed service, and has a second tab that lists daily visitors in pages of 100. The
 * customer id comes from the launching intent or from Tools.getID, and each request sends the
 * customer bearer token, the selected gym's id and the Tools.md5 value of that id. Both tabs share
 * the page, more, reload and subscription fields, so resetList runs on each tab switch or refresh
 * to cancel the request in flight and restart paging from page 1. Pressing back returns an
 * "update" extra that reads "true" once a refund has succeeded.
 */
package com.elbedor.ui.activities.services;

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
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Services;
import com.elbedor.data.response.ServicesHistoryResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.UsersResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.services.ServicesHistoryAdapter;
import com.elbedor.ui.adapters.users.UsersLoggedAdapter;
import com.elbedor.ui.interfaces.OnServiceClickListener;
import com.elbedor.ui.interfaces.OnUsersClickListener;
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
 * The settings, language and snack members used below are not declared here, so they are inherited
 * from AppActivity or one of its parents.
 */
@BindLayout(R.layout.activity_service_history)
public class ServicesHistoryActivity extends AppActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.service_tab)
    TextView service_tab;
    @BindView(R.id.daily_tab)
    TextView daily_tab;
    @BindView(R.id.service_tab_line)
    View service_tab_line;
    @BindView(R.id.daily_tab_line)
    View daily_tab_line;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.recyclerview_visit)
    RecyclerView recyclerview_visit;

    /**
     * Whose history is loaded; every list and refund request in this class sends it.
     */
    String customer_id;
    UsersLoggedAdapter usersAdapter;
    ServicesHistoryAdapter servicesHistoryAdapter;
    Subscription subscription;
    ArrayList<Services> servicesArrayList = new ArrayList<>();
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * One-based page number shared by both tabs; it moves forward after a response and is set back
     * to 1 by resetList and after a refund.
     */
    int page = 1;
    /**
     * 1 selects the services list and any other value selects daily visits; resetList reads it to
     * pick which loader to call.
     */
    int tab = 1;
    /**
     * Has two roles: it says whether another page may exist for load-more, and while it is false
     * the next successful response replaces the list instead of appending to it.
     */
    boolean more = true;
    /**
     * While true, the next successful response builds a new adapter and scroll listener; after
     * that response it is false and later pages only notify the existing adapter.
     */
    boolean reload = true;
    /**
     * Sent back to the caller as the "update" extra; it only changes to "true" after a refund
     * succeeds.
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork fills the @BindView fields and wires the @BindClick methods, so it must run before
        // initialization touches toolbar, title or the refresh layout.
        Spork.bind(this);
        initialization();
    }

    /* *
     * Initialization
     * */
    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getResources().getString(R.string.servicesHistory));

        // The intent extra wins when present; otherwise the id from Tools.getID is turned into a
        // string by concatenating it with an empty string.
        if (getIntent().hasExtra("customer_id")) {
            customer_id = getIntent().getStringExtra("customer_id");
        } else {
            customer_id = Tools.getID(ServicesHistoryActivity.this) + "";
        }

        // Without a customer login nothing is requested and no refresh listener is set, so the
        // screen keeps whatever the layout shows.
        if (settings.isCustomerLogin()) {

            getServicesHistory();

            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            // A pull-to-refresh goes through resetList, so it reloads whichever tab is active, not
            // only the services list.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    resetList();
                }
            });
        }
    }

    private void getServicesHistory() {
        Tools.log("services ", Tools.md5(settings.getGymSetting().getId()));
        // Sends the request for the current page on a new thread and handles the reply on the main
        // thread; the spinner is started here and stopped in each callback.
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .getServicesHistoryList(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), customer_id, page, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServicesHistoryResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(throwable);
                        // A 503 clears the login and the gym choice, opens the gym list and closes
                        // this screen; a 401 goes through Tools.logout; any other error only shows
                        // its message.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(ServicesHistoryActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ServicesHistoryActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                        // After an error the services already listed stay shown; the empty view
                        // is shown only when none are listed.
                        recyclerview.setVisibility(servicesArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(servicesArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(ServicesHistoryResponse servicesResponse) {
                        //1 services
                        swipeRefreshLayout.setRefreshing(false);

                        // more is false after a reset or a refund, so this first response after
                        // one replaces the old rows.
                        if (!more) {
                            servicesArrayList.clear();
                        }

                        // A page with at least 10 rows is treated as full. Example: page 1 returns
                        // 10 rows, so more is true and page becomes 2; page 2 returns 4 rows, so
                        // more becomes false and the list holds 14 rows.
                        if (servicesResponse.getResponse().getData().size() >= 10) {
                            more = true;
                            page++;
                        } else {
                            more = false;
                        }
                        servicesArrayList.addAll(servicesResponse.getResponse().getData());
                        // The first response after a reset builds the adapter in setUp; later
                        // pages only notify it, since the adapter is built on this same list.
                        if (reload) {
                            setUp();
                        } else {
                            servicesHistoryAdapter.notifyDataSetChanged();
                        }
                        reload = false;

                        // The list and the empty view are toggled so exactly one of them is
                        // visible.
                        if (servicesArrayList.size() > 0) {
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
     * Puts a vertical layout on recyclerview, attaches a new adapter over servicesArrayList and
     * installs the load-more listener; getServicesHistory calls it whenever reload is set.
     */
    private void setUp() {
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager2);
        // Tapping a row opens a refund confirmation for that service; the onMore callback does
        // nothing.
        servicesHistoryAdapter = new ServicesHistoryAdapter(servicesArrayList, this, new OnServiceClickListener() {
            @Override
            public void onService(final Services obj, int position) {

                // Only the positive button calls refundService with the tapped service; the
                // negative button passes no listener, so it only closes the dialog.
                new AlertDialog.Builder(ServicesHistoryActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.refundService) + " (" + obj.getName() + ")")
                        .setMessage(getResources().getString(R.string.refundServiceMessage))
                        .setImage(R.drawable.ic_request)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.refund), new OnClickListener() {
                            @Override
                            public void onClick() {
                                refundService(obj);
                            }
                        })
                        .build();
            }


            //not used
            @Override
            public void onMore(Services obj, int position, View btnMore) {

            }
        });
        recyclerview.setAdapter(servicesHistoryAdapter);

        //set load more listener for the RecyclerView adapter
        recyclerview.clearOnScrollListeners();
        // Old scroll listeners are cleared first, so rebuilding the adapter after a reset leaves a
        // single listener instead of several that would each ask for the next page.
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Both checks must pass: a first page shorter than 10 rows never loads more, and
                // after a short page more is false, so scrolling stops requesting.
                if (servicesArrayList != null && servicesArrayList.size() >= 10) {
                    if (more) {
                        getServicesHistory();
                    }
                }
            }
        });


    }

    private void refundService(Services service) {
        // The spinner covers the refund request; it is stopped in every callback.
        swipeRefreshLayout.setRefreshing(true);

        // Sends the service id and customer id, plus 0 when settings.isCoins() is true and 1
        // otherwise.
        subscription = WebService.getInstance()
                .getRouter()
                .refundService(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), service.getId(), customer_id, settings.isCoins() ? 0 : 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(throwable);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(ServicesHistoryActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ServicesHistoryActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The list is refreshed only when the response's error object reports
                        // status true. Otherwise the spinner just stops and
                        // nothing is shown.
                        if (tokenResponse.getError().isStatus()) {
                            snack(getResources().getString(R.string.serviceRefunded));
                            // Marks the result for the caller and resets paging the same way
                            // resetList does, so the history reloads from page 1 into a new
                            // adapter; the list stays hidden until that reply arrives.
                            status = "true";
                            page = 1;
                            more = false;
                            reload = true;
                            recyclerview.setVisibility(View.GONE);
                            getServicesHistory();
                        }
                    }
                });
    }

    //2 daily visits
    private void getUsers() {
        // Requests one page of daily visitors, 100 per page, for the same customer, using the
        // shared page counter.
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .getDailyVisitorUser(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), customer_id, language, page, 100)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Setting more to false stops load-more after a failure and makes the next
                        // successful response replace the list.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(throwable);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(ServicesHistoryActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ServicesHistoryActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), ServicesHistoryActivity.this);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Same replace-or-append rule as the services list, applied to
                        // customerArrayList.
                        if (!more) {
                            customerArrayList.clear();
                        }

                        // Unlike the services loader, the page moves forward on every response,
                        // even a short or empty one.
                        page++;

                        if (usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null) {
                            customerArrayList.addAll(usersResponse.getResponse().getData());
                        }

                        // more is true only for a full page. Example: 100 rows set more true and
                        // the next scroll asks for the following page; 37 rows, or a missing
                        // response or data, set it false.
                        more = usersResponse.getResponse() != null &&
                                usersResponse.getResponse().getData() != null &&
                                usersResponse.getResponse().getData().size() >= 100;

                        // The first response after a reset builds the users adapter; later ones
                        // only notify it.
                        if (reload) {
                            setUpUsers();
                        } else {
                            usersAdapter.notifyDataSetChanged();
                        }
                        reload = false;

                        // Visibility is driven by the visitor count, on the same recyclerview that
                        // setUpUsers fills.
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
        // A grid with a span count of 1 lays the visitors out in a single column.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        // Both click callbacks are empty, so tapping a visitor row does nothing.
        usersAdapter = new UsersLoggedAdapter(customerArrayList, this, false, new OnUsersClickListener() {
            @Override
            public void onUser(Customer obj, int position) {

            }

            @Override
            public void onMore(final Customer obj, int position, View btnMore) {

            }
        });
        recyclerview.setAdapter(usersAdapter);
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Same guard as the services list with a page size of 100: fewer than 100 rows, or
                // more being false, means no further request.
                if (customerArrayList != null && customerArrayList.size() >= 100) {
                    if (more) {
                        getUsers();
                    }
                }
            }
        });
    }

    @BindClick({R.id.service_tab})
    void service_tab() {
        // Selects the services tab: its label and underline take the title color, the daily tab is
        // greyed out, and the list reloads from page 1.
        tab = 1;
        service_tab_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        daily_tab_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        service_tab.setTextColor(getResources().getColor(R.color.title_text_color));
        daily_tab.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        recyclerview.setVisibility(View.VISIBLE);
        recyclerview_visit.setVisibility(View.GONE);
        resetList();
    }

    /**
     * Cancels the request held in subscription so a late reply cannot append to the fresh list,
     * then sets page 1, more false and reload true so the next reply replaces the rows and
     * rebuilds the adapter for the chosen tab.
     */
    private void resetList() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        page = 1;
        more = false;
        reload = true;
        if (tab == 1) {
            getServicesHistory();
        } else {
            getUsers();
        }
    }

    @BindClick({R.id.daily_tab})
    void daily_tab() {
        // Selects the daily visits tab with the opposite colors, then reloads through resetList,
        // which calls getUsers because tab is now 2.
        tab = 2;
        service_tab_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        daily_tab_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        service_tab.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        daily_tab.setTextColor(getResources().getColor(R.color.title_text_color));
        recyclerview_visit.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        resetList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Only the most recent request is kept in subscription; cancelling it keeps its callbacks
        // from touching views after the activity is gone.
        if (subscription != null) {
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
        // The toolbar's up arrow goes through onBackPressed so it returns the same result as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK with "update" set to status, "false" unless a refund succeeded
        // on this screen.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
