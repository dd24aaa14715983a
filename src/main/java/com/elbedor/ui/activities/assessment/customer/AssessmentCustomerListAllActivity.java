/*
 * Lists the assessments of the selected gym's members without filtering by customer, and reuses
 * the single-customer list layout. getAssessmentsUsers fetches on a background thread and delivers
 * on the main thread. There onNext refills assessmentArrayList and setUp rebuilds an
 * AssessmentsCustomerAllAdapter over it, and swipe-to-refresh repeats the same fetch. Tapping a
 * row opens AssessmentCustomerDetailsActivity with that record. The pending request is cancelled
 * in onDestroy.
 */
package com.elbedor.ui.activities.assessment.customer;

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
import com.elbedor.data.response.AssessmentResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.assessment.AssessmentsCustomerAllAdapter;
import com.elbedor.ui.interfaces.AssessmentClickListener;
import com.elbedor.utilities.AppActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shares the customer list layout, so the same view ids, including add, exist here.
 */
@BindLayout(R.layout.activity_assessment_customer_list)
public class AssessmentCustomerListAllActivity extends AppActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    /**
     * Only the latest request is held; onDestroy unsubscribes it.
     */
    Subscription subscription;
    /**
     * The same list object is passed to each new adapter and refilled in place on every response.
     */
    ArrayList<AssessmentRecord> assessmentArrayList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @BindView(R.id.add)
    FloatingActionButton add;

    AssessmentsCustomerAllAdapter assessmentsAdapter;
    AssessmentRecord assessment;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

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


        title.setText(getString(R.string.members_assessments));

        // Hidden for every role, and this class binds no click handler to it.
        add.setVisibility(View.GONE);


        // The first load runs before the refresh listener is attached, and the spinner shows as
        // soon as it starts.
        getAssessmentsUsers();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               getAssessmentsUsers();
            }
        });
    }

    private void getAssessmentsUsers() {
        // The list stays hidden until setUp decides its visibility from the result.
        recyclerview.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);

        // Unlike the single-customer list, the request carries no customer id: only the bearer
        // token, the md5 of the gym id, the gym id, and the language. Callbacks are observed on
        // the main thread because they touch views.
        subscription = WebService.getInstance()
                .getRouter()
                .getAssessments(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),language)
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

                        ErrorMessage errorMessage = Tools.errorMessage(e);

                        // A 503 clears the session and returns to the gym list, a 401 goes through
                        // Tools.logout, and other codes show a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(AssessmentCustomerListAllActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(AssessmentCustomerListAllActivity.this);
                        }  else {
                            Tools.snack("" + errorMessage.getMessage(), AssessmentCustomerListAllActivity.this);

                        }
                        // Shown on every error, while the list stays hidden from the fetch start.
                        empty_tv.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(AssessmentResponse response) {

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

        // With zero records, the empty view replaces the list.
        if (assessmentArrayList.size() > 0) {

            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {

            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }


        // A new single-column layout manager and adapter are built on each response.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        assessmentsAdapter = new AssessmentsCustomerAllAdapter(assessmentArrayList, this, new AssessmentClickListener() {
            @Override
            public void onItemClick(AssessmentRecord assessment, int position) {
                // The tapped record goes out under the "assessment" key that the details screen
                // reads.
                AssessmentCustomerListAllActivity.this.assessment = assessment;
                Intent i = new Intent(AssessmentCustomerListAllActivity.this, AssessmentCustomerDetailsActivity.class);
                i.putExtra("assessment", assessment);
                startActivity(i);
            }
        });


        recyclerview.setAdapter(assessmentsAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the Subscriber from updating views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * The up arrow is routed to onBackPressed, which finishes this screen.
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
