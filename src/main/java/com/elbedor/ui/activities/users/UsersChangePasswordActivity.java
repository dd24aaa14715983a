/*
 * Lets staff set a new password for the member whose id arrives in the string extra "customer_id",
 * and shows the name from the "customer" extra as the title. update checks the network first, then
 * that the two passwords match and are valid, and then posts the change. Only a positive answer
 * from the server sets status to "true". Every exit goes through onBackPressed, which always
 * returns RESULT_OK with "update" carrying status, so callers must read that extra to know whether
 * anything changed.
 */
package com.elbedor.ui.activities.users;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.tools.Validator;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sets a new password for the member in the "customer" extra (staff side, no old password). It
 * returns RESULT_OK with "update" = "true" after a successful change, "false" otherwise.
 */
@BindLayout(R.layout.activity_user_change_password)
public class UsersChangePasswordActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.login_form)
    View mFormView;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.confirm_password)
    EditText confirm_password;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    Subscription subscription;
    /**
     * Sent back as the "update" extra; only a successful change sets it to "true".
     */
    String status = "false";
    /**
     * The caller must pass the id as a numeric string, because Integer.parseInt throws on anything
     * else.
     */
    int customer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        customer_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
        Customer customer = (Customer) getIntent().getSerializableExtra("customer");
        // If the member or the name is missing, the title keeps whatever the layout sets.
        if (customer != null && customer.getName() != null) {
            title.setText(customer.getName());
        }
    }

    @BindClick(R.id.update)
    private void update() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // When offline, only the connection status is shown and the form is left as it is.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
            return;
        }
        // Clears errors left from an earlier attempt before checking again.
        new_password.setError(null);
        confirm_password.setError(null);
        String password = new_password.getText().toString();
        String confirm = confirm_password.getText().toString();

        View focusView = null;
        // Both checks run. If both fail, each field keeps its own error, but focus goes to
        // new_password because it is set last.
        if (!password.equals(confirm)) {
            confirm_password.setError(getString(R.string.error_incorrect_password));
            focusView = confirm_password;
        }
        if (!Validator.isPasswordValid(password)) {
            new_password.setError(getString(R.string.error_invalid_password));
            focusView = new_password;
        }
        // Any error stops here, before a request is sent.
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        // Hides the form so it cannot be submitted again while the request runs.
        showProgress(true);
        // Sends only the member id and the new password; no old password is asked for.
        subscription = WebService.getInstance().getRouter().customerUserChangePassword(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                customer_id, password, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        showProgress(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the stored login and gym choice and returns to the gym
                        // list. A 401 goes through Tools.logout. Other errors show the message and
                        // leave the form open for another try.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersChangePasswordActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersChangePasswordActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        showProgress(false);
                        // A set error status means success: status becomes "true" and
                        // onBackPressed returns it. Otherwise the server's description is shown
                        // and the form stays open.
                        if (response.getError().isStatus()) {
                            status = "true";
                            onBackPressed();
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    private void showProgress(boolean show) {
        // Shows either the form or the loader, never both.
        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its callbacks do not run after the screen is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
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
        // The toolbar's home button comes here too, so every way out returns RESULT_OK. The
        // "update" extra says whether the password actually changed.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
