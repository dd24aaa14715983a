/*
 * Shows a paged list of the selected gym's products from the web service, with pull-to-refresh,
 * endless scrolling, a view-mode toggle, and add, edit and delete actions. getStore requests the
 * current page, and its subscriber fills the shared storeArrayList: it replaces the list or
 * appends to it depending on `more`, then rebuilds the adapter through setUp when `reload` is set.
 * The add and edit screens both return on request code 6 with an "update" extra, which resets
 * paging and fetches again. Deletion goes through menuOption's confirmation dialog and then
 * deleteProduct, which removes the item locally once the server confirms.
 */
package com.elbedor.ui.activities.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Product;
import com.elbedor.data.response.ProductResp;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.product.ProductsAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnStoreClickListener;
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

@BindLayout(R.layout.activity_gallery_list)
public class ProductsListActivity extends AppActivity {


    /**
     * Backing list for the adapter. It is passed to every adapter that setUp creates and is
     * changed in place before notifyDataSetChanged.
     */
    ArrayList<Product> storeArrayList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_lay)
    View view_lay;
    @BindView(R.id.view)
    ImageView view;
    @BindView(R.id.add)
    FloatingActionButton add;
    Subscription subscription;
    /**
     * Next page to request. It starts at 1, is set back to 1 on refresh or update, and goes up by
     * one after each successful response.
     */
    int page = 1;
    /**
     * True when the last page held at least 10 items. It also tells the next response whether to
     * append to the list (true) or replace it (false).
     */
    boolean more = false;
    /**
     * When true, the next response rebuilds the adapter through setUp instead of only notifying
     * the existing one.
     */
    boolean reload = true;
    /**
     * View mode passed to the adapter. view() switches it between 1 and 2.
     */
    int type = 1;
    /**
     * Product whose options menu was opened last. menuOption reads it for edit or delete.
     */
    Product product;
    MenuFragment menuFragment;
    ProductsAdapter storeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();

    }

    private void initialization() {

        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.MyStore));

        // The add button is shown only to admins.
        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }


        // Attaches an adapter and scroll listener over the still-empty list before the first
        // response arrives.
        setUp();
        getStore();


        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting all three makes the next response start from page 1, replace the list
                // and rebuild the adapter.
                page = 1;
                reload = true;
                more = false;
                // The list stays hidden until the new first page arrives or the request fails.
                recyclerview.setVisibility(View.GONE);
                getStore();
            }
        });

    }

    /**
     * Sends the md5 of the gym id, the gym id, the language and the page, showing the spinner
     * until a callback fires. Each call overwrites `subscription`, so onDestroy can cancel only
     * the latest request.
     */
    private void getStore() {

        swipeRefreshLayout.setRefreshing(true);

        subscription = WebService.getInstance()
                .getRouter()
                .getProducts(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductResp>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Pull-to-refresh may have hidden the list, so it is shown again if rows
                        // remain; otherwise the empty view is shown.
                        if (storeArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                        } else {
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                        ErrorMessage connection = Tools.errorMessage(e);
                        // A 503 clears the login, gym selection and customer login, then goes back
                        // to the gym list and closes this screen. A 401 is passed to Tools.logout.
                        // Any other code is shown as a snackbar message.
                        if (connection.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ProductsListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (connection.getCode() == 401) {
                            Tools.logout(ProductsListActivity.this);
                        } else {
                            snack("" + connection.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ProductResp response) {
                        swipeRefreshLayout.setRefreshing(false);


                        // `more` still holds the previous response's value here. True means this
                        // is a follow-up page, so it is appended; false (first load, refresh or
                        // update) means the list is replaced.
                        if (!more) {
                            storeArrayList.clear();
                        }

                        if (response.getResponse() != null && response.getResponse().getData() != null) {
                            storeArrayList.addAll(response.getResponse().getData());
                        }

                        // A full page of 10 items means further pages may exist
                        more = response.getResponse() != null && response.getResponse().getData() != null && response.getResponse().getData().size() >= 10;


                        // Only the first response after a reset rebuilds the adapter; later pages
                        // just notify it. `reload` is then cleared.
                        if (reload) {
                            setUp();
                        } else {
                            storeAdapter.notifyDataSetChanged();
                        }
                        reload = false;
                        // After a refresh sets page to 1, the first response moves it to 2, so the
                        // next scroll load asks for page 2.
                        page++;
                        // If 0 items come back, only the empty view stays visible. If any items
                        // are present, the list and the view-toggle layout are shown.
                        if (storeArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            view_lay.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            empty_tv.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                            view_lay.setVisibility(View.GONE);
                        }
                    }
                });


    }

    /**
     * Builds a new one-column grid layout manager and a new adapter in the current `type` each
     * time it is called. It runs on reload and on every view toggle.
     */
    private void setUp() {
        recyclerview.setLayoutManager(new GridLayoutManager(ProductsListActivity.this, 1));
        storeAdapter = new ProductsAdapter(storeArrayList, ProductsListActivity.this, type, new OnStoreClickListener() {
            @Override
            public void onClick(Product product, int position) {
                Intent intent = new Intent(ProductsListActivity.this, ImageActivity.class);
                intent.putExtra("image", product.getImage());
                startActivity(intent);
            }

            @Override
            public void onOption(Product product, int position, View btnMore) {
                ProductsListActivity.this.product = product;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }
        });
        recyclerview.setAdapter(storeAdapter);
        // Old listeners are cleared so that repeated setUp calls don't stack up several listeners
        // that would each start a load.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads the next page only when the list holds at least 10 items and the last page
                // was full. For example, after a page of 7 items `more` is false, so scrolling
                // fetches nothing more.
                if (storeArrayList != null && storeArrayList.size() >= 10 && more) {
                    getStore();
                }
            }
        });

    }


    /**
     * Requires menuFragment, which onOption sets. Id 1 opens the editor for the stored product on
     * request code 6; any other id asks for confirmation before deleting.
     */
    public void menuOption(int id) {
        menuFragment.dismiss();
        if (id == 1) {
            Intent intent = new Intent(ProductsListActivity.this, ProductsEditActivity.class);
            intent.putExtra("product", product);
            startActivityForResult(intent, 6);
        } else {
            new AlertDialog.Builder(ProductsListActivity.this).
                    setType(10).
                    setTitle(getResources().getString(R.string.deleteItem)).
                    setMessage(getResources().getString(R.string.deleteItemMessage)).
                    setImage(R.drawable.ic_toolbar_delete).
                    setAnimation(Animation.POP).
                    setNegativeButton(getResources().getString(R.string.cancel), null).
                    setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteProduct(product);
                        }
                    }).build();
        }
    }

    /**
     * Sends the customer bearer token, the md5 of the gym id, the gym id and the product id, with
     * the same spinner handling as getStore.
     */
    private void deleteProduct(Product product) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .deleteProduct(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), product.getId())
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
                        ErrorMessage connection = Tools.errorMessage(e);
                        if (connection.getCode() == 401) {
                            Tools.logout(ProductsListActivity.this);
                        } else {
                            snack("" + connection.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {

                        swipeRefreshLayout.setRefreshing(false);

                        // Only when the response's error status is true is the product removed
                        // from the list by object equality, the adapter refreshed and a
                        // confirmation shown. Otherwise nothing visible happens.
                        if (tokenResponse.getError().isStatus()) {
                            storeArrayList.remove(product);
                            storeAdapter.notifyDataSetChanged();

                            snack(getResources().getString(R.string.itemDeleted));
                        }

                    }


                });

    }


    @BindClick(R.id.view)
    private void view() {
        // Switches between the two modes, swaps the button icon, and rebuilds the adapter so it
        // draws rows in the new mode.
        if (type == 1) {
            type = 2;
            view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_grid));
        } else {
            type = 1;
            view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_list));
        }
        setUp();
    }

    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(this, ProductsAddActivity.class);
        // Uses the same request code as edit, so onActivityResult handles both screens in one
        // branch.
        startActivityForResult(intent, 6);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Refetches only when the returned intent carries "update" equal to "true". Unlike
        // pull-to-refresh, it leaves the current list visible while loading.
        if (6 == requestCode && resultCode == RESULT_OK && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
            page = 1;
            reload = true;
            more = false;
            getStore();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels only the most recent request, whether a list fetch or a delete, so its callbacks
        // don't touch views after the activity is destroyed.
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
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the back button and just closes the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
