/*
 * Home dashboard screen that runs inside a MainActivity parent and fills a grid of feature cards.
 * onCreate binds views with Spork and then starts two RxJava requests: gym statistics and the news
 * slider. It also embeds a StoryFragment. The statistics response fills the count labels and shows
 * or hides cards based on login state and the gym's feature list. The slider response decides
 * between an auto-cycling slider and a static cover image. Both requests share the same
 * 503/401/other error handling, and their subscriptions are kept in fields so onDestroy can cancel
 * them. Taps open other activities or switch the parent's tabs.
 */
package com.elbedor.ui.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.GallerySlider;
import com.elbedor.data.response.NewsResp;
import com.elbedor.data.response.StatisticsResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.body.ProgressListActivity;
import com.elbedor.ui.activities.branch.BranchesListActivity;
import com.elbedor.ui.activities.gallery.GalleryListActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.memberships.MembershipsActivity;
import com.elbedor.ui.activities.news.NewsListActivity;
import com.elbedor.ui.activities.nutrition.NutritionActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.elbedor.ui.activities.product.ProductsListActivity;
import com.elbedor.ui.activities.program.user.ProgramUsersActivity;
import com.elbedor.ui.activities.program.user.ProgramUsersRangeActivity;
import com.elbedor.ui.activities.services.ServicesListActivity;
import com.elbedor.ui.activities.sessions.UserSessionsActivity;
import com.elbedor.ui.activities.users.UsersListActivity;
import com.elbedor.ui.activities.videos.VideosListActivity;
import com.elbedor.ui.activities.wallet.WalletListActivity;
import com.elbedor.ui.activities.workout.WorkoutActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.elbedor.ui.adapters.HomeSliderAdapter;
import com.elbedor.ui.fragments.StoryFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_home_user)
public class HomeUserActivity extends AppActivity {
    @BindView(R.id.sliderView)
    SliderView sliderView;
    @BindView(R.id.home_slider_image)
    ImageView home_slider_image;
    @BindView(R.id.classes_count)
    TextView classes_count;
    @BindView(R.id.offers_count)
    TextView offers_count;
    @BindView(R.id.news_count)
    TextView news_count;
    @BindView(R.id.workout_count)
    TextView workout_count;
    @BindView(R.id.nutrition_count)
    TextView nutrition_count;
    @BindView(R.id.membership_count)
    TextView membership_count;
    @BindView(R.id.trainers_count)
    TextView trainers_count;
    @BindView(R.id.branches_count)
    TextView branches_count;
    @BindView(R.id.trainers_card)
    CardView trainers_card;
    @BindView(R.id.branches_card)
    CardView branches_card;
    @BindView(R.id.gallery_card)
    CardView gallery_card;
    @BindView(R.id.video_card)
    CardView video_card;
    @BindView(R.id.wallet_card)
    CardView wallet_card;
    @BindView(R.id.services_card)
    CardView services_card;
    @BindView(R.id.nutrition_card)
    CardView nutrition_card;
    @BindView(R.id.workout_card)
    CardView workout_card;
    @BindView(R.id.inbody_progress_card)
    CardView inbody_progress_card;
    @BindView(R.id.gym_store_count)
    TextView gym_store_count;
    @BindView(R.id.inbody_progress_count)
    TextView inbody_progress_count;
    @BindView(R.id.gallery_count)
    TextView gallery_count;
    @BindView(R.id.video_count)
    TextView video_count;
    @BindView(R.id.wallet_count)
    TextView wallet_count;
    @BindView(R.id.services_count)
    TextView services_count;
    /**
     * These two are typed as plain View because only their visibility is changed, in setUp's
     * feature loop.
     */
    @BindView(R.id.story_card)
    View story_card;
    @BindView(R.id.sessions_card)
    View sessions_card;
    @BindView(R.id.store_card)
    CardView store_card;

    /**
     * Held as a Fragment and cast to StoryFragment when menu actions are forwarded; it is null
     * until initialization assigns it.
     */
    Fragment storyFragment;

