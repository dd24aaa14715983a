/*
 * Provides a contact form that sends a name, email, phone and enquiry to the gym through the web
 * service. A logged-in customer's stored name, email and mobile are prefilled on create. On send,
 * the keyboard is hidden and network access is checked first, then all four fields must be
 * non-empty. The request runs off the main thread and reports success or failure in a snackbar;
 * after success only the enquiry is cleared. The subscription is kept so that onDestroy can cancel
 * a request still in flight.
 */
package com.elbedor.ui.activities.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_info_contact_us)
public class ContactUsActivity extends AppActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.enquiry)
    EditText enquiry;
    /**
     * Holds the most recent send request so that onDestroy can cancel it.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Fields are prefilled only when a login flag and stored customer info are both present;
        // otherwise they start empty.
        if (settings.isCustomerLogin() && settings.getCustomerInfo(this) != null) {
            name.setText(settings.getCustomerInfo(this).getName());
            email.setText(settings.getCustomerInfo(this).getEmail());
            phone.setText(settings.getCustomerInfo(this).getMobile());
        }
    }

    @BindClick(R.id.sendMessage)
    private void sendMessage() {
        hideKeyboard(ContactUsActivity.this, findViewById(R.id.login_form));
        // With no network, a connection status is shown on the coordinator layout and validation
        // is skipped entirely.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, ContactUsActivity.this);
        } else {

            // Errors from an earlier attempt are cleared first, so only the fields still empty
            // after this attempt show an error.
            name.setError(null);
            email.setError(null);
            phone.setError(null);
            enquiry.setError(null);

            String nameTxt = name.getText().toString();
            String emailTxt = email.getText().toString();
            String phoneTxt = phone.getText().toString();
            String enquiryTxt = enquiry.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Every empty field gets an error, and focusView ends on the last empty one in the
            // order name, email, phone, enquiry; for example, an empty name and phone put focus on
            // phone.
            if (TextUtils.isEmpty(nameTxt)) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;
            }
            if (TextUtils.isEmpty(emailTxt)) {
                email.setError(getString(R.string.error_field_required));
                focusView = email;
                cancel = true;
            }
            if (TextUtils.isEmpty(phoneTxt)) {
                phone.setError(getString(R.string.error_field_required));
                focusView = phone;
                cancel = true;
            }
            if (TextUtils.isEmpty(enquiryTxt)) {
                enquiry.setError(getString(R.string.error_field_required));
                focusView = enquiry;
                cancel = true;
            }
            if (cancel) {
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                // Sends the MD5 of the gym id, the gym id, the inherited language and the four
                // texts; the work runs on a new thread and the callbacks run on the main thread.
                subscription = WebService.getInstance()
                        .getRouter()
                        .setMessage(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, nameTxt, emailTxt, phoneTxt, enquiryTxt)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Throwable e) {
                                progress_loader.setVisibility(View.GONE);

                                // An IOException shows the connection status. HTTP and other
                                // errors show their message in a snackbar.
                                if (e instanceof HttpException) {
                                    HttpException error = (HttpException) e;
                                    snack(error.getMessage());
                                } else if (e instanceof IOException) {
                                    showConnectionStatus(false);
                                } else {
                                    snack(e.toString());
                                }

                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                progress_loader.setVisibility(View.GONE);
                                snack(getResources().getString(R.string.messageSent));
                                // Only the enquiry is cleared, so the name, email and phone stay
                                // filled for another message.
                                enquiry.setText("");

                            }
                        });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so it closes the screen just as
            // the back key does.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A request that has already finished is unsubscribed, so only a pending one is cancelled
        // before its callbacks can touch destroyed views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
