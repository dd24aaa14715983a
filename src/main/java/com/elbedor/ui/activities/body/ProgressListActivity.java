/*
 * Lists a customer's progress entries from the server in a RecyclerView with pull-to-refresh. With
 * a "customer_id" extra it shows that customer's entries and hides the add button; without it, it
 * uses the signed-in customer's id and allows adding. Each fetch replaces the contents of
 * progressArrayList, the adapter's backing list, and keeps the whole response for the chart
 * screen. Adding opens ProgressAddActivity with request code 5, and the list refetches when that
 * screen returns "update" as "true".
 */
package com.elbedor.ui.activities.body;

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
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Progress;
import com.elbedor.data.response.ProgressResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.adapters.progress.ProgressAdapter;
import com.elbedor.ui.interfaces.OnProgressClickListener;
import com.elbedor.utilities.AppActivity;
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

@BindLayout(R.layout.activity_body_progress_list)
public class ProgressListActivity extends AppActivity {

    /**
     * Holds the latest fetch so onDestroy can cancel it; each getProgress call replaces it.
     */
    Subscription subscription;
    String customer_id;
    ProgressAdapter progressAdapter;
    /**
     * The same instance is handed to the adapter, so it must be changed in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old list.
     */
    ArrayList<Progress> progressArrayList = new ArrayList<>();
    /**
     * Null until the first successful fetch; toolbarProgress checks it before opening the chart.
     */
    ProgressResponse progressResponse;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.toolbarProgress)
    View toolbarProgress;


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

        title.setText(getString(R.string.bodyProgress));

        // A "customer_id" extra shows that customer's entries read-only, with the add button
        // hidden.
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
            add.setVisibility(View.GONE);
        } else {
            customer_id = Tools.getID(this) + "";
            add.setVisibility(View.VISIBLE);
        }

        // getProgress runs before setUpPlans creates the adapter; this works because its callbacks
        // are delivered on the main thread only after onCreate returns, by which time
        // progressAdapter exists.
        getProgress();

        setUpPlans();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list before refetching; onNext clears it again before adding the new
                // entries.
                progressArrayList.clear();
                getProgress();
            }
        });
    }

    /**
     * Hides the list and the chart entry point while loading and shows the refresh spinner; onNext
     * decides what becomes visible again.
     */
    private void getProgress() {

        recyclerView.setVisibility(View.GONE);
        toolbarProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, the md5 of the gym id, the gym id, the chosen customer id and
        // the app language; the request runs on a new thread and its callbacks on the main thread.
        subscription = WebService.getInstance().getRouter().getProgress(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer_id, settings.getLanguage()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProgressResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the session, the gym selection and the customer login, then
                        // goes to the gym list and closes this screen; a 401 goes through
                        // Tools.logout; anything else shows a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ProgressListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ProgressListActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ProgressResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        progressResponse = response;

                        // Replaces the contents in place and notifies the adapter; an empty
                        // response shows the empty view and keeps the list and chart entry hidden.
                        progressArrayList.clear();
                        progressArrayList.addAll(response.getResponse());
                        progressAdapter.notifyDataSetChanged();

                        if (progressArrayList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            toolbarProgress.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            empty_tv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            toolbarProgress.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Vertical list; edit and delete callbacks do nothing, and a click opens ImageActivity only
     * when the entry has a non-empty image.
     */
    private void setUpPlans() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        progressAdapter = new ProgressAdapter(progressArrayList, this, new OnProgressClickListener() {
            @Override
            public void onEdit(Progress progress) {
            }

            @Override
            public void onDelete(Progress progress) {
            }

            @Override
            public void onClick(Progress progress) {
                if (progress.getImage() != null && !progress.getImage().isEmpty()) {
                    Intent i = new Intent(ProgressListActivity.this, ImageActivity.class);
                    i.putExtra("image", progress.getImage());
                    startActivity(i);
                }
            }
        });
        recyclerView.setAdapter(progressAdapter);
    }

    @BindClick({R.id.add})
    private void add() {
        Intent i = new Intent(ProgressListActivity.this, ProgressAddActivity.class);
        // Request code 5 is the one onActivityResult checks to decide on a refresh.
        startActivityForResult(i, 5);
    }

    @BindClick({R.id.toolbarProgress})
    private void toolbarProgress() {
        // The chart needs at least one entry; the whole response travels as a serializable extra,
        // and with no entries a snackbar is shown instead.
        if (progressResponse != null && progressResponse.getResponse() != null && progressResponse.getResponse().size() > 0) {
            Intent i = new Intent(this, ProgressChartActivity.class);
            i.putExtra("progressResponse", progressResponse);
            startActivity(i);
        } else {
            snack(getResources().getString(R.string.noProgress));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                // ProgressAddActivity's onBackPressed returns RESULT_OK whether or not anything
                // was saved, so the "update" value is what decides on a refetch.
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true") && resultCode == RESULT_OK) {
                    getProgress();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels a fetch still in flight so its callbacks don't run against a destroyed activity.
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
            case android.R.id.home:
                // The home arrow goes through onBackPressed, which just finishes.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
