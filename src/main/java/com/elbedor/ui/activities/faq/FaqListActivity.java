/*
 * Shows a gym's guideline entries in a swipeable slider loaded from the web service, with
 * pull-to-refresh, a skip button and, for admins, an add button. initialization binds the toolbar,
 * reads the "back" extra and calls getFaqList, whose success callback replaces faqArrayList and
 * rebuilds the slider through setUp. menuOption opens FaqAddActivity for an entry or confirms and
 * runs deleteNews. Both the add and edit paths use request code 5, so onActivityResult can reload
 * when the editor reports "update" as "true". Each request overwrites the subscription field, and
 * onDestroy cancels whatever request it holds then.
 */
package com.elbedor.ui.activities.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Gallery;
import com.elbedor.data.response.GalleryResp;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.FaqSliderImageAdapter;
import com.elbedor.ui.adapters.gallery.NewsAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.elbedor.utilities.smoothviewpager.Smoolider.SmoothViewpager;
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

@BindLayout(R.layout.activity_faq_list)
public class FaqListActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_skip)
    TextView btn_skip;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.smoolider)
    private SmoothViewpager viewPager;
    /**
     * Shared by the load and delete callbacks and handed to each new slider adapter; a successful
     * load clears it and refills it with the returned data.
     */
    ArrayList<Gallery> faqArrayList = new ArrayList<>();
    /**
     * Sent with every list request; the refresh listener and onActivityResult reset it to 1, and
     * nothing in this class raises it.
     */
    int page = 1;
    boolean more = true;
    boolean reload = true;
    MenuFragment menuFragment;
    Gallery gallery;
    int currentPosition;

    /**
     * Holds only the most recent request, since getFaqList and deleteNews both assign it;
     * onDestroy can therefore cancel only that one.
     */
    Subscription subscription;
    /**
     * Taken from the "back" intent extra; the value "false" shows the skip button and makes skip()
     * open MainActivity before finishing.
     */
    String back = "false";
    NewsAdapter newsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork fills the @BindView fields and wires the @BindClick methods, so this must run
        // before initialization, which uses those views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.guidelines));
        // getStringExtra gives null when the extra is absent, and the next line calls equals on
        // the result, so callers have to supply "back".
        back = getIntent().getStringExtra("back");
        if (back.equals("false")) {
            btn_skip.setVisibility(View.VISIBLE);
        } else {
            btn_skip.setVisibility(View.GONE);
        }
        // Only admins get the add button; everyone else can still view the slider.
        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }
        // The first load starts here and turns on the refresh spinner itself, before the refresh
        // listener is attached.
        getFaqList();
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1 and hides the slider until onNext decides its
                // visibility again.
                page = 1;
                reload = true;
                more = false;
                viewPager.setVisibility(View.GONE);
                getFaqList();
            }
        });
    }

    /**
     * The first argument is the MD5 of the gym id and the second the raw id. The call runs on a
     * new thread, and its callbacks come back on the main thread so they can touch views.
     */
    private void getFaqList() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .getFaqList(Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), language, page)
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
                        ErrorMessage error = Tools.errorMessage(e);
                        // A 503 clears the login, the gym selection and the customer login, then
                        // returns to the gym list; a 401 goes through Tools.logout; any other code
                        // shows its message. The "" + prefix turns a null message into the text
                        // "null" rather than throwing.
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(FaqListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(FaqListActivity.this);
                        } else {
                            snack("" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(GalleryResp on) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The list is replaced, not appended to, so the slider only ever shows the
                        // page just returned.
                        faqArrayList.clear();
                        faqArrayList.addAll(on.getResponse().getData());
                        // setUp runs before the visibility check, so the adapter is rebuilt even
                        // when the list is empty.
                        setUp();
                        if (faqArrayList.size() > 0) {
                            viewPager.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            viewPager.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Builds a fresh FaqSliderImageAdapter over the shared list on every call, so after a load or
     * delete the slider starts again from its first item. Every method of the page listener is
     * empty.
     */
    private void setUp() {
        viewPager.setAdapter(new FaqSliderImageAdapter(faqArrayList, this));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int i) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Closes the menu sheet first. The value 1 opens the editor for gallery under request code 5
     * so an edit can trigger a reload; any other value asks for confirmation and deletes only when
     * the positive button is pressed.
     */
    public void menuOption(int i) {
        menuFragment.dismiss();
        if (i == 1) {
            Intent intent = new Intent(this, FaqAddActivity.class);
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
                            deleteNews(gallery);
                        }
                    })
                    .build();
        }
    }

    /**
     * Deletes the entry on the server. On a reply whose status is true, the same object is removed
     * from faqArrayList (matched by equals) and the slider is rebuilt. An error only shows its
     * message.
     */
    private void deleteNews(Gallery gallery) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .deleteNews(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), gallery.getId()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(TokenResponse n) {
                        swipeRefreshLayout.setRefreshing(false);
                        // When the status is false the list stays as it was and no message is
                        // shown; the spinner has already been stopped above.
                        if (n.getError().isStatus()) {
                            faqArrayList.remove(gallery);
                            setUp();
                            snack(getResources().getString(R.string.newsDeleted));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        snack("" + Tools.errorMessage(e).getMessage());
                    }
                });
    }

    /**
     * Opens an empty editor under the same request code 5 as an edit, so onActivityResult handles
     * new and changed entries alike.
     */
    @BindClick(R.id.add)
    private void add() {
        startActivityForResult(new Intent(this, FaqAddActivity.class), 5);
    }

    /**
     * With back "false", MainActivity is started and the activities above it are cleared; in every
     * case this screen then finishes.
     */
    @BindClick(R.id.btn_skip)
    void skip() {
        if (back.equals("false")) {
            Intent in = new Intent(this, MainActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
        }
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for request 5, RESULT_OK and an "update" extra equal to "true".
        // The extra is checked for null before equals, but data itself is used without a check.
        if (5 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("update") != null) {
                    if (data.getStringExtra("update").equals("true")) {
                        page = 1;
                        faqArrayList.clear();
                        getFaqList();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels a request that is still running so its callbacks do not touch views after
        // destruction.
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

    /**
     * Finishes without calling setResult, so a caller that used startActivityForResult receives
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
