/*
 * Shows a paged list of gym services fetched from the web service, and depending on how it was
 * started it lets a user request a service for a customer or lets an admin add, edit and delete
 * services. getServices loads one page at a time. Its onNext either replaces or appends to
 * servicesArrayList, steered by the shared page, more and reload fields, and then either builds
 * the adapter and endless-scroll listener in setUpServices or just refreshes the adapter.
 * Swipe-to-refresh, the scroll listener and results from the add or edit screens all feed back
 * into getServices. On leaving, onBackPressed reports the status flag to the caller as the
 * "update" extra.
 */
package com.elbedor.ui.activities.services;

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
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Services;
import com.elbedor.data.response.ServicesResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.services.ServicesAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnServiceClickListener;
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_service_list)
public class ServicesListActivity extends AppActivity {

    @BindView(R.id.toolbarHistory)
    View toolbarHistory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    FloatingActionButton add;
    /**
     * Holds only the most recent web call, since each of getServices, deleteService and
     * requestService overwrites it; onDestroy unsubscribes whatever is held here.
     */
    Subscription subscription;

    /**
     * Shared with ServicesAdapter, which receives this same list instance, so changes here show
     * after notifyDataSetChanged without building a new adapter.
     */
    ArrayList<Services> servicesArrayList = new ArrayList<>();
    /**
     * Item whose overflow menu was opened last; menuOption reads it to decide what to edit or
     * delete.
     */
    Services services;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    ServicesAdapter servicesAdapter;

    /**
     * Sent back as the "update" extra on leaving; it becomes "true" after a successful request or
     * a history screen reporting an update.
     */
    String status = "false";
    String isSelect = "false";
    /**
     * Overwritten in initialization by the intent extra, which may be null, so the "0" default
     * only matters as the value onService treats as having no customer.
     */
    String customer_id = "0";
    int page = 1;
    /**
     * Has two roles: whether the last page was full, and whether the next response is appended
     * (true) or replaces the list (false).
     */
    boolean more = true;
    /**
     * When true, the next successful load rebuilds the adapter and scroll listener instead of only
     * notifying the adapter.
     */
    boolean reload = true;

