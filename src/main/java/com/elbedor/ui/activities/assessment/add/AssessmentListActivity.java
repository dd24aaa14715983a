/*
 * Lists the gym's assessments and lets the user add, edit or delete them. getAssessmentField loads
 * the list on start, on pull-to-refresh and when AssessmentAddActivity returns "update" as "true";
 * setUp then builds a new adapter over the shared assessmentArrayList. Tapping an item's options
 * stores that item in assessment and opens a MenuFragment. menuOption then opens the edit form or
 * asks for confirmation and calls deleteAssessment, which removes the item locally once the server
 * accepts. Load failures with code 503 or 401 end the session, and other failures only show a
 * message.
 */
package com.elbedor.ui.activities.assessment.add;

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
import com.elbedor.data.model.Assessment;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.AssessmentFieldsResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.assessment.AssessmentsFieldsAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.AssessmentFieldsClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_assessment_list)
public class AssessmentListActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    FloatingActionButton add;
    /**
     * The single list the adapter reads: loads replace its contents in place and deletes remove
     * from it, so the adapter sees changes after a notify or a rebuild.
     */
    ArrayList<Assessment> assessmentArrayList = new ArrayList<>();
    AssessmentsFieldsAdapter assessmentsAdapter;
    /**
     * Menu for the item last tapped; menuOption dismisses it, so the menu must have been shown
     * before menuOption is called.
     */
    MenuFragment menuFragment;
    /**
     * The item whose options were last opened; menuOption reads it for both edit and delete.
     */
    Assessment assessment;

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
        title.setText(getString(R.string.assessments));
        // Role id 1 hides the add button, and every other role sees it.
        if (Tools.getRoleID(AssessmentListActivity.this) != 1) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }
        getAssessmentField();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this.getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAssessmentField();
            }
        });

    }

    /**
     * Shared by the list load and the delete request; each new request replaces it, and onDestroy
     * cancels the one held at that time.
     */
    Subscription subscription;

    private void getAssessmentField() {
        // The list stays hidden for the whole load and is shown again only by setUp when items
        // arrive.
        recyclerview.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .getAssessmentField(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AssessmentFieldsResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Code 503 clears the login and the selected gym and sends the user to gym
                        // selection, 401 goes through Tools.logout, and any other error is only
                        // shown; the empty view appears in every case.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(AssessmentListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(AssessmentListActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), AssessmentListActivity.this);
                        }
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(AssessmentFieldsResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The old items are cleared before the new ones are added, so a refresh
                        // never duplicates entries.
                        assessmentArrayList.clear();
                        assessmentArrayList.addAll(response.getResponse());
                       for (int i=0;i<assessmentArrayList.size();i++){
                            // Every loaded item's value is set to an empty string before display,
                            // replacing whatever the response carried.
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
        // A grid with one column lays the items out as a single vertical list.
        RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(AssessmentListActivity.this, 1);
        recyclerview.setLayoutManager(linearLayoutManager);

        // A new adapter is created on every load, so the previous one is replaced rather than
        // notified.
        assessmentsAdapter = new AssessmentsFieldsAdapter(assessmentArrayList, this, new AssessmentFieldsClickListener() {
            @Override
            public void onOptionsClick(Assessment assessment, View more_btn) {
                // Stored in the field so menuOption, called later, knows which item the menu was
                // opened for.
                AssessmentListActivity.this.assessment = assessment;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }
        });
        recyclerview.setAdapter(assessmentsAdapter);
    }

    /**
     * Position 1 opens the edit form for the stored assessment under request code 12; any other
     * position asks for confirmation before deleting it.
     */
    public void menuOption(int position) {
        menuFragment.dismiss();
        if (position == 1) {
            Intent intent = new Intent(AssessmentListActivity.this, AssessmentAddActivity.class);
            intent.putExtra("assessment", assessment);
            startActivityForResult(intent, 12);
        } else {
            // Cancel passes no listener, and only the delete button sends the request for the
            // stored item.
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteAssessment))
                    .setMessage(getResources().getString(R.string.deleteAssessmentMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteAssessment(assessment);
                        }
                    }).build();
        }
    }

    private void deleteAssessment(Assessment assessment) {
        swipeRefreshLayout.setRefreshing(true);
        // Uses the same token and md5 gym parameters as the list load, plus the assessment's id.
        subscription = WebService.getInstance().getRouter()
                .deleteAssessment(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), assessment.getId())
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
                        // HTTP errors show their message; I/O errors only update the connection
                        // status display.
                        if (e instanceof HttpException) {
                            HttpException response = (HttpException) e;
                            Tools.snack("" + Tools.errorMessage(e).getMessage(), AssessmentListActivity.this);
                            return;
                        } else if (e instanceof IOException) {
                            AppActivity.showConnectionStatus(false);
                            return;
                        } else {
                            // Errors that are neither HTTP nor I/O show their own message.
                            String error = e.getMessage();
                            Tools.snack("" + error, AssessmentListActivity.this);
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On success the item is removed by object from the shared list and the
                        // adapter is notified without a reload; a false status shows the server's
                        // description and keeps the item.
                        if (response.getError().isStatus()) {
                            assessmentArrayList.remove(assessment);
                            assessmentsAdapter.notifyDataSetChanged();
                            snack(getResources().getString(R.string.fieldDeleted));
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(AssessmentListActivity.this, AssessmentAddActivity.class);
        // Add and edit share request code 12, so onActivityResult treats both results alike.
        startActivityForResult(intent, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the form reports "true"; opening the form and backing out returns
        // "false", and the list stays as it is.
        if (12 == requestCode && resultCode == RESULT_OK && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
            getAssessmentField();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels the held request if it is still running so its callbacks stop touching views.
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
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result.
        finish();
    }

}
