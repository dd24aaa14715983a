/*
 * Edits an existing service on the add-service layout, retitled and with its button relabelled. It
 * pre-fills name and points from the Services object passed in the "services" extra. Submitting
 * validates the same way as adding, then calls editService with that object's id alongside the new
 * values. A reply whose status flag is true sets status to "true" and leaves through
 * onBackPressed. onBackPressed always returns RESULT_OK with status in the "update" extra.
 */
package com.elbedor.ui.activities.services;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Services;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;
import com.google.android.material.textfield.TextInputLayout;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shares the add-service layout, so the title and the button label are changed in initialization.
 */
@BindLayout(R.layout.activity_service_add)
public class ServicesEditActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.title)
    TextView title;
    /**
     * The submit button is bound as a TextView so its label can read update.
     */
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.points)
    EditText points;
    @BindView(R.id.points_lay)
    TextInputLayout points_lay;

    Subscription subscription;
    /**
     * Stays "false" until the server confirms the edit; onBackPressed returns it in the "update"
     * extra.
     */
    String status = "false";
    /**
     * The service being edited, read from the intent. Its id is sent with every update request.
     */
    Services services;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires add() before initialization uses them.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        title.setText(getString(R.string.editService));
        add.setText(getString(R.string.update));
        // The points field holds coins or sessions depending on the settings flag; only its hint
        // changes.
        if (settings.isCoins()) {
            points_lay.setHint(getString(R.string.coins));
        } else {
            points_lay.setHint(getString(R.string.sessions));
        }

        // The fields are pre-filled only when the extra is present.
        services = (Services) getIntent().getSerializableExtra("services");
        if (services != null) {
            updateServices();
        }
    }

    private void updateServices() {
        // A null name becomes an empty field; points are turned into text by string concatenation.
        name.setText(services.getName() != null ? services.getName() : "");
        points.setText("" + services.getPoints());
    }

    @BindClick(R.id.add)
    private void add() {
        // The keyboard is hidden first so it does not cover the snackbar or the field errors.
        hideKeyboard(this, findViewById(R.id.login_form));
        // When offline, the internet snackbar is shown and nothing is validated or sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            boolean cancel = false;
            View focusView = null;
            name.setError(null);
            points.setError(null);

            String name_str = name.getText().toString();
            String points_str = points.getText().toString();

            // Both fields are checked so both errors can show at once; when both are empty, focus
            // ends on points because it is checked last.
            if (name_str.isEmpty()) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;
            }

            if (points_str.isEmpty()) {
                points.setError(getString(R.string.error_field_required));
                focusView = points;
                cancel = true;
            }


            if (cancel) {
                // focusView is never null here, since each branch that sets cancel also sets
                // focusView.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);

                // Same arguments as the add request, plus the service id between the gym id and
                // the new name.
                subscription = WebService.getInstance()
                        .getRouter()
                        .editService(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), services.getId(), name_str, points_str)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request hides the loader and shows the error message;
                                // status stays "false".
                                progress_loader.setVisibility(View.GONE);
                                snack("" + Tools.errorMessage(e).getMessage());

                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                progress_loader.setVisibility(View.GONE);

                                // When the reply's status flag is false, the server's description
                                // is shown and the form stays open.
                                if (tokenResponse.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.serviceUpdated));
                                    // status is set first so that the returned extra carries
                                    // "true".
                                    onBackPressed();
                                } else {
                                    snack(tokenResponse.getError().getDesc());
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels a request that is still running so its callbacks do not touch views after
        // destroy.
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
        // The result is always RESULT_OK, even after an unchanged exit; callers must check the
        // "update" extra.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
