/*
 * Lets the logged-in customer change their password and reports the outcome to the calling screen.
 * A tap on the update button runs update, which checks the three fields, hides the form behind a
 * spinner and sends the old and new passwords with the customer token and gym id. A successful
 * answer may carry a new token, which is stored; status is then set to "true" and onBackPressed
 * returns it as the "update" extra. The subscription is cancelled in onDestroy.
 */
package com.elbedor.ui.activities.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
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
 * Changes the logged-in customer's own password through user/reset_password, which needs the old
 * one. A renewed token in the answer replaces the stored one.
 */
@BindLayout(R.layout.activity_profile_change_password)
public class ChangePasswordActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.login_form)
    View mFormView;
    @BindView(R.id.old_password)
    EditText old_password;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.confirm_password)
    EditText confirm_password;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    Subscription subscription;
    /**
     * Sent back as the "update" extra; it becomes "true" only after the server reports success.
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Spork wires this to clicks on R.id.update.
     */
    @BindClick(R.id.update)
    private void update() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            // When offline nothing is validated or sent; only the connection status is shown.
            showConnectionStatus2(false, coordinatorLayout, this);
            return;
        }
        // Clears errors from a previous attempt so only the current failures are marked.
        old_password.setError(null);
        new_password.setError(null);
        confirm_password.setError(null);
        String oldPassword = old_password.getText().toString();
        String password = new_password.getText().toString();
        String confirm = confirm_password.getText().toString();

        // Each failing check overwrites focusView, so focus lands on the topmost failing field:
        // with an empty old password and a 4-character new one, both get errors and focus goes to
        // the old password.
        View focusView = null;
        if (!password.equals(confirm)) {
            confirm_password.setError(getString(R.string.error_incorrect_password));
            focusView = confirm_password;
        }
        // The password must have at least six characters, so "12345" is rejected even when the
        // confirmation matches.
        if (!Validator.isPasswordValid(password)) {
            new_password.setError(getString(R.string.error_invalid_password));
            focusView = new_password;
        }
        if (oldPassword.isEmpty()) {
            old_password.setError(getString(R.string.error_field_required));
            focusView = old_password;
        }
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        // Every callback path hides the spinner again, so the form always comes back.
        showProgress(true);
        subscription = WebService.getInstance().getRouter().customerChangePassword(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                Tools.getID(this), oldPassword, password, language)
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
                        // 503 clears the login and gym choice and returns to the gym list; 401
                        // goes through Tools.logout; other errors appear as a snackbar over the
                        // form.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ChangePasswordActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ChangePasswordActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        showProgress(false);
                        // The success flag and message arrive inside the error object of the
                        // answer; true means the change was accepted.
                        if (response.getError().isStatus()) {
                            // A missing or empty token leaves the stored token as it is.
                            if (response.getError().getToken() != null && !response.getError().getToken().isEmpty()) {
                                settings.setCustomerToken(response.getError().getToken());
                            }
                            status = "true";
                            onBackPressed();
                        } else {
                            // On refusal the user stays on the form and sees the server's
                            // description.
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    private void showProgress(boolean show) {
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
        // The result code is always RESULT_OK, so callers must read the "update" extra: leaving by
        // back or home before a successful change sends "false".
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
