/*
 * Form for adding an assessment or, when launched with an "assessment" extra, editing that one.
 * initialization switches the title and button text and fills the two name fields in edit mode.
 * add validates the input, then sends an add or an edit request depending on whether assessment is
 * set. A successful save sets status to "true", and onBackPressed always returns status under the
 * "update" extra with RESULT_OK, so the caller can tell whether anything changed.
 */
package com.elbedor.ui.activities.assessment.add;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Assessment;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_assessment_add)
public class AssessmentAddActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.name_en)
    EditText name_en;
    @BindView(R.id.name_ar)
    EditText name_ar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    TextView add;

    /**
     * Non-null only in edit mode; it decides both which request is sent and what happens after a
     * success.
     */
    Assessment assessment;
    /**
     * Kept as the text "true" or "false" because it travels back as a string extra; it becomes
     * "true" after any successful save and never returns to "false".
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
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The presence of the extra alone selects edit mode.
        if (getIntent().hasExtra("assessment")){
            assessment=(Assessment) getIntent().getSerializableExtra("assessment");
            title.setText(getString(R.string.update_new_assessment));
            add.setText(getString(R.string.update));
            setUp();
        }

    }
    /**
     * Holds the latest save request; onDestroy unsubscribes it if it is still running.
     */
    Subscription subscription;
    private void setUp(){
        if (assessment.getName()!=null){
            // Null names are skipped so the field keeps its empty default; the concatenation turns
            // the value into text.
            name_en.setText(""+assessment.getName());
        }
        if (assessment.getName_ar()!=null){
            name_ar.setText(""+assessment.getName_ar());
        }
    }
    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(AssessmentAddActivity.this, findViewById(R.id.login_form));
        // Nothing is sent while offline; only a snackbar is shown and the form keeps its input.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            name_en.setError(null);
            name_ar.setError(null);
            String t_name_en = name_en.getText().toString();
            String t_name_ar = name_ar.getText().toString();
            boolean cancel = false;
            View focusView = null;
            // Only the English name is required; an empty Arabic name is sent as an empty string.
            if (t_name_en.isEmpty()) {
                name_en.setError(getString(R.string.error_field_required));
                focusView = name_en;
                cancel = true;
            }
            if (cancel) {
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                Router router = WebService.getInstance().getRouter();
                Observable<TokenResponse> observable;
                // Edit sends the assessment id along with the names, and add sends only the names;
                // both use the customer bearer token, the md5 of the gym id and the id itself.
                if (assessment != null) {
                    observable = router.editAssessment(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), t_name_en, t_name_ar, assessment.getId());
                } else {
                    observable = router.addAssessment(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), t_name_en, t_name_ar);
                }


                subscription = observable
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                // onCompleted, onError and onNext each hide the loader, so it
                                // clears however the request ends.
                                progress_loader.setVisibility(View.GONE);
                            }

                            // Failures hide the loader and show the error; status stays unchanged.
                            @Override
                            public void onError(Throwable e) {
                                progress_loader.setVisibility(View.GONE);
                                snack("" + Tools.errorMessage(e).getMessage());
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // A false status shows the server's description and leaves status
                                // unchanged.
                                if (response.getError().isStatus()) {
                                    status = "true";

                                    snack(assessment != null ? getResources().getString(R.string.fieldUpdated) : getResources().getString(R.string.fieldAdded));
                                    if (assessment !=null) {
                                        // In edit mode the snackbar stays visible for one second,
                                        // then onBackPressed returns to the caller with "update"
                                        // set to "true".
                                        new CountDownTimer(1000, 1000) {

                                            public void onTick(long millisUntilFinished) {
                                            }

                                            public void onFinish() {
                                                onBackPressed();
                                            }
                                        }.start();
                                    }else {
                                        // In add mode the user stays on the form with empty fields
                                        // for the next entry, and status stays "true" for the
                                        // eventual return.
                                        resetFields();
                                    }
                                } else {
                                    snack(response.getError().getDesc());
                                }
                            }
                        });
            }
        }
    }

    /**
     * Errors are cleared along with the text, so the next entry starts without the required-field
     * message.
     */
    private void resetFields() {
        name_en.setError(null);
        name_en.setText(null);
        name_ar.setError(null);
        name_ar.setText(null);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels a save that is still running so its callbacks do not reach the views of this
        // destroyed activity.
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
        // The toolbar up arrow takes the same route as back, so the result is set either way.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always RESULT_OK, so the caller has to check "update" to learn whether a save succeeded;
        // backing out without saving returns "false".
        Intent intent=new Intent();
        intent.putExtra("update",status);
        setResult(RESULT_OK,intent);
        finish();
    }

}
