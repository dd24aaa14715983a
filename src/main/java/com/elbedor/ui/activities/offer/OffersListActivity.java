/*
 * Shows a paged list of the selected gym's offers inside a MainActivity parent, whose title and
 * tabs it drives. getOffers requests the page in page, then either replaces or appends to
 * offersList depending on more. It builds the adapter when reload is set, and otherwise only
 * notifies it. Swipe-to-refresh and a result of "update" = "true" from the add, edit or details
 * screens reset page, reload and more and fetch again. An endless-scroll listener asks for the
 * next page while the last one came back full. Admins also get an add button; the options menu per
 * item leads to edit or delete.
 */
package com.elbedor.ui.activities.offer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Offers;
import com.elbedor.data.response.OfferResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.offer.OffersAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnOffersClickListener;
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

@BindLayout(R.layout.activity_offer_list)
public class OffersListActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.add)
    FloatingActionButton add;

    /**
     * A single list instance shared with the adapter: it is changed in place and then notified,
     * never replaced.
     */
    ArrayList<Offers> offersList = new ArrayList<>();
    Subscription subscription;
    OffersAdapter offersAdapter;

    /**
     * The next page to request. It starts at 1 and goes up after every successful response.
     */
    int page = 1;
    /**
     * more is true when the last page had at least 10 items, so the next response is appended.
     * reload is true when the next response must rebuild the adapter.
     */
    boolean more = false, reload = true;

    MenuFragment menuFragment;
    /**
     * The offer whose options menu was opened last; menuOption edits or deletes this one.
     */
    Offers offers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Spork.bind(this);

        initialization();
    }

    // Initialization
    private void initialization() {

        ((MainActivity) getParent()).changeTitle(getResources().getString(R.string.Offers), 1);

        // check who open this screen
        if (settings.isAdmin()) {
            // Only admins see the add button.
            add.setVisibility(View.VISIBLE);
        } else add.setVisibility(View.GONE);

        getOffers();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1. Resetting more to false makes onNext clear the old
                // items, and setting reload rebuilds the adapter.
                page = 1;
                reload = true;
                more = false;
                recyclerview.setVisibility(View.GONE);
                getOffers();
            }
        });
    }

    // get offers data
    private void getOffers() {
        // The refresh spinner also serves as the loading indicator for later pages.
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .getOffersList(Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), language, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OfferResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On error, items already loaded stay visible and the empty view shows
                        // only when the list is empty.
                        recyclerview.setVisibility(offersList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(offersList.size() > 0 ? View.GONE : View.VISIBLE);

                        ErrorMessage errorMessage = Tools.errorMessage(e);

                        // A 503 clears login and gym selection and sends the user back to the gym
                        // list. A 401 goes through Tools.logout. A 429 shows the message with its
                        // code, and any other error shows only the message.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(OffersListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(OffersListActivity.this);
                        } else if (errorMessage.getCode() == 429) {
                            snack(errorMessage.getMessage() + " - " + errorMessage.getCode());
                        } else snack("" + errorMessage.getMessage());
                    }

                    @Override
                    public void onNext(OfferResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Clears only for a first or reset load. For example, page 1 with 10 items
                        // sets more to true, and page 2 with 4 items is then appended, giving 14
                        // items with more false.
                        if (!more) offersList.clear();
                        if (response.getResponse() != null && response.getResponse().getData() != null)
                            offersList.addAll(response.getResponse().getData());
                        more = response.getResponse() != null && response.getResponse().getData() != null
                                && response.getResponse().getData().size() >= 10;
                        // Advances even when the page was empty or the response had no data.
                        page++;

                        // reload is true only for the first response after creation or a reset, so
                        // only that response rebuilds the adapter; later pages just notify.
                        if (reload) setUpOffers();
                        else offersAdapter.notifyDataSetChanged();
                        reload = false;

                        if (offersList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    // set list offers
    private void setUpOffers() {
        // Each reload builds a new adapter around the same offersList.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        offersAdapter = new OffersAdapter(offersList, this, new OnOffersClickListener() {
            @Override
            public void onClick(Offers offers, int position) {
                Intent intent = new Intent(OffersListActivity.this, OffersDetailsActivity.class);
                intent.putExtra("offer", offers);
                // Details returns "update" under request code 2, which triggers the reload in
                // onActivityResult.
                startActivityForResult(intent, 2);
            }

            @Override
            public void onOption(Offers offers, int position, View view) {
                // Stores the tapped offer before showing the menu, because menuOption reads the
                // field and takes no offer.
                OffersListActivity.this.offers = offers;

                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }
        });
        recyclerview.setAdapter(offersAdapter);

        // Clearing first keeps reloads from stacking several load-more listeners.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Asks for the next page only when at least 10 items are loaded and the last page
                // was full.
                if (offersList != null && offersList.size() >= 10 && more) {
                    getOffers();
                }
            }
        });
    }

    // options Menu
    public void menuOption(final int position) {
        // Position 1 opens the editor; any other position asks to confirm a delete.
        menuFragment.dismiss();
        if (position == 1) {
            Intent intent = new Intent(OffersListActivity.this, OfferEditActivity.class);
            intent.putExtra("offers", offers);
            startActivityForResult(intent, 2);
        } else {
            new AlertDialog.Builder(this).setType(10)
                    .setTitle(getResources().getString(R.string.deleteOffer))
                    .setMessage(getResources().getString(R.string.deleteOfferMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteOffer(offers);
                        }
                    }).build();
        }
    }

    // delete offer now
    private void deleteOffer(Offers offers) {

        // The spinner marks the delete while it runs.
        swipeRefreshLayout.setRefreshing(true);

        subscription = WebService.getInstance()
                .getRouter()
                .deletedOffer(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), offers.getId())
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Only a 401 logs out here; any other error, including 503, just shows its
                        // message.
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(OffersListActivity.this);
                        } else snack("" + errorMessage.getMessage());
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.getError().isStatus()) {
                            // On success the offer is removed from the local list without
                            // reloading from the server, and the empty view is updated to match.
                            offersList.remove(offers);
                            offersAdapter.notifyDataSetChanged();
                            if (offersList.size() > 0) {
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

    // add offer
    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(OffersListActivity.this, OfferAddActivity.class);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is shared by add, edit and details, so any of them can trigger the reset
        // and reload.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                page = 1;
                reload = true;
                more = false;
                getOffers();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels the request in flight before the activity is torn down.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Back switches the parent to tab 0 instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) getParent()).switchTab(0);
    }
}
