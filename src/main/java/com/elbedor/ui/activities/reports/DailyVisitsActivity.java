/*
 * Shows the gym's visitor list for a logged-in customer session, loaded from the daily-visitors
 * endpoint 100 rows per page into a RecyclerView with date section headers and a running count of
 * today's visitors. getUsers drives loading: each response goes through sortAndAddSections, then
 * setUpUsers builds the adapter and endless-scroll listener when reload is set, and otherwise the
 * adapter is only notified. page, more, reload and visitors are reset together on pull-to-refresh
 * and on an update result. Opening a row's overflow menu stores the chosen customer, which
 * menuOptionUser, update and deleteTeam then act on, and a 503 or 401 error in any request sends
 * the user to gym selection or logs them out.
 */
package com.elbedor.ui.activities.reports;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.UsersResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.users.UserAddActivity;
import com.elbedor.ui.activities.users.UsersChangePasswordActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.activities.users.UsersUpdateActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.users.UsersLoggedAdapter;
import com.elbedor.ui.fragments.SubscriptionUpdateFragment;
import com.elbedor.ui.fragments.bottomsheet.MenuUserFragment;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.MovableFloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;
import java.util.Collections;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
@BindLayout(R.layout.activity_user_list)
public class DailyVisitsActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.control)
    View control;
    @BindView(R.id.add)
    MovableFloatingActionButton add;
    @BindView(R.id.todayVisitors)
    TextView todayVisitors;
    @BindView(R.id.todayVisitors_lay)
    View todayVisitors_lay;

    /**
     * Holds only the most recent request, since each new call overwrites it, so onDestroy can
     * cancel only that one.
     */
    Subscription subscription;

    Intent intent;

    UsersLoggedAdapter usersAdapter;
    /**
     * Backing list shared with the adapter, mixing section-header Customer objects with real
     * visitor rows; onNext changes it in place and then notifies the adapter.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();

    MenuUserFragment menuUserFragment;
    /**
     * Set in onMore and read by menuOptionUser, update and deleteTeam, so those run only after a
     * row's menu has been opened.
     */
    Customer customer;

    /**
     * Created by menu option 4; close and update dismiss it, so they rely on option 4 having run
     * first.
     */
    SubscriptionUpdateFragment subscriptionUpdateFragment;

    /**
     * Next page to request; starts at 1 and advances after every onNext, even when the response
     * carries no data.
     */
    int page = 1;
    /**
     * True when the last page was full, which makes the next response append rather than replace
     * and lets onLoadMore fetch again.
     */
    boolean more = false;
    /**
     * When true, the next response builds a fresh adapter and scroll listener instead of notifying
     * the existing one.
     */
    boolean reload = true;

    /**
     * Running count of today's visits, added to across pages by sortAndAddSections.
     */
    int visitors=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.daily_visitors));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.daily_visitors));
        }
        // The shared list layout's add button and control bar are not used on this screen.
        add.setVisibility(View.GONE);
        control.setVisibility(View.GONE);
        // Loading and pull-to-refresh are set up only for a customer session; without one the list
        // stays empty.
        if (settings.isCustomerLogin()) {
            getUsers();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Resetting the paging state makes the next response clear the list, start
                    // again from page 1, rebuild the adapter and recount today's visitors.
                    recyclerview.setVisibility(View.GONE);
                    page = 1;
                    visitors=0;
                    reload = true;
                    more = false;
                    getUsers();
                }
            });
        }
    }

    private void getUsers() {
        Tools.log("visits " , Tools.md5(settings.getGymSetting().getId())+
                "\ngym_id"+settings.getGymSetting().getId());
        // The spinner is cleared again by whichever of onNext, onError or onCompleted runs.
        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, the md5 of the gym id, the gym id, the language, the page and a
        // page size of 100; work runs on a new thread and results arrive on the main thread, so
        // the callbacks may touch views.
        subscription = WebService.getInstance().getRouter().getDailyVisitors(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                language, page, 100)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing more stops the endless-scroll listener from requesting further
                        // pages after a failure.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage err = Tools.errorMessage(e);
                        // A 503 clears the session and gym selection and returns to the gym list;
                        // a 401 goes through Tools.logout; anything else is shown as a snack.
                        if (err.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(DailyVisitsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (err.getCode() == 401) {
                            Tools.logout(DailyVisitsActivity.this);
                        } else {
                            Tools.snack("" + err.getMessage(), DailyVisitsActivity.this);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // more is false only for a first page after a reset, so old rows are
                        // dropped; for later pages the new rows are appended.
                        if (!more) {
                            customerArrayList.clear();
                        }
                        page++;
                        if (response.getResponse() != null && response.getResponse().getData() != null) {
                            customerArrayList.addAll(sortAndAddSections(response.getResponse().getData()));
                        }
                        // Example: a page of 100 rows sets more to true and the next scroll asks
                        // for page 2; a page of 37 rows sets it to false and no further pages are
                        // requested.
                        more = response.getResponse() != null && response.getResponse().getData() != null && response.getResponse().getData().size() >= 100;
                        // The first response after a reset creates the adapter; afterwards the
                        // same adapter is reused and only notified.
                        if (reload)
                            setUpUsers();
                        else
                            usersAdapter.notifyDataSetChanged();
                        reload = false;
                        // The today-count row is made visible once the list holds at least one
                        // entry.
                        if (customerArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            todayVisitors_lay.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setUpUsers() {
        // A one-column grid, so rows stack as a plain vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter gets the same list instance, so later changes to customerArrayList show once
        // it is notified.
        usersAdapter = new UsersLoggedAdapter(customerArrayList, this,true, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer, int position) {
                Tools.log("customer_id ", "" + customer.getUser_id());
                intent = new Intent(DailyVisitsActivity.this, UsersProfileActivity.class);
                intent.putExtra("customer_id", "" + customer.getUser_id());
                startActivity(intent);
            }

            @Override
            public void onMore(final Customer customer, int position, View more) {
                DailyVisitsActivity.this.customer = customer;
                menuUserFragment = new MenuUserFragment();
                menuUserFragment.show(getSupportFragmentManager(), menuUserFragment.getTag());
            }
        });
        recyclerview.setAdapter(usersAdapter);
        // Clearing first keeps a rebuild after refresh from stacking listeners that would each
        // trigger a page load.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads only when at least 100 entries are held and the last page was full;
                // section headers count towards the 100.
                if (customerArrayList != null && customerArrayList.size() >= 100 && more)
                    getUsers();
            }
        });
    }


    /**
     * Called with the chosen menu option: 1 dials the customer, 3 opens a messaging view intent, 4
     * opens the subscription dialog, 5 and 6 open the edit and password screens, 7 deletes; any
     * other value only dismisses the menu.
     */
    public void menuOptionUser(int option) {
        menuUserFragment.dismiss();
        if (option == 1) {
            // Both contact options need a non-empty mobile number; otherwise a snack says none is
            // attached.
            if (customer.getMobile() != null && !customer.getMobile().isEmpty())
                Tools.call(this, "+2" + customer.getMobile());
            else
                snack((getResources().getString(R.string.noMobileAttached)));
        }
        else if (option == 3) {
            if (customer.getMobile() != null && !customer.getMobile().isEmpty()) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+2" + customer.getMobile()));
                startActivity(intent);
            } else
                snack((getResources().getString(R.string.noMobileAttached)));
        } else if (option == 4) {
            subscriptionUpdateFragment = new SubscriptionUpdateFragment(customer);
            subscriptionUpdateFragment.show(getSupportFragmentManager(), subscriptionUpdateFragment.getTag());
        } else if (option == 5) {
            intent = new Intent(this, UsersUpdateActivity.class);
            intent.putExtra("customer_id", "" + customer.getId());
            intent.putExtra("customer", customer);
            // Request code 12 is shared with add and is the only code onActivityResult reacts to.
            startActivityForResult(intent, 12);
        } else if (option == 6) {
            intent = new Intent(this, UsersChangePasswordActivity.class);
            intent.putExtra("customer_id", "" + customer.getId());
            intent.putExtra("customer", customer);
            startActivityForResult(intent, 12);
        } else if (option == 7)
            deleteTeam(customer);
    }

    /**
     * Deletes the selected customer on the server; the local list changes only when the response's
     * error status is true, and nothing is reloaded.
     */
    private void deleteTeam(Customer customer) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().deleteTeam(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), customer.getId())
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
                        ErrorMessage err = Tools.errorMessage(e);
                        if (err.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(DailyVisitsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (err.getCode() == 401) {
                            Tools.logout(DailyVisitsActivity.this);
                        } else {
                            snack("" + err.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.getError().isStatus()) {
                            // Removes only this customer's row, by List.remove(Object) equality;
                            // the date header above it stays.
                            customerArrayList.remove(customer);
                            usersAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void close() {
        subscriptionUpdateFragment.dismiss();
    }

    /**
     * Dismisses the dialog, then sends the new dates and membership type for the selected
     * customer; success only shows a snack, and the list is not refreshed.
     */
    public void update(String subscriptionStartDate, String subscriptionEndDate, String membershipType) {

        subscriptionUpdateFragment.dismiss();

        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().updateSubscription(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), customer.getId(), subscriptionStartDate, subscriptionEndDate,
                membershipType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage err = Tools.errorMessage(e);
                        if (err.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(DailyVisitsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (err.getCode() == 401) {
                            Tools.logout(DailyVisitsActivity.this);
                        } else {
                            snack("" + err.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        snack(getResources().getString(R.string.subscribeDateAdded));
                    }
                });
    }

    @SuppressLint("SyntheticAccessor")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 12 with RESULT_OK and an "update" extra equal to "true",
        // resetting paging the same way pull-to-refresh does.
        if (12 == requestCode)
            if (resultCode == Activity.RESULT_OK)
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    reload = true;
                    more = false;
                    page = 1;
                    visitors = 0;
                    getUsers();
                }
    }

    @SuppressLint("SyntheticAccessor")
    @BindClick(R.id.add)
    private void add() {
        // Bound to the add button, which initialization hides, and uses the shared request code
        // 12.
        startActivityForResult(new Intent(DailyVisitsActivity.this, UserAddActivity.class), 12);
    }

    /**
     * Sorts the page, then puts a header Customer before the first row of each new date, skipping
     * it when that date equals the last entry already listed so a date split across pages gets one
     * header. Example: list ends on date D, new page holds D, D, E; result is D, D, header E, E.
     */
    private ArrayList<Customer> sortAndAddSections(@NonNull ArrayList<Customer> data) {

        ArrayList<Customer> temp = new ArrayList<>();

        // Sorts the caller's list in place by Customer's own ordering; reversing then gives that
        // ordering descending.
        Collections.sort(data);

        Collections.reverse(data);

        String date = "";
        for (int i = 0; i < data.size(); i++) {

            // Today's count uses convertDateOnly2 compared with getCurrentDate, a different
            // formatter from the one used for grouping below. The counter is never reset here, so
            // it grows across pages and is zeroed on pull-to-refresh and on a reload from page 1.
            if(Tools.convertDateOnly2(data.get(i).getCreated_at()).equals(Tools.getCurrentDate()))
                visitors++;

            if (!date.equals(Tools.convertDateOnly(data.get(i).getCreated_at()))) {

                // The list is empty only for a first page, which onNext cleared before this call,
                // so every date change gets a header.
                if (customerArrayList != null && customerArrayList.size() == 0) {

                    Customer customer = new Customer(data.get(i).getCreated_at());
                    customer.setToSectionHeader();
                    temp.add(customer);


                } else if (customerArrayList != null && customerArrayList.size() > 0) {

                    String date2 = Tools.convertDateOnly(data.get(i).getCreated_at());
                    // customerArrayList is unchanged during this loop, so every row of this page
                    // is compared with the same last entry from earlier pages.
                    String dateExists = Tools.convertDateOnly(customerArrayList.get(customerArrayList.size() - 1).getCreated_at());
                    if (!dateExists.equals(date2)) {
                        Customer customer = new Customer(data.get(i).getCreated_at());
                        customer.setToSectionHeader();
                        temp.add(customer);
                    }

                }
                // date tracks the current group within this page, so rows sharing it are added
                // without further headers.
                date = Tools.convertDateOnly(data.get(i).getCreated_at());
            }

            temp.add(data.get(i));
        }
        // Shows the running total, which includes earlier pages.
        todayVisitors.setText(""+visitors);
        return temp;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request so its callbacks don't update the views of a destroyed
        // activity.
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
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, which just finishes.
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
