/*
 * Lists the customer's membership freezes from the web service in a single-column RecyclerView,
 * shows the customer's freeze-day count, and unfreezes an entry when it is tapped. initialization
 * reads the stored customer, calls setUp to create the adapter once over freezeArrayList, and then
 * starts getFreezesList. Loads refill that same list in place and notify the adapter. A reply to
 * an unfreeze request sets status to "true" and reloads, and onBackPressed hands status back to
 * the caller as the "update" extra.
 */
package com.elbedor.ui.activities.freeze;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Freeze;
import com.elbedor.data.response.FreezesResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.freezes.FreezesAdapter;
import com.elbedor.ui.interfaces.FreezeClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_freeze_list)
public class FreezeListActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.freeze_days)
    TextView freeze_days;
    /**
     * Shared with the adapter created in setUp; it is changed in place with clear and addAll,
     * never swapped for a new list, so notifyDataSetChanged shows the new rows.
     */
    ArrayList<Freeze> freezeArrayList = new ArrayList<>();
    /**
     * Sent with each list request; the refresh listener resets it to 1 and nothing in this class
     * raises it.
     */
    int page = 1;
    boolean more = true;
    Subscription subscription;
    FreezesAdapter freezesAdapter;
    /**
     * Read once in initialization; its id is sent with each list request and its freeze value
     * fills freeze_days after every successful load.
     */
    Customer customer;
    /**
     * Becomes "true" after an unfreeze reply and is returned as the "update" extra.
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.freeze_list));
        customer = settings.getCustomerInfo(this);
        // setUp has to come before the first load, because onNext calls notifyDataSetChanged on
        // the adapter that setUp creates.
        setUp();
        getFreezesList();
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                more = false;
                recyclerview.setVisibility(View.GONE);
                getFreezesList();
            }
        });
    }

    private void getFreezesList() {
        // The list stays hidden during the load; only onNext shows it again.
        recyclerview.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .getFreezesList(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), customer.getId(), language, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreezesResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage error = Tools.errorMessage(e);
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(FreezeListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(FreezeListActivity.this);
                        } else {
                            // Unlike the 503 and 401 branches, this one shows the message through
                            // Tools.snack with this activity passed in.
                            Tools.snack("" + error.getMessage(), FreezeListActivity.this);
                        }
                        // This runs after every error, including the 503 redirect and the 401
                        // logout, and the list stays hidden.
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(FreezesResponse n) {
                        swipeRefreshLayout.setRefreshing(false);
                        freezeArrayList.clear();
                        // The response body is the list itself here, so it is added directly.
                        freezeArrayList.addAll(n.getResponse());
                        freezesAdapter.notifyDataSetChanged();
                        if (freezeArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                        // Shows the freeze value of the customer read in initialization; this
                        // class does not read it again after an unfreeze.
                        freeze_days.setText(customer.getFreeze() + " " + getResources().getString(R.string.days));
                    }
                });
    }

    private void setUp() {
        // The list is still empty the first time this runs, so the empty view shows until the
        // first load returns.
        if (freezeArrayList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }
        // A GridLayoutManager with a span count of 1 lays the items out in a single column.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        freezesAdapter = new FreezesAdapter(freezeArrayList, this, new FreezeClickListener() {
            @Override
            public void onItemClick(Freeze obj, int pos) {
                // A tap unfreezes the item straight away, with no confirmation step.
                unFreeze(obj);
            }
        });
        recyclerview.setAdapter(freezesAdapter);
    }

    /**
     * Sends Tools.getID(this) and the freeze id rather than customer.getId(). Any reply, whatever
     * its contents, is treated as success and the list is reloaded.
     */
    private void unFreeze(Freeze freeze) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .unfreezeMembership(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), Tools.getID(this), freeze.getId()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(TokenResponse n) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Marks a change so the caller can reload once this screen closes.
                        status = "true";
                        getFreezesList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Same error handling as the list load, except that the empty view is left
                        // as it was.
                        ErrorMessage error = Tools.errorMessage(e);
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(FreezeListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(FreezeListActivity.this);
                        } else {
                            Tools.snack("" + error.getMessage(), FreezeListActivity.this);
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels only the most recent request, because every call overwrites subscription.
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

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK; "update" is "true" only if an unfreeze reply arrived while
        // this screen was open.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
