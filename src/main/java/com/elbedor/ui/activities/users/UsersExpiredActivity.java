/*
 * Shows a paged, searchable list of expired customers for the gym stored in settings, with per-row
 * actions such as calling, messaging, editing, password change, subscription update and deletion.
 * getUsers loads pages of 25 into customerArrayList, and the page, more and reload fields decide
 * whether a response replaces the list, appends to it, or rebuilds the adapter. Pull-to-refresh,
 * search text changes, the search close button and a positive result from a child screen all reset
 * those fields to page 1 before calling getUsers. A row's overflow button stores the customer, and
 * menuOptionUser, close and update then act on that stored customer.
 */
package com.elbedor.ui.activities.users;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.users.UsersExpiredAdapter;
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_user_list)
public class UsersExpiredActivity extends AppActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.add)
    MovableFloatingActionButton add;
    @BindView(R.id.control)
    View control;
    /**
     * Backing list for the adapter: the same instance is passed to UsersExpiredAdapter, so changes
     * here show after notifyDataSetChanged.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_tv)
    View empty_tv;
    /**
     * Next page to request; reset to 1 before a fresh load and increased after each successful
     * response.
     */
    int page = 1;
    /**
     * Sent unchanged as the role filter on every list request.
     */
    int role_id = 1;
    /**
     * True when the last page came back full; it keeps the next response appending instead of
     * clearing, and gates onLoadMore.
     */
    boolean more = false;
    /**
     * True until the first response after a reset, which then builds a new adapter instead of
     * notifying the old one.
     */
    boolean reload = true;
    /**
     * Current search text sent with each list request; empty means no filter.
     */
    String keyword = "";
    /**
     * Holds whichever request was started last: list load, delete or subscription update.
     */
    Subscription subscription;
    UsersExpiredAdapter usersAdapter;
    Intent intent;

    /**
     * Customer whose overflow menu was opened last; menuOptionUser, deleteTeam and update all act
     * on it, so onMore must run first.
     */
    Customer customer;
    /**
     * Set in onMore and dismissed by menuOptionUser, which therefore needs onMore to have shown
     * it.
     */
    MenuUserFragment menuUserFragment;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, which reads the bound views and would find them
        // null otherwise.
        Spork.bind(this);
        initialization();
    }



    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.expired_users));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.expired_users));
        }
        // The add button is shown only for role ID 2; every other role hides it.
        if (Tools.getRoleID(UsersExpiredActivity.this) == 2) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }
        control.setVisibility(View.GONE);
        // The first load and the refresh listener are set up only for a logged-in customer;
        // otherwise the list stays empty and pull-to-refresh does nothing.
        if (settings.isCustomerLogin()) {
            getUsers();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The list stays hidden until onNext or onError decides between showing the
                    // rows and showing the empty view.
                    recyclerview.setVisibility(View.GONE);
                    page = 1;
                    reload = true;
                    more = false;
                    getUsers();
                }
            });
        }
    }

    private void getUsers() {
        swipeRefreshLayout.setRefreshing(true);
        // Cancelling the previous load keeps a slower, older response from landing after a newer
        // one, for example while the search text changes quickly.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Asks for 25 rows of the given page, filtered by role_id and keyword, passing the gym ID
        // both as it is and hashed with Tools.md5.
        subscription = WebService.getInstance().getRouter().getUsersExpired(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, role_id, page, keyword, 25)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Code 503 clears login and gym selection, opens the gym list and closes
                        // this screen; 401 goes through Tools.logout; any other code shows the
                        // message.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersExpiredActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersExpiredActivity.this);
                        } else
                            Tools.snack(errorMessage.getMessage() + "", UsersExpiredActivity.this);
                        // Restores whatever the refresh handler hid: rows if any are already
                        // loaded, the empty view otherwise.
                        recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only a fresh load (more false) clears the list; a follow-up page is
                        // appended to what is already there.
                        if (!more)
                            customerArrayList.clear();
                        // The page advances even on an empty response, so the next request asks
                        // for the following page.
                        page++;
                        if (usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null)
                            customerArrayList.addAll(usersResponse.getResponse().getData());
                        // a full page means there may be another one to load
                        more = usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null && usersResponse.getResponse().getData().size() >= 25;
                        // After a reset the adapter is rebuilt; later pages only notify the
                        // existing adapter, which the first response is guaranteed to have created
                        // because reload starts true.
                        if (reload)
                            setUpUsers();
                        else
                            usersAdapter.notifyDataSetChanged();

                        reload = false;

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
        // A one-column grid, so rows stack as a plain vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(UsersExpiredActivity.this, 1));
        usersAdapter = new UsersExpiredAdapter(customerArrayList, this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer, int pos) {
                // The profile screen gets the customer ID as a string extra.
                intent = new Intent(UsersExpiredActivity.this, UsersProfileActivity.class);
                intent.putExtra("customer_id", customer.getId() + "");
                startActivity(intent);
            }

            @Override
            public void onMore(Customer customer, int i, View view) {
                UsersExpiredActivity.this.customer = customer;
                menuUserFragment = new MenuUserFragment();
                menuUserFragment.show(getSupportFragmentManager(), menuUserFragment.getTag());
            }
        });
        recyclerview.setAdapter(usersAdapter);
        // Each rebuild adds a new scroll listener, so old ones are cleared first to keep one load
        // per scroll-end.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Example: page 1 returns 25 rows, so more is true and page is 2; scrolling to the
                // end loads page 2, which returns 10, leaving 35 rows and more false, so further
                // scrolls load nothing.
                if (customerArrayList != null && customerArrayList.size() >= 25 && more)
                    getUsers();

            }
        });

    }

    /**
     * Called with the chosen menu item ID; 1 calls, 3 opens the messaging URL, 4 opens the
     * subscription dialog, 5 edits, 6 changes the password and 7 deletes. Other IDs only close the
     * menu.
     */
    public void menuOptionUser(int id) {
        menuUserFragment.dismiss();
        if (id == 1) {
            // Calling needs a non-empty mobile, which is prefixed with "+2" as it stands;
            // otherwise a snack says no mobile is attached.
            if (customer.getMobile() != null && !customer.getMobile().isEmpty())
                Tools.call(UsersExpiredActivity.this, "+2" +customer.getMobile());
            else
                snack(getResources().getString(R.string.noMobileAttached));
        } else if (id == 3) {
            if (customer.getMobile() != null && !customer.getMobile().isEmpty()) {
                intent = new Intent(Intent.ACTION_VIEW);
                // Opens the messaging URL for the same "+2"-prefixed number through ACTION_VIEW,
                // so any app that handles it may open it.
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + "+2" + customer.getMobile()));
                startActivity(intent);
            } else {
                snack(getResources().getString(R.string.noMobileAttached));
            }
        } else if (id == 4) {
            // Kept in a field so close and update can dismiss this dialog later.
            subscriptionUpdateFragment = new SubscriptionUpdateFragment(customer);
            subscriptionUpdateFragment.show(getSupportFragmentManager(), subscriptionUpdateFragment.getTag());
        } else if (id == 5) {
            intent = new Intent(this, UsersUpdateActivity.class);
            intent.putExtra("customer_id", customer.getId() + "");
            intent.putExtra("customer", customer);
            // Edit and password change both use request code 12, shared with add, so
            // onActivityResult treats all three alike.
            startActivityForResult(intent, 12);
        } else if (id == 6) {
            intent = new Intent(this, UsersChangePasswordActivity.class);
            intent.putExtra("customer_id", customer.getId() + "");
            intent.putExtra("customer", customer);
            startActivityForResult(intent, 12);
        } else if (id == 7) {
           // Deletion runs at once, with no confirmation step.
           deleteTeam(customer);
        }
    }

    /**
     * Sends the delete request for the given customer's ID and, on a successful response, removes
     * the row from the local list instead of reloading from the server.
     */
    private void deleteTeam(Customer customer) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().deleteTeam(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId())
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
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersExpiredActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersExpiredActivity.this);
                        } else
                            snack(errorMessage.getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The row is removed locally only when the response flag is set. On a
                        // failed status the spinner just stops and the list stays as it is.
                        if (tokenResponse.getError().isStatus()) {
                            // Removes the first element equal to the passed customer, which is the
                            // instance the row handed to onMore.
                            customerArrayList.remove(customer);
                            usersAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Set only when menu item 4 is chosen; close and update assume it is already set.
     */
    SubscriptionUpdateFragment subscriptionUpdateFragment;

    /**
     * Dismisses the subscription dialog without sending anything.
     */
    public void close() {
        subscriptionUpdateFragment.dismiss();
    }

    /**
     * Closes the dialog, then sends the given start, end and payment strings for the stored
     * customer.
     */
    public void update(String start, String end, String payment) {
        subscriptionUpdateFragment.dismiss();
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().updateSubscription(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId(), start, end, payment)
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersExpiredActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersExpiredActivity.this);
                        } else
                            snack(errorMessage.getMessage() + "");
                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Success only shows a message; the list is not reloaded, so the row stays
                        // until the next refresh.
                        snack(getResources().getString(R.string.subscribeDateAdded));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add, edit and password change all return with code 12; a reload from page 1 follows only
        // for RESULT_OK with an "update" extra equal to "true".
        if (12 == requestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {

                reload = true;
                more = false;
                page = 1;
                getUsers();
            }

        }
    }

    @BindClick(R.id.add)
    private void add() {
        // Role ID is passed as the string "1", and the result comes back through onActivityResult
        // with code 12.
        startActivityForResult(new Intent(this, UserAddActivity.class).putExtra("role_id", "1"), 12);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the request most recently stored in subscription is cancelled here.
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
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, which just finishes this screen.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.users_menu, menu);
        MenuItem itemSearch = menu.findItem(R.id.search_menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(itemSearch);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Ties the search view to this activity's searchable configuration, then widens it to full
        // width and keeps it expanded.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.searchUser));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextSubmit(final String text) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String text) {
                keyword = text;
                // Every change, an emptied query included, reloads from page 1.
                page = 1;
                reload = true;
                more = false;
                getUsers();
                // Returns true only when the query is empty.
                return text.length() == 0;
            }

        });
        // The close and magnifier icons and the text field are looked up by ID inside the search
        // view so they can share one tint color.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.title_text_color));
        searchIcon.setColorFilter(getResources().getColor(R.color.title_text_color));
        EditText txtSearch = ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text));
        txtSearch.setHintTextColor(getResources().getColor(R.color.title_text_color));
        txtSearch.setTextColor(getResources().getColor(R.color.title_text_color));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box also resets keyword and paging, so the full unfiltered list is
                // loaded from page 1.
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchUser));
                keyword = "";
                page = 1;
                reload = true;
                more = false;
                getUsers();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the default back handling.
        finish();
    }


}
