/*
 * Home dashboard screen, hosted as a tab inside MainActivity. On creation it binds its views with
 * Spork, starts two independent web requests (gym statistics and a news slider) and embeds a
 * StoryFragment. The statistics fill the count labels and decide which feature cards are visible,
 * based on the gym's feature list held in the inherited settings object. News items feed an
 * auto-cycling slider; with no news, a cover image is shown instead. Both requests handle errors
 * the same way: 503 clears the session and returns to gym selection, 401 logs out, and anything
 * else shows a snackbar.
 */
package com.elbedor.ui.activities.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.elbedor.ui.activities.branch.BranchesListActivity;
import com.elbedor.ui.activities.gallery.GalleryListActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.memberships.MembershipsActivity;
import com.elbedor.ui.activities.news.NewsListActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralAddActivity;
import com.elbedor.ui.activities.product.ProductsListActivity;
import com.elbedor.ui.activities.program.general.ProgramsActivity;
import com.elbedor.ui.activities.services.ServicesListActivity;
import com.elbedor.ui.activities.sessions.TrainerSessionsActivity;
import com.elbedor.ui.activities.users.UsersListActivity;
import com.elbedor.ui.activities.videos.VideosListActivity;
import com.elbedor.ui.activities.wallet.WalletListActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralAddActivity;
import com.elbedor.ui.adapters.HomeSliderAdapter;
import com.elbedor.ui.fragments.StoryFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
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

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The layout comes from the BindLayout annotation, and Spork.bind in onCreate sets the content
 * view and fills every BindView field and BindClick handler below.
 */
@BindLayout(R.layout.activity_home_trainer)
public class HomeTrainerActivity extends AppActivity implements OneMoreFabMenu.OptionsClick{

    /**
     * Count labels filled by setUp, one per statistic in the statistics response; they show text
     * only after the first statistics response arrives.
     */
    @BindView(R.id.members_active_count)
    TextView members_active_count;

    @BindView(R.id.trainers_count)
    TextView trainers_count;

    @BindView(R.id.offers_count)
    TextView offers_count;

    @BindView(R.id.news_count)
    TextView news_count;
    @BindView(R.id.classes_count)
    TextView classes_count;
    @BindView(R.id.programs_count)
    TextView programs_count;
    @BindView(R.id.workout_count)
    TextView workout_count;
    @BindView(R.id.nutrition_count)
    TextView nutrition_count;
    @BindView(R.id.membership_count)
    TextView membership_count;
    @BindView(R.id.video_count)
    TextView video_count;
    @BindView(R.id.gallery_count)
    TextView gallery_count;
    @BindView(R.id.services_count)
    TextView services_count;
    @BindView(R.id.wallet_count)
    TextView wallet_count;
    @BindView(R.id.branches_count)
    TextView branches_count;
    @BindView(R.id.gym_store_count)
    TextView gym_store_count;

    /**
     * Optional feature cards whose visibility setUp sets from the gym's feature list on every
     * statistics response.
     */
    @BindView(R.id.story_card)
    View story_card;

    @BindView(R.id.sessions_card)
    View sessions_card;

    @BindView(R.id.services_card)
    CardView services_card;

    @BindView(R.id.wallet_card)
    CardView wallet_card;

    @BindView(R.id.gallery_card)
    CardView gallery_card;

    @BindView(R.id.video_card)
    CardView video_card;

    @BindView(R.id.store_card)
    CardView store_card;

    @BindView(R.id.program_card)
    CardView program_card;

    @BindView(R.id.workout_card)
    CardView workout_card;

    @BindView(R.id.nutrition_card)
    CardView nutrition_card;

    @BindView(R.id.branches_card)
    CardView branches_card;



    /**
     * Handle for the statistics request currently running; getSettings replaces it on each call
     * and onDestroy cancels it.
     */
    Subscription subscription;

    /**
     * Handle for the single news request started from initialization; it is not reissued during
     * the activity's life.
     */
    Subscription newsSubscription;

    /**
     * Kept so menuOption and menuOptionImage can forward calls to the embedded story fragment.
     */
    Fragment storyFragment;

    @BindView(R.id.sliderView)
    SliderView sliderView;

    @BindView(R.id.home_slider_image)
    RoundedImageView home_slider_image;
    HomeSliderAdapter mSliderViewPager;

