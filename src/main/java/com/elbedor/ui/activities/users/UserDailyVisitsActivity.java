/*
 * Shows a paged, pull-to-refresh list of customers from the web service's daily visitor query for
 * the current gym, along with the total count the response reports. Loading starts only when
 * settings report a customer login. getUsers requests one page of 100, and its main-thread
 * subscriber merges the results into customerArrayList, advancing page and setting more from the
 * response's last page. The first successful response builds the adapter and the endless-scroll
 * listener through setUpUsers, and later responses only notify the adapter. A refresh resets page,
 * more and reload so the next response replaces the list and rebuilds the adapter.
 */
package com.elbedor.ui.activities.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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
import com.elbedor.data.response.UsersResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.users.UsersLoggedAdapter;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;
import java.util.Collections;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_user_visits)
public class UserDailyVisitsActivity extends AppActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.todayVisitors)
    TextView todayVisitors;

    @BindView(R.id.todayVisitors_lay)
    View todayVisitors_lay;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in setUpUsers over customerArrayList; later pages reach the screen through
     * notifyDataSetChanged rather than a new adapter.
     */
    UsersLoggedAdapter usersAdapter;
    /**
     * The current request, which onDestroy cancels.
     */
    Subscription subscription;
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; each successful response increments it.
     */
    int page = 1;
    /**
     * Sent to the service as a string; stays 0 when the intent has no customer_id extra.
     */
    int customer_id = 0;
    /**
     * True while the last response reported further pages; it also decides whether the next
     * response appends to the list (true) or replaces it (false).
     */
    boolean more = false;
    /**
     * True until a response has been shown after start or refresh; it makes onNext build the
     * adapter rather than notify it.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // With a null drawable the window paints nothing behind the layout.
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.daily_visitors));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.daily_visitors));
        }

        // The extra must be a decimal integer string, e.g. "42" gives 42; parseInt throws
        // NumberFormatException for anything else.
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
        }

        // Without a customer login nothing is fetched and no refresh listener is attached.
        if (settings.isCustomerLogin()) {
            getUsers();

            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    recyclerview.setVisibility(View.GONE);
                    // Resetting page, reload and more together makes the next response replace the
                    // list from page 1 and rebuild the adapter and scroll listener. The list stays
                    // hidden until that response or an error shows it again.
                    page = 1;
                    reload = true;
                    more = false;
                    getUsers();
                }
            });

        }
    }

    private void getUsers() {
        Tools.log("visits ", Tools.md5(settings.getGymSetting().getId()) + "\ngym_id" + settings.getGymSetting().getId());
        swipeRefreshLayout.setRefreshing(true);
        // The gym id is sent both plainly and as its MD5 hash. The request runs on a new thread
        // and results are observed on the main thread, where the views are touched. The page size
        // of 100 matches the threshold in onLoadMore.
        subscription = WebService.getInstance()
                .getRouter()
                .getDailyVisitorUser(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), "" + customer_id, language, page, 100)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing more stops the scroll listener from asking again and makes the
                        // next response replace the list.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        // Rows already loaded stay visible after a failed load; only an empty list
                        // shows the empty view.
                        recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);

                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Code 503 clears the login and gym choice and returns to the gym list,
                        // and 401 is handed to Tools.logout. Any other code shows its message in a
                        // snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UserDailyVisitsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UserDailyVisitsActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), UserDailyVisitsActivity.this);
                        }

                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        // A first page or a refresh replaces the list; a follow-up page, with more
                        // true, appends to it.
                        if (!more) {
                            customerArrayList.clear();
                        }
                        if (usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null)
                            customerArrayList.addAll(usersResponse.getResponse().getData());
                        // E.g. last_page 3 and page 1 give more true, and page becomes 2; once
                        // page 3 is shown, 3 > 3 is false and paging stops. A null response body
                        // sets more to false.
                        more = usersResponse.getResponse() != null && usersResponse.getResponse().getLast_page() > page;
                        page++;

                        if (reload) {
                            setUpUsers();
                        } else {
                            usersAdapter.notifyDataSetChanged();
                        }

                        // Shows the total from the response, not the number of rows loaded so far.
                        todayVisitors.setText(usersResponse.getResponse().getTotal()+"");
                        reload = false;

                        if (customerArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            // The count row is shown once a non-empty list arrives and is not
                            // hidden again here.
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

        // A grid with one column lays the rows out as a vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        usersAdapter = new UsersLoggedAdapter(customerArrayList, this, true, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer, int position) {

            }


            @Override
            public void onMore(Customer customer, int position, View view) {

            }

        });
        recyclerview.setAdapter(usersAdapter);

        // setUpUsers runs again on every refresh, so the old endless listener is removed first;
        // otherwise each refresh would stack another listener that calls getUsers.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // The next page is fetched only once at least one full page of 100 is held and the
                // last response reported more pages.
                if (customerArrayList != null && customerArrayList.size() >= 100 && more) {
                    getUsers();
                }
            }
        });

    }


    private ArrayList<Customer> sortAndAddSections(ArrayList<Customer> list) {
        ArrayList<Customer> arrayList = new ArrayList<>();

        Collections.sort(list);
        Collections.reverse(list);

        String antDateStr = "";
        for (int i = 0; i < list.size(); i++) {

            if (!antDateStr.equals(Tools.convertDateOnly(list.get(i).getCreated_at()))) {

                if (customerArrayList != null && customerArrayList.size() == 0) {
                    Customer customer = new Customer(list.get(i).getCreated_at());
                    customer.setToSectionHeader();
                    arrayList.add(customer);
                } else {
                    if (customerArrayList != null && customerArrayList.size() > 0) {
                        String dateIds = Tools.convertDateOnly(list.get(i).getCreated_at());
                        String lastDateIds = Tools.convertDateOnly(customerArrayList.get(customerArrayList.size() - 1).getCreated_at());
                        if (!lastDateIds.equals(dateIds)) {
                            Customer customer = new Customer(list.get(i).getCreated_at());
                            customer.setToSectionHeader();
                            arrayList.add(customer);
                        }
                    }
                }

                antDateStr = Tools.convertDateOnly(list.get(i).getCreated_at());
            }
            arrayList.add(list.get(i));
        }

        return arrayList;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending response from touching the views of a destroyed activity.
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
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen the same way back does.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes and sets no result.
        finish();
    }


}
