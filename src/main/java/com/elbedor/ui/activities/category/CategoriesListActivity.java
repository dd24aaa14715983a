/*
 * Lists the gym's categories, modelled as Services, page by page in a one-column grid with
 * pull-to-refresh and endless scrolling, and lets admins add, edit or delete them. The screen may
 * be hosted by MainActivity, whose title it sets and whose tab it switches on back. Paging is
 * driven by three fields: page is the next page to request, more tells whether the last page was
 * full and so whether the next response appends or replaces, and reload tells whether the adapter
 * must be rebuilt. Pull-to-refresh and an accepted add or edit result both reset these to page 1,
 * more false and reload true before calling getCategories.
 */
package com.elbedor.ui.activities.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Services;
import com.elbedor.data.response.ServicesResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.gym.ReservationsListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.category.CategoriesAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnServiceClickListener;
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

@BindLayout(R.layout.activity_category_list)
public class CategoriesListActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    ArrayList<Services> categoriesArrayList = new ArrayList<>();
    CategoriesAdapter categoriesAdapter;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.add)
    FloatingActionButton add;
    MenuFragment menuFragment;
    Services services;
    Subscription subscription;
    /**
     * isSelect stays "false" unless the starting intent sets it. customer_id is overwritten from
     * the intent in initialization and becomes null when that extra is missing.
     */
    String isSelect = "false", customer_id = "0";
    /**
     * Next page to request; it starts at 1 and grows by one after each full page.
     */
    int page = 1;
    /**
     * more true makes the next response append, and it starts true, which fits the empty initial
     * list. reload true makes the next successful response rebuild the adapter through setUp.
     */
    boolean more = true, reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }


    private void initialization() {

        // getParent is non-null only when this activity is embedded in a parent; the cast assumes
        // that parent is a MainActivity.
        MainActivity mainActivity = (MainActivity) getParent();
        if (mainActivity != null) {
            mainActivity.changeTitle(getResources().getString(R.string.categories), 2);
        }


        customer_id = getIntent().getStringExtra("customer_id");
        if (getIntent().getStringExtra("isSelect") != null)
            isSelect = getIntent().getStringExtra("isSelect");

        // The add button appears only for admins who are not in selection mode, that is, when
        // isSelect is "false".
        if (settings.isAdmin()) {
            if (isSelect.equals("false"))
                add.setVisibility(View.VISIBLE);
            else
                add.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.GONE);
        }


        // No adapter is built before this first request; because reload starts true, the first
        // response builds it through setUp.
        getCategories();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list stays hidden until a response or an error decides what to show, and
                // page one will replace the rows.
                recyclerview.setVisibility(View.GONE);
                page = 1;
                more = false;
                reload = true;
                getCategories();
            }
        });
    }

    /**
     * Requests page `page` with the customer bearer token, the hashed and plain gym id, and the
     * language. Results are delivered on the main thread.
     */
    private void getCategories() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().
                getCategories(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), page, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ServicesResponse>() {
                    @Override
                    public void onCompleted() {

                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);

                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the login, gym selection and customer login, then returns
                        // to the gym list and closes this screen. A 401 logs out, and any other
                        // code is shown as a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(CategoriesListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(CategoriesListActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), CategoriesListActivity.this);
                        }

                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {

                        swipeRefreshLayout.setRefreshing(false);
                        // Rows are appended only while the previous page was full; otherwise the
                        // list is cleared first. For example, after a refresh more is false, so
                        // page 1 replaces the list.
                        if (!more)
                            categoriesArrayList.clear();

                        // A page of ten or more items counts as full. For example, 10 items set
                        // more true and the next request asks for page 2, while 7 items set more
                        // false and paging stops.
                        if (servicesResponse.getResponse().getData().size() >= 10) {
                            more = true;
                            page += 1;
                        } else
                            more = false;

                        categoriesArrayList.addAll(servicesResponse.getResponse().getData());
                        // The first response after a reset rebuilds the adapter and scroll
                        // listener; later pages only notify the existing adapter.
                        if (reload)
                            setUp();
                        else
                            categoriesAdapter.notifyDataSetChanged();

                        reload = false;

                        if (categoriesArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }


                    }
                });
    }

    /**
     * Each call builds a new layout manager and adapter over the same list and replaces the scroll
     * listener for paging.
     */
    private void setUp() {

        if (categoriesArrayList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }
        // A one-column grid lays the rows out like a vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        recyclerview.setLayoutManager(linearLayoutManager);
        categoriesAdapter = new CategoriesAdapter(categoriesArrayList, this, new OnServiceClickListener() {
            @Override
            public void onService(Services service, int pos) {
                // Request code 12 is shared with add and edit, so an OK result from reservations
                // that carries update "true" also reloads this list.
                Intent intent = new Intent(CategoriesListActivity.this, ReservationsListActivity.class);
                intent.putExtra("services", service);
                startActivityForResult(intent, 12);
            }

            @Override
            public void onMore(Services service, int pos, View view) {
                services = service;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }
        });
        recyclerview.setAdapter(categoriesAdapter);

        // Clearing first keeps a single paging listener across repeated setUp calls, so one scroll
        // cannot fire several requests.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads the next page only when at least ten rows are present and the last page
                // was full, so a first page with fewer than ten rows never pages.
                if (categoriesArrayList != null && categoriesArrayList.size() >= 10) {
                    if (more) {
                        getCategories();
                    }
                }
            }
        });
    }

    /**
     * Handles the bottom-sheet choice for the category stored by onMore: type 1 opens the editor,
     * and any other value asks for confirmation, showing the category name in the title.
     * menuFragment must already exist, since it is dismissed first.
     */
    public void menuOption(int type) {
        menuFragment.dismiss();
        if (type == 1) {
            // Editing reuses the add screen and passes the chosen category as an extra.
            Intent intent = new Intent(CategoriesListActivity.this, CategoryAddActivity.class);
            intent.putExtra("services", services);
            startActivityForResult(intent, 12);

        } else {

            new AlertDialog.Builder(this).setType(10)
                    .setTitle(getResources().getString(R.string.deleteCategory) + " (" + services.getName() + ")")
                    .setMessage(getResources().getString(R.string.deleteCategoryMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteService(services);
                        }
                    })
                    .build();

        }

    }

    private void deleteService(Services services) {

        swipeRefreshLayout.setRefreshing(true);
        // Sends the customer bearer token, the hashed and plain gym id, and the category id.
        subscription = WebService.getInstance().getRouter().
                deleteCategory(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), services.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {

                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);

                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(CategoriesListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(CategoriesListActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), CategoriesListActivity.this);
                        }
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        // The row is removed locally only when the server reports success; the
                        // page counter is left unchanged.
                        if (tokenResponse.getError().isStatus()) {
                            categoriesArrayList.remove(services);
                            categoriesAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @BindClick(R.id.add)
    private void add() {

        // Uses request code 12, so an OK result carrying update "true" restarts loading from page
        // one.
        startActivityForResult(new Intent(CategoriesListActivity.this, CategoryAddActivity.class), 12);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload starts over from page one, so the response replaces the list.
        if (12 == requestCode) {
            // The extra must be exactly "true"; a missing or different value leaves the list
            // unchanged.
            if (resultCode == RESULT_OK && data.getStringExtra("update") != null &&
                    data.getStringExtra("update").equals("true")) {
                page = 1;
                more = false;
                reload = true;
                getCategories();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the latest request, since each call overwrites subscription.
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * When hosted, back switches the hosting MainActivity to tab 0; otherwise it behaves as usual.
     */
    @Override
    public void onBackPressed() {
        MainActivity mainActivity = (MainActivity) getParent();
        if (mainActivity != null)
            mainActivity.switchTab(0);
        else
            super.onBackPressed();
    }

}
