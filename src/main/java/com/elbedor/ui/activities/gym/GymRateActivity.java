/*
 * Shows the selected gym's reviews in a paged list with its average rating, and lets the user open
 * a reviewer's profile or go on to add a review. Every load goes through getCommentsGym, which
 * cancels any pending request, fetches one page on a new thread and handles the result on the main
 * thread. The fields page, more and reload are shared by the swipe-to-refresh handler, onResume
 * and the endless-scroll listener. Together they decide whether a response replaces or extends
 * commentsList, and whether the adapter is rebuilt or only notified. A 503 error clears the gym
 * and login settings and reopens the gym list, a 401 logs out, and any other error shows a
 * snackbar.
 */
package com.elbedor.ui.activities.gym;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Comment;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.GymCommentsResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.gym.GymRateAdapter;
import com.elbedor.ui.interfaces.OnCommentClickListener;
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

@BindLayout(R.layout.activity_gym_rate)
public class GymRateActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rate)
    AppCompatRatingBar customer_rate;

    @BindView(R.id.rate_lay)
    View rate_lay;
    @BindView(R.id.rate_total)
    TextView rate_total;
    @BindView(R.id.reviews_total)
    TextView reviews_total;
    @BindView(R.id.empty_tv)
    View empty_tv;

    GymRateAdapter rateAdapter;
    /**
     * Sent back as the "update" result extra in onBackPressed; this class only ever holds the
     * initial "false" here.
     */
    String status = "false";
    Subscription subscription;
    ArrayList<Comment> commentsList = new ArrayList<>();

    /**
     * Next page number to request; it starts at 1 and onNext increments it after each successful
     * response.
     */
    int page = 1;
    /**
     * True when the last page held at least 15 items, so another page may exist; while false,
     * onNext treats the response as a first page and clears the list.
     */
    boolean more = false;
    /**
     * True means the next response rebuilds the adapter and scroll listener through setUpList;
     * false means the existing adapter is only notified.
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

        title.setText(getResources().getString(R.string.RateGym));
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the old list during a refresh; onNext shows it again only if comments came
                // back.
                recyclerview.setVisibility(View.GONE);
                // Resets to the first page; with more set to false, onNext replaces the old list
                // instead of appending to it.
                page = 1;
                reload = true;
                more = false;
                getCommentsGym();
            }
        });

    }

    private void getCommentsGym() {

        swipeRefreshLayout.setRefreshing(true);
        // Cancels an earlier request still in flight, so a stale response cannot add a page out of
        // order or advance page twice.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Sends the gym id three times, once hashed with Tools.md5, together with the language and
        // the page to load.
        subscription = WebService.getInstance().getRouter()
                .getGymComments(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), settings.getGymSetting().getId(), language, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GymCommentsResponse>() {
                      @Override
                      public void onCompleted() {
                          swipeRefreshLayout.setRefreshing(false);
                      }

                      @Override
                      public void onError(Throwable e) {
                          swipeRefreshLayout.setRefreshing(false);
                          ErrorMessage errorMessage = Tools.errorMessage(e);
                          // 503 clears the stored login and gym selection and sends the user back
                          // to the gym list, closing this screen.
                          if (errorMessage.getCode() == 503) {
                              settings.logout();
                              settings.setGymSelected(false);
                              settings.setCustomerLogin(false);
                              Intent intent = new Intent(GymRateActivity.this, GymListActivity.class);
                              startActivity(intent);
                              finish();
                          } else if (errorMessage.getCode() == 401) {
                              Tools.logout(GymRateActivity.this);
                          } else {
                              snack(errorMessage.getMessage() + "");
                          }
                      }

                      @Override
                      public void onNext(GymCommentsResponse response) {
                          swipeRefreshLayout.setRefreshing(false);

                          // A response that follows a reset replaces the list, and a load-more
                          // response is appended to it.
                          if (!more) {
                              commentsList.clear();
                          }
                          // The page advances even when the response has no data; more then turns
                          // false, so no further page is requested.
                          page++;
                          if (response.getResponse() != null && response.getResponse().getData() != null) {
                              commentsList.addAll(response.getResponse().getData());
                          }
                          // 15 is the full-page size here. For example, page 1 returning 15 items
                          // sets more to true and the next scroll asks for page 2; page 2
                          // returning 7 sets it to false and loading stops.
                          more = response.getResponse() != null && response.getResponse().getData() != null && response.getResponse().getData().size() >= 15;

                          if (reload) {
                              setUpList();
                          } else {
                              rateAdapter.notifyDataSetChanged();
                          }
                          reload = false;

                          customer_rate.setRating(settings.getGymSetting().getRate());

                          // Counts only the comments loaded so far, not a server total: after
                          // pages of 15 and 7 it shows 22.
                          reviews_total.setText(commentsList.size() + " " + getResources().getString(R.string.reviews));


                          if (commentsList.size() > 0) {
                              if (settings.getGymSetting().getRate() > 0) {
                                  // Formats the rating to two decimals in the default locale, so a
                                  // rate of 4.5 shows as "4.50"; the rating block stays hidden
                                  // when the rate is 0 or below.
                                  rate_total.setText(String.format("%.2f", settings.getGymSetting().getRate()) + "");
                                  rate_lay.setVisibility(View.VISIBLE);
                              } else {
                                  rate_lay.setVisibility(View.GONE);
                              }
                              empty_tv.setVisibility(View.GONE);
                              recyclerview.setVisibility(View.VISIBLE);
                          } else {
                              rate_lay.setVisibility(View.GONE);
                              empty_tv.setVisibility(View.VISIBLE);
                              recyclerview.setVisibility(View.GONE);
                          }

                      }
                  }
                );
    }

    private void setUpList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);

        // The adapter holds commentsList itself, so later appends only need notifyDataSetChanged;
        // a tap opens the reviewer's profile with the user id passed as a string extra.
        rateAdapter = new GymRateAdapter(commentsList, this, new OnCommentClickListener() {
            @Override
            public void onItemClick(Comment item, int position) {
                Intent intent = new Intent(GymRateActivity.this, UsersProfileActivity.class);
                intent.putExtra("customer_id", item.getUser().getId() + "");
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(rateAdapter);
        // setUpList runs again on every reload, so removing the previous scroll listeners keeps
        // them from stacking and firing duplicate page requests.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {

                if (commentsList != null) {

                    // Loads more only after at least one full page has been loaded and the last
                    // page was full.
                    if (commentsList.size() >= 15 && more) {
                        reload = false;
                        getCommentsGym();
                    }

                }

            }
        });

    }

    /**
     * Opens the add-review screen; the list picks up a new review because onResume reloads from
     * page 1 on return.
     */
    @BindClick({R.id.add_review})
    private void add_review() {
        Intent intent = new Intent(this, GymRateAddActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the screen becomes visible, including right after onCreate, so this is
        // where the first load starts.
        page = 1;
        reload = true;
        more = false;

        getCommentsGym();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its callbacks cannot touch views after the activity is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back, including the toolbar home button, finishes with RESULT_OK and the "update" extra.
        Intent resultIntent = new Intent();

        resultIntent.putExtra("update", status);

        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

}
