/*
 * Collects a new food item for a meal, posts it to the web service, then hands a result back to
 * the screen that started it. onCreate reads the member id and the meal from the intent. add
 * validates the name, calls addMealEat with the meal's id and the form values, and on a successful
 * status sets status to "true" before leaving through onBackPressed. Every exit, including back
 * and the toolbar up button, goes through onBackPressed, so the caller always gets RESULT_OK and
 * has to read "update" to know whether anything was saved.
 */
package com.elbedor.ui.activities.nutrition.meal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Plans;
import com.elbedor.data.response.EatResponse;
import com.elbedor.tools.Tools;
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
 * Adds one food item to the meal in the "plans" extra for the member in "customer_id". Returns
 * RESULT_OK with "update" ("true" once an item was added) and the "text" to show.
 */
@BindLayout(R.layout.activity_nutrition_item_add)
public class PlansItemAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.mealName)
    EditText mealName;
    @BindView(R.id.mealCount)
    EditText mealCount;
    @BindView(R.id.mealWeight)
    EditText mealWeight;
    @BindView(R.id.mealCalories)
    EditText mealCalories;
    @BindView(R.id.mealDesc)
    EditText mealDesc;
    @BindView(R.id.Details_lay)
    View Details_lay;
    @BindView(R.id.moreDetails_arrow)
    View moreDetails_arrow;
    Subscription subscription;
    /**
     * Sent back as the "update" extra; it stays "false" until the server reports success.
     */
    String status = "false";
    /**
     * Used as is when the "customer_id" extra is absent, so the request then goes out with "0".
     */
    String customer_id = "0";
    Plans plans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
        }
        // add reads plans.getId(), so the starting intent has to supply this extra.
        plans = (Plans) getIntent().getSerializableExtra("plans");
    }

    @BindClick(R.id.moreDetails_lay)
    private void moreDetails_lay() {
        moreDetails();
    }

    /**
     * Opens or closes the collapsible details section and turns the arrow.
     */
    @BindClick(R.id.moreDetails)
    private void moreDetails() {
        // Anything not VISIBLE, either GONE or INVISIBLE, counts as closed and opens, while a
        // visible section closes. The arrow turns to 180 degrees while open and back to 0 when
        // closed.
        boolean open = Details_lay.getVisibility() != View.VISIBLE;
        Details_lay.setVisibility(open ? View.VISIBLE : View.GONE);
        moreDetails_arrow.setRotation(open ? 180 : 0);
    }

    @BindClick(R.id.add)
    private void add() {
        // The keyboard is hidden before any check, so it goes away even when the request is never
        // sent.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        // Clearing the previous error first means a corrected name no longer shows the old
        // message.
        mealName.setError(null);
        String name = mealName.getText().toString();
        // Only the name is required; count, weight, calories and description go out as typed,
        // empty strings included. For example, a name with blank fields still sends four empty
        // values.
        if (name.isEmpty()) {
            mealName.setError(getString(R.string.error_field_required));
            mealName.requestFocus();
            return;
        }
        progress_loader.setVisibility(View.VISIBLE);
        // The call runs on a new thread and reports on the main thread; the subscription is kept
        // so onDestroy can cancel it.
        subscription = WebService.getInstance().getRouter().addMealEat(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                customer_id, plans.getId(), name, mealCount.getText().toString(), mealWeight.getText().toString(),
                mealCalories.getText().toString(), mealDesc.getText().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EatResponse>() {
                    @Override
                    public void onCompleted() {
                        // The loader is hidden in each of the three callbacks, so it disappears
                        // whether the call ends in a value, in completion or in an error.
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(PlansItemAddActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(PlansItemAddActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(EatResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        // On success, status must be set before onBackPressed, which copies it
                        // into the result; on failure the screen stays open and shows the server's
                        // description.
                        if (response.getError().isStatus()) {
                            status = "true";
                            onBackPressed();
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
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
        Intent intent = new Intent();
        // Sent whatever the outcome, together with the "added" text, so a plain back press also
        // returns RESULT_OK, with "update" set to "false".
        intent.putExtra("update", status);
        intent.putExtra("text", getResources().getString(R.string.mealAdded));
        setResult(RESULT_OK, intent);
        finish();
    }
}
