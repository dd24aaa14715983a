/*
 * Admin home screen that runs inside a parent MainActivity, showing gym counts, a news slider or
 * cover image, a story panel and shortcut cards. On create it binds views with Spork, sets the
 * parent's title, embeds a StoryFragment and starts two independent requests: statistics and news.
 * A successful statistics load fills the count labels and shows or hides cards from the gym's
 * feature list. It can also fetch pending team requests once and show the first in a popup, then
 * loads the cover image. Card taps open list screens or switch the parent's tabs, and the floating
 * menu opens add screens.
 */
package com.elbedor.ui.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Cache;
import com.elbedor.app.Constants;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.GallerySlider;
import com.elbedor.data.response.NewsResp;
import com.elbedor.data.response.StatisticsResponse;
import com.elbedor.data.response.UsersResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.assessment.add.AssessmentListActivity;
import com.elbedor.ui.activities.branch.BranchesListActivity;
import com.elbedor.ui.activities.classes.ClassAddActivity;
import com.elbedor.ui.activities.gallery.GalleryListActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.memberships.MembershipsActivity;
import com.elbedor.ui.activities.memberships.MembershipsRequestsActivity;
import com.elbedor.ui.activities.news.NewsAddActivity;
import com.elbedor.ui.activities.news.NewsListActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralAddActivity;
import com.elbedor.ui.activities.offer.OfferAddActivity;
import com.elbedor.ui.activities.product.ProductsListActivity;
import com.elbedor.ui.activities.program.general.ProgramsActivity;
import com.elbedor.ui.activities.reports.DashboardActivity;
import com.elbedor.ui.activities.reports.ReportsListActivity;
import com.elbedor.ui.activities.services.ServicesListActivity;
import com.elbedor.ui.activities.sessions.AdminSessionsActivity;
import com.elbedor.ui.activities.trainers.TrainerAddActivity;
import com.elbedor.ui.activities.trainers.TrainerRequestsActivity;
import com.elbedor.ui.activities.users.UserAddActivity;
import com.elbedor.ui.activities.users.UsersExpiredActivity;
import com.elbedor.ui.activities.users.UsersListActivity;
import com.elbedor.ui.activities.videos.VideosListActivity;
import com.elbedor.ui.activities.wallet.WalletListActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralAddActivity;
import com.elbedor.ui.adapters.HomeSliderAdapter;
import com.elbedor.ui.fragments.StoryFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.elbedor.utilities.dialog.TrainerRequestAlertDialog;
import com.dekoservidoni.omfm.OneMoreFabMenu;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;
import io.github.sporklibrary.annotations.BindComponent;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The layout comes from the annotation and is bound in onCreate; implementing OptionsClick lets
 * the floating menu report the chosen option id to onOptionClick.
 */
@BindLayout(R.layout.activity_home_admin)
public class HomeAdminActivity extends AppActivity implements OneMoreFabMenu.OptionsClick {

    /**
     * Both request fields are checked and unsubscribed in onDestroy, so a response arriving after
     * the screen is gone does not touch its views.
     */
    Subscription subscription;
    Subscription newsSubscription;
    /**
     * The same list instance is handed to each HomeSliderAdapter built in setUpPager; the news
     * onNext clears and refills it before a new adapter is attached.
     */
    ArrayList<GallerySlider> newsArrayList = new ArrayList<>();

