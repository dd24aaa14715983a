/*
 * Loads the current gym's terms from the web service and shows them as a list of rows under a
 * placeholder text view. onCreate fetches only when the starting intent carries flag "terms".
 * getTerms checks connectivity, sends the request off the main thread and receives the result back
 * on it, where setUp inflates one row per entry. Server errors are split three ways: code 503
 * resets the session flags and restarts at the gym list, 401 goes through Tools.logout, and
 * anything else becomes a snackbar. The single subscription field lets onDestroy cancel a request
 * still running when the screen closes.
 */
package com.elbedor.ui.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Terms;
import com.elbedor.data.response.TermsResponse;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the gym's terms (extra "flag" = "terms"), one item_terms row (title, text) per entry,
 * added below aboutText in the scrolling form.
 */
@BindLayout(R.layout.activity_info_terms)
public class TermsActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_form)
    View login_form;
    @BindView(R.id.aboutText)
    TextView aboutText;
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Calling equals on the literal keeps a missing extra (null) from throwing; any other flag
        // leaves the screen without a request.
        if ("terms".equals(getIntent().getStringExtra("flag"))) {
            getTerms();
        }
    }

    private void getTerms() {
        // Without a connection it shows the internet snackbar and stops, so no subscription is
        // created and onDestroy finds null.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        // The request runs on a new thread while the callbacks below are observed on the main
        // thread, which they need because they touch views and start activities. The gym id is
        // sent both as is and through Tools.md5, together with the bearer token and the current
        // language.
        subscription = WebService.getInstance().getRouter()
                .getTerms(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TermsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Code 503 clears the login, gym selection and customer login flags before
                        // opening the gym list, then finishes this screen so back does not return
                        // to it.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(TermsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(TermsActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TermsResponse response) {
                        // A successful status with a null list falls through to the description
                        // branch; when that description is also null, nothing is shown.
                        if (response.getError().isStatus() && response.getResponse() != null) {
                            setUp(response);
                        } else if (response.getError().getDesc() != null) {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    private void setUp(TermsResponse response) {
        // Rows go into the same parent as aboutText, after the views the layout already holds, and
        // the container is not cleared first, so each call appends.
        ViewGroup container = (ViewGroup) aboutText.getParent();
        for (Terms terms : response.getResponse()) {
            // Inflating against the container with attachToRoot false gives the row the
            // container's layout params; addView below does the attaching.
            View row = LayoutInflater.from(this).inflate(R.layout.item_terms, container, false);
            ((TextView) row.findViewById(R.id.title_tv)).setText(terms.getTitle());
            ((TextView) row.findViewById(R.id.subTitle_tv)).setText(TextTransformer.fromHtml(terms.getDesc()));
            container.addView(row);
        }
        // aboutText acts as the empty-state message: with zero terms it stays visible, and with
        // one or more it is hidden. For example, three terms give three rows and no aboutText.
        aboutText.setVisibility(response.getResponse().isEmpty() ? View.VISIBLE : View.GONE);
        login_form.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops the callbacks so they do not touch the views of a destroyed
        // activity.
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
        // Finishes directly, with no result set for the caller.
        finish();
    }
}
