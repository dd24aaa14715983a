/*
 * Shows a paged history of session transfers, either for the signed-in customer or, when the
 * launching intent carries an "isGeneral" extra, a general list for the gym.
 * getTransferredSessions requests the current page; its onNext fills the shared list, builds the
 * adapter on page 1 or notifies it afterwards, and advances page, while an endless-scroll listener
 * requests more pages as long as more is true. Pull-to-refresh and a successful return from
 * SessionsTransferActivity both reset page and more before fetching again. In customer mode each
 * loaded page also reloads the profile to refresh the displayed session count, and closing the
 * screen returns the status flag as "update".
 */
package com.elbedor.ui.activities.memberships.sessions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.SessionsTransfer;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.data.response.SessionsTransferResp;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.membership.SessionsTransferHistoryAdapter;
import com.elbedor.utilities.AppActivity;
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

@BindLayout(R.layout.activity_freeze_list)
public class SessionsTransferListActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.freeze_days)
    TextView freeze_days;
    @BindView(R.id.freeze_days_text)
    TextView freeze_days_text;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.total_revenues_lay)
    View total_revenues_lay;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set only when not in general mode; the customer branch of getTransferredSessions and add
     * both dereference it, and the add button is hidden in general mode.
     */
    Customer customer;
    Subscription subscription;
    /**
     * Kept apart from subscription so a profile reload doesn't overwrite the handle of a list
     * request; onDestroy cancels both.
     */
    Subscription profileSubscription;

    ArrayList<SessionsTransfer> sessionsTransferArrayList = new ArrayList<>();

    SessionsTransferHistoryAdapter sessionsTransferHistoryAdapter;

    /**
     * page is the next page to request. After each response it is incremented, and more becomes
     * true while the server's last_page exceeds the page just loaded. Example with last_page 3:
     * loading page 1 gives more true and page 2, page 2 gives more true and page 3, page 3 gives
     * more false and page 4.
     */
    int page = 1;
    boolean more = false;
    /**
     * Becomes "true" once a transfer was made from this screen, so the caller can reload in turn.
     */
    String status = "false";
    boolean isGeneral = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.sessions_transfer_history));

        // Only the presence of the extra matters; its value is never read.
        if (getIntent().hasExtra("isGeneral")) {
            isGeneral = true;
            total_revenues_lay.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.VISIBLE);
            freeze_days_text.setText(getString(R.string.sessions_count));
            customer = settings.getCustomerInfo(this);
            // Shows the cached session count at once; getProfile replaces it after each loaded
            // page.
            freeze_days.setText("" + customer.getSessions_count());
        }
        getTransferredSessions();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 and more to false makes onNext replace the list instead of
                // appending to it.
                page = 1;
                more = false;
                recyclerview.setVisibility(View.GONE);
                getTransferredSessions();
            }
        });
    }

    private void getTransferredSessions() {
        Tools.log("Sessions  ", Tools.md5(settings.getGymSetting().getId()) +
                "\n" +
                "gym_id " + settings.getGymSetting().getId());
        recyclerview.setVisibility(View.GONE);

        swipeRefreshLayout.setRefreshing(true);

        Router router = WebService.getInstance().getRouter();

        Observable<SessionsTransferResp> sessionsTransfer;
        // The general endpoint lists transfers for the gym; the customer endpoint also takes the
        // customer id and therefore needs customer to be set.
        if (isGeneral) {
            sessionsTransfer = router.getTransferredSessionsGeneral(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page);
        } else {
            sessionsTransfer = router.getTransferredSessions(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId(), language, page);
        }

        subscription = sessionsTransfer
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SessionsTransferResp>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the login and gym selection and returns to the gym list; a
                        // 401 is handled by Tools.logout; anything else shows the server's
                        // message. In every case the empty view is shown, and the list stays
                        // hidden because the request hid it at the start.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(SessionsTransferListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(SessionsTransferListActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), SessionsTransferListActivity.this);
                        }
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(SessionsTransferResp sessionsTransferRequestResp) {
                        swipeRefreshLayout.setRefreshing(false);

                        // more still holds the previous response's value here, so the first load
                        // and any reset start from an empty list while later pages append.
                        if (!more)
                            sessionsTransferArrayList.clear();

                        more = sessionsTransferRequestResp.getResponse().getLast_page() > page;
                        sessionsTransferArrayList.addAll(sessionsTransferRequestResp.getResponse().getData());

                        // The first page builds the adapter and scroll listener through setUp;
                        // later pages reuse the existing adapter, which shares this same list.
                        if (page == 1) {
                            page++;
                            setUp();

                        } else {
                            page++;
                            sessionsTransferHistoryAdapter.notifyDataSetChanged();
                        }
                        if (sessionsTransferArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }

                        // Only in customer mode, because getProfile refreshes the customer's own
                        // session count.
                        if (!isGeneral)
                            getProfile();
                    }
                });
    }


    private void setUp() {
        if (sessionsTransferArrayList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }
        // A one-column grid, so items show as a single vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));

        sessionsTransferHistoryAdapter = new SessionsTransferHistoryAdapter(sessionsTransferArrayList, this);
        recyclerview.setAdapter(sessionsTransferHistoryAdapter);
        // Removes the listener added by an earlier setUp call, so a refresh doesn't leave two
        // listeners both requesting pages.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Requests only while more is true; onNext has already advanced page, so this
                // fetches the next one.
                if (sessionsTransferArrayList != null && more)
                    getTransferredSessions();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 24 is the request code used by add. Only an "update" extra equal to "true" reloads from
        // page 1, and status is set so this screen also reports the change to its own caller.
        if (24 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    status = "true";
                    page = 1;
                    more = false;
                    recyclerview.setVisibility(View.GONE);
                    getTransferredSessions();

                }
            }
        }
    }

    @BindClick(R.id.add)
    void add() {
        Intent intent = new Intent(this, SessionsTransferActivity.class);
        // The sender id is passed as a string extra.
        intent.putExtra("sender_id", "" + customer.getId());
        startActivityForResult(intent, 24);
    }

    private void getProfile() {
        // onCompleted and onError are empty, so a failed profile reload leaves the previous count
        // on screen.
        profileSubscription = WebService.getInstance().getRouter().getUserProfile(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), Tools.getID(this), settings.getLanguage()
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomerResponse customerResponse) {

                        // Stores the returned customer in settings so later reads of customer info
                        // see the new session count, then shows that count.
                        swipeRefreshLayout.setRefreshing(false);
                        settings.setCustomerInfo(SessionsTransferListActivity.this, customerResponse.getResponse());
                        customer = customerResponse.getResponse();
                        freeze_days.setText("" + customer.getSessions_count());
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        if (profileSubscription != null && !profileSubscription.isUnsubscribed())
            profileSubscription.unsubscribe();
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
        // Like the transfer screen, every exit returns RESULT_OK, and the "update" extra tells the
        // caller whether anything changed.
        Intent i = new Intent();
        i.putExtra("update", status);
        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
