/*
 * Lists the wallet recharge packages for the current account and lets the user request, edit or
 * delete one of them. getRecharge replaces the whole list on each fetch and builds a fresh adapter
 * through setUp whenever rows come back. Tapping a row opens a confirmation that calls
 * subscribeWallet. A row's more button stores the row in recharge and opens MenuFragment, and the
 * choice made there arrives through menuOption. Adding and editing run as child screens under
 * request code 2, and a returned "update" of "true" triggers a reload. A successful package
 * request finishes this screen with RESULT_OK and "update" set to "true".
 */
package com.elbedor.ui.activities.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.elbedor.data.model.Recharge;
import com.elbedor.data.response.RechargeResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.wallet.WalletAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.WalletClickListener;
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

@BindLayout(R.layout.activity_wallet_list)
public class WalletListActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Every request overwrites this field, so onDestroy cancels only the latest call.
     */
    private Subscription subscription;
    /**
     * getRecharge replaces this list entirely, while deleteWallet trims it in place.
     */
    private ArrayList<Recharge> rechargeArrayList = new ArrayList<>();

    /**
     * Created in setUp and null until a fetch returns at least one row; the row menu that leads to
     * deleteWallet is reachable only through this adapter.
     */
    WalletAdapter walletAdapter;
    /**
     * Assigned in onMore; menuOption dismisses it, so menuOption depends on onMore having run
     * first.
     */
    MenuFragment menuFragment;

    /**
     * Row picked by the last onMore, which is the target of menuOption's edit or delete.
     */
    Recharge recharge;

    /**
     * Stays "0" unless the caller passes a customer_id extra; it goes to the adapter and to
     * subscribeRecharge, while the list fetch uses Tools.getID instead.
     */
    String customer_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);

        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.wallet));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The add button shows only when Tools.getRoleID returns 2; for any other role this screen
        // offers no route to WalletAddActivity.
        if (Tools.getRoleID(this) == 2) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        if(getIntent().hasExtra("customer_id")){
            customer_id = getIntent().getStringExtra("customer_id");
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list stays hidden until onNext shows it; if the fetch fails, only the empty
                // view is turned on and the list remains hidden.
                recyclerview.setVisibility(View.GONE);
                getRecharge();
            }
        });

        getRecharge();

    }

    private void getRecharge() {
        swipeRefreshLayout.setRefreshing(true);

        // Sends the token, the md5 of the gym id, the gym id, Tools.getID(this) and the language,
        // with no page number, so one response carries the whole list.
        subscription = WebService.getInstance().getRouter()
                .getRecharge(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RechargeResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Errors show no message here, only the empty view.
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(RechargeResponse rechargeResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Clearing first makes each fetch a full replacement; for example, 5 rows
                        // followed by a refresh that returns 3 leaves 3 rows.
                        rechargeArrayList.clear();
                        rechargeArrayList.addAll(rechargeResponse.getResponse());

                        if (rechargeArrayList.size() > 0) {
                            empty_tv.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);

                            // Each non-empty load rebuilds the layout manager and adapter instead
                            // of notifying the old adapter.
                            setUp();
                        } else {
                            empty_tv.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setUp() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);

        walletAdapter = new WalletAdapter(rechargeArrayList, this, customer_id, new WalletClickListener() {
            @Override
            public void onClick(Recharge re, int position) {
                new AlertDialog.Builder(WalletListActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.rechargeWallet) + " (" + re.getName() + ")")
                        .setMessage(getResources().getString(R.string.rechargeWalletMessage))
                        .setImage(R.drawable.ic_drawer_wallet)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.request), new OnClickListener() {
                            @Override
                            public void onClick() {
                                subscribeWallet(re);
                            }
                        }).build();
            }

            @Override
            public void onMore(Recharge re, int position, View view) {
                // The row is stored before the menu opens so that menuOption knows which one the
                // choice applies to.
                recharge = re;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }

            @Override
            public void onSubscribe(Recharge model, int position) {

            }
        });
        recyclerview.setAdapter(walletAdapter);
    }

    /**
     * Option 1 opens the editor for the stored row; any other value asks for confirmation and then
     * deletes it.
     */
    public void menuOption(int option) {
        menuFragment.dismiss();
        if (option == 1) {//edit
            Intent intent = new Intent(this, WalletEditActivity.class);
            intent.putExtra("recharge", (Parcelable) recharge);
            // Request code 2 is shared with add, so onActivityResult reloads after either child.
            startActivityForResult(intent, 2);
        } else {//delete
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteWallet))
                    .setMessage(getResources().getString(R.string.deleteWalletMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteWallet(recharge);
                        }
                    }).build();
        }
    }

    /**
     * Deletes by the row's id; on success the row is removed locally without refetching and the
     * empty view is toggled. A failed status only stops the spinner, and errors appear as a snack.
     */
    private void deleteWallet(Recharge re) {
        swipeRefreshLayout.setRefreshing(true);

        subscription = WebService.getInstance().getRouter()
                .deleteRecharge(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), re.getId())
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
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse model) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (model.getError().isStatus()) {
                            // ArrayList.remove(Object) removes the first element equal to re.
                            rechargeArrayList.remove(re);
                            walletAdapter.notifyDataSetChanged();

                            if (rechargeArrayList.size() > 0) {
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
     * Requests the package by its id for customer_id.
     */
    private void subscribeWallet(Recharge subs) {
        swipeRefreshLayout.setRefreshing(true);

        subscription = WebService.getInstance().getRouter()
                .subscribeRecharge(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), subs.getId(), customer_id)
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
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse model) {
                        swipeRefreshLayout.setRefreshing(false);

                        if (model.getError().isStatus()) {
                            // Only this success dialog's OK button finishes the screen with a
                            // result; a failed status shows nothing beyond stopping the spinner.
                            new AlertDialog.Builder(WalletListActivity.this)
                                    .setType(10)
                                    .setTitle(subs.getName())
                                    .setMessage(getResources().getString(R.string.packageAdded))
                                    .setImage(R.drawable.ic_request)
                                    .setAnimation(Animation.POP)
                                    .setPositiveButton(getResources().getString(R.string.Ok), new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            Intent returnIntent = new Intent();
                                            returnIntent.putExtra("update", "true");
                                            setResult(RESULT_OK, returnIntent);
                                            finish();
                                        }
                                    }).build();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when a child returns RESULT_OK with "update" set to "true";
        // any other result leaves it as it is.
        if (2 == requestCode) {
            if (resultCode == RESULT_OK) {
                // The extra is checked for null before equals because a child may return without
                // it.
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    getRecharge();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the callbacks from touching views after the activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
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
    protected void onResume() {
        super.onResume();
    }

    /**
     * Finishes without calling setResult, so the caller receives Android's default
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Opens WalletAddActivity under request code 2; a returned "update" of "true" makes
     * onActivityResult reload the list.
     */
    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(this, WalletAddActivity.class);
        startActivityForResult(intent, 2);
    }
}
