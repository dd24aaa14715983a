/*
 * Creates a new trainer package, or edits one passed in as a Subscriptions extra, and tells the
 * caller whether a save succeeded. In edit mode the form and trainer grid are filled in from the
 * package; otherwise they start empty. A trainer bottom sheet sends its choice back through
 * trainerSelection, which stores the ids string and redraws the selected trainers. addSubscription
 * needs a non-empty team_ids, checks the required fields, then calls the edit or add endpoint. The
 * status flag set on success goes back to the caller from onBackPressed.
 */
package com.elbedor.ui.activities.trainers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.Subscriptions;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.trainer.TrainerSelectImgAdapter;
import com.elbedor.ui.fragments.bottomsheet.TrainersSelectionFragment;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_trainer_package_add)
public class TrainerPackageAddActivity extends AppActivity {

    @BindView(R.id.subscription_name)
    EditText subscription_name;
    @BindView(R.id.subscription_price)
    EditText subscription_price;
    @BindView(R.id.sessions_count)
    EditText sessions_count;
    @BindView(R.id.subscription_duration)
    EditText subscription_duration;
    @BindView(R.id.subscription_desc)
    EditText subscription_desc;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Package being edited, or null in add mode. It decides the title, the button text, the
     * endpoint called and what happens after a save.
     */
    Subscriptions subscriptions;

    TrainerSelectImgAdapter trainerSelectAdapter;
    Subscription subscription;
    TrainersSelectionFragment trainerSelectionFragment;
    ArrayList<Customer> customerSelectedArrayList = new ArrayList<>();

