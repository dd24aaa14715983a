/*
 * Sends a password reset request for the typed email and closes on success. The request can start
 * from the bound sign_in_button click or from the keyboard action on the email field; both go
 * through send, which checks the address before calling the server with the gym id and its MD5
 * hash. Failures become a snackbar message or, for network errors, a connection status. The
 * request's Subscription is kept so onDestroy can cancel it.
 */
package com.elbedor.ui.activities.registration;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.tools.Validator;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_registration_forgetpassword)
public class ForgetPasswordActivity extends AppActivity {


    /**
     * Email input; validation errors are shown on this field.
     */
    @BindView(R.id.email_sign_in_button)
    EditText email_sign_in_button;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    String email;


    Subscription subscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }


    private void initialization() {
        this.getWindow().setBackgroundDrawable(null);

        //toolbar
        title.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Pressing the Enter key submits the form just like the button does; returning true
        // consumes that event, and every other editor action falls through to default handling.
        email_sign_in_button.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_NULL) {
                    send();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The empty check comes before the format check, so an empty field reports "required" rather
     * than "invalid"; no request is made unless both pass.
     */
    @BindClick(R.id.sign_in_button)
    private void send() {
        email = email_sign_in_button.getText().toString();

        if (email.isEmpty()) {
            email_sign_in_button.setError(getResources().getString(R.string.error_field_required));
        } else if (!Validator.isEmailValid(email)) {
            email_sign_in_button.setError(getResources().getString(R.string.error_invalid_email));
        } else {

            progress_loader.setVisibility(View.VISIBLE);
            subscription = WebService.getInstance().getRouter()
                    .customerForgetPassword(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), email)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(
                            AndroidSchedulers.mainThread())
                    .subscribe(
                            new Subscriber<TokenResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable throwable) {

                                    progress_loader.setVisibility(View.GONE);

                                    // Stays null when nothing should be shown; every branch below
                                    // either fills it or returns.
                                    String error = null;
                                    if (throwable instanceof HttpException) {
                                        // An HTTP error's JSON body is expected to carry
                                        // error_message; a null body leaves error null and no
                                        // snackbar appears.
                                        ResponseBody body = ((HttpException) throwable).response().errorBody();
                                        if (body != null) {
                                            try {
                                                error = new JSONObject(body.string()).getString("error_message");
                                            } catch (IOException e) {
                                                // A body that cannot be read also leaves nothing to
                                                // show.
                                                error = null;
                                            } catch (JSONException e) {
                                                // A body that is not JSON, or has no error_message
                                                // key, falls back to the fixed incorrect-password
                                                // text.
                                                error = getString(R.string.error_incorrect_password);
                                            }
                                        }
                                    } else if (throwable instanceof IOException) {
                                        // Network failures are reported through the connection
                                        // status instead of a snackbar, so the method returns
                                        // early.
                                        showConnectionStatus(false);
                                        return;
                                    } else {
                                        error = throwable.getMessage();
                                    }
                                    if (error != null) {
                                        snack(error);
                                    }
                                }

                                // Any response counts as success; the TokenResponse contents are
                                // not checked before confirming and closing.
                                @Override
                                public void onNext(TokenResponse mResponse) {
                                    progress_loader.setVisibility(View.GONE);
                                    snack(getResources().getString(R.string.resetLinkSent));
                                    onBackPressed();
                                }
                            });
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

    /**
     * Finishes without setting a result, so the caller receives no data from this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending reply from updating views after the activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


}