    @BindView(R.id.fab)
    OneMoreFabMenu fab;

    /**
     * Shared list that each new HomeSliderAdapter is built over; onNext clears and refills it
     * before setUpPager runs.
     */
    ArrayList<GallerySlider> newsArrayList = new ArrayList<>();

    /**
     * Becomes true once a statistics response has arrived. onResume checks it, so the first resume
     * after onCreate does not start a second request while the first may still be running. If
     * every request so far has failed, resume never refreshes.
     */
    boolean settingCalled=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which uses fab and the bound views; before binding those
        // fields are still null.
        Spork.bind(this);
        initialization(savedInstanceState);
    }

    private void initialization(Bundle savedInstanceState) {
        ((MainActivity)getParent()).changeTitle(getResources().getString(R.string.Home),0);

        // The statistics and news requests run in parallel, and their results may reach the main
        // thread in either order.
        getSettings();
        getNewsSlider();
        fab.setOptionsClick(this);


        // A new StoryFragment replaces whatever is in the container each time onCreate runs,
        // including a fragment restored after recreation.
        storyFragment=new StoryFragment();
        FragmentManager mainFragmentManager = getSupportFragmentManager();
        FragmentTransaction mainFragmentTransaction = mainFragmentManager.beginTransaction();
        mainFragmentTransaction.replace(R.id.fragment_story,storyFragment);
        mainFragmentTransaction.commit();

    }

    /**
     * Forwards a text menu option to the story fragment; the null check covers calls made before
     * initialization has created it.
     */
    public void menuOption(String option){
        if (storyFragment!=null)
        ((StoryFragment)storyFragment).menuOption(option);
    }
    /**
     * Integer variant of menuOption; it also forwards to StoryFragment.menuOption, using the
     * overload that takes the int.
     */
    public void menuOptionImage(int option){
        if (storyFragment!=null)
        ((StoryFragment)storyFragment).menuOption(option);
    }


    public void getSettings(){
        // The gym id is sent twice, once as its MD5 hash and once as the raw value. A statistics
        // request still running is cancelled before a new one is started.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The request runs on a new thread and results are observed on the Android main thread, so
        // setUp and the error branches can change views directly.
        subscription= WebService.getInstance().getRouter().getStatistics(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatisticsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage= Tools.errorMessage(e);
                        // A 503 clears login, gym selection and customer login, opens the gym list
                        // and finishes this screen, so the user has to choose a gym again.
                        if(errorMessage.getCode()==503){
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(HomeTrainerActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        }else if(errorMessage.getCode()==401)  {
                            // A 401 is handed to Tools.logout; any other code only shows the error
                            // text.
                            Tools.logout(HomeTrainerActivity.this);
                        }else {
                            // Prefixing "" turns a null message into the text "null" rather than
                            // passing null to snack.
                            snack(""+errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(StatisticsResponse settingResponse) {
                        // Set before setUp so that resumes after the first success refresh the
                        // counts.
                        settingCalled=true;
                        setUp(settingResponse);
                    }
                });

    }

    /**
     * Writes every count and then applies the feature visibility and cover image. If a getter
     * returns a number, prefixing "" hands setText text rather than an int, which TextView would
     * treat as a string resource id.
     */
    private void setUp(StatisticsResponse response) {
        members_active_count.setText(""+response.getResponse().getActive_users_count());

        trainers_count.setText(""+response.getResponse().getTeams_count());

        offers_count.setText(""+response.getResponse().getOffers_count());

        news_count.setText(""+response.getResponse().getNews_count());

        classes_count.setText(""+response.getResponse().getClasses_count());
        programs_count.setText(""+response.getResponse().getPrograms_count());
        workout_count.setText(""+response.getResponse().getWorkout_count());
        nutrition_count.setText(""+response.getResponse().getNutrition_count());
        membership_count.setText(""+response.getResponse().getPlanes_count());
        gallery_count.setText(""+response.getResponse().getImages_count());
        video_count.setText(""+response.getResponse().getVideos_count());
        wallet_count.setText(""+response.getResponse().getWallets_count());
        services_count.setText(""+response.getResponse().getServices_count());
        branches_count.setText(""+response.getResponse().getBranches_count());
        gym_store_count.setText(""+response.getResponse().getProduct_count());

        // With a feature list present, every optional card is hidden first and then shown again
        // only for the features listed, so a feature dropped from the list disappears on the next
        // refresh. With no feature list, the cards keep whatever visibility they already have.
        // program_card is hidden here too and shown below only when its conditions hold.
        if (settings.getGymSetting()!=null && settings.getGymSetting().getFeatures()!=null  ) {
            program_card.setVisibility(View.GONE);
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

            // Coins are reset to off before the loop and turned on only by a "wallets" entry while
            // a customer is logged in. For example, features ["wallets"] with no customer logged
            // in leave the wallet card hidden and coins off.
            settings.setCoins(false);

            // Each feature string is compared with every key using exact, case-sensitive equals.
            // Unknown strings are ignored, and a repeated key just sets the same visibility again.
            for (int i = 0; i < settings.getGymSetting().getFeatures().size(); i++) {
                if (settings.getGymSetting().getFeatures().get(i).equals("stories")) {
                    story_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("branches")) {
                    branches_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("trainer_sessions")) {
                    sessions_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("galleries")) {
                    gallery_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("videos")) {
                    video_card.setVisibility(View.VISIBLE);
                }
                // Products, wallets and services also require a logged-in customer; the other
                // features depend only on the list.
                if(settings.isCustomerLogin() &&  settings.getGymSetting().getFeatures().get(i).equals("products")){
                    store_card.setVisibility(View.VISIBLE);
                }

                if (settings.isCustomerLogin() && settings.getGymSetting().getFeatures().get(i).equals("wallets")) {
                    wallet_card.setVisibility(View.VISIBLE);
                    settings.setCoins(true);

                }

                if (settings.isCustomerLogin() &&  settings.getGymSetting().getFeatures().get(i).equals("services")) {
                    services_card.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("meals")) {
                    nutrition_card.setVisibility(View.VISIBLE);
                }
                // "exercises" always shows the workout card, but shows the program card only when
                // the workout type is non-zero. For example, with workout_type 0 only the workout
                // card appears.
                if (settings.getGymSetting().getFeatures().get(i).equals("exercises")) {
                    if (settings.getGymSetting()!=null &&  settings.getGymSetting().getWorkout_type()!=0) {
                        program_card.setVisibility(View.VISIBLE);
                    }
                    workout_card.setVisibility(View.VISIBLE);
                }

            }
        }





        // The cover is loaded into home_slider_image, the view getNewsSlider shows when there is
        // no news and hides when the slider takes over.
        if (settings.getGymSetting()!=null && settings.getGymSetting().getCover()!=null && !settings.getGymSetting().getCover().isEmpty()) {
            // The first attempt uses NetworkPolicy.OFFLINE, so Picasso serves the cover only from
            // its cache, with no network access.
            Picasso.with(HomeTrainerActivity.this)
                    .load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getCover())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover)
                    .into(home_slider_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // On a cache miss the cover is fetched again, this time with network
                            // allowed. The settings are checked again because they may have
                            // changed since the first call.
                            if (settings.getGymSetting()!=null && settings.getGymSetting().getCover()!=null && !settings.getGymSetting().getCover().isEmpty()) {
                                Picasso.with(HomeTrainerActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getCover())
                                        .placeholder(R.drawable.cover)
                                        .into(home_slider_image, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // If the network load also fails, the bundled cover
                                                // drawable is set explicitly as the final fallback.
                                                home_slider_image.setImageResource(R.drawable.cover);
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Builds a new adapter over the shared newsArrayList and starts rightward auto-cycling, moving
     * one slide every 5 seconds.
     */
    private void setUpPager() {
        HomeSliderAdapter adapter = new HomeSliderAdapter(this, newsArrayList);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
        sliderView.setSliderAdapter(adapter);
        sliderView.setScrollTimeInSec(5);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();
    }

    private void getNewsSlider() {
        // Sends the gym id both as an MD5 hash and raw, together with the inherited language value
        // and the constant 1.
        newsSubscription = WebService.getInstance().getRouter().getNewsSlider(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),language,1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsResp>() {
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
                            Intent intent = new Intent(HomeTrainerActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if (errorMessage.getCode() == 401) {
                                Tools.logout(HomeTrainerActivity.this);
                            } else {

                                snack(errorMessage.getMessage() + "");
                            }
                        }
                    }

                    @Override
                    public void onNext(NewsResp response) {

                        // Cleared first so items from an earlier response never mix with new ones.
                        newsArrayList.clear();
                        // A null or empty data list shows the cover image instead of the slider;
                        // otherwise the slider replaces the cover and is rebuilt.
                        if (response.getResponse().getData()!=null && response.getResponse().getData().size()>0) {
                            newsArrayList.addAll(response.getResponse().getData());
                            home_slider_image.setVisibility(View.GONE);
                            sliderView.setVisibility(View.VISIBLE);
                            setUpPager();
                        }else {

                            home_slider_image.setVisibility(View.VISIBLE);
                            sliderView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @BindClick(R.id.sessions_lay)
    private void sessions_lay(){
        // Each tap handler below either opens a list screen or, for offers and classes, switches
        // the parent's tab.
        startActivity(new Intent(this, TrainerSessionsActivity.class));


    }



    @BindClick(R.id.active_users_lay)
    private void active_users_lay(){
        // Active users and trainers open the same UsersListActivity and differ only in the
        // radio_selection extra: "1" here, "3" in trainers_lay.
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection","1");
        startActivity(intent);
    }


    @BindClick(R.id.trainers_lay)
    private void trainers_lay(){
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection","3");
        startActivity(intent);
    }

    @BindClick(R.id.offers_lay)
    private void offers_lay(){

        // Offers are not a separate screen; the parent MainActivity is told to switch to tab 1.
        MainActivity activity = (MainActivity) getParent();
        activity.switchTab(1);

    }

    @BindClick(R.id.news_lay)
    private void news_lay(){
        startActivity(new Intent(this, NewsListActivity.class));

    }
    @BindClick(R.id.classes_lay)
    private void classes_lay(){
        // Classes switch the parent MainActivity to tab 3.
        MainActivity activity = (MainActivity) getParent();
        activity.switchTab(3);

    }

    @BindClick(R.id.workout_lay)
    private void workout_lay(){

        startActivity(new Intent(this, WorkoutGeneralActivity.class));

    }
    @BindClick(R.id.program_lay)
    private void program_lay(){

        startActivity(new Intent(this, ProgramsActivity.class));

    }

    @BindClick(R.id.nutrition_lay)
    private void nutrition_lay(){

        startActivity(new Intent(this, NutritionGeneralActivity.class));

    }

    @BindClick(R.id.membership_lay)
    private void membership_lay(){
        startActivity(new Intent(this, MembershipsActivity.class));

    }
    @BindClick(R.id.gallery_lay)
    private void gallery_lay(){

        startActivity(new Intent(this, GalleryListActivity.class));

    }
    @BindClick(R.id.video_lay)
    private void video_lay(){

        startActivity(new Intent(this, VideosListActivity.class));

    }
    @BindClick(R.id.wallet_lay)
    private void wallet_lay(){

        startActivity(new Intent(this, WalletListActivity.class));

    }
    @BindClick(R.id.services_Lay)
    private void services_Lay(){

        startActivity(new Intent(this, ServicesListActivity.class));

    }

    @BindClick(R.id.branches_lay)
    private void branches_lay(){

        startActivity(new Intent(this, BranchesListActivity.class));

    }


    @BindClick(R.id.gym_store)
    private void gym_store(){

        startActivity(new Intent(this, ProductsListActivity.class));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is forwarded to the fragment in the fragment_story
        // container; all other results go only to super.
        if (1 == requestCode && resultCode == Activity.RESULT_OK) {
            getSupportFragmentManager().findFragmentById(R.id.fragment_story).onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the counts and card visibility on each resume after the first successful load,
        // so changes made on other screens show up here.
        if(settingCalled){
            getSettings();
        }
    }

    @Override
    protected void onDestroy() {
        // Both requests are cancelled before super.onDestroy so that no callback runs against this
        // destroyed activity's views.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (newsSubscription != null) {
            newsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * super is not called, so Back leaves the screen only after the user confirms in the dialog;
     * the Cancel button has no listener and just closes it.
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
    @Override
    public void onOptionClick(Integer integer) {
        // Switches on the id of the fab menu item that was tapped; the two add screens are opened
        // directly, and any other id is ignored.
        switch (integer){

            case R.id.addPlan:
                startActivity(new Intent(this, NutritionGeneralAddActivity.class));
                break;
            case R.id.addWorkout:
                startActivity(new Intent(this, WorkoutGeneralAddActivity.class));
                break;
        }
    }
}