    /**
     * Its requested flag limits the team-request popup: setUp fetches pending requests only while
     * the flag is false, and sets it first.
     */
    @BindComponent(Cache.class)
    Cache cache;
    @BindView(R.id.admin_count)
    TextView admin_count;
    @BindView(R.id.total_users_count)
    TextView total_users_count;
    @BindView(R.id.expired_users_count)
    TextView expired_users_count;
    @BindView(R.id.members_active_count)
    TextView members_active_count;
    @BindView(R.id.reception_count)
    TextView reception_count;
    @BindView(R.id.trainers_count)
    TextView trainers_count;
    @BindView(R.id.sliderView)
    SliderView sliderView;
    @BindView(R.id.news_count)
    TextView news_count;
    @BindView(R.id.offers_count)
    TextView offers_count;
    @BindView(R.id.workout_count)
    TextView workout_count;
    @BindView(R.id.classes_count)
    TextView classes_count;
    @BindView(R.id.nutrition_count)
    TextView nutrition_count;
    @BindView(R.id.membership_count)
    TextView membership_count;
    @BindView(R.id.memberships_requests)
    TextView memberships_requests;
    @BindView(R.id.assessments_card)
    CardView assessments_card;
    @BindView(R.id.workout_card)
    CardView workout_card;
    @BindView(R.id.nutrition_card)
    CardView nutrition_card;
    @BindView(R.id.services_card)
    CardView services_card;
    @BindView(R.id.wallet_card)
    CardView wallet_card;
    @BindView(R.id.video_card)
    CardView video_card;
    @BindView(R.id.video_count)
    TextView video_count;
    @BindView(R.id.wallet_count)
    TextView wallet_count;
    @BindView(R.id.sessions_card)
    CardView sessions_card;
    @BindView(R.id.branches_card)
    CardView branches_card;
    @BindView(R.id.branches_count)
    TextView branches_count;
    @BindView(R.id.services_count)
    TextView services_count;
    @BindView(R.id.gallery_card)
    CardView gallery_card;
    @BindView(R.id.gym_store_count)
    TextView gym_store_count;
    @BindView(R.id.gallery_count)
    TextView gallery_count;
    @BindView(R.id.programs_count)
    TextView programs_count;
    @BindView(R.id.store_card)
    CardView store_card;
    @BindView(R.id.questionnaire_card)
    CardView questionnaire_card;
    @BindView(R.id.program_card)
    CardView program_card;
    @BindView(R.id.dashboard_card)
    CardView dashboard_card;
    @BindView(R.id.team_request_count)
    TextView team_request_count;
    @BindView(R.id.story_card)
    View story_card;
    @BindView(R.id.reports_card)
    CardView reports_card;
    /**
     * Its option clicks arrive in onOptionClick once initialization registers this activity with
     * setOptionsClick.
     */
    @BindView(R.id.fab)
    OneMoreFabMenu fab;
    /**
     * Held as Fragment and cast to StoryFragment at each use; it stays null until initialization
     * runs, which is why the menu methods check it.
     */
    Fragment storyFragment;
    @BindView(R.id.home_slider_image)
    RoundedImageView home_slider_image;
    @BindView(R.id.memberships_requests_card)
    CardView memberships_requests_card;
    /**
     * Stays false until the first statistics response succeeds, so onResume does not send a second
     * request while the first from onCreate is still the only one.
     */
    boolean settingCalled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, because the annotated view, click and component
        // fields are unset until Spork fills them.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        ((MainActivity) getParent()).changeTitle(getResources().getString(R.string.Home), 0);
        storyFragment = new StoryFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace puts the story fragment in the fragment_story container; onActivityResult later
        // looks it up by that same id.
        fragmentTransaction.replace(R.id.fragment_story, (StoryFragment) storyFragment);
        fragmentTransaction.commit();
        // The statistics and news requests run at the same time on new threads, and either may
        // finish first; each updates only its own views.
        getSettings();
        getNewsSlider();
        fab.setOptionsClick(this);
    }

    /**
     * Passes a new story text on to the embedded StoryFragment; public so code that holds this
     * activity can route menu input into the story panel.
     */
    public void menuOption(String newStory) {
        if (storyFragment != null) {
            ((StoryFragment) storyFragment).menuOption(newStory);
        }
    }

    /**
     * Same as menuOption but for an integer option, which goes to the fragment's int overload.
     */
    public void menuOptionImage(int option) {
        if (storyFragment != null) {
            ((StoryFragment) storyFragment).menuOption(option);
        }
    }

    /**
     * Loads the dashboard counts. The gym id is sent both raw and as its MD5. A 503 clears login
     * and gym selection and returns to the gym list. A 401 goes through Tools.logout, and any
     * other error shows its message. The subscription field only holds the most recent statistics
     * or trainer-requests request; the news slider has its own field.
     */
    public void getSettings() {
        // settings.getGymSetting() must be non-null here, because its id is read twice before the
        // request is built: once hashed with Tools.md5 and once as is.
        subscription = WebService.getInstance()
                .getRouter()
                .getStatistics(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId()
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatisticsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(HomeAdminActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(HomeAdminActivity.this);
                        } else
                            snack(errorMessage.getMessage() + "");
                    }

                    @Override
                    public void onNext(StatisticsResponse statisticsResponse) {
                        // The flag is set only on success, so a failed first load never turns on
                        // the refresh in onResume.
                        settingCalled = true;
                        setUp(statisticsResponse);
                    }
                });
    }

    /**
     * Writes every count label from one response, then sets card visibility from the gym's feature
     * list, may fetch team requests, and loads the cover image.
     */
    private void setUp(StatisticsResponse statisticsResponse) {
        // Appending "" turns each value into a String, so setText never takes a number as a string
        // resource id.
        members_active_count.setText(statisticsResponse.getResponse().getActive_users_count() + "");
        expired_users_count.setText(statisticsResponse.getResponse().getExpired_users_count() + "");
        total_users_count.setText(statisticsResponse.getResponse().getUsers() + "");
        trainers_count.setText(statisticsResponse.getResponse().getTeams_count() + "");
        admin_count.setText(statisticsResponse.getResponse().getAdmin_count() + "");
        reception_count.setText(statisticsResponse.getResponse().getReceptions_count() + "");
        offers_count.setText(statisticsResponse.getResponse().getOffers_count() + "");
        news_count.setText(statisticsResponse.getResponse().getNews_count() + "");
        classes_count.setText(statisticsResponse.getResponse().getClasses_count() + "");
        workout_count.setText(statisticsResponse.getResponse().getWorkout_count() + "");
        nutrition_count.setText(statisticsResponse.getResponse().getNutrition_count() + "");
        branches_count.setText(statisticsResponse.getResponse().getBranches_count() + "");
        membership_count.setText(statisticsResponse.getResponse().getPlanes_count() + "");
        memberships_requests.setText(statisticsResponse.getResponse().getMemberships_requests_counts() + "");
        gallery_count.setText(statisticsResponse.getResponse().getImages_count() + "");
        programs_count.setText(statisticsResponse.getResponse().getPrograms_count() + "");
        video_count.setText(statisticsResponse.getResponse().getVideos_count() + "");
        wallet_count.setText(statisticsResponse.getResponse().getWallets_count() + "");
        services_count.setText(statisticsResponse.getResponse().getServices_count() + "");
        // Shows pending and total requests as a fraction: with 3 pending out of 10 the label reads
        // "3 / 10".
        team_request_count.setText(statisticsResponse.getResponse().getPending_requests_count() + " / " +
                statisticsResponse.getResponse().getRequests_count());
        gym_store_count.setText(statisticsResponse.getResponse().getProduct_count() + "");
        // With a feature list, the cards below are hidden first and then shown only for listed
        // features; with no list, the layout's own visibility is kept. Example: ["videos",
        // "exercises"] with workout type 2 shows the video, workout and program cards and hides
        // the rest.
        if (settings.getGymSetting() != null && settings.getGymSetting().getFeatures() != null) {
            branches_card.setVisibility(View.GONE);
            gallery_card.setVisibility(View.GONE);
            video_card.setVisibility(View.GONE);
            store_card.setVisibility(View.GONE);
            reports_card.setVisibility(View.GONE);
            dashboard_card.setVisibility(View.GONE);
            assessments_card.setVisibility(View.GONE);
            questionnaire_card.setVisibility(View.GONE);
            story_card.setVisibility(View.GONE);
            sessions_card.setVisibility(View.GONE);
            wallet_card.setVisibility(View.GONE);
            services_card.setVisibility(View.GONE);
            nutrition_card.setVisibility(View.GONE);
            workout_card.setVisibility(View.GONE);
            // Coins are reset to off on each load and turned back on only when "wallets" is listed
            // and a customer is logged in, so a removed feature switches coins off.
            settings.setCoins(false);
            for (int i = 0; i < settings.getGymSetting().getFeatures().size(); i++) {
                if (settings.getGymSetting().getFeatures().get(i).equals("stories"))
                    story_card.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("trainer_sessions"))
                    sessions_card.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("branches"))
                    branches_card.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("reports"))
                    reports_card.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("dashboard"))
                    dashboard_card.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("galleries"))
                    gallery_card.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("videos"))
                    video_card.setVisibility(View.VISIBLE);
                // Products, wallets and services need a logged-in customer as well as the feature
                // name; without login their cards stay hidden even when listed.
                if (settings.isCustomerLogin())
                    if (settings.getGymSetting().getFeatures().get(i).equals("products"))
                        store_card.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("questionnaire"))
                    questionnaire_card.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("assessment"))
                    assessments_card.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("meals"))
                    nutrition_card.setVisibility(View.VISIBLE);
                // Exercises always shows the workout card. The program card is only ever made
                // visible here and only when workout type is non-zero: type 0 leaves it as the
                // layout set it.
                if (settings.getGymSetting().getFeatures().get(i).equals("exercises")) {
                    if (settings.getGymSetting() != null && settings.getGymSetting().getWorkout_type() != 0)
                        program_card.setVisibility(View.VISIBLE);
                    workout_card.setVisibility(View.VISIBLE);
                }
                if (settings.isCustomerLogin() && settings.getGymSetting().getFeatures().get(i).equals("wallets")) {
                    wallet_card.setVisibility(View.VISIBLE);
                    settings.setCoins(true);
                }
                if (settings.isCustomerLogin())
                    if (settings.getGymSetting().getFeatures().get(i).equals("services"))
                        services_card.setVisibility(View.VISIBLE);
                questionnaire_card.setVisibility(View.GONE);
            }
        }
        // Fetches team requests only when something is pending and the cache flag is unset.
        // Example: 2 pending with the flag false sets the flag and fetches; the next resume with 2
        // pending skips the fetch.
        if (statisticsResponse.getResponse().getPending_requests_count() > 0 && !cache.isRequested()) {
            cache.setRequested(true);
            getTeamRequests();
        }
        // A null or empty cover skips loading, so the image view keeps whatever the layout gave
        // it.
        if (settings.getGymSetting() != null && settings.getGymSetting().getCover() != null && !settings.getGymSetting().getCover().isEmpty()) {
            // NetworkPolicy.OFFLINE makes Picasso try its local cache only; on a miss onError
            // retries over the network, and if that fails too the cover drawable is set directly.
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getCover())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover)
                    .into(home_slider_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // The cover is checked again because the callback runs later and reads
                            // settings anew, not a captured value.
                            if (settings.getGymSetting() != null && settings.getGymSetting().getCover() != null && !settings.getGymSetting().getCover().isEmpty()) {
                                Picasso.with(HomeAdminActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getCover())
                                        .placeholder(R.drawable.cover)
                                        .into(home_slider_image, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // Final fallback after both the cached and network
                                                // loads fail: the bundled cover image.
                                                home_slider_image.setImageResource(R.drawable.cover);
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * A new adapter is built over the shared news list on each call; the slider then auto-cycles
     * left to right, changing every 5 seconds.
     */
    private void setUpPager() {
        HomeSliderAdapter sliderAdapter = new HomeSliderAdapter(this, newsArrayList);
        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setScrollTimeInSec(5);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the image permission check after any permission result, whatever the request code;
        // the value it returns is not used here.
        PermissionUtils.areImagePermissionsGranted(this);
    }

    /**
     * Unlike the statistics call, no bearer token is sent: only the hashed and plain gym id, the
     * language and the constant 1. getGymSetting() must be non-null here too.
     */
    private void getNewsSlider() {
        newsSubscription = WebService.getInstance()
                .getRouter()
                .getNewsSlider(
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        language, 1
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error handling as getSettings: 503 clears login and gym selection
                        // and goes to the gym list, 401 logs out, anything else shows its message.
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(HomeAdminActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(HomeAdminActivity.this);
                        } else
                            snack(errorMessage.getMessage() + "");
                    }

                    @Override
                    public void onNext(NewsResp newsResp) {
                        // Clearing first means a repeat response replaces the slides instead of
                        // adding to them; null or empty data hides the slider and shows the cover
                        // image instead.
                        newsArrayList.clear();
                        if (newsResp.getResponse().getData() != null && newsResp.getResponse().getData().size() > 0) {
                            newsArrayList.addAll(newsResp.getResponse().getData());
                            home_slider_image.setVisibility(View.GONE);
                            sliderView.setVisibility(View.VISIBLE);
                            setUpPager();
                        } else {
                            home_slider_image.setVisibility(View.VISIBLE);
                            sliderView.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Each BindClick method below is wired by Spork to a clickable layout and either opens a
     * screen or switches the parent's tab.
     */
    @BindClick(R.id.assessment_lay)
    private void assessment_lay() {
        startActivity(new Intent(this, AssessmentListActivity.class));
    }

    /**
     * The offers tab index depends on the role: team users go to tab 2 and others to tab 1, since
     * the parent's tab order differs for them.
     */
    @BindClick(R.id.offers_lay)
    private void offers_lay() {
        MainActivity mainActivity = ((MainActivity) getParent());
        if (settings.isTeam())
            mainActivity.switchTab(2);
        else
            mainActivity.switchTab(1);
    }

    @BindClick(R.id.news_lay)
    private void news_lay() {
        startActivity(new Intent(this, NewsListActivity.class));
    }

    /**
     * Classes use the same role-based shift as offers: tab 4 for team users and tab 3 for others.
     */
    @BindClick(R.id.classes_lay)
    private void classes_lay() {
        MainActivity mainActivity = ((MainActivity) getParent());
        if (settings.isTeam())
            mainActivity.switchTab(4);
        else
            mainActivity.switchTab(3);
    }

    @BindClick(R.id.workout_lay)
    private void workout_lay() {
        startActivity(new Intent(this, WorkoutGeneralActivity.class));
    }

    @BindClick(R.id.nutrition_lay)
    private void nutrition_lay() {
        startActivity(new Intent(this, NutritionGeneralActivity.class));
    }

    @BindClick(R.id.branches_lay)
    private void branches_lay() {
        startActivity(new Intent(this, BranchesListActivity.class));
    }

    @BindClick(R.id.membership_lay)
    private void membership_lay() {
        startActivity(new Intent(this, MembershipsActivity.class));
    }

    /**
     * radio_selection is passed as a String, not an int; the active and total cards both send "1",
     * while admin, trainers and reception send "2", "3" and "4".
     */
    @BindClick(R.id.active_users_lay)
    private void active_users_lay() {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection", "1");
        startActivity(intent);
    }

    @BindClick(R.id.expired_users_lay)
    private void expired_users_lay() {
        startActivity(new Intent(this, UsersExpiredActivity.class));
    }

    @BindClick(R.id.total_users_lay)
    private void total_users_lay() {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection", "1");
        startActivity(intent);
    }

    @BindClick(R.id.admin_lay)
    private void admin_lay() {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection", "2");
        startActivity(intent);
    }

    @BindClick(R.id.trainers_lay)
    private void trainers_lay() {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection", "3");
        startActivity(intent);
    }

    @BindClick(R.id.reception_lay)
    private void reception_lay() {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection", "4");
        startActivity(intent);
    }

    @BindClick(R.id.services_Lay)
    private void services_Lay() {
        startActivity(new Intent(this, ServicesListActivity.class));
    }

    @BindClick(R.id.gallery_lay)
    private void gallery_lay() {
        startActivity(new Intent(this, GalleryListActivity.class));
    }

    @BindClick(R.id.video_lay)
    private void video_lay() {
        startActivity(new Intent(this, VideosListActivity.class));
    }

    @BindClick(R.id.wallet_lay)
    private void wallet_lay() {
        startActivity(new Intent(this, WalletListActivity.class));
    }

    @BindClick(R.id.sessions_lay)
    private void sessions_lay() {
        startActivity(new Intent(this, AdminSessionsActivity.class));
    }

    @BindClick(R.id.memberships_requests_lay)
    private void memberships_requests_lay() {
        startActivity(new Intent(this, MembershipsRequestsActivity.class));
    }

    @BindClick(R.id.program_lay)
    private void program_lay() {
        startActivity(new Intent(this, ProgramsActivity.class));
    }

    @BindClick(R.id.gym_store)
    private void gym_store() {
        startActivity(new Intent(this, ProductsListActivity.class));
    }

    @BindClick(R.id.revenue)
    private void revenue() {
        startActivity(new Intent(this, ReportsListActivity.class));
    }

    @BindClick(R.id.dashboard)
    private void dashboard() {
        startActivity(new Intent(this, DashboardActivity.class));
    }

    @BindClick(R.id.team_request_lay)
    private void team_request_lay() {
        startActivity(new Intent(this, TrainerRequestsActivity.class));
    }

    /**
     * Only request code 1 with RESULT_OK is passed on to the fragment in fragment_story; other
     * results, such as the 12 from the add-user screen, get no handling here beyond super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (1 == requestCode && resultCode == RESULT_OK) {
            Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fragment_story);
            frag.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Reloads statistics on each return to this screen after the first success, so counts changed
     * on other screens show up; the news slider is not reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (settingCalled)
            getSettings();
    }

    /**
     * Unsubscribing only live subscriptions stops late responses from reaching views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        if (newsSubscription != null && !newsSubscription.isUnsubscribed())
            newsSubscription.unsubscribe();
    }

    /**
     * Back is taken over: super.onBackPressed is not called, so the screen closes only when the
     * user confirms with Yes in the exit dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setType(10).setTitle(getResources().getString(R.string.app_name)).setMessage(getResources().getString(R.string.are_you_sure_you_want_to_exit)).setImage(R.drawable.ic_signout).setAnimation(Animation.POP).setNegativeButton(getResources().getString(R.string.cancel), null).setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        }).build();
    }

    /**
     * Routes floating-menu choices by view id to the matching add screen; ids not listed here are
     * ignored.
     */
    @Override
    public void onOptionClick(Integer integer) {
        switch (integer) {
            case R.id.addClass:
                startActivity(new Intent(this, ClassAddActivity.class));
                break;
            case R.id.addOffer:
                startActivity(new Intent(this, OfferAddActivity.class));
                break;
            // The plan option opens the nutrition add screen.
            case R.id.addPlan:
                startActivity(new Intent(this, NutritionGeneralAddActivity.class));
                break;
            case R.id.addNews:
                startActivity(new Intent(this, NewsAddActivity.class));
                break;
            case R.id.addTeam:
                startActivity(new Intent(this, TrainerAddActivity.class));
                break;
            case R.id.addUser:
                // role_id is sent as the String "1", and the result comes back under request code
                // 12, which onActivityResult does not forward.
                Intent intent = new Intent(this, UserAddActivity.class);
                intent.putExtra("role_id", "1");
                startActivityForResult(intent, 12);
                break;
            case R.id.addWorkout:
                startActivity(new Intent(this, WorkoutGeneralAddActivity.class));
                break;
        }
    }

    /**
     * Fetches pending team requests with the fixed arguments 1, 0 and 10 and shows a popup for the
     * first one. It reuses the subscription field, so onDestroy then cancels this request instead
     * of the statistics one.
     */
    private void getTeamRequests() {
        subscription = WebService.getInstance()
                .getRouter()
                .getTeamRequestsPending(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        language,
                        1, 0, 10
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(HomeAdminActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(HomeAdminActivity.this);
                        } else
                            Tools.snack(errorMessage.getMessage() + "", HomeAdminActivity.this);
                    }

                    @Override
                    public void onNext(UsersResponse requestsResponse) {
                        // Only the first request in the list is shown; its positive button opens
                        // the full trainer-requests screen. Null or empty data shows nothing.
                        if (requestsResponse.getResponse().getData() != null && requestsResponse.getResponse().getData().size() > 0) {
                            new TrainerRequestAlertDialog.Builder(HomeAdminActivity.this)
                                    .setCustomer(requestsResponse.getResponse().getData().get(0))
                                    .setPositiveButton(new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            Intent intent = new Intent(HomeAdminActivity.this, TrainerRequestsActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                                    .build();
                        }
                    }
                });
    }
}