    /**
     * Statistics request handle, cancelled in onDestroy; newsSubscription below plays the same
     * role for the slider request.
     */
    Subscription subscription;
    private Subscription newsSubscription;
    /**
     * Backing list handed to HomeSliderAdapter; onNext of the news request clears and refills it
     * before the pager is rebuilt.
     */
    ArrayList<GallerySlider> newsArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, because the asynchronous callbacks it starts
        // write into the bound views.
        Spork.bind(this);
        initialization();
    }

    /**
     * The getParent cast requires this activity to be hosted by a MainActivity. Both requests are
     * started before the fragment commit, and since they run asynchronously their responses may
     * arrive in either order.
     */
    private void initialization() {
        ((MainActivity) getParent()).changeTitle(getResources().getString(R.string.Home), 0);
        getSettings();
        getNewsSlider();
        storyFragment = new StoryFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace swaps out whatever fragment already sits in the fragment_story container instead
        // of stacking a second one.
        fragmentTransaction.replace(R.id.fragment_story, storyFragment);
        fragmentTransaction.commit();
    }

    /**
     * Forwards a string action to the story fragment; it does nothing if called before
     * initialization has created the fragment.
     */
    public void menuOption(String action) {
        if (storyFragment != null)
            ((StoryFragment) storyFragment).menuOption(action);
    }

    /**
     * Integer variant of menuOption; it forwards to StoryFragment.menuOption with the int, under
     * the same null guard.
     */
    public void menuOptionImage(int action) {
        if (storyFragment != null)
            ((StoryFragment) storyFragment).menuOption(action);

    }

    public void getSettings() {
        // Sends the bearer token, Tools.md5 of the gym id and the raw gym id. getGymSetting is
        // dereferenced here, so a gym must already be selected. The work runs on a new thread, and
        // the result is observed on the main thread so the callbacks can update views.
        subscription = WebService.getInstance().getRouter().getStatistics(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StatisticsResponse>() {
            @Override
            public void onError(Throwable e) {
                ErrorMessage errorMessage = Tools.errorMessage(e);
                // A 503 clears the session, the gym selection and the customer login, then
                // restarts at the gym list and closes this screen.
                if (errorMessage.getCode() == 503) {

                    settings.logout();
                    settings.setGymSelected(false);
                    settings.setCustomerLogin(false);

                    Intent intent = new Intent(HomeUserActivity.this, GymListActivity.class);
                    startActivity(intent);
                    finish();
                } else if (errorMessage.getCode() == 401) {
                    Tools.logout(HomeUserActivity.this);
                } else
                    snack(errorMessage.getMessage() + "");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(StatisticsResponse home) {
                // The response goes straight to setUp on the main thread.
                setUp(home);
            }
        });
    }

    private void setUp(StatisticsResponse home) {
        // Prefixing "" makes each value a String, so the String overload of setText is used
        // whatever type the getter returns.
        trainers_count.setText("" + home.getResponse().getTeams_count());
        offers_count.setText("" + home.getResponse().getOffers_count());
        news_count.setText("" + home.getResponse().getNews_count());
        classes_count.setText("" + home.getResponse().getClasses_count());
        branches_count.setText("" + home.getResponse().getBranches_count());
        membership_count.setText("" + home.getResponse().getPlanes_count());
        gallery_count.setText("" + home.getResponse().getImages_count());
        video_count.setText("" + home.getResponse().getVideos_count());
        wallet_count.setText("" + home.getResponse().getWallets_count());
        services_count.setText("" + home.getResponse().getServices_count());
        inbody_progress_count.setText("" + home.getResponse().getInbody_count());
        gym_store_count.setText("" + home.getResponse().getProduct_count());
        // Logged-in users see their own workout and nutrition counts plus the trainers and inbody
        // cards. Guests get the general counts with both cards hidden.
        if (settings.isCustomerLogin()) {
            workout_count.setText("" + home.getResponse().getWorkout_user_count());
            nutrition_count.setText("" + home.getResponse().getNutrition_user_count());
            trainers_card.setVisibility(View.VISIBLE);
            inbody_progress_card.setVisibility(View.VISIBLE);
        } else {
            workout_count.setText("" + home.getResponse().getWorkout_count());
            nutrition_count.setText("" + home.getResponse().getNutrition_count());
            trainers_card.setVisibility(View.GONE);
            inbody_progress_card.setVisibility(View.GONE);
        }

        // When the gym has a features list, ten cards are hidden first and then re-shown for each
        // matching feature string. Repeated entries are harmless because the loop only ever sets
        // VISIBLE. If the list is null, those cards keep their current visibility. trainers_card
        // and inbody_progress_card are not in this group, so only the login check above controls
        // them.
        if (settings.getGymSetting() != null && settings.getGymSetting().getFeatures() != null) {
            branches_card.setVisibility(View.GONE);
            gallery_card.setVisibility(View.GONE);
            video_card.setVisibility(View.GONE);
            store_card.setVisibility(View.GONE);
            story_card.setVisibility(View.GONE);
            sessions_card.setVisibility(View.GONE);
            wallet_card.setVisibility(View.GONE);
            services_card.setVisibility(View.GONE);
            nutrition_card.setVisibility(View.GONE);
            workout_card.setVisibility(View.GONE);
            // Reset first, so coins ends up true only if the loop finds "wallets" for a logged-in
            // user.
            settings.setCoins(false);

            // Example: features ["videos","wallets","meals"] for a guest shows video_card and
            // nutrition_card, but wallet_card stays GONE and coins stays false. Products, wallets
            // and services all require a login.
            for (int i = 0; i < settings.getGymSetting().getFeatures().size(); i++) {
                if (settings.getGymSetting().getFeatures().get(i).equals("stories")) {
                    story_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("trainer_sessions")) {
                    sessions_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("branches")) {
                    branches_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("galleries")) {
                    gallery_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("videos")) {
                    video_card.setVisibility(View.VISIBLE);
                }
                if (settings.isCustomerLogin()) {
                    if (settings.getGymSetting().getFeatures().get(i).equals("products")) {
                        store_card.setVisibility(View.VISIBLE);
                    }
                }
                if (settings.isCustomerLogin() && settings.getGymSetting().getFeatures().get(i).equals("wallets")) {
                    wallet_card.setVisibility(View.VISIBLE);
                    settings.setCoins(true);
                }
                if (settings.isCustomerLogin()) {
                    if (settings.getGymSetting().getFeatures().get(i).equals("services")) {
                        services_card.setVisibility(View.VISIBLE);
                    }
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("meals")) {
                    nutrition_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("exercises")) {
                    workout_card.setVisibility(View.VISIBLE);
                }
            }
        }

        // Loads the cover in up to two steps. The first attempt uses NetworkPolicy.OFFLINE, so
        // only the local cache is tried, and the cover path is appended to APP_BASE_IMAGE_URL.
        if (settings.getGymSetting() != null) {
            if (settings.getGymSetting().getCover() != null && !settings.getGymSetting().getCover().isEmpty()) {
                Picasso.with(HomeUserActivity.this).load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getCover()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.cover).into(home_slider_image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // not in the offline cache: load from the network
                        if (settings.getGymSetting() != null) {
                            // The setting is read again inside the callback because it runs later,
                            // after the cache attempt has failed.
                            if (settings.getGymSetting().getCover() != null && !settings.getGymSetting().getCover().isEmpty()) {
                                Picasso.with(HomeUserActivity.this).load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getCover()).placeholder(R.drawable.cover).into(home_slider_image, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        // If the network load also fails, the bundled cover
                                        // drawable is shown so the header is never left blank.
                                        home_slider_image.setImageResource(R.drawable.cover);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Builds a new adapter over newsArrayList on every call, then starts auto-cycling left to
     * right.
     */
    private void setUpPager() {
        HomeSliderAdapter mAdapter = new HomeSliderAdapter(this, newsArrayList);
        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
        sliderView.setSliderAdapter(mAdapter);
        sliderView.setScrollTimeInSec(5); //set scroll delay in seconds :
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();
    }

    private void getNewsSlider() {
        // Unlike the statistics call, this request sends no bearer token; it passes the md5 and
        // raw gym id, the inherited language value and 1.
        newsSubscription = WebService.getInstance().getRouter().getNewsSlider(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, 1).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NewsResp>() {
            @Override
            public void onError(Throwable e) {
                // Same error policy as getSettings: a 503 resets the gym and login, a 401 logs
                // out, and anything else shows a snackbar.
                ErrorMessage errorMessage = Tools.errorMessage(e);
                if (errorMessage.getCode() == 503) {

                    settings.logout();
                    settings.setGymSelected(false);
                    settings.setCustomerLogin(false);

                    Intent intent = new Intent(HomeUserActivity.this, GymListActivity.class);
                    startActivity(intent);
                    finish();
                } else if (errorMessage.getCode() == 401) {
                    Tools.logout(HomeUserActivity.this);
                } else
                    snack(errorMessage.getMessage() + "");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(NewsResp resp) {
                // Clearing first keeps a repeated response from duplicating slides. Null or empty
                // data falls back to the static cover and hides the slider.
                newsArrayList.clear();
                if (resp.getResponse().getData() != null && resp.getResponse().getData().size() > 0) {
                    newsArrayList.addAll(resp.getResponse().getData());
                    home_slider_image.setVisibility(View.GONE);
                    sliderView.setVisibility(View.VISIBLE);
                    // The pager is rebuilt only after the list is filled, so the adapter never
                    // starts on an empty list.
                    setUpPager();
                } else {
                    home_slider_image.setVisibility(View.VISIBLE);
                    sliderView.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * Guests are sent to login and this screen finishes; logged-in users open their sessions.
     */
    @BindClick(R.id.sessions_lay)
    private void sessions_lay() {
        if (!settings.isCustomerLogin()) {
            Tools.goLogin2(HomeUserActivity.this);
            finish();
        } else {
            startActivity(new Intent(HomeUserActivity.this, UserSessionsActivity.class));
        }
    }

    /**
     * Opens the users list with the extra "radio_selection" set to the string "3".
     */
    @BindClick(R.id.trainers_lay)
    private void trainers_lay() {
        Intent intent = new Intent(HomeUserActivity.this, UsersListActivity.class);
        intent.putExtra("radio_selection", "3");
        startActivity(intent);
    }

    /**
     * Switches the parent MainActivity to tab index 1 instead of starting an activity; classes_lay
     * below does the same with index 3.
     */
    @BindClick(R.id.offers_lay)
    private void offers_lay() {
        ((MainActivity) getParent()).switchTab(1);
    }

    @BindClick(R.id.news_lay)
    private void news_lay() {
        startActivity(new Intent(HomeUserActivity.this, NewsListActivity.class));
    }

    @BindClick(R.id.classes_lay)
    private void classes_lay() {
        ((MainActivity) getParent()).switchTab(3);
    }

    /**
     * For logged-in users, workout_type picks the screen: 0 opens WorkoutActivity, 1 opens
     * ProgramUsersActivity, and any other value (for example 2 or -1) opens
     * ProgramUsersRangeActivity. Guests get the general workout screen.
     */
    @BindClick(R.id.workout_lay)
    private void workout_lay() {
        if (settings.isCustomerLogin()) {
            if (settings.getGymSetting().getWorkout_type() == 0)
                startActivity(new Intent(HomeUserActivity.this, WorkoutActivity.class));
            else {
                if (settings.getGymSetting().getWorkout_type() == 1) {
                    startActivity(new Intent(HomeUserActivity.this, ProgramUsersActivity.class));
                } else {
                    startActivity(new Intent(HomeUserActivity.this, ProgramUsersRangeActivity.class));
                }
            }
        } else {
            startActivity(new Intent(HomeUserActivity.this, WorkoutGeneralActivity.class));
        }
    }

    /**
     * Same login split as workout: personal nutrition for customers, the general screen for
     * guests.
     */
    @BindClick(R.id.nutrition_lay)
    private void nutrition_lay() {
        if (settings.isCustomerLogin()) {
            startActivity(new Intent(HomeUserActivity.this, NutritionActivity.class));
        } else {
            startActivity(new Intent(HomeUserActivity.this, NutritionGeneralActivity.class));
        }
    }

    @BindClick(R.id.membership_lay)
    private void membership_lay() {
        startActivity(new Intent(HomeUserActivity.this, MembershipsActivity.class));
    }

    @BindClick(R.id.gallery_lay)
    private void gallery_lay() {
        startActivity(new Intent(HomeUserActivity.this, GalleryListActivity.class));
    }

    @BindClick(R.id.video_lay)
    private void video_lay() {
        startActivity(new Intent(this, VideosListActivity.class));
    }

    /**
     * Same gate as sessions: guests go to login and this activity finishes, so returning does not
     * land back on it.
     */
    @BindClick(R.id.inbody_progress_lay)
    private void inbody_progress_lay() {
        if (!settings.isCustomerLogin()) {
            Tools.goLogin2(HomeUserActivity.this);
            finish();
        } else {
            Intent intent = new Intent(HomeUserActivity.this, ProgressListActivity.class);
            startActivity(intent);
        }
    }

    @BindClick(R.id.branches_lay)
    private void branches_lay() {
        startActivity(new Intent(this, BranchesListActivity.class));
    }

    /**
     * Store, wallet and services handlers do no login check themselves. setUp hides their cards
     * for guests only when the gym has a features list.
     */
    @BindClick(R.id.gym_store)
    private void gym_store() {
        startActivity(new Intent(this, ProductsListActivity.class));
    }

    @BindClick(R.id.wallet_lay)
    private void wallet_lay() {
        startActivity(new Intent(HomeUserActivity.this, WalletListActivity.class));
    }

    @BindClick(R.id.services_Lay)
    private void services_Lay() {
        startActivity(new Intent(HomeUserActivity.this, ServicesListActivity.class));
    }

    /**
     * Only request code 1 with RESULT_OK is passed to the fragment currently in the fragment_story
     * container; every other result stops after super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward the result to the story fragment
        if (1 == requestCode && resultCode == RESULT_OK) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_story);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Cancelling both subscriptions stops late responses from updating views of a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        if (newsSubscription != null && !newsSubscription.isUnsubscribed())
            newsSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * super is not called, so Back never closes the screen directly; only the dialog's positive
     * button finishes it, and the negative button has no listener.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setType(10)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(getResources().getString(R.string.are_you_sure_you_want_to_exit))
                .setImage(R.drawable.ic_signout)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                })
                .build();
    }
}
