/*
 * Shows the gym's memberships in a pull-to-refresh list that is fetched again from the web service
 * on every resume. Admins also get an add button that opens a separate add screen. A row's more
 * action opens a bottom-sheet menu and remembers that row, and menuOption then edits or deletes
 * it. The subscribe action asks for confirmation, sends a subscribe request, and on success ends
 * the screen with an update result. All three requests run on a new thread, deliver on the main
 * thread and share one handle field, which onStop cancels.
 */
package com.elbedor.ui.activities.memberships;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Subscriptions;
import com.elbedor.data.response.SubscriptionResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.membership.MembershipAdapter;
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_subscription)
public class MembershipsActivity extends AppActivity {
    /**
     * One list instance for the whole activity: loads clear and refill it in place, and deletes
     * remove from it, so the adapter built in setUp always reads this same list.
     */
    private ArrayList<Subscriptions> subscriptionsArrayList = new ArrayList<>();
    /**
     * Built anew by setUp after each non-empty load; deleteSubscriptions calls
     * notifyDataSetChanged on it, which works because a delete can only start from a row's more
     * action, and rows exist only once an adapter has been set.
     */
    MembershipAdapter membershipAdapter;
    /**
     * Assigned in onMore and dismissed first thing in menuOption, so menuOption has to follow an
     * onMore.
     */
    MenuFragment menuFragment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Each request overwrites this handle, so onStop can cancel only the most recent one; earlier
     * ones still in flight keep running.
     */
    private Subscription subscription;

    /**
     * Row chosen through onMore, kept until menuOption passes it to the edit screen or to the
     * delete request.
     */
    Subscriptions subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any bound view is used; title, toolbar and the rest are
        // read right after this.
        Spork.bind(this);
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.subscriptions));

        // init toolbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // settings comes from AppActivity; only admins may add memberships, so the button is
        // removed from the layout for everyone else.
        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hiding the list first matters for errors: onError shows the empty view only when
                // the list is not visible, so a failed pull-to-refresh shows the empty view
                // instead of stale rows.
                recyclerview.setVisibility(View.GONE);
                getSubscriptions();
            }
        });
    }

    /**
     * Sends the customer bearer token, the md5 of the gym id, the gym id itself and the language.
     * Success replaces the list contents and shows either the rows or the empty view. On an error
     * during a resume reload, the rows already shown stay on screen.
     */
    private void getSubscriptions() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .getSubscriptions(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubscriptionResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (recyclerview.getVisibility() != View.VISIBLE) {
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(SubscriptionResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Clearing before addAll stops a repeated load from doubling rows: after 3
                        // items and a reload returning 3, the list holds 3, not 6.
                        subscriptionsArrayList.clear();
                        subscriptionsArrayList.addAll(response.getResponse());

                        if (subscriptionsArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                            // A fresh layout manager and adapter are set on every non-empty load
                            // rather than notifying the old adapter.
                            setUp();
                        } else {
                            empty_tv.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Wires the list to the shared array and handles the adapter's row callbacks: onMore for the
     * admin menu and onSubscribe for the subscribe confirmation.
     */
    private void setUp() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);

        membershipAdapter = new MembershipAdapter(subscriptionsArrayList, this, new MembershipClickListener() {
            @Override
            public void onClick(Subscriptions sub, int position) {

            }

            @Override
            public void onMore(Subscriptions sub, int position, View view) {
                // Saved here because the menu reports back only a type number, not the row.
                subscriptions = sub;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }

            @Override
            public void onSubscribe(Subscriptions sub, int position) {
                // Confirmation dialog whose title joins the subscribe string with the membership
                // name in parentheses, for example "Subscribe (Gold)". The cancel button has no
                // listener, and only the request button calls subscribeWallet.
                new AlertDialog.Builder(MembershipsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.subscribe_membership) + " (" + sub.getName() + ")")
                        .setMessage(getResources().getString(R.string.subscribe_membership_message))
                        .setImage(R.drawable.ic_request)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.request), new OnClickListener() {
                            @Override
                            public void onClick() {
                                subscribeWallet(sub);
                            }
                        }).build();
            }
        });
        recyclerview.setAdapter(membershipAdapter);
    }

    /**
     * Type 1 opens the edit screen for the saved row, and any other value asks to delete it. Type
     * 2, for example, reaches the delete dialog.
     */
    public void menuOption(int type) {
        menuFragment.dismiss();
        if (type == 1) {
            Intent intent = new Intent(this, MembershipEditActivity.class);
            // Passing the model as an extra requires Subscriptions to be Serializable or
            // Parcelable.
            intent.putExtra("subscriptions", subscriptions);
            // Request code 2 is not read anywhere here; the list picks up edits because onResume
            // reloads it on return.
            startActivityForResult(intent, 2);
        } else {
            // delete
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteMembership))
                    .setMessage(getResources().getString(R.string.deleteMembershipMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteSubscriptions(subscriptions);
                        }
                    }).build();
        }
    }


    /**
     * Deletes by the row's id with the same token and gym parameters. On success it removes the
     * row locally instead of reloading, then switches between the list and the empty view by the
     * remaining count.
     */
    private void deleteSubscriptions(Subscriptions subscriptions) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .deleteSubscription(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        subscriptions.getId())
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
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A true status is treated as success; a false status or an error only
                        // stops the spinner, leaving the row in place.
                        if (response.getError().isStatus()) {
                            // remove matches with equals, and the object passed in is the same
                            // instance stored in the list by the earlier load.
                            subscriptionsArrayList.remove(subscriptions);
                            membershipAdapter.notifyDataSetChanged();
                            if (subscriptionsArrayList.size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                empty_tv.setVisibility(View.GONE);
                            } else {
                                recyclerview.setVisibility(View.GONE);
                                empty_tv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the membership id together with the value from Tools.getID for this context. Only a
     * true status shows the confirmation dialog, whose OK button returns the result and closes the
     * screen.
     */
    private void subscribeWallet(Subscriptions sub) {
        Tools.log("subscribe " , sub.getId() + " - " + Tools.getID(this));
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .subscribeMembership(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        sub.getId(),
                        Tools.getID(this))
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
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.getError().isStatus()) {
                            new AlertDialog.Builder(MembershipsActivity.this)
                                    .setType(10)
                                    .setTitle(sub.getName())
                                    .setMessage(getResources().getString(R.string.packageAdded))
                                    .setImage(R.drawable.ic_drawer_memberships)
                                    .setAnimation(Animation.POP)
                                    .setPositiveButton(getResources().getString(R.string.Ok), new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            Intent intent = new Intent();
                                            intent.putExtra("update", "true");
                                            // The result has to be set before finish for the
                                            // caller to receive RESULT_OK and the "update" extra.
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    }).build();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here keeps callbacks from touching views after the screen stops; no reload is
        // lost, since onResume fetches again.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches the up arrow enabled in onCreate and routes it through the same back handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @BindClick(R.id.add)
    private void add() {
        // A plain start with no result; a newly added membership appears because onResume reloads
        // the list on return.
        startActivity(new Intent(MembershipsActivity.this, MembershipAddActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load also happens here, since onCreate itself never fetches.
        getSubscriptions();
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so a back press returns without the "update" extra.
        finish();
    }
}
