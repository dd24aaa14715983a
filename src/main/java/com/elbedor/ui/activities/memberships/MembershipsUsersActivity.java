/*
 * Lists the gym's subscription plans from a single unpaged request and shows two totals above the
 * list: how many memberships were sold and the revenue they brought in. getSubscriptions fetches
 * the plans into subscriptionsArrayList, rebuilds the adapter through setUp when the list is not
 * empty, and then calls updateTexts, which derives both totals from the same list. onCreate and
 * pull-to-refresh call getSubscriptions directly, and onStop and onResume cancel and later repeat
 * a request that was still running.
 */
package com.elbedor.ui.activities.memberships;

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
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.membership.MembershipUsersAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.MembershipClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_subscription_users)
public class MembershipsUsersActivity extends AppActivity {
    @BindView(R.id.empty_tv)
    View empty_tv;
    MembershipUsersAdapter membershipAdapter;
    MenuFragment menuFragment;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.sold_memberships)
    TextView sold_memberships;
    private Subscription subscription;
    /**
     * Set to the plan whose more action was last tapped in the list.
     */
    Subscriptions subscriptions;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.total_revenues)
    TextView total_revenues;
    private ArrayList<Subscriptions> subscriptionsArrayList = new ArrayList<>();
    private boolean reloadOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.subscriptions));
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list stays hidden until a non-empty response shows it again; on failure it
                // stays hidden and the empty view appears.
                recyclerview.setVisibility(View.GONE);
                getSubscriptions();
            }
        });
        getSubscriptions();
    }

    private void getSubscriptions() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .getSubscriptions(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubscriptionResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only reveals the empty view; the earlier rows and totals are
                        // not reset.
                        swipeRefreshLayout.setRefreshing(false);
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(SubscriptionResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The list is replaced, not appended to. response.getResponse() must not
                        // be null, because addAll throws NullPointerException on a null
                        // collection.
                        subscriptionsArrayList.clear();
                        subscriptionsArrayList.addAll(response.getResponse());
                        if (subscriptionsArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                            // A new adapter is built on every non-empty load.
                            setUp();
                        } else {
                            empty_tv.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                        updateTexts();
                    }
                });
    }

    /**
     * Totals are computed for a non-empty list, and an empty response resets them to zero.
     */
    private void updateTexts() {
        if (subscriptionsArrayList.size() > 0) {
            int total_revenues = 0;
            int sold_memberships = 0;
            for (int i = 0; i < subscriptionsArrayList.size(); i++) {
                // Every plan adds its users_count to the sold count, but revenue only counts plans
                // with at least one user and a non-empty price.
                sold_memberships += subscriptionsArrayList.get(i).getUsers_count();
                if (subscriptionsArrayList.get(i).getUsers_count() > 0 && subscriptionsArrayList.get(i).getPrice() != null && !subscriptionsArrayList.get(i).getPrice().isEmpty()) {
                    // Example: a plan priced "100" with 3 users and one priced "50" with 2 users
                    // give 100*3 + 50*2 = 400 revenue and 5 sold. The price must be a whole-number
                    // string, since Integer.parseInt throws NumberFormatException on a value such
                    // as "99.5"; int sums also wrap past Integer.MAX_VALUE.
                    total_revenues += (Integer.parseInt(subscriptionsArrayList.get(i).getPrice()) * subscriptionsArrayList.get(i).getUsers_count());
                }
            }
            // Revenue is shown with the EGP string resource appended after a space.
            this.total_revenues.setText(total_revenues + " " + getResources().getString(R.string.EGP));
            this.sold_memberships.setText(sold_memberships + "");
        } else {
            this.total_revenues.setText(0 + " " + getResources().getString(R.string.EGP));
            this.sold_memberships.setText(0 + "");
        }
    }

    private void setUp() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);

        // Only onMore acts: it stores the tapped plan in the subscriptions field.
        membershipAdapter = new MembershipUsersAdapter(subscriptionsArrayList, this, new MembershipClickListener() {
            @Override
            public void onClick(Subscriptions subscriptions, int pos) {

            }

            @Override
            public void onMore(Subscriptions s, int pos, View v) {
                subscriptions = s;
            }

            @Override
            public void onSubscribe(Subscriptions s, int pos) {

            }
        });

        recyclerview.setAdapter(membershipAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the pending request so its callbacks never touch the views after the screen stops.
        // onResume reloads when a request was cut off here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            reloadOnResume = true;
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
    protected void onResume() {
        super.onResume();
        // The flag starts false, so the onResume that follows onCreate does not send a second
        // request on top of the one onCreate started.
        if (reloadOnResume) {
            reloadOnResume = false;
            getSubscriptions();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
