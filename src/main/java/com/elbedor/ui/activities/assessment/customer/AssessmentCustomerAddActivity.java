/*
 * Lets a customer fill in an assessment form for the given customer id and submit it. On start and
 * on each swipe-to-refresh, getAssessmentField loads the field list for the current gym, blanks
 * every value, and setUp builds a new adapter over the shared assessmentArrayList. The adapter's
 * click callback writes each typed value back into that list. The send button serializes the whole
 * list to JSON together with the name and comment and posts it. The status string goes back to the
 * caller as the "update" extra when the screen closes, and becomes "true" only after a successful
 * submit.
 */
package com.elbedor.ui.activities.assessment.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Assessment;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.AssessmentFieldsResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.assessment.AssessmentsCustomerAddAdapter;
import com.elbedor.ui.interfaces.AssessmentAddClickListener;
import com.elbedor.utilities.AppActivity;
import com.google.gson.Gson;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_assessment_customer_add)
public class AssessmentCustomerAddActivity extends AppActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.name_et)
    EditText name_et;

    @BindView(R.id.comment_et)
    EditText comment_et;

    /**
     * Each new request overwrites this field, so onDestroy cancels only the most recent one,
     * whether that is a field load or a submit.
     */
    Subscription subscription;
    /**
     * Shared by three steps: onNext refills it in place, the adapter listener edits its items by
     * position, and submit serializes the whole list as the answer payload.
     */
    ArrayList<Assessment> assessmentArrayList = new ArrayList<>();
    AssessmentsCustomerAddAdapter assessmentsAdapter;
    Assessment assessment;
    /**
     * Stays 0 when the launching intent has no "customer_id" extra; otherwise it is parsed from
     * that string, so a non-numeric extra throws NumberFormatException during onCreate.
     */
    int customer_id= 0;
    /**
     * Sent back as the "update" result extra; it is a String rather than a boolean, and it is set
     * to "true" only in submit's success branch.
     */
    String status="false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initialization, which uses toolbar, title and the refresh
        // layout.
        Spork.bind(this);

        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.assessment_add));

        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
        }
        getAssessmentField();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAssessmentField();
            }
        });
    }

    private void getAssessmentField() {
        // The list is hidden while loading; setUp shows it again only if items arrive, and onError
        // shows the empty view instead.
        recyclerview.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        // The request carries the customer bearer token, the Tools.md5 value of the gym id, the
        // raw gym id and the language. Work runs on a new thread, and results come back on the
        // main thread so the callbacks can touch views.
        subscription = WebService.getInstance().getRouter().getAssessmentField(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                language).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<AssessmentFieldsResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable error) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(error);

                        // A 503 clears login and gym selection and reopens the gym list; a 401
                        // goes through Tools.logout; any other code is shown as a snackbar. In
                        // every case the empty view is then made visible.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(AssessmentCustomerAddActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(AssessmentCustomerAddActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), AssessmentCustomerAddActivity.this);
                        }
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(AssessmentFieldsResponse assessmentResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Clearing first makes a refresh replace the items instead of appending to
                        // them; the adapter holds this same list object.
                        assessmentArrayList.clear();
                        assessmentArrayList.addAll(assessmentResponse.getResponse());

                        // initial all items as empty
                        for (int i = 0; i < assessmentArrayList.size(); i++) {
                            // Discards any value the server sent, so the form starts blank and an
                            // unanswered field is submitted as an empty string.
                            assessmentArrayList.get(i).setValue("");
                        }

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

        // A new layout manager and adapter are created on every load instead of notifying the old
        // adapter.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        assessmentsAdapter = new AssessmentsCustomerAddAdapter(assessmentArrayList, AssessmentCustomerAddActivity.this, new AssessmentAddClickListener() {
            @Override
            public void onItemClick(Assessment item, int position, String getValue) {
                assessment = item;

                // Writes by position, so the position the adapter passes must index into
                // assessmentArrayList; this is how typed answers reach the JSON built in submit.
                assessmentArrayList.get(position).setValue(getValue);
            }
        });
        recyclerview.setAdapter(assessmentsAdapter);
    }

    @BindClick(R.id.send_btn)
    private void submit() {
        // Nothing is validated here: the name, the comment and every value, empty or not, are sent
        // as they stand.
        swipeRefreshLayout.setRefreshing(true);

        String comment = comment_et.getText().toString();
        String name = name_et.getText().toString();
        // Gson turns the whole Assessment list into one JSON string, which is sent as the answer
        // parameter.
        String answer = new Gson().toJson(assessmentArrayList);

        subscription = WebService.getInstance().getRouter().addUserAssessment(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                customer_id,
                answer,
                name,
                comment)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // A failed request stops the spinner and shows the server message, or logs out
                    // on a 401. Status remains "false".
                    @Override
                    public void onError(Throwable error) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(error);
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(AssessmentCustomerAddActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), AssessmentCustomerAddActivity.this);
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Success is read from the body's error object, not from the HTTP status.
                        // When isStatus is true the assessment was added; otherwise its desc is
                        // shown and the screen stays open.
                        if(response.getError().isStatus()){
                            snack(getResources().getString(R.string.assessment_added));

                            // Set before onBackPressed so that the result intent carries "update"
                            // = "true".
                            AssessmentCustomerAddActivity.this.status = "true";
                            AssessmentCustomerAddActivity.this.onBackPressed();
                        }else{
                            snack(response.getError().getDesc());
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
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /*--------
     Toolbar
    --------*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so it returns the same result as the
        // back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK; the caller tells a completed add apart by the "update" extra
        // being "true" rather than "false".
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
