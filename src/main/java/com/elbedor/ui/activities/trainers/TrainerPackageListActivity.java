/*
 * Loads trainer packages from the server and lists them. When customer_id is 0 it requests every
 * package of the gym; otherwise it requests the packages tied to the id in the "customer_id"
 * extra, which also puts the adapter in subscribe mode. Each request runs on a new thread and
 * reports on the main thread, toggling the swipe-refresh spinner and showing empty_tv in place of
 * the list when nothing is there. Row taps open TrainerPackageDetailsActivity, the row menu stores
 * the chosen package for menuOption to edit or delete, and subscribing posts a request for the
 * current user. Child screens return on request code 12, where an "update" of "true" triggers a
 * full reload, and this screen reports its own status back when closed.
 */
package com.elbedor.ui.activities.trainers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Subscriptions;
import com.elbedor.data.response.SubscriptionResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.trainer.TrainerSubscriptionAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.MembershipClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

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

@BindLayout(R.layout.activity_trainer_package_list)
public class TrainerPackageListActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Backing data for the adapter; each successful load replaces its whole content rather than
     * appending to it.
     */
    private ArrayList<Subscriptions> subscriptionsArrayList = new ArrayList<>();

    /**
     * customer_id 0 selects the gym-wide list request and any other value the customer-specific
     * one; subscribeTeam sends it in either case.
     */
    int page = 1, customer_id = 0;
    /**
     * is_subscribe becomes true only when a customer id arrives, and it is passed unchanged to the
     * adapter.
     */
    boolean more = false, reload = true, is_subscribe = false;
    /**
     * Turns "true" after a successful subscribe and is returned as "update" on exit.
     */
    String status = "false";

    TrainerSubscriptionAdapter trainerSubscriptionAdapter;
    MenuFragment menuFragment;
    /**
     * Holds only the most recent request, since every call reassigns it; onDestroy unsubscribes
     * that one.
     */
    Subscription subscription;
    /**
     * The package whose row menu was opened last; menuOption and the delete confirmation act on
     * it.
     */
    Subscriptions subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);

        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.trainersPackages));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.Users));
        }

        // Only admins get the add button.
        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        if (getIntent().hasExtra("customer_id")) {
            // The extra must be a decimal string such as "42"; a missing or non-numeric value
            // makes parseInt throw. A value of "0" parses, but it still sets is_subscribe while
            // the gym-wide request is used.
            customer_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
            is_subscribe = true;
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list stays hidden until onNext finds at least one package, or an error
                // leaves the packages already listed. After an empty result it remains hidden.
                recyclerview.setVisibility(View.GONE);
                // These paging fields are reset in the same way as after an update from a child
                // screen.
                page = 1;
                reload = true;
                more = false;
                getSubscriptions();
            }
        });

        // The first load starts right away; later loads come from pull-to-refresh or
        // onActivityResult.
        getSubscriptions();
    }

    private void getSubscriptions() {
        // The spinner is switched off in onNext, onError and onCompleted, so it stops however the
        // call ends.
        swipeRefreshLayout.setRefreshing(true);

        Router router = WebService.getInstance().getRouter();
        Observable<SubscriptionResponse> call;

        // Example: opened without extras, customer_id stays 0 and getTrainerSubscriptionAll is
        // called; opened with "customer_id" "42", getTrainerSubscription also receives 42. Both
        // send the bearer token, the gym id hashed by Tools.md5, the plain gym id and the
        // language.
        if (customer_id == 0)
            call = router.getTrainerSubscriptionAll(
                    settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(),
                    language
            );
        else
            call = router.getTrainerSubscription(
                    settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(),
                    customer_id,
                    language
            );

        // subscribeOn moves the network work to a fresh thread, and observeOn brings the callbacks
        // back to the main thread so they can touch views.
        subscription = call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubscriptionResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Packages already listed stay shown; onNext hides empty_tv again once a
                        // later load finds packages.
                        recyclerview.setVisibility(subscriptionsArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(subscriptionsArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(SubscriptionResponse subscriptionResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Clearing before addAll makes the list mirror the latest response
                        // exactly, with no merging across pages.
                        subscriptionsArrayList.clear();
                        subscriptionsArrayList.addAll(subscriptionResponse.getResponse());
                        if (subscriptionsArrayList.size() > 0) {

                            // A new layout manager and adapter are created on every non-empty
                            // load, so each one rebinds the RecyclerView to a fresh adapter over
                            // subscriptionsArrayList.
                            setUpSubscriptions();

                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setUpSubscriptions() {
        LinearLayoutManager verticalLayout = new LinearLayoutManager(
                TrainerPackageListActivity.this,
                RecyclerView.VERTICAL,
                false);
        recyclerview.setLayoutManager(verticalLayout);

        trainerSubscriptionAdapter = new TrainerSubscriptionAdapter(subscriptionsArrayList, this, is_subscribe, new MembershipClickListener() {

            @Override
            public void onClick(Subscriptions item, int pos) {
                Intent intent = new Intent(TrainerPackageListActivity.this, TrainerPackageDetailsActivity.class);
                intent.putExtra("subscriptions", item);
                // Details, edit and add all use request code 12, so onActivityResult handles their
                // results alike.
                startActivityForResult(intent, 12);
            }

            @Override
            public void onMore(Subscriptions item, int pos, View menu_btn) {
                // Saved before the sheet is shown, so menuOption knows which package a choice
                // refers to.
                subscriptions = item;

                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }

            @Override
            public void onSubscribe(Subscriptions item, int pos) {
                subscribeTeam(item);
            }
        });

        recyclerview.setAdapter(trainerSubscriptionAdapter);
    }

    public void menuOption(int pos) {
        menuFragment.dismiss();
        // pos 1 opens the add screen preloaded with the stored package; any other value, e.g. 2,
        // asks for confirmation to delete it.
        if (pos == 1) {
            Intent intent = new Intent(this, TrainerPackageAddActivity.class);
            intent.putExtra("subscriptions", subscriptions);
            startActivityForResult(intent, 12);
        } else {
            // The package is deleted only through the positive button; cancel passes a null
            // listener.
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.delete_trainer_subscription))
                    .setMessage(getResources().getString(R.string.delete_trainer_subscription_Message))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            // Reads the subscriptions field when the button is pressed, so it
                            // deletes the package last stored by onMore.
                            deleteSubscription(subscriptions);
                        }
                    })
                    .build();
        }
    }

    private void subscribeTeam(Subscriptions subscriptions) {
        hideKeyboard(this, findViewById(R.id.login_form));

        // When offline, only a connection notice is shown and no request is sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);

        } else {
            swipeRefreshLayout.setRefreshing(true);

            Router router = WebService.getInstance().getRouter();

            // Logs the hashed gym id together with the trainer, user and package ids before
            // sending.
            Tools.log(
                    "request ",
                    Tools.md5(settings.getGymSetting().getId()) + "\n"
                            + "trainer" + (customer_id) + " -user " + Tools.getID(this) + " -package " + subscriptions.getId()
            );

            // The arguments are the bearer token, the hashed and plain gym id, the current user
            // from Tools.getID, customer_id in the slot the log above labels trainer, a literal 0,
            // the package id and the language.
            subscription = router.subscribeTeam(
                    settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(),
                    Tools.getID(this),
                    customer_id,
                    0,
                    subscriptions.getId(),
                    language
            )
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TokenResponse>() {
                        @Override
                        public void onCompleted() {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            swipeRefreshLayout.setRefreshing(false);
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null to snack.
                            snack("" + Tools.errorMessage(e).getMessage());
                        }

                        @Override
                        public void onNext(TokenResponse tokenResponse) {
                            swipeRefreshLayout.setRefreshing(false);

                            // isStatus true is treated as success; otherwise the server's
                            // description becomes the snack text.
                            if (tokenResponse.getError().isStatus()) {
                                snack(
                                        getResources().getString(R.string.subscribeAdded));

                                // Marks a change, so the caller receives "update" "true" when this
                                // screen closes.
                                status = "true";
                            } else {
                                snack(tokenResponse.getError().getDesc());
                            }
                        }
                    });
        }
    }

    private void deleteSubscription(Subscriptions subscriptions) {
        swipeRefreshLayout.setRefreshing(true);

        Router router = WebService.getInstance().getRouter();

        Observable<TokenResponse> call = router.deleteTrainerSubscription(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), subscriptions.getId());

        subscription = call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        snack("" + Tools.errorMessage(e).getMessage());
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // On success the package is removed locally and the adapter redrawn
                        // without refetching; when the status is false the list is left as it is.
                        if (response.getError().isStatus()) {
                            subscriptionsArrayList.remove(subscriptions);
                            trainerSubscriptionAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Needs RESULT_OK from request 12 with a non-null "update"; for example, returning from
        // details with "false" does nothing, while "true" reloads from page 1.
        if (RESULT_OK == resultCode && 12 == requestCode && data.getStringExtra("update") != null) {
            if (data.getStringExtra("update").equals("true")) {
                reload = true;
                more = false;
                page = 1;
                getSubscriptions();
            }
        }
    }

    @BindClick(R.id.add)
    private void addPackage() {
        // Adding starts with no extra, and a returned "update" of "true" reloads the list just as
        // an edit does.
        startActivityForResult(new Intent(this, TrainerPackageAddActivity.class), 12);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the latest request so its callbacks do not run against the views of a destroyed
        // activity.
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
            // Up reuses onBackPressed so both exits return the same result.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always RESULT_OK; status is "false" unless a subscribe succeeded during this visit.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
