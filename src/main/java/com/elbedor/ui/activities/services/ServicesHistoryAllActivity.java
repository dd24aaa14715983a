/*
 * Shows the logged-in customer's service history for the selected gym as a paged list, and lets
 * the customer ask for a refund on any entry. Pages come from the web service router through
 * RxJava: the request runs on a new thread and results return on the main thread. The list, page,
 * more and reload fields are shared across pull-to-refresh, endless scrolling and the refund flow,
 * and together they decide whether a response replaces or extends the list. On back, the activity
 * returns an "update" extra that tells the caller whether any refund succeeded.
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
import com.elbedor.ui.adapters.services.ServicesHistoryAllAdapter;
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
public class ServicesHistoryAllActivity extends AppActivity {

    /**
     * Sent back as the "update" extra in onBackPressed. It starts as "false" and becomes "true"
     * only after a refund response reports success.
     */
    String status="false";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The list is cleared and appended in place and never reassigned, so the reference handed to
     * the adapter in setUp is always the one being filled.
     */
    ArrayList<Services> servicesArrayList=new ArrayList<>();

    /**
     * The page number sent with the next request. It starts at 1, is reset to 1 on refresh or
     * after a refund, and goes up by one after each full page.
     */
    int page=1;
    /**
     * Has two jobs: onLoadMore fetches only while this is true, and a response that arrives while
     * it is false clears the list first. That is why refresh and refund set it to false before
     * reloading.
     */
    boolean more=true;

    /**
     * While this is true, the next successful response builds a fresh layout manager, adapter and
     * scroll listener through setUp. Later responses only notify the existing adapter.
     */
    boolean reload=true;

    ServicesHistoryAllAdapter servicesHistoryAdapter;
    /**
     * Only the latest request is kept here, so onDestroy can unsubscribe only that one.
     */
    Subscription subscription;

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

        title.setText(getResources().getString(R.string.servicesHistory));

        // Without a customer login, nothing is requested and no refresh listener is set.
        if (settings.isCustomerLogin()) {
            getServicesHistory();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh restarts from page 1 and replaces the list instead of appending to
                    // it.
                    page=1;
                    more=false;
                    reload = true;
                    recyclerview.setVisibility(View.GONE);
                    getServicesHistory();
                }
            });
        }
    }


    private void getServicesHistory() {
        // The MD5 of the gym id is logged, then sent as the second request argument next to the
        // plain id.
        Tools.log("services ", Tools.md5(settings.getGymSetting().getId()));
        // The spinner also serves as the loading indicator for paging and refunds, not just for
        // swipe refreshes.
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .getServicesHistoryAllList(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), page, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServicesHistoryResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable error) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage message = Tools.errorMessage(error);
                        // A 503 clears the login and gym selection and sends the user back to the
                        // gym list. A 401 goes through Tools.logout instead. Other codes show the
                        // message; the empty view is shown only when no services are listed.
                        if (message.getCode()==503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ServicesHistoryAllActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (message.getCode()==401) {
                            Tools.logout(ServicesHistoryAllActivity.this);
                        } else {
                            snack(""+message.getMessage());
                        }
                        // After an error, any items loaded before stay visible. The empty view
                        // shows only when the list has nothing in it.
                        recyclerview.setVisibility(servicesArrayList.size()>0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(servicesArrayList.size()>0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(ServicesHistoryResponse servicesHistoryResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Trace: the first load has page 1, more true and an empty list. A reply
                        // of 10 items sets more to true and page to 2. Scrolling then appends page
                        // 2, and a reply of 4 items there sets more to false. A later refresh
                        // clears the list before adding new data.
                        if (!more) {
                            servicesArrayList.clear();
                        }
                        // A full page of 10 means there may be another page
                        if (servicesHistoryResponse.getResponse().getData().size() >=10) {
                            more = true;
                            page++;
                        } else {
                            more = false;
                        }

                        servicesArrayList.addAll(servicesHistoryResponse.getResponse().getData());
                        // The adapter must exist before notifyDataSetChanged is called. The first
                        // response after any reset builds it, and later responses only notify it.
                        if (reload){
                            setUp();
                            reload = false;
                        } else {
                            servicesHistoryAdapter.notifyDataSetChanged();
                        }
                        if (servicesArrayList.size()>0){
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setUp() {
        // setUp runs again after each refresh or refund, so the layout manager and adapter are
        // rebuilt every time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        servicesHistoryAdapter = new ServicesHistoryAllAdapter(servicesArrayList, this, new OnServiceClickListener() {
            @Override
            public void onService(Services services, int position) {
                // Tapping an item only opens a confirmation dialog. The refund request is sent
                // only from the positive button.
                new AlertDialog.Builder(ServicesHistoryAllActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.refundService)+" ("+services.getName()+")")
                        .setMessage(getResources().getString(R.string.refundServiceMessage))
                        .setImage(R.drawable.ic_request)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.refund), new OnClickListener() {
                            @Override
                            public void onClick() {
                                refundService(services);
                            }
                        })
                        .build();
            }

            @Override
            public void onMore(Services services, int position, View v) {

            }
        });
        recyclerview.setAdapter(servicesHistoryAdapter);

        // Old endless-scroll listeners are removed first. Otherwise each rebuild in setUp would
        // stack another listener that triggers the same load.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // A next page is requested only when at least one full page of 10 has loaded and
                // the last reply was full.
                if (servicesArrayList != null && servicesArrayList.size()>=10 && more) {
                    getServicesHistory();
                }
            }
        });

    }



    /**
     * Sends 0 when settings.isCoins() is true and 1 otherwise. A failure stops the spinner; a 401
     * goes through Tools.logout and any other error shows its message.
     */
    private void refundService(Services services) {
        // The spinner on the list doubles as the progress indicator for the refund request.
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .refundService(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),services.getId(),services.getUser_id()+"",settings.isCoins()?0:1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable error) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage message = Tools.errorMessage(error);
                        if (message.getCode()==401) {
                            Tools.logout(ServicesHistoryAllActivity.this);
                        } else {
                            snack(""+message.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse refundResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The success message and reload happen only when the reply's error object
                        // reports status true. For any other reply, nothing is shown.
                        if (refundResponse.getError().isStatus() ) {
                            snack(getResources().getString(R.string.serviceRefunded));
                            // The result is marked as changed, and the history is reloaded from
                            // page 1 with the list replaced, so the refunded entry's new state is
                            // shown.
                            status="true";
                            page=1;
                            more=false;
                            reload = true;
                            recyclerview.setVisibility(View.GONE);
                            getServicesHistory();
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
        // subscription is still null if no request was ever made, for example when no customer is
        // logged in.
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
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up button goes through onBackPressed, so the "update" result is set on
            // that path too.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The activity always finishes with RESULT_OK. The caller tells the cases apart by the
        // "update" extra, which is "true" or "false".
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