    /**
     * Becomes "true" once any save in this screen succeeds, and is returned as the update extra.
     */
    String status = "false";
    /**
     * Trainer ids sent to the server as one string; while it is empty, saving is blocked. In edit
     * mode it is built with ArrayList.toString, so ids 3 and 7 give "[3, 7]". After a sheet
     * selection it holds whatever string trainerSelection received.
     */
    String team_ids = "";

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
        }

        subscriptions = (Subscriptions) getIntent().getSerializableExtra("subscriptions");

        if (subscriptions != null) {
            title.setText(getString(R.string.updatePackage));
            add.setText(getString(R.string.updatePackage));
            updateTrainerPackage();
        } else {
            title.setText(getString(R.string.addPackage));
            add.setText(getString(R.string.addPackage));
        }
    }

    private void updateTrainerPackage() {
        // Null text fields become empty strings. The session count is turned into text by string
        // concatenation.
        subscription_name.setText((subscriptions.getName() != null) ? subscriptions.getName() : "");
        subscription_price.setText((subscriptions.getPrice() != null) ? subscriptions.getPrice() : "");
        sessions_count.setText(subscriptions.getSessions() + "");
        subscription_duration.setText((subscriptions.getDuration() != null) ? subscriptions.getDuration() : "");
        subscription_desc.setText((subscriptions.getDesc() != null) ? subscriptions.getDesc() : "");

        // Shows a five-column grid of the package's trainers and rebuilds team_ids from their ids,
        // so saving without choosing again keeps the same trainers.
        if (subscriptions.getTrainers().size() > 0) {
            customerSelectedArrayList.clear();
            customerSelectedArrayList.addAll(subscriptions.getTrainers());

            recyclerview.setVisibility(View.VISIBLE);
            recyclerview.setLayoutManager(new GridLayoutManager(this, 5));
            trainerSelectAdapter = new TrainerSelectImgAdapter(customerSelectedArrayList, this, new OnUsersClickListener() {
                @Override
                public void onUser(Customer customer, int i) {

                }

                @Override
                public void onMore(final Customer customer, int i, View view) {

                }
            });
            recyclerview.setAdapter(trainerSelectAdapter);

            ArrayList<Integer> ids = new ArrayList<>();
            for (int i = 0; i < customerSelectedArrayList.size(); i++) {
                ids.add(customerSelectedArrayList.get(i).getId());
            }
            team_ids = ids.toString();

        } else {
            recyclerview.setVisibility(View.GONE);
        }
    }

    @BindClick(R.id.select_team)
    private void selectTeam() {
        trainerSelectionFragment = new TrainersSelectionFragment();
        trainerSelectionFragment.show(getSupportFragmentManager(), trainerSelectionFragment.getTag());
    }

    /**
     * Callback from the selection sheet. It redraws the grid from customers, or hides the grid
     * when the list is empty, then closes the sheet. The ids string replaces any team_ids filled
     * in from the package.
     */
    public void trainerSelection(boolean selection, Customer customer, String ids, ArrayList<Customer> customers) {
        if (customers.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            recyclerview.setLayoutManager(new GridLayoutManager(this, 5));
            trainerSelectAdapter = new TrainerSelectImgAdapter(customers, this, new OnUsersClickListener() {
                @Override
                public void onUser(Customer customer, int i) {

                }

                @Override
                public void onMore(final Customer customer, int i, View view) {

                }
            });
            recyclerview.setAdapter(trainerSelectAdapter);
        } else {
            recyclerview.setVisibility(View.GONE);
        }
        dismissTrainerSelection();
        this.team_ids = ids;

    }

    public void close() {
        dismissTrainerSelection();
    }

    private void dismissTrainerSelection() {
        // Dismisses every TrainersSelectionFragment attached to the fragment manager, not only the
        // one held in trainerSelectionFragment.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrainersSelectionFragment) {
                ((TrainersSelectionFragment) fragment).dismiss();
            }
        }
    }


    @BindClick(R.id.add)
    private void addSubscription() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // Checks run in this order: network first, then the trainer selection, then the form
        // fields.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else if (!team_ids.isEmpty()) {
            // Reset errors.
            subscription_name.setError(null);
            subscription_duration.setError(null);
            subscription_price.setError(null);
            sessions_count.setError(null);
            subscription_desc.setError(null);

            // Store the entered values.
            String name = subscription_name.getText().toString();
            String duration = subscription_duration.getText().toString();
            String desc = subscription_desc.getText().toString();
            String price = subscription_price.getText().toString();
            String session_count = sessions_count.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Check for a name.
            if (name.isEmpty()) {
                subscription_name.setError(getString(R.string.error_field_required));
                focusView = subscription_name;
                cancel = true;
            }

            // Check for a price.
            if (price.isEmpty()) {
                subscription_price.setError(getString(R.string.error_field_required));
                focusView = subscription_price;
                cancel = true;
            }

            if (session_count.isEmpty()) {
                sessions_count.setError(getString(R.string.error_field_required));
                focusView = sessions_count;
                cancel = true;
            }

            if (duration.isEmpty()) {
                subscription_duration.setError(getString(R.string.error_field_required));
                focusView = subscription_duration;
                cancel = true;
            }

            if (cancel) {
                // Focus the last form field with an error.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                Router router = WebService.getInstance().getRouter();
                Observable<TokenResponse> call;
                // Edit mode also sends the package id, to editTrainerSubscription. Both calls send
                // the same form values, team_ids and session count.
                if (subscriptions != null) {
                    call =
                            router.editTrainerSubscription(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), subscriptions.getId(), 1, name, duration, price, desc, team_ids, session_count);
                } else {
                    call =
                            router.addTrainerSubscription(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), 1, name, duration, price, desc, team_ids, session_count);
                }

                subscription = call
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
                                // A failed request only shows the parsed message; there is no
                                // session or logout handling here.
                                snack("" + Tools.errorMessage(e).getMessage());
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // After a successful save, edit mode leaves through onBackPressed
                                // with update "true". Add mode clears the form so another package
                                // can be entered.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(((subscriptions != null) ? getResources().getString(R.string.subscriptionUpdated) : getResources().getString(R.string.subscriptionAdded)));
                                    if (subscriptions != null) {
                                        onBackPressed();
                                    } else
                                        resetFields();
                                } else {
                                    snack(response.getError().getDesc());
                                }
                            }
                        });
            }
        } else {
            snack(getResources().getString(R.string.selectTeamFirst));
        }
    }

    /**
     * Clears the name, price, duration and description fields along with their errors.
     * sessions_count and team_ids keep their values for the next package.
     */
    private void resetFields() {
        subscription_name.setError(null);
        subscription_price.setError(null);
        subscription_duration.setError(null);
        subscription_desc.setError(null);

        subscription_name.setText(null);
        subscription_price.setText(null);
        subscription_duration.setText(null);
        subscription_desc.setText(null);

        subscription_name.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy, so a pending save delivers no more callbacks to
        // views that are being torn down.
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
        // Always returns RESULT_OK; the update extra tells the caller whether anything was saved.
        // The toolbar Up button takes the same path through onOptionsItemSelected.
        Intent i = new Intent();
        i.putExtra("update", status);
        setResult(RESULT_OK, i);
        finish();
    }
}
