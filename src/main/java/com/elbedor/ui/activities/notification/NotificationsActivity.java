/*
 * Shows a signed-in customer's notifications as a paged list with pull-to-refresh, and opens a
 * screen that matches the object type of each tapped item. getNotifications fetches one page off
 * the main thread and delivers it on the main thread. There, onNext merges the page into
 * notificationsArrayList according to the shared page, more and reload fields. setUpNotifications
 * builds the adapter and an endless-scroll listener that calls getNotifications again for the next
 * page. A swipe refresh resets those fields to reload from page 1, and the pending request is
 * unsubscribed in onDestroy.
 */
package com.elbedor.ui.activities.notification;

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
import com.elbedor.data.model.Notifications;
import com.elbedor.data.response.NotificationsResponse;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.body.ProgressListActivity;
import com.elbedor.ui.activities.category.CategoriesListActivity;
import com.elbedor.ui.activities.classes.ClassesDetailsActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.activities.memberships.MembershipsActivity;
import com.elbedor.ui.activities.news.NewsDetailsActivity;
import com.elbedor.ui.activities.nutrition.NutritionActivity;
import com.elbedor.ui.activities.offer.OffersDetailsActivity;
import com.elbedor.ui.activities.product.ProductsListActivity;
import com.elbedor.ui.activities.trainers.TrainerRequestsActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.NotificationsAdapter;
import com.elbedor.ui.interfaces.OnNotificationsClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_notifications_list)
public class NotificationsActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Reused by every branch of the click handler, so it only ever holds the intent started most
     * recently.
     */
    Intent intent;

    /**
     * Values of a notification's object type, matched in the click handler's switch to choose the
     * screen to open; a non-null type matching none of them opens nothing, because the switch has
     * no default.
     */
    private static final String NOTIFICATIONS = "notifications";
    private static final String IN_BODY = "exercises";
    private static final String VIDEO = "video";
    private static final String GALLERY = "gallery";
    private static final String PLAN = "plan";
    private static final String TEAM = "team";
    private static final String NEWS = "news";
    private static final String CLASS = "classes";
    private static final String MEALS = "meals";
    private static final String OFFERS = "offers";
    private static final String PRODUCT = "products";
    private static final String CATEGORY = "sections";
    private static final String TEAM_REQUESTS = "team_requests";

    /**
     * Holds only the latest request, because each getNotifications call overwrites it; onDestroy
     * unsubscribes whatever it holds.
     */
    Subscription subscription;

    /**
     * The same list instance is handed to the adapter, so adding to it or clearing it followed by
     * a notify is how the screen updates.
     */
    ArrayList<Notifications> notificationsArrayList = new ArrayList<>();
    NotificationsAdapter notificationsAdapter;
    /**
     * Next page number to request; it starts at 1 and advances only after a page of 10 or more
     * items.
     */
    int page = 1;
    /**
     * Has two roles: onLoadMore fetches only while it is true, and onNext clears the list first
     * when it is false. It starts true, so the first load appends to the empty list.
     */
    boolean more = true;
    /**
     * True until the adapter exists. The first response and the first response after each refresh
     * build the adapter afresh; other responses only notify it.
     */
    boolean reload = true;
    private static final String NOTIFICATION_TAG = "PushMessage";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout and the annotated views; this must come before initialization, which
        // uses toolbar, title, swipeRefreshLayout and recyclerview.
        Spork.bind(this);
        initialization();
    }


    private void initialization() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getResources().getString(R.string.Notification));


        // Only a logged-in customer triggers a load or gets a refresh listener; otherwise the list
        // and refresh view stay as the layout defines them.
        if (settings.isCustomerLogin()) {
            getNotifications ();
            // scheme colors for animation
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Goes back to the first page. more = false makes onNext clear the old items
                    // before adding the new ones, and reload = true rebuilds the adapter. The list
                    // stays hidden until a non-empty response, or a failure with items still
                    // held, shows it again.
                    page = 1;
                    more = false;
                    reload = true;
                    recyclerview.setVisibility(View.GONE);
                    getNotifications ();
                }
            });
        }

    }

    private void getNotifications () {
        // The spinner starts here, and each of onCompleted, onError and onNext turns it off.
        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, an md5 of the gym id together with the raw gym id, the id from
        // Tools.getID, the current page and the language. The work runs on a new thread and
        // results arrive on the main thread, so the callbacks can touch views.
        subscription = WebService.getInstance()
                .getRouter()
                .getNotificationsList(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(NotificationsActivity.this),
                        page,
                        language
                ).
                        subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Subscriber<NotificationsResponse>() {
                            @Override
                            public void onCompleted() {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                swipeRefreshLayout.setRefreshing(false);
                                // If earlier pages are still held, for example when loading page 2
                                // fails, those items stay visible; with nothing held, the list
                                // stays hidden.
                                recyclerview.setVisibility(notificationsArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                                ErrorMessage errorMessage = Tools.errorMessage(e);

                                // A 503 clears the session and gym choice, then opens the gym list
                                // and finishes this screen, so going back does not return to it.
                                if (errorMessage.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent gym = new Intent(NotificationsActivity.this, GymListActivity.class);
                                    startActivity(gym);
                                    finish();
                                } else if (errorMessage.getCode() == 401) {
                                    Tools.logout(NotificationsActivity.this);
                                } else {
                                    // Concatenating with "" turns a null message into the text
                                    // "null" instead of passing null to snack.
                                    snack(errorMessage.getMessage() + "");
                                }
                            }

                            @Override
                            public void onNext(NotificationsResponse response) {
                                swipeRefreshLayout.setRefreshing(false);
                                // more is false here only after a refresh, because onLoadMore does
                                // not request again once a short page has set it false. Clearing
                                // then replaces the old pages with the new first page.
                                if (!more) {
                                    notificationsArrayList.clear();
                                }
                                // A page of 10 or more counts as full. For example, 10 items on
                                // page 1 set page to 2 and keep more true, while 7 items leave
                                // page at 1 and stop further loading.
                                if (response.getResponse().getData().size() >= 10) {
                                    more = true;
                                    page = page + 1;
                                } else {
                                    more = false;
                                }
                                notificationsArrayList.addAll(response.getResponse().getData());

                                // The flag is cleared after the build so that later pages only
                                // notify the existing adapter.
                                if (reload) {
                                    setUpNotifications();
                                    reload = false;
                                } else {
                                    notificationsAdapter.notifyDataSetChanged();
                                }

                                // Both badges are set to the number of items now held in the list.
                                // For example, two full pages give 20.
                                Settings.setBadgeCount(NotificationsActivity.this, notificationsArrayList.size());
                                ShortcutBadger.applyCount(NotificationsActivity.this, notificationsArrayList.size());

                                if (notificationsArrayList.size() > 0) {
                                    recyclerview.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerview.setVisibility(View.GONE);
                                }

                            }
                        });

    }


    /**
     * Gives the list a vertical layout manager and a new adapter over the shared list, then
     * attaches the scroll listener that loads further pages; onNext calls it whenever reload is
     * true.
     */
    private void setUpNotifications() {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(NotificationsActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);


        // Most branches pass the object id as a string under "pnflag" along with a key specific to
        // their screen. Concatenating with "" turns a null id into the text "null".
        notificationsAdapter = new NotificationsAdapter(notificationsArrayList, NotificationsActivity.this, new OnNotificationsClickListener() {
            @Override
            public void onNotification(Notifications notifications, int position) {

                if (notifications.getObject_type() != null) {
                    switch (notifications.getObject_type()) {
                        // The whole item goes along serialized under "notifications", which
                        // NotificationsDetailsActivity reads back to fill its views.
                        case NOTIFICATIONS:
                                intent = new Intent(NotificationsActivity.this, NotificationsDetailsActivity.class);
                                intent.putExtra("pnflag", "" + notifications.getObject_id ());
                            intent.putExtra("notifications", notifications);
                            startActivity(intent);
                            break;
                        case OFFERS:
                            intent = new Intent(NotificationsActivity.this, OffersDetailsActivity.class);
                            intent.putExtra("offer_id", "" + notifications.getObject_id ());
                                intent.putExtra("pnflag", "" + notifications.getObject_id ());
                            startActivity(intent);
                            break;

                        case PRODUCT:
                            intent = new Intent(NotificationsActivity.this, ProductsListActivity.class);
                            intent.putExtra("product_id", "" + notifications.getObject_id ());
                                intent.putExtra("pnflag", "" + notifications.getObject_id ());
                            startActivity(intent);
                            break;

                        case MEALS:
                                intent = new Intent(NotificationsActivity.this, NutritionActivity.class);
                                intent.putExtra("class_id", "" + notifications.getObject_id ());
                            // Uses the item's url when it is set and otherwise the object id
                            // itself. The same fallback is used for the video, gallery and class
                            // branches.
                            intent.putExtra("image", notifications.getUrl() != null ? notifications.getUrl() : notifications.getObject_id());
                                intent.putExtra("pnflag", "" + notifications.getObject_id ());
                            startActivity(intent);
                            break;

                        // This branch, the sections branch and the team requests branch open their
                        // screens without any extras.
                        case IN_BODY:
                                intent = new Intent(NotificationsActivity.this, ProgressListActivity.class);
                            startActivity(intent);
                            break;

                        case VIDEO:
                            intent = new Intent(NotificationsActivity.this, ImageActivity.class);
                            intent.putExtra("object_id", "" + notifications.getObject_id ());
                            intent.putExtra("video", notifications.getUrl() != null ? notifications.getUrl() : notifications.getObject_id() );
                                intent.putExtra("pnflag", "" + notifications.getObject_id ());
                            startActivity(intent);
                            break;

                        case GALLERY:
                            intent = new Intent(NotificationsActivity.this, ImageActivity.class);
                            intent.putExtra("object_id", "" + notifications.getObject_id ());
                            intent.putExtra("image", notifications.getUrl() != null ? notifications.getUrl() : notifications.getObject_id() );
                                intent.putExtra("pnflag", "" + notifications.getObject_id ());
                            startActivity(intent);
                            break;

                        case CATEGORY:
                            intent = new Intent(NotificationsActivity.this, CategoriesListActivity.class);
                            startActivity(intent);
                            break;

                        case CLASS:
                            intent = new Intent(NotificationsActivity.this, ClassesDetailsActivity.class);
                            intent.putExtra("class_id", "" + notifications.getObject_id ());
                            intent.putExtra("image", notifications.getUrl() != null ? notifications.getUrl() : notifications.getObject_id() );
                                intent.putExtra("pnflag", "" + notifications.getObject_id ());
                            startActivity(intent);
                            break;

                        case TEAM:
                            intent = new Intent(NotificationsActivity.this, UsersProfileActivity.class);
                            intent.putExtra("customer_id", "" + notifications.getObject_id ());
                                intent.putExtra("pnflag", "" + notifications.getObject_id ());
                            startActivity(intent);
                            break;

                        case PLAN:
                            intent = new Intent(NotificationsActivity.this, MembershipsActivity.class);
                                intent.putExtra("plan_id", "" + notifications.getObject_id ());
                                intent.putExtra("pnflag", "" + notifications.getObject_id ());
                            startActivity(intent);
                            break;

                        case NEWS:
                            intent = new Intent(NotificationsActivity.this, NewsDetailsActivity.class);
                                intent.putExtra("news_id", "" + notifications.getObject_id ());
                                intent.putExtra("pnflag", "" + notifications.getObject_id ());
                            startActivity(intent);
                            break;

                        case TEAM_REQUESTS:
                            intent = new Intent(NotificationsActivity.this, TrainerRequestsActivity.class);
                            startActivity(intent);
                            break;

                    }
                } else {
                    // A null object type starts another instance of this same list screen on top
                    // of the current one.
                    intent = new Intent(NotificationsActivity.this, NotificationsActivity.class);
                    startActivity(intent);
                }

            }

        });
        recyclerview.setAdapter(notificationsAdapter);
        // Removing the previous listener first means a rebuild after a refresh leaves only one
        // listener, so one scroll does not trigger several page requests.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Requests the next page only when 10 or more items are held and the last page was
                // full. For example, 8 items held or a short last page means no further request.
                if (notificationsArrayList != null && notificationsArrayList.size() >= 10 && more) {
                    getNotifications ();
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending response from reaching the callbacks, which update this activity's
        // views, after the activity is destroyed.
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
        int id = item.getItemId();
        // The toolbar's up arrow behaves like back, which finishes this screen.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

}