    MenuFragment menuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.services));
        // A non-null customer_id also shows the history button below and enables service requests
        // in onService.
        customer_id = getIntent().getStringExtra("customer_id");
        if (getIntent().getStringExtra("isSelect") != null)
            isSelect = getIntent().getStringExtra("isSelect");

        if (getIntent().getStringExtra("customer_id") != null)
            toolbarHistory.setVisibility(View.VISIBLE);
        else
            toolbarHistory.setVisibility(View.GONE);

        // The add button appears only for admins who are not in select mode, so a caller picking a
        // service never sees it.
        if (settings.isAdmin()) {
            if (isSelect.equals("false"))
                add.setVisibility(View.VISIBLE);
            else
                add.setVisibility(View.GONE);
        } else
            add.setVisibility(View.GONE);

        // The first load runs with page 1, more true and reload true, so nothing is cleared and
        // the adapter is built from the first response.
        getServices();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list stays hidden until onNext or onError sets the visibility again. Setting
                // more to false makes onNext clear the old items instead of appending, and reload
                // rebuilds the adapter from page 1.
                recyclerview.setVisibility(View.GONE);
                page = 1;
                more = false;
                reload = true;
                getServices();
            }
        });
    }

    private void getServices() {
        swipeRefreshLayout.setRefreshing(true);
         // Sends the gym id with its MD5 hash, the current page and the language. The work runs on
         // a new thread, and the callbacks run on the main thread because they touch views.
         subscription = WebService.getInstance()
                .getRouter()
                .getServices(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),page,
                        language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServicesResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage message = Tools.errorMessage(e);
                        // A 503 clears the logged-in, gym-selected and customer-login flags and
                        // sends the user back to the gym list, closing this screen. A 401 goes
                        // through Tools.logout, and any other error is shown as a snackbar.
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ServicesListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (message.getCode() == 401)
                            Tools.logout(ServicesListActivity.this);
                        else
                            Tools.snack(message.getMessage() + "", ServicesListActivity.this);
                        // Services already listed stay shown after an error; the empty view is
                        // shown only when none are listed.
                        recyclerview.setVisibility(servicesArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(servicesArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        // The list is cleared only on refreshes and reloads after an add or edit,
                        // where more was set to false. Initial and scroll loads keep more true and
                        // append.
                        if (!more)
                            servicesArrayList.clear();

                        // A full page of 10 means there may be more to load
                        if (servicesResponse.getResponse().getData().size() >= 10) {
                            more = true;
                            // Example: a first response of 10 items sets more to true and page to
                            // 2. Scrolling then loads page 2, and if 4 items return, more turns
                            // false and the list holds 14, so onLoadMore stops calling
                            // getServices.
                            page++;
                        } else
                            more = false;

                        servicesArrayList.addAll(servicesResponse.getResponse().getData());
                        if (reload)
                            setUpServices();
                        else
                            servicesAdapter.notifyDataSetChanged();
                        // Cleared after the first success so later pages only notify the existing
                        // adapter.
                        reload = false;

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

    private void setUpServices() {
        // Sets visibility before the adapter exists; onNext repeats the same check afterwards.
        if (servicesArrayList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }

        // A grid with a span count of 1 lays items out as a single column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerview.setLayoutManager(manager);
        servicesAdapter = new ServicesAdapter(servicesArrayList, this, new OnServiceClickListener() {
            @Override
            public void onService(final Services services, int position) {
                // The nested ifs offer a request only when the role id is not 1 and a customer id
                // other than "0" was passed in. Otherwise tapping an item does nothing.
                if (Tools.getRoleID(ServicesListActivity.this) != 1)
                    if (customer_id != null && !customer_id.equals("0"))
                        new AlertDialog.Builder(ServicesListActivity.this)
                                .setType(10)
                                .setTitle(getResources().getString(R.string.requestService) + " (" + services.getName() + ")")
                                .setMessage(getResources().getString(R.string.requestServiceMessage))
                                .setImage(R.drawable.ic_request)
                                .setAnimation(Animation.POP)
                                .setNegativeButton(getResources().getString(R.string.cancel), null)
                                .setPositiveButton(getResources().getString(R.string.request), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        requestService(services);
                                    }
                                }).build();
            }

            @Override
            public void onMore(final Services services, int position, View view) {
                // The tapped item is kept in a field because menuOption runs later, after a choice
                // in the bottom sheet.
                ServicesListActivity.this.services = services;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }
        });
        recyclerview.setAdapter(servicesAdapter);

        // Clearing first is needed because setUpServices runs again on every reload; without it
        // each refresh would stack another listener and fire duplicate page loads.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads only when at least one full page is held and the last page was full, so a
                // short first page never triggers paging.
                if (servicesArrayList != null && servicesArrayList.size() >= 10 && more) {
                    getServices();
                }
            }
        });
    }

    /**
     * Option 1 opens the editor for the stored item with request code 12, the same code as add, so
     * either screen returning "update" reloads the list. Any other value asks to confirm deleting
     * that item.
     */
    public void menuOption(int opton) {
        menuFragment.dismiss();
        if (opton == 1) {
            Intent intent = new Intent(this, ServicesEditActivity.class);
            intent.putExtra("services", services);
            startActivityForResult(intent, 12);
        } else {
            new AlertDialog.Builder(ServicesListActivity.this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteService) + " (" + services.getName() + ")")
                    .setMessage(getResources().getString(R.string.deleteServiceMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteService(services);
                        }
                    }).build();
        }
    }

    /**
     * Sends the customer bearer token, the gym id and its hash, and the service id. On success the
     * item is removed from the local list instead of reloading.
     */
    private void deleteService(Services services) {
        swipeRefreshLayout.setRefreshing(true);
     subscription = WebService.getInstance()
                .getRouter()
                .deleteService(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), services.getId())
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
                        if (Tools.errorMessage(e).getCode() == 401)
                            Tools.logout(ServicesListActivity.this);
                        else
                            Tools.snack(Tools.errorMessage(e).getMessage() + "", ServicesListActivity.this);
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The item is removed only when the response's status flag is true; a
                        // response with a false flag changes nothing and shows no message.
                        if (tokenResponse.getError().isStatus()) {
                            servicesArrayList.remove(services);
                            servicesAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Logs the ids being sent before making the request.
     */
    private void requestService(final Services item) {
        Tools.log("requestService ", Tools.md5(settings.getGymSetting().getId()) + "\ngym_id " + settings.getGymSetting().getId() + " - service_id " + item.getId() + " - customer_id " + customer_id);

        swipeRefreshLayout.setRefreshing(true);
         subscription = WebService.getInstance()
                .getRouter()
                .requestService(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), item.getId(), customer_id, settings.isCoins() ? 0 : 1)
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
                        if (Tools.errorMessage(e).getCode() == 401)
                            Tools.logout(ServicesListActivity.this);
                        else
                            Tools.snack(Tools.errorMessage(e).getMessage() + "", ServicesListActivity.this);
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (tokenResponse.getError().isStatus()) {
                            new AlertDialog.Builder(ServicesListActivity.this)
                                    .setType(10)
                                    .setTitle(item.getName())
                                    .setMessage(getResources().getString(R.string.serviceRequested))
                                    .setImage(R.drawable.ic_request)
                                    .setAnimation(Animation.POP)
                                    .setPositiveButton(getResources().getString(R.string.Ok), new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            // Pressing OK marks the screen as changed and leaves
                                            // at once through onBackPressed, so the caller
                                            // receives update "true".
                                            status = "true";
                                            onBackPressed();
                                        }
                                    }).build();
                        }
                    }
                });


    }

    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(this, ServicesAddActivity.class);
        startActivityForResult(intent, 12);
    }

    @BindClick(R.id.toolbarHistory)
    private void toolbarHistory() {
        Intent intent = new Intent(this, ServicesHistoryActivity.class);
        // Appending "" turns customer_id into a String; a null id becomes the text "null".
        intent.putExtra("customer_id", customer_id + "");
        startActivityForResult(intent, 15);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 12 comes from add or edit and reloads from page 1, replacing the list. Code 15
        // comes from history and only marks the status for the caller, leaving the list as is.
        if (RESULT_OK == resultCode && 12 == requestCode) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                page = 1;
                more = false;
                reload = true;
                getServices();
            }
        } else if (RESULT_OK == resultCode && 15 == requestCode) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                status = "true";
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Only the last stored call is stopped here, since each new call replaces the field.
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
        // The toolbar's up arrow goes through onBackPressed so the result extra is set as it is
        // for the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK; the caller tells changed from unchanged only by the
        // "update" value, which is "false" by default.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
