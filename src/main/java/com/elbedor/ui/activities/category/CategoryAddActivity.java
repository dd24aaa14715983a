/*
 * Shows a screen that either creates a category or renames an existing one, depending on whether a
 * serialized "services" extra arrived. initialization switches the labels and pre-fills the name
 * in edit mode. add() checks the network, requires a non-empty name, then sends editCategory or
 * addCategory off the main thread and handles the reply on the main thread. A confirmed save sets
 * status to "true" and closes the screen. Every exit returns RESULT_OK with that status as the
 * "update" extra, so the caller can tell whether anything changed. The last subscription is kept
 * so onDestroy can cancel a request still in flight.
 */
package com.elbedor.ui.activities.category;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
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
import com.elbedor.data.model.Services;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_category_add)
public class CategoryAddActivity extends AppActivity {
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.name)
    EditText name;

    /**
     * Text flag, "true" or "false", sent back as the "update" extra; it becomes "true" only after
     * the server confirms a save.
     */
    String status = "false";
    /**
     * Most recent request, held so onDestroy can unsubscribe from it.
     */
    Subscription subscription;

    /**
     * Non-null means edit mode and null means add mode; add() uses it to choose the endpoint.
     */
    Services services;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, because it fills the @BindView fields that
        // initialization reads; otherwise toolbar, title, add and name would still be null.
        Spork.bind(this);
        initialization();
    }


    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is routed through onOptionsItemSelected to onBackPressed, so it also
            // returns the result extra.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

        }
        services = (Services) getIntent().getSerializableExtra("services");
        if (services != null) {
            title.setText(getString(R.string.edit_category));
            add.setText(getString(R.string.update));
            // A null category name is shown as an empty field.
            name.setText(services.getName() != null ? services.getName() : "");
        }
    }


    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            name.setError(null);
            // Read the entered category name.
            String names = name.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Only emptiness is checked, so a name made only of spaces passes and is sent.
            if (names.isEmpty()) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;
            }

            if (cancel) {
                // focusView is non-null here, because cancel is set to true only together with it.
                focusView.requestFocus();
            } else {
                // The loader is shown once here; each subscriber callback hides it again.
                progress_loader.setVisibility(View.VISIBLE);
                Router api = WebService.getInstance().getRouter();

                if (services != null) {
                    // Sends the bearer token, the MD5 of the gym id, the raw gym id, the category
                    // id and the new name. The work runs on a new thread and the callbacks run on
                    // the main thread, so they can touch views.
                    subscription = api.editCategory(
                            settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()),
                            settings.getGymSetting().getId(),
                            services.getId(),
                            names)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<TokenResponse>() {
                                @Override
                                public void onCompleted() {
                                    progress_loader.setVisibility(View.GONE);
                                }

                                // Failures hide the loader and show the error. The screen stays
                                // open.
                                @Override
                                public void onError(Throwable throwable) {
                                    progress_loader.setVisibility(View.GONE);
                                    snack("" + Tools.errorMessage(throwable).getMessage());
                                }

                                @Override
                                public void onNext(TokenResponse response) {
                                    progress_loader.setVisibility(View.GONE);
                                    // Success is decided by the status flag inside the response
                                    // body's error object. When that flag is false, the server's
                                    // description is shown and the screen stays open.
                                    if (response.getError().isStatus()) {
                                        status = "true";
                                        snack((services != null) ? getResources().getString(R.string.serviceUpdated) : getResources().getString(R.string.categoryAdded));
                                        // Closes the screen through onBackPressed, so the caller
                                        // receives update "true" and can reload.
                                        onBackPressed();
                                    } else {
                                        snack(response.getError().getDesc());
                                    }
                                }
                            });
                } else {
                    // Same request as the edit branch, but without a category id, so the server
                    // creates a new entry.
                    subscription = api.addCategory(
                            settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()),
                            settings.getGymSetting().getId(),                            names)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<TokenResponse>() {
                                @Override
                                public void onCompleted() {
                                    progress_loader.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    progress_loader.setVisibility(View.GONE);
                                    snack("" + Tools.errorMessage(throwable).getMessage());
                                }

                                @Override
                                public void onNext(TokenResponse response) {
                                    progress_loader.setVisibility(View.GONE);
                                    if (response.getError().isStatus()) {
                                        status = "true";
                                        snack((services != null) ? getResources().getString(R.string.serviceUpdated) : getResources().getString(R.string.categoryAdded));
                                        onBackPressed();
                                    } else {
                                        snack(response.getError().getDesc());
                                    }
                                }
                            });
                }


            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops callbacks from reaching the views of a destroyed activity if the request has not
        // finished.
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
        // Handles only the toolbar up arrow; every other item goes to the default handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Every exit, including the system back key, reports RESULT_OK; the caller tells the cases
     * apart only by the "update" value.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

}
