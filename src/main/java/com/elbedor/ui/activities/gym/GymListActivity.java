/*
 * Lets the user pick a gym from a server-provided list before logging in. onCreate sends a user
 * whose gym is already selected straight to LoginActivity. Otherwise setUp attaches a two-column
 * grid adapter to gymArrayList and getGymList fills that list, while pull-to-refresh and the
 * search close button clear it and fetch again. Tapping a gym stores it in settings and marks it
 * selected. The continue button then opens the branch list or the login screen, passing the chosen
 * Setting as the "setting" extra. One subscription field is shared by both network requests and
 * unsubscribed in onDestroy.
 */
package com.elbedor.ui.activities.gym;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Setting;
import com.elbedor.data.response.GymResponse;
import com.elbedor.data.response.SettingsResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.elbedor.ui.adapters.gym.GymAdapter;
import com.elbedor.ui.interfaces.OnGymClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_gym_list)
public class GymListActivity extends AppActivity {

    /**
     * This list is the adapter's backing data and is changed in place. Because onNext appends to
     * it, every refetch path clears it first to avoid duplicate gyms.
     */
    ArrayList<Setting> gymArrayList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    GymAdapter gymAdapter;
    @BindView(R.id.searchView)
    SearchView searchView;
    Subscription subscription;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bounds the retries in getSettings. Starting at 0, the first failure raises it to 1 and
     * retries, and a second failure stops retrying.
     */
    int retryCount = 0;
    @BindView(R.id.button_continue_lay)
    CardView button_continue_lay;
    /**
     * Holds the latest search text, updated on every query change.
     */
    String keyword = "";
    Setting setting;
    /**
     * Set to true together with setting on an item tap, so button_continue can rely on setting
     * being non-null whenever this flag is true.
     */
    boolean isSelected = false;
    @BindView(R.id.welcome_text)
    TextView welcome_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        // Html.fromHtml renders the two strings as separately coloured spans within a single
        // TextView.
        welcome_text.setText(Html.fromHtml("<font color='#34495E'>" + getResources().getString(R.string.choose) + "</font> <font color='#d78129'>" + getResources().getString(R.string.your_gym) + "</font>"));
        // A stored gym selection skips the list and goes straight to login.
        if (settings.isGymSelected() && settings.getGymSetting() != null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
        initialization();

    }

    private void initialization() {
        // setUp must run before getGymList, because onNext calls gymAdapter.notifyDataSetChanged
        // and would fail if the adapter were still null.
        setUp();
        getGymList();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and the grid hidden before refetching, since onNext appends
                // rather than replaces.
                gymArrayList.clear();
                recyclerview.setVisibility(View.GONE);
                getGymList();
            }
        });
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Links the SearchView to this activity's searchable configuration, and the maximum width
        // lets it fill the whole row.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.search_gym));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                keyword = query;
                // The return value tells SearchView whether the change was handled. It returns
                // true only for an empty query, while submit always returns true so the default
                // submit action never runs.
                return query.length() <= 0;
            }
        });
        // These ids look up SearchView's internal close button, icon and text field so they can be
        // recoloured to match the screen.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        ImageView magImage = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.title_text_color_secondary));
        magImage.setColorFilter(getResources().getColor(R.color.title_text_color_secondary));
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.title_text_color_secondary));
        searchEditText.setTextColor(getResources().getColor(R.color.title_text_color_secondary));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the query with submit set to false triggers no submit, and the full
                // list is then fetched again from an emptied list.
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.search_gym));
                gymArrayList.clear();
                getGymList();
            }
        });
    }

    private void getGymList() {
        swipeRefreshLayout.setRefreshing(true);
        // Any earlier request is cancelled first, so two overlapping responses cannot both append
        // to gymArrayList.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = WebService.getInstance()
                .getRouter()
                .getGymList(Tools.md5_2(), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GymResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            // The selection flag is read before logout clears it. If a gym had
                            // been selected, this activity restarts itself in a clean state;
                            // otherwise it only shows the message.
                            boolean relaunch = settings.isGymSelected();
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            if (relaunch) {
                                Intent intent = new Intent(GymListActivity.this, GymListActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                snack(errorMessage.getMessage() + "");
                            }
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(GymListActivity.this);
                        } else if (errorMessage.getCode() == 429) {
                            // For code 429 the numeric code is appended to the message shown, for
                            // example "message - 429".
                            snack(errorMessage.getMessage() + " - " + errorMessage.getCode());
                        } else {
                            snack(errorMessage.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(GymResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        gymArrayList.addAll(response.getResponse());
                        gymAdapter.notifyDataSetChanged();
                        // The grid is shown only when the accumulated list is non-empty, so an
                        // empty response leaves it hidden.
                        if (gymArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setUp() {
        // Uses a grid of two columns.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(mLayoutManager);
        gymAdapter = new GymAdapter(gymArrayList, this, new OnGymClickListener() {
            @Override
            public void onItemClick(Setting item, int position) {
                // The tapped gym is stored both locally and in settings, and the adapter is told
                // the selected index so it can redraw. The continue button turns to the accent
                // colour as a selected-state cue.
                setting = item;
                settings.setGymSelected(true);
                gymAdapter.setSelectedIndex(position);
                gymAdapter.notifyDataSetChanged();
                settings.setGymSetting(item);
                button_continue_lay.setCardBackgroundColor(getResources().getColor(R.color.back_color));
                isSelected = true;
            }
        });
        recyclerview.setAdapter(gymAdapter);
    }

    /**
     * Without a selection this only shows a prompt. With one, gyms that have branches store
     * themselves as the parent and open GymBranchesListActivity, while others store an empty
     * Setting as the parent and open LoginActivity.
     */
    @BindClick(R.id.button_continue)
    private void button_continue() {
        if (isSelected) {
            if (setting.isHas_branches()) {
                settings.setGymParent(setting);
                Intent intent = new Intent(this, GymBranchesListActivity.class);
                intent.putExtra("setting", setting);
                startActivity(intent);
            } else {
                settings.setGymParent(new Setting());
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("setting", setting);
                startActivity(intent);
            }

            // Finishing in both branches removes this list from the back stack.
            finish();
        } else {
            snack(getResources().getString(R.string.selectYourGym));
        }
    }


    /**
     * Fetches settings for a fixed code and replaces the cached gym setting when the status flag
     * is true. It then routes to MainActivity if a customer is logged in, otherwise to
     * LoginActivity, and finishes this screen. It reuses the shared subscription field.
     */
    private void getSettings() {
        subscription = WebService.getInstance()
                .getRouter()
                .getSettingsCode(Tools.md5_2(), "gymmanagerapp")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is passed to Tools.errorMessage, but its result is not used
                        // here.
                        Tools.errorMessage(e);
                        // Retry once
                        if (retryCount < 1) {
                            retryCount++;
                            getSettings();
                        }
                    }

                    @Override
                    public void onNext(SettingsResponse response) {
                        if (response.getError().isStatus()) {
                            settings.setGymSetting(response.getResponse());
                        }
                        if (settings.isCustomerLogin()) {
                            Intent intent = new Intent(GymListActivity.this, MainActivity.class);
                            // NEW_TASK combined with CLEAR_TOP clears any activities above an
                            // existing MainActivity before showing it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(GymListActivity.this, LoginActivity.class));
                        }
                        finish();
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels whichever request, list or settings, was started last and is still running.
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
        // Back finishes this activity instead of using the default back handling.
        finish();
    }
}
