/*
 * Lets the user search the gym's users, tick any of them, and hand the choice back to the calling
 * screen as an activity result. Each query change or clear restarts getUsers at page 1 with the
 * current keyword and cancels any request still running. A response of 200 entries lets the
 * endless-scroll listener fetch the next page. Ticks are stored on the Customer entries in
 * customerArrayList through the adapter callback. The three action buttons and back all end in
 * onBackPressed, which returns the status, the member id list and the selected customers as string
 * extras.
 */
package com.elbedor.ui.activities.users;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.response.UsersResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.trainer.TrainerSelectAdapter;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.elbedor.utilities.AppActivity;
import com.google.gson.Gson;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_users_select)
public class UserSelectionActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.searchView)
    SearchView searchView;

    /**
     * Built on the first response; later pages and searches reuse it through notifyDataSetChanged.
     */
    TrainerSelectAdapter usersAdapter;
    Subscription subscription;
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * Refilled by selectTeam from the ticked entries and serialized into customers.
     */
    ArrayList<Customer> customerSelectedArrayList = new ArrayList<>();
    ArrayList<Integer> usersArray = new ArrayList<>();
    String keyword = "";
    /**
     * Returned as the member_ids extra; "[]" means no ids.
     */
    String member_ids = "[]";
    String customers = "[]";
    /**
     * Returned as the update extra: "true" after select or clear, "false" after close, and
     * unchanged on plain back.
     */
    String status = "false";
    /**
     * Last entry the adapter reported as tapped.
     */
    Customer customer;
    int page = 1;
    /**
     * Whether the last response was a full page of 200; it also decides whether the next response
     * appends to the list or replaces it.
     */
    boolean more = false;
    /**
     * True only until the first response builds the adapter.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // No up arrow is shown; the screen is left through the action buttons or back.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // The first load uses the empty keyword.
        getUsers();

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.searchUser));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String newText) {
                // Submitting adds nothing, since every text change already starts a search.
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                keyword = newText;
                // Each change, clearing the text included, restarts at page 1.
                page = 1;
                more = false;
                getUsers();
                // The change counts as handled only when the text is empty.
                return newText.length() == 0;
            }
        });

        // These ids are the AppCompat SearchView's own close button, magnifier and text field,
        // recoloured here to the gray title color.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        ImageView searchButton = searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.title_text_color_gray));
        searchButton.setColorFilter(getResources().getColor(R.color.title_text_color_gray));

        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.title_text_color_gray));
        searchEditText.setTextColor(getResources().getColor(R.color.title_text_color_gray));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setQuery with submit false triggers no submit. The getUsers call below
                // restores the full list, also when the text was already empty.
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchUser));
                keyword = "";
                page = 1;
                more = false;
                getUsers();

            }
        });

    }

    private void getUsers() {
        progress_loader.setVisibility(View.VISIBLE);
        // Cancelling the previous request keeps a slower response for an older keyword or page
        // from clearing or appending to the list after a newer search has started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // A page size of 200 matches the checks in onNext and onLoadMore.
        subscription = WebService.getInstance()
                .getRouter()
                .getUsers(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        settings.getLanguage(), "[1]", page, keyword, 200)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only hides the loader; the list and more keep their values.
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        progress_loader.setVisibility(View.GONE);
                        // A new search resets more to false, so its first page replaces the list,
                        // and ticks on the dropped entries are lost with them.
                        if (!more) {
                            customerArrayList.clear();
                        }
                        // After this step, page names the next page to fetch.
                        page++;
                        if (usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null)
                            customerArrayList.addAll(usersResponse.getResponse().getData());
                        // E.g. 200 entries give more true and allow another page; 150 entries end
                        // paging.
                        more = usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null && usersResponse.getResponse().getData().size() >= 200;

                        if (reload) {
                            setUpUsers();
                        } else {
                            usersAdapter.notifyDataSetChanged();
                        }
                        reload = false;

                        if (customerArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    private void setUpUsers() {

        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        usersAdapter = new TrainerSelectAdapter(customerArrayList, this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer_, int position) {
                customer = customer_;
                // The tapped entry's selected flag is set on the entry at that position, where
                // selectTeam looks for it.
                customerArrayList.get(position).setSelected(customer.isSelected());
            }

            @Override
            public void onMore(Customer customer, int position, View view) {

            }

        });
        recyclerview.setAdapter(usersAdapter);

        // Added only once, because setUpUsers runs only on the first response.
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Fetches the next page only when at least 200 entries are held and the last page
                // was full.
                if (customerArrayList != null && customerArrayList.size() >= 200 && more) {
                    reload = false;
                    getUsers();
                }
            }
        });

    }


    //close
    @BindClick(R.id.closeAction)
    private void close() {
        // Close reports no update; member_ids and customers keep their current values.
        status = "false";
        onBackPressed();
    }

    @BindClick(R.id.Action)
    private void clear_text() {
        // Clear reports an update with an empty id list, and customers keeps its current value.
        status = "true";
        member_ids = "[]";
        onBackPressed();
    }

    @BindClick(R.id.select)
    private void selectTeam() {
        // Both lists are rebuilt from the ticks, so repeated calls don't accumulate entries.
        usersArray.clear();
        customerSelectedArrayList.clear();
        if (customerArrayList.size() > 0) {
            for (int i = 0; i < customerArrayList.size(); i++) {
                if (customerArrayList.get(i).isSelected()) {
                    usersArray.add(customerArrayList.get(i).getId());
                    customerSelectedArrayList.add(customerArrayList.get(i));
                }
            }

            Gson gson = new Gson();
            // The selected entries are serialized with Gson; with an empty list, customers keeps
            // its previous value.
            customers = gson.toJson(customerSelectedArrayList);
        }

        // ArrayList.toString gives e.g. "[12, 45]" for ids 12 and 45, or "[]" when nothing is
        // ticked.
        member_ids = usersArray.toString();
        status = "true";
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Every exit, system back included, returns RESULT_OK; the update extra, "true" or
        // "false", is what tells the outcomes apart.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        intent.putExtra("member_ids", member_ids);
        intent.putExtra("customers", customers);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request so it can't update views after the activity is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


}
