/*
 * Shows the signed-in customer's wallet service history as a paged list and lets the customer ask
 * for a refund of any row. getRechargeHistoryList fetches one page off the main thread, and onNext
 * then either replaces or appends rows depending on the more flag. It builds the adapter through
 * setUp after a reset, or otherwise only notifies the existing adapter. The fields page, more and
 * reload are shared by the pull-to-refresh handler, the endless scroll listener and a successful
 * refund, and each of these resets or advances them before calling the loader. A successful refund
 * turns status into "true", which onBackPressed hands back to the caller under the "update" extra.
 */
package com.elbedor.ui.activities.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Services;
import com.elbedor.data.response.ServicesHistoryResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.wallet.WalletHistoryAdapter;
import com.elbedor.ui.interfaces.OnServiceClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_notifications_list)
public class WalletHistoryAllActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Each request overwrites this field, so it always holds the most recently started call, and
     * that is the one onDestroy cancels.
     */
    Subscription subscription;
    /**
     * Rows of every page loaded so far; onNext clears it only when more is false, otherwise new
     * pages are appended.
     */
    ArrayList<Services> servicesArrayList = new ArrayList<>();
    WalletHistoryAdapter servicesHistoryAdapter;

    /**
     * 1-based page number sent with the next request; onNext advances it only after a full page of
     * 10 or more rows arrives.
     */
    int page = 1;
    /**
     * Doubles as the append switch: while true, onNext adds to the existing rows, and when false
     * it clears them first. It starts true, so the first page is appended into the still empty
     * list.
     */
    boolean more = true;
    /**
     * When true, the next onNext builds the layout manager and adapter through setUp and then sets
     * this back to false.
     */
    boolean reload = true;

    /**
     * Sent back as the "update" extra; it becomes "true" only after a refund succeeds.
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
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getResources().getString(R.string.walletHistory));

        // Without a customer login nothing is fetched and no refresh listener is attached, so the
        // screen keeps its layout defaults.
        if (settings.isCustomerLogin()) {
            getRechargeHistoryList();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh resets paging: page 1, more false so onNext discards the old
                    // rows instead of appending, and reload true so setUp rebuilds the adapter.
                    page = 1;
                    more = false;
                    reload = true;
                    // The list stays hidden until onNext or onError sets its visibility again.
                    recyclerview.setVisibility(View.GONE);
                    getRechargeHistoryList();
                }
            });
        }
    }

    private void getRechargeHistoryList() {
        swipeRefreshLayout.setRefreshing(true);

        // Sends the bearer token, the md5 of the gym id, the gym id itself, the page and the
        // language; the call runs on a new thread and results are observed on the main thread so
        // the callbacks can touch views.
        subscription = WebService.getInstance().getRouter()
                .getRechargeHistoryList(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), page, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServicesHistoryResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);

                        ErrorMessage message = Tools.errorMessage(e);
                        // A 503 clears login and gym selection, opens the gym list and finishes
                        // this screen; a 401 goes through Tools.logout; any other code is shown as
                        // a snack.
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(WalletHistoryAllActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (message.getCode() == 401) {
                            Tools.logout(WalletHistoryAllActivity.this);
                        } else {
                            snack("" + message.getMessage());
                        }

                        // Rows already loaded stay shown; the empty view only when there are none.
                        recyclerview.setVisibility(servicesArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(servicesArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(ServicesHistoryResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Example: after a refresh more is false, so the stale rows are dropped
                        // before page 1 is added; while scrolling more is true and the new page is
                        // appended.
                        if (!more) {
                            servicesArrayList.clear();
                        }
                        // Page size 10 is assumed here. Example: page 1 returns 10 rows, so more
                        // is true and the next call asks for page 2; if it returns 7, more becomes
                        // false and scrolling loads nothing further.
                        if (response.getResponse().getData().size() >= 10) {
                            more = true;
                            page++;
                        } else {
                            more = false;
                        }

                        servicesArrayList.addAll(response.getResponse().getData());

                        // The adapter is built only for the first response after a reset; later
                        // pages just notify it.
                        if (reload) {
                            setUp();
                            reload = false;
                        } else {
                            servicesHistoryAdapter.notifyDataSetChanged();
                        }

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
     * Runs after each reset and creates a new layout manager and adapter over servicesArrayList;
     * tapping a row opens a refund confirmation whose positive button calls refundService.
     */
    private void setUp() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);

        servicesHistoryAdapter = new WalletHistoryAdapter(servicesArrayList, this, new OnServiceClickListener() {
            @Override
            public void onService(Services services, int position) {
                new AlertDialog.Builder(WalletHistoryAllActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.refundService) + " (" + services.getName() + ")")
                        .setMessage(getResources().getString(R.string.refundServiceMessage))
                        .setImage(R.drawable.ic_request)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.refund), new OnClickListener() {
                            @Override
                            public void onClick() {
                                refundService(services);
                            }
                        }).build();
            }

            @Override
            public void onMore(Services model, int position, View view) {

            }
        });
        recyclerview.setAdapter(servicesHistoryAdapter);
        // Without this, every rebuild after a refresh or refund would stack another endless
        // listener, and each of them would request the next page.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // The next page is fetched only when at least 10 rows are loaded and the last page
                // was full; page was already advanced in onNext.
                if (servicesArrayList != null && servicesArrayList.size() >= 10 && more) {
                    getRechargeHistoryList();
                }
            }
        });
    }

    /**
     * Sends the service id, its user id as a string, and a flag that is 0 when settings.isCoins()
     * is true and 1 otherwise.
     */
    private void refundService(Services ser) {
        swipeRefreshLayout.setRefreshing(true);

        subscription = WebService.getInstance().getRouter()
                .refundService(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), ser.getId(), "" + ser.getUser_id(), settings.isCoins() ? 0 : 1)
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
                        ErrorMessage message = Tools.errorMessage(e);
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(WalletHistoryAllActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (message.getCode() == 401) {
                            Tools.logout(WalletHistoryAllActivity.this);
                        } else {
                            snack("" + message.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse model) {
                        swipeRefreshLayout.setRefreshing(false);

                        // On success the list is reloaded from page 1. A failed status only stops
                        // the spinner.
                        if (model.getError().isStatus()) {
                            snack(getResources().getString(R.string.serviceRefunded));
                            // Marks that the caller should refresh; onBackPressed returns this.
                            status = "true";

                            // This is the same reset the pull-to-refresh performs, so the list
                            // reloads from page 1 after the refund.
                            page = 1;
                            more = false;
                            reload = true;
                            recyclerview.setVisibility(View.GONE);
                            getRechargeHistoryList();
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
        super.onDestroy();
        // Cancelling keeps the callbacks from touching views after the activity is gone.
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both the system back and the toolbar arrow end here and always return RESULT_OK together
     * with the current status.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
