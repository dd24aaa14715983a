/*
 * Shows the customer's class history as a paged, pull-to-refresh list. It loads only when a
 * customer is logged in. getClassesHistory requests one page from the router, and its subscriber
 * puts the rows into classesArrayList. The adapter built in setUp reads that same list directly.
 * The page, more and reload fields carry paging state between the refresh listener, the scroll
 * listener and the response handler, so they are set together before each request. Leaving the
 * screen reports an "update" extra to the caller.
 */
package com.elbedor.ui.activities.classes;

import android.app.Activity;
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
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Services;
import com.elbedor.data.response.ServicesHistoryResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.classes.ClassesHistoryAdapter;
import com.elbedor.ui.interfaces.OnServiceClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_classes_history)
public class ClassesHistoryActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    ClassesHistoryAdapter classesHistoryAdapter;
    ArrayList<Services> classesArrayList = new ArrayList<>();
    Subscription subscription;
    /**
     * Next page number to request. It starts at 1 and only a full page in onNext advances it.
     */
    int page = 1;
    /**
     * True while the last page returned was full. When false, the next response replaces the list
     * instead of extending it, and the scroll listener stops asking for pages.
     */
    boolean more = true;
    /**
     * When true, the next response rebuilds the adapter and scroll listener through setUp instead
     * of just notifying the existing adapter.
     */
    boolean reload = true;
    /**
     * Sent back as the "update" extra; nothing in this class changes it from "false".
     */
    String status = "false";

    /**
     * Chooses the general history endpoint. It is set by the mere presence of the "isGeneral"
     * extra, whatever that extra's value.
     */
    boolean isGeneral = false;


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

        title.setText(getResources().getString(R.string.classes_history));

        isGeneral = getIntent().hasExtra("isGeneral");

        // Without a customer login nothing is fetched and no refresh listener is attached.
        if(settings.isCustomerLogin()) {
            getClassesHistory();

            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Page 1 with more false makes the next onNext clear the old rows before
                    // adding the fresh first page. Setting reload to true makes that onNext
                    // rebuild the adapter.
                    page = 1;
                    more = false;
                    reload = true;
                    recyclerview.setVisibility(View.GONE);
                    getClassesHistory();
                }
            });
        }
    }

    private void getClassesHistory() {
        Tools.log("services ", Tools.md5(settings.getGymSetting().getId()));
        // The spinner is cleared again by whichever of onNext, onError or onCompleted runs.
        swipeRefreshLayout.setRefreshing(true);
        Router router = WebService.getInstance().getRouter();

        Observable<ServicesHistoryResponse> observable;
        // Both calls send the bearer token, an md5 of the gym id and the gym id itself. Only the
        // non-general call also passes the customer's id.
        if(isGeneral) {
            observable = router.getClassesHistoryGeneral(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), page, language);
        } else {
            observable = router.getClassesHistory(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getCustomerInfo(this).getId(), page, language);
        }

        // The request runs on a new thread and the callbacks arrive on the main thread, so they
        // can touch views. The handle is kept for onDestroy.
        subscription = observable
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
                        ErrorMessage errorMessage = Tools.errorMessage(error);

                        // A 503 drops the login and gym selection and returns to the gym list. A
                        // 401 goes through Tools.logout. Any other error is shown in a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(ClassesHistoryActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ClassesHistoryActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }

                        // Shown after an error unless rows are already on screen, while the
                        // recyclerview keeps whatever visibility it had.
                        if (classesArrayList.isEmpty() || recyclerview.getVisibility() != View.VISIBLE)
                            empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ServicesHistoryResponse c) {
                        swipeRefreshLayout.setRefreshing(false);
                        // With more false (first load or refresh), the earlier rows are discarded;
                        // with more true, this response is the next page and is appended.
                        if(!more) classesArrayList.clear();

                        // a full page of 10 means there may be another page to load
                        if(c.getResponse().getData().size() >= 10) {
                            // For example, a page-1 reply of 10 rows sets more and moves page to
                            // 2. A later reply of 4 rows leaves page at 2 and sets more to false,
                            // which ends the paging.
                            more = true;
                            page++;
                        } else {
                            more = false;
                        }
                        classesArrayList.addAll(c.getResponse().getData());

                        // reload is cleared after setUp, so only the first response after a
                        // (re)load rebuilds the adapter.
                        if(reload) {
                            setUp();
                            reload = false;
                        } else {
                            classesHistoryAdapter.notifyDataSetChanged();
                        }

                        // Visibility is decided again after each response, so an empty first page
                        // shows the empty view.
                        if(classesArrayList.size() > 0) {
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
     * Builds a vertical layout manager, a new adapter over classesArrayList itself, and an endless
     * scroll listener. Because the adapter shares that list, onNext only needs
     * notifyDataSetChanged after the first build.
     */
    private void setUp() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        classesHistoryAdapter = new ClassesHistoryAdapter(classesArrayList, this, new OnServiceClickListener() {
            @Override
            public void onService(Services services, int position) {

            }

            @Override
            public void onMore(Services services, int position, View view) {

            }
        });
        recyclerview.setAdapter(classesHistoryAdapter);
        // Clearing first stops a second setUp after a refresh from stacking another load-more
        // listener.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (classesArrayList != null) {
                    // Asks for another page only when at least one full page is listed and the
                    // last reply was full. For example, 7 rows never trigger a second request.
                    if (classesArrayList.size() >= 10 && more)
                        getClassesHistory();
                }
            }
        });
    }

    @BindClick(R.id.filter)
    private void filter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Only the most recent request is held, so it is the one cancelled. This keeps its
        // callbacks from touching destroyed views.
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

        // The toolbar's up arrow goes through onBackPressed so it returns the same result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK and the status string, which the caller reads as the
        // "update" extra.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update",status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
