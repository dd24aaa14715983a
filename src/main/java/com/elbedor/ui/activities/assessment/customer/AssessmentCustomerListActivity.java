/*
 * Lists the assessments of one customer, whose id arrives as the string extra "customer_id".
 * getAssessmentsUsers runs the request on a background thread and delivers results on the main
 * thread. There onNext refills assessmentArrayList and setUp rebuilds the adapter.
 * Pull-to-refresh, and a successful return from the add screen, repeat the same fetch. Tapping a
 * row opens AssessmentCustomerDetailsActivity with that record. The add button appears only when
 * Tools.getRoleID is not 1, and the pending request is cancelled in onDestroy.
 */
package com.elbedor.ui.activities.assessment.customer;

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
import com.elbedor.data.model.AssessmentRecord;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.AssessmentResp;
import com.elbedor.data.response.AssessmentResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.assessment.AssessmentsCustomerAdapter;
import com.elbedor.ui.interfaces.AssessmentClickListener;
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

@BindLayout(R.layout.activity_assessment_customer_list)
public class AssessmentCustomerListActivity extends AppActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    /**
     * Holds only the latest request, since each fetch overwrites it. onDestroy uses it to cancel
     * delivery.
     */
    Subscription subscription;
    /**
     * The same list object is handed to each new adapter, and it is cleared and refilled in place
     * on every response.
     */
    ArrayList<AssessmentRecord> assessmentArrayList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.toolbarProgress)
    View toolbarProgress;

    @BindView(R.id.add)
    FloatingActionButton add;
    /**
     * The last response body, which the toolbarProgress click uses to decide whether the chart can
     * open.
     */
    AssessmentResp assessmentResp;

    AssessmentsCustomerAdapter assessmentsAdapter;
    /**
     * The last tapped record, stored by the row click listener.
     */
    AssessmentRecord assessment;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays 0 when no extra is given, and 0 is then sent to the server as "0".
     */
    int customer_id = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);

        //*** This method used to bind layout with activity
        //*** We depend on Spork library

        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        title.setText(getString(R.string.assessments));

        if (getIntent().getStringExtra("customer_id") != null) {
            // parseInt turns "12" into 12, and it throws NumberFormatException for text that is
            // not an integer.
            customer_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
        }


        // The chart shortcut starts hidden, and its click handler can only fire while the view is
        // visible.
        toolbarProgress.setVisibility(View.GONE);
        // Role id 1 hides the add button; any other role id shows it.
        if (Tools.getRoleID(this) != 1) {
            add.setVisibility(View.VISIBLE);

        } else {
            add.setVisibility(View.GONE);

        }


        // The first load starts before the refresh listener is attached. setRefreshing(true)
        // inside the fetch shows the spinner straight away.
        getAssessmentsUsers();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               getAssessmentsUsers();
            }
        });
    }

    /**
     * The list is hidden while loading and becomes visible again only through setUp.
     */
    private void getAssessmentsUsers() {
        Tools.log("customer_id ", "" + customer_id);

        recyclerview.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);

        // Sends the bearer token, the md5 of the gym id, the gym id, the customer id as a string,
        // and the language. The work runs on a new thread, and results are observed on the main
        // thread because every callback touches views.
        subscription = WebService.getInstance()
                .getRouter()
                .getAssessmentsUsers(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), "" + customer_id,language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AssessmentResponse>() {
                    @Override
                    public void onCompleted() {

                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Tools.errorMessage turns the throwable into a code and a message.
                        ErrorMessage errorMessage = Tools.errorMessage(e);

                        // A 503 clears the login and gym selection, opens the gym list and
                        // finishes this screen. A 401 goes through Tools.logout, and any other
                        // code shows its message in a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(AssessmentCustomerListActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(AssessmentCustomerListActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), AssessmentCustomerListActivity.this);

                        }
                        // empty_tv is shown on any error, while the list stays hidden from the
                        // start of the fetch.
                        empty_tv.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(AssessmentResponse response) {
                        // Kept so the chart shortcut can check whether any records exist.
                        assessmentResp = response.getResponse();

                        swipeRefreshLayout.setRefreshing(false);
                        assessmentArrayList.clear();
                        // getData() must be non-null, because addAll throws NullPointerException
                        // on null.
                        assessmentArrayList.addAll(response.getResponse().getData());
                        setUp();

                    }

                });
    }

    private void setUp() {

        if (assessmentArrayList.size() > 0) {

            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {

            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }


        // A fresh layout manager and adapter are built on every response, instead of notifying the
        // existing adapter.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        assessmentsAdapter = new AssessmentsCustomerAdapter(assessmentArrayList, this, new AssessmentClickListener() {
            @Override
            public void onItemClick(AssessmentRecord assessment, int position) {
                // The tapped record goes out as the Serializable extra "assessment", the key the
                // details screen reads.
                AssessmentCustomerListActivity.this.assessment = assessment;
                Intent i = new Intent(AssessmentCustomerListActivity.this, AssessmentCustomerDetailsActivity.class);
                i.putExtra("assessment", assessment);
                startActivity(i);
            }
        });


        recyclerview.setAdapter(assessmentsAdapter);
    }


    @BindClick(R.id.add)
    private void add() {
        Intent i = new Intent(this, AssessmentCustomerAddActivity.class);
        // The id is passed back as a string, in the same form this screen received it. Request
        // code 12 is matched in onActivityResult.
        i.putExtra("customer_id", "" + customer_id);

        startActivityForResult(i, 12);
    }


    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refetched only for request 12 with RESULT_OK, and only when the returned
        // extra "update" equals "true". This assumes a result Intent accompanies RESULT_OK.
        if (Activity.RESULT_OK == resultCode && 12 == requestCode) {

            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                getAssessmentsUsers();

            }
        }

    }


    @BindClick(R.id.toolbarProgress)
    private void toolbarProgress() {
        // The chart opens only when the last response held at least one record; otherwise the
        // noProgress message is shown.
        if (assessmentResp != null && assessmentResp.getData() != null && assessmentResp.getData().size() > 0) {

            Intent i = new Intent(this, AssessmentCustomerChartActivity.class);
            i.putExtra("customer_id", "" + customer_id);
            startActivity(i);

        } else {

            snack(getResources().getString(R.string.noProgress));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the Subscriber from touching views after the activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * The up arrow is routed to onBackPressed, which simply finishes.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void onBackPressed() {
        finish();
    }
}
