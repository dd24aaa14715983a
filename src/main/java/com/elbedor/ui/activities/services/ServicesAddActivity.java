/*
 * Form screen that sends a new service's name and point value to the web service for the selected
 * gym, then reports back whether a service was added. add checks that both fields are filled
 * before it sends the request. On a reply whose status flag is true it sets status to "true" and
 * leaves through onBackPressed. Every exit through onBackPressed returns RESULT_OK with status in
 * the "update" extra, so the caller can tell whether to reload.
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

@BindLayout(R.layout.activity_service_add)
public class ServicesAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.points)
    EditText points;
    @BindView(R.id.points_lay)
    TextInputLayout points_lay;

    Subscription subscription;
    /**
     * Stays "false" until the server confirms the add; onBackPressed returns it in the "update"
     * extra.
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires add() before initialization reads them.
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

        // The same field holds coins or sessions depending on the settings flag; only its hint
        // changes.
        if (settings.isCoins()) {
            points_lay.setHint(getString(R.string.coins));
        } else {
            points_lay.setHint(getString(R.string.sessions));
        }

        title.setText(getString(R.string.addService));
    }

    @BindClick(R.id.add)
    private void add() {
        // The keyboard is hidden first so it does not cover the snackbar or the field errors.
        hideKeyboard(this, findViewById(R.id.login_form));
        // When offline, the internet snackbar is shown and no validation or request happens.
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

                // Sends the bearer token, the MD5 of the gym id, the gym id, the name, and the
                // points text exactly as typed.
                subscription = WebService.getInstance()
                        .getRouter()
                        .addService(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), name_str, points_str)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);

                            }

                            // A failed request hides the loader and shows the error message;
                            // status stays "false".
                            @Override
                            public void onError(Throwable e) {
                                progress_loader.setVisibility(View.GONE);
                                snack("" + Tools.errorMessage(e).getMessage());

                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                progress_loader.setVisibility(View.GONE);

                                // A reply can arrive while its status flag is false; then the
                                // server's description is shown and the screen stays open for
                                // another try.
                                if (tokenResponse.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.serviceAdded));
                                    // status is set before onBackPressed so that the returned
                                    // extra carries "true".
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
        // The result is always RESULT_OK, even when nothing was added; callers must check the
        // "update" extra.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
