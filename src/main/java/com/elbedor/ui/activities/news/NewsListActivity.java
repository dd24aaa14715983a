/*
 * Shows the current gym's news as a paged list, fetched ten or more at a time by getNews.
 * Swipe-to-refresh and endless scrolling both drive getNews, and the page, more and reload fields
 * decide whether a response replaces or extends the list and whether the adapter is rebuilt.
 * Admins also see an add button. Each item's menu leads to editing or deleting it. Add, edit and
 * details screens are all started with request code 5; when one returns "update" as "true", the
 * list reloads from page 1.
 */
package com.elbedor.ui.activities.news;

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
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Gallery;
import com.elbedor.data.response.GalleryResp;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.gallery.NewsAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnGalleryClickListener;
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

@BindLayout(R.layout.activity_news_list)
public class NewsListActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_tv)
    View empty_tv;

    Subscription subscription;
    NewsAdapter newsAdapter;
    /**
     * Shared by reference with the adapter, so it is changed in place and the adapter is then
     * notified.
     */
    ArrayList<Gallery> newsArrayList = new ArrayList<>();

    /**
     * The next page to request. It starts at 1 and only advances after a page of at least 10
     * items.
     */
    int page = 1;
    /**
     * The item whose options menu was opened last; menuOption edits or deletes this one.
     */
    Gallery gallery;
    MenuFragment menuFragment;
    /**
     * True after a full page. When it is false, the next response replaces the list instead of
     * being appended to it.
     */
    boolean more = true;
    /**
     * When true, the next successful response builds the adapter through setUp; otherwise the
     * existing adapter is only notified.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);

        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.news));

        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        getNews();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Restarts from page 1. Setting reload rebuilds the adapter, and setting more to
                // false makes onNext clear the list before adding the new page.
                page = 1;
                reload = true;
                more = false;
                recyclerview.setVisibility(View.GONE);
                getNews();
            }
        });
    }

    private void getNews() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .getNews(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GalleryResp>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On failure, whatever was already loaded stays visible; with nothing
                        // loaded, the empty view is shown.
                        recyclerview.setVisibility(newsArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(newsArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        ErrorMessage message = Tools.errorMessage(e);
                        // A 503 clears the login and gym selection and goes back to the gym list.
                        // A 401 is handled by Tools.logout, and any other error is shown as a
                        // message.
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(NewsListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if(message.getCode() == 401){
                                Tools.logout(NewsListActivity.this);
                            } else {
                                snack("" + message.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(GalleryResp res) {
                        swipeRefreshLayout.setRefreshing(false);
                        // For example, after a refresh a response of 10 clears the list, adds 10
                        // items, sets more to true and moves page to 2. A later response of 4 is
                        // appended and sets more to false, leaving page at 2.
                        if (!more) {
                            newsArrayList.clear();
                        }
                        // A full page of 10 means more items may follow
                        if (res.getResponse().getData().size() >= 10) {
                            more = true;
                            page++;
                        } else {
                            more = false;
                        }
                        newsArrayList.addAll(res.getResponse().getData());
                        if (reload) {
                            setUp();
                            reload = false;
                        } else {
                            newsAdapter.notifyDataSetChanged();
                        }

                        if (newsArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setUp() {
        // Runs on the first load and after each refresh: it builds a new adapter over the shared
        // list and attaches the scroll listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        newsAdapter = new NewsAdapter(newsArrayList, this, new OnGalleryClickListener() {

            @Override
            public void onClick(Gallery gallery, int position) {
                Intent intent = new Intent(NewsListActivity.this, NewsDetailsActivity.class);
                intent.putExtra("news_id", "" + gallery.getId());
                // Uses code 5, so a details screen that returns "update" as "true" also triggers a
                // reload.
                startActivityForResult(intent, 5);
            }

            @Override
            public void onOption(Gallery gallery_, int position, View view) {

                gallery = gallery_;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }
        });
        recyclerview.setAdapter(newsAdapter);

        // Removes earlier listeners so that repeated setUp calls do not stack up listeners that
        // would each fetch the next page.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Fetches more only when at least one full page is loaded and the last page was
                // full.
                if (newsArrayList != null) {
                    if (newsArrayList.size() >= 10) {
                        if (more) {
                            getNews();
                        }
                    }
                }
            }
        });
    }

    /**
     * Option 1 opens the editor for the selected item; any other option asks for confirmation
     * before deleting. menuFragment is created in onOption, so this must only run after that.
     */
    public void menuOption(int op) {
        menuFragment.dismiss();
        if (op == 1) {
            Intent intent = new Intent(this, NewsEditActivity.class);
            intent.putExtra("gallery", gallery);
            startActivityForResult(intent, 5);
        } else {
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteNews))
                    .setMessage(getResources().getString(R.string.deleteNewsMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            // Deletes the item that was stored in gallery when the menu was
                            // opened.
                            deleteNews(gallery);
                        }
                    })
                    .build();
        }
    }

    private void deleteNews(Gallery news) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .deleteNews(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), news.getId())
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
                        ErrorMessage message = Tools.errorMessage(e);
                        if (message.getCode() == 401) {
                            Tools.logout(NewsListActivity.this);
                        } else {
                            snack("" + message.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse res) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On success the item is removed from the local list without reloading. A
                        // false status changes nothing and shows no message.
                        if (res.getError().isStatus()) {
                            newsArrayList.remove(news);
                            newsAdapter.notifyDataSetChanged();
                            snack(getResources().getString(R.string.newsDeleted));
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        // Uses request code 5, so a newly added item triggers the reload in onActivityResult.
        startActivityForResult(new Intent(NewsListActivity.this, NewsAddActivity.class), 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request-code-5 result with "update" equal to "true" reloads. It restarts at page
        // 1 and keeps the current adapter, since reload is not set.
        if ((5 == requestCode) && (resultCode == RESULT_OK) && ((data.getStringExtra("update") != null) && (data.getStringExtra("update").equals("true")))) {
            page = 1;
            newsArrayList.clear();
            // The adapter is still null if no load has succeeded yet.
            if (newsAdapter != null) {
                newsAdapter.notifyDataSetChanged();
            }
            getNews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels the last request so its callbacks do not run against a destroyed activity.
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
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result for the caller.
        finish();
    }
}
