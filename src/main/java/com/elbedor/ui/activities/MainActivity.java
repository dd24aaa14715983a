/*
 * Runs the main tabbed screen and its side drawer. It picks which tabs and drawer entries to show
 * from the stored gym feature list, the user's role id and the login state. onCreate applies the
 * language and layout direction, then builds the tabs and the drawer at once if gym features are
 * already stored; otherwise it waits for getSettings to fetch them. For a logged-in customer,
 * initializeDrawer starts getProfile, whose success refreshes the profile views and sends the push
 * token through setUserToken; sign-out and gym or branch changes go through allowNotification.
 * Codes returned by the scanner screen lead to a member lookup, a visit log or an invitation
 * redemption. Every server call runs through WebService on a new thread, delivers its result on
 * the main thread, and is stored in one shared Subscription field.
 */
package com.elbedor.ui.activities;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Setting;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.data.response.SetTokenResponse;
import com.elbedor.data.response.SettingsResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.databinding.ActivityMainBinding;
import com.elbedor.tools.BusProvider;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.body.ProgressListActivity;
import com.elbedor.ui.activities.branch.BranchesListActivity;
import com.elbedor.ui.activities.category.CategoriesListActivity;
import com.elbedor.ui.activities.chat.ChatListActivity;
import com.elbedor.ui.activities.classes.ClassesListActivity;
import com.elbedor.ui.activities.clientsreviews.ClientsReviewsActivity;
import com.elbedor.ui.activities.customer.ProfileActivity;
import com.elbedor.ui.activities.faq.FaqListActivity;
import com.elbedor.ui.activities.gallery.GalleryListActivity;
import com.elbedor.ui.activities.gym.GymAddActivity;
import com.elbedor.ui.activities.gym.GymBranchesListActivity;
import com.elbedor.ui.activities.gym.GymInfoActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.gym.GymRateActivity;
import com.elbedor.ui.activities.home.HomeAdminActivity;
import com.elbedor.ui.activities.home.HomeTrainerActivity;
import com.elbedor.ui.activities.home.HomeUserActivity;
import com.elbedor.ui.activities.info.AppSettingActivity;
import com.elbedor.ui.activities.info.BMICalculationActivity;
import com.elbedor.ui.activities.info.ContactUsActivity;
import com.elbedor.ui.activities.memberships.MembershipsActivity;
import com.elbedor.ui.activities.news.NewsListActivity;
import com.elbedor.ui.activities.notification.NotificationsActivity;
import com.elbedor.ui.activities.offer.OffersListActivity;
import com.elbedor.ui.activities.product.ProductsListActivity;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.elbedor.ui.activities.services.ServicesHistoryActivity;
import com.elbedor.ui.activities.services.ServicesListActivity;
import com.elbedor.ui.activities.trainers.TrainerProfileActivity;
import com.elbedor.ui.activities.users.UsersChatActivity;
import com.elbedor.ui.activities.users.UsersListActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.activities.videos.VideosListActivity;
import com.elbedor.ui.activities.wallet.WalletListActivity;
import com.elbedor.ui.activities.wallet.WalletScannerActivity;
import com.elbedor.utilities.ImageUtils;
import com.elbedor.utilities.PermissionUtils;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.BarcodeAlertDialog;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The layout annotation supplies the content view, and Spork fills the annotated fields and wires
 * the annotated click methods. None of these views may be touched before Spork.bind runs in
 * onCreate.
 */
@BindLayout(R.layout.activity_main)
public class MainActivity extends TabActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView((R.id.toolbar))
    Toolbar toolbar;
    @BindView(R.id.notifications_count)
    TextView notifications_count;
    @BindView(R.id.chat_count)
    TextView chat_count;

    /**
     * These toolbar actions start with their layout visibility. initializeDrawer then sets them
     * from the login state, the admin flag and the stored feature list.
     */
    @BindView(R.id.toolbarBarcode)
    View toolbarBarcode;
    @BindView(R.id.toolbarNotification)
    View toolbarNotification;
    @BindView(R.id.toolbarPush)
    View toolbarPush;
    @BindView(R.id.toolbarChat)
    View toolbarChat;
    /**
     * This is the compact profile strip in the toolbar. updateProfile and changeTitle show it only
     * while a customer is logged in and tab 0 is current; in every other case it is hidden.
     */
    @BindView(R.id.user_profile_Lay2)
    View user_profile_Lay2;
    @BindView(R.id.title)
    TextView toolbarTitle;
    @BindView(R.id.customer_image)
    RoundedImageView customer_image;
    @BindView(R.id.customer_name2)
    TextView customer_name2;
    /**
     * These drawer header views are looked up in initializeDrawer and stay null until it runs.
     * updateProfile writes to them, so it must not run before the drawer is set up.
     */
    RoundedImageView customer_img, image_logo;
    TextView customer_name, welcome_text;
    TabHost tabHost;
    /**
     * This is the intent extra key for a relaunch request. onActivityResult sets it to true after
     * the settings screen reports an update, and onCreate restarts with it set to false, so the
     * relaunch happens only once.
     */
    public static final String REFRESH = "refresh";
    /**
     * The field holds only the most recent request. Each server call overwrites it, so earlier
     * subscriptions are no longer referenced from here.
     */
    Subscription subscription;
    ActivityMainBinding binding;
    /**
     * It becomes true only after getProfile succeeds. onResume refreshes the profile views only
     * when it is set, so by then the drawer header views are known to be assigned.
     */
    boolean isProfile = false;
    /**
     * changeDirection assigns it first, and onCreate then replaces it with a fresh instance.
     * initializeDrawer uses its own local instance rather than this field.
     */
    Settings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any view access. changeDirection, called next, also assigns
        // settings, and the REFRESH branch below reads settings before onCreate reassigns it.
        Spork.bind(this);
        changeDirection();
        // When REFRESH is true, the stored language is written back, this instance finishes, and
        // the same intent is relaunched with REFRESH false so the new copy takes the normal path.
        // finish does not return early, so the rest of onCreate still runs on the finishing
        // instance.
        if (getIntent().getBooleanExtra(REFRESH, false)) {
            settings.setLanguage(settings.getLanguage());
            finish();
            Intent intent = getIntent();
            intent.putExtra(REFRESH, false);
            startActivity(intent);
        }
        settings = new Settings(this);
        // The toggle's own drawer indicator is turned off. The drawer is opened instead through
        // openDrawer, which is bound to the openDrawer view and to the toolbar profile strip.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();
        tabHost = getTabHost();
        // If a feature list is already stored, the settings were fetched before, and the tabs and
        // drawer are built right away. Otherwise building waits for getSettings, whose onNext
        // builds them.
        if (settings.getGymSetting() != null && settings.getGymSetting().getFeatures() != null) {
            setTabs();
            initializeDrawer();
        } else {
            getSettings();
        }
    }

    /**
     * It requests the settings of the stored gym, passing the md5 hash of the gym id, the id
     * itself twice, and the stored language. It reads the stored gym setting's id, so a gym
     * setting must already be saved.
     */
    public void getSettings() {
        Tools.log("gym ", Tools.md5(settings.getGymSetting().getId()) + " - gym_id " + settings.getGymSetting().getId());
        subscription = WebService.getInstance()
                .getRouter()
                .getSettings(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getGymSetting().getId(), settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On 503 it signs out, clears the gym selection and login flags, opens the
                        // gym list and finishes. On 401 it hands off to Tools.logout. Any other
                        // error is dropped silently, and the tabs and drawer are then never built
                        // on this instance.
                        ErrorMessage error = Tools.errorMessage(e);
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(MainActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(MainActivity.this);
                        }
                    }

                    @Override
                    public void onNext(SettingsResponse response) {
                        // The response is stored only when its status flag is set. The tabs and
                        // drawer are built in both cases, from whatever gym setting is stored at
                        // that moment.
                        if (response.getError().isStatus()) {
                            settings.setGymSetting(response.getResponse());
                        }
                        setTabs();
                        initializeDrawer();
                    }
                });
    }

    /**
     * The home tab always goes first, so index 0 is home; switchTab(0), changeTitle and
     * updateProfile rely on this. Role id 1 picks HomeUserActivity, 2 picks HomeAdminActivity, and
     * any other id picks HomeTrainerActivity. Optional tabs follow in a fixed order: offers,
     * categories, classes. For example, if checkFeature reports only offers and classes, the tabs
     * are Home at 0, Offers at 1 and Classes at 2.
     */
    private void setTabs() {
        if (Tools.getRoleID(this) == 1) {
            addTab(R.drawable.tab_home, getResources().getString(R.string.Home), HomeUserActivity.class);
        } else if (Tools.getRoleID(this) == 2) {
            addTab(R.drawable.tab_home, getResources().getString(R.string.Home), HomeAdminActivity.class);
        } else {
            addTab(R.drawable.tab_home, getResources().getString(R.string.Home), HomeTrainerActivity.class);
        }
        if (Tools.checkFeature(this, "offers"))
            addTab(R.drawable.tab_offers, getResources().getString(R.string.Offers), OffersListActivity.class);
        // Either of the two feature names adds the categories tab. If both are present, the tab is
        // still added only once, because the two checks share one if.
        if (Tools.checkFeature(this, "reserve") || Tools.checkFeature(this, "reservation")) {
            addTab(R.drawable.tab_categories, getResources().getString(R.string.categories), CategoriesListActivity.class);
        }
        if (Tools.checkFeature(this, "classes"))
            addTab(R.drawable.tab_classes, getResources().getString(R.string.Classes), ClassesListActivity.class);
    }

    /**
     * Each tab's indicator is inflated from tab_indicator with the given icon and label, and its
     * content is an activity started from an intent for classObj. Every tab uses the same tag
     * "tab", so tabs can only be told apart by index.
     */
    private void addTab(int drawableId, String txtId, Class<?> classObj) {
        Intent intent = new Intent(this, classObj);
        TabHost.TabSpec spec = tabHost.newTabSpec("tab");
        // The indicator is inflated against the tab widget without attaching, so it gets that
        // parent's layout params while TabHost does the attaching itself.
        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
        TextView text = (TextView) tabIndicator.findViewById(R.id.text);
        text.setText(txtId);
        icon.setImageResource(drawableId);
        spec.setIndicator(tabIndicator);
        spec.setContent(intent);
        tabHost.addTab(spec);
    }

    /**
     * It loads the logged-in user's profile using the stored bearer token, the gym hash and id,
     * the user id from Tools.getID, and the language. Success calls updateProfile, so the drawer
     * header views must already exist; initializeDrawer calls this only after looking them up.
     */
    private void getProfile() {
        Tools.log("user ", Tools.md5(settings.getGymSetting().getId()) + "\n" + Tools.getID(this));
        subscription = WebService.getInstance()
                .getRouter()
                .getUserProfile(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage error = Tools.errorMessage(e);
                        // Errors 503 and 401 are handled as in getSettings. Any other error shows
                        // its message in a snackbar and leaves isProfile false, so onResume never
                        // refreshes the profile views.
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(MainActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(MainActivity.this);
                        } else {
                            Tools.snack(error.getMessage() + "", MainActivity.this);
                        }
                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        // The customer info is stored first, so updateProfile reads the new data.
                        // A token carried in the response's error block replaces the stored bearer
                        // token only when it is non-empty. The admin flag becomes true only for
                        // role id 2. setUserToken runs last, so it sends the push token with the
                        // bearer token that may have just been renewed.
                        settings.setCustomerInfo(MainActivity.this, response.getResponse());
                        if (response.getError().getToken() != null && !response.getError().getToken().isEmpty())
                            settings.setCustomerToken(response.getError().getToken());
                        settings.setAdmin(response.getResponse().getRole_id() == 2);
                        isProfile = true;
                        updateProfile();
                        setUserToken();
                    }
                });
    }

    // Unregisters the push token, then 0 signs out, 2 changes gym, 3 changes branch
    private void allowNotification(int is_notification) {
        // The drawer closes and the shared loader appears before the request is sent. Both
        // callbacks hide the loader again before doing their cleanup.
        drawer.closeDrawer(GravityCompat.START);
        showProgress(true);
        subscription = WebService.getInstance()
                .getRouter()
                .logout(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), settings.getCustomerPushNotificationToken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cleanup in onError matches onNext branch for branch, so the user is
                        // signed out or moved on even when the request fails. Any value other than
                        // 0, 2 or 3 only hides the loader and keeps the user signed in.
                        showProgress(false);
                        // Mode 0 keeps the stored gym setting and gym selection and goes to login.
                        // Modes 2 and 3 also reset the gym setting to an empty Setting and clear
                        // the gym selection; they differ only in the screen they open.
                        if (is_notification == 0) {
                            settings.setAdmin(false);
                            settings.setTeam(false);
                            settings.setCustomerLogin(false);
                            settings.setCustomerInfo(MainActivity.this, new Customer());
                            settings.logout();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (is_notification == 2) {
                            settings.setAdmin(false);
                            settings.setTeam(false);
                            settings.setGymSetting(new Setting());
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            settings.setCustomerInfo(MainActivity.this, new Customer());
                            settings.logout();
                            Intent intent = new Intent(MainActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (is_notification == 3) {
                            settings.setAdmin(false);
                            settings.setTeam(false);
                            settings.setGymSetting(new Setting());
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            settings.setCustomerInfo(MainActivity.this, new Customer());
                            settings.logout();
                            Intent intent = new Intent(MainActivity.this, GymBranchesListActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        // The response body is never read here. Only is_notification decides what
                        // is cleared and which screen opens, exactly as in onError.
                        showProgress(false);
                        if (is_notification == 0) {
                            settings.setAdmin(false);
                            settings.setTeam(false);
                            settings.setCustomerLogin(false);
                            settings.setCustomerInfo(MainActivity.this, new Customer());
                            settings.logout();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (is_notification == 2) {
                            settings.setAdmin(false);
                            settings.setTeam(false);
                            settings.setGymSetting(new Setting());
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            settings.setCustomerInfo(MainActivity.this, new Customer());
                            settings.logout();
                            Intent intent = new Intent(MainActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (is_notification == 3) {
                            settings.setAdmin(false);
                            settings.setTeam(false);
                            settings.setGymSetting(new Setting());
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            settings.setCustomerInfo(MainActivity.this, new Customer());
                            settings.logout();
                            Intent intent = new Intent(MainActivity.this, GymBranchesListActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * It refreshes the name and picture in both the drawer header and the toolbar profile strip
     * from the stored customer info. The strip is shown only when a customer is logged in and tab
     * 0 is current.
     */
    private void updateProfile() {
        if (settings.isCustomerLogin() && tabHost.getCurrentTab() == 0)
            user_profile_Lay2.setVisibility(View.VISIBLE);
        else
            user_profile_Lay2.setVisibility(View.GONE);
        customer_name.setText(settings.getCustomerInfo(this).getName());
        if (settings.getCustomerInfo(this) != null && settings.getCustomerInfo(this).getImage() != null && !settings.getCustomerInfo(this).getImage().isEmpty()) {
            // The image loads in two steps: first from Picasso's cache only, because of the
            // OFFLINE policy; on a miss, again from the network; if that fails too, the
            // personalpic drawable is shown. For example, an uncached image "a.jpg" fails the
            // offline load, then the base image URL plus "a.jpg" is fetched, and a failure there
            // shows personalpic.
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + settings.getCustomerInfo(this).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo)
                    .into(customer_img, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            // The stored image is checked again when the callback runs instead of
                            // being captured earlier, so the retry uses whatever customer info is
                            // stored at that moment.
                            if (settings.getCustomerInfo(MainActivity.this) != null && settings.getCustomerInfo(MainActivity.this).getImage() != null && !settings.getCustomerInfo(MainActivity.this).getImage().isEmpty())
                                Picasso.with(MainActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + settings.getCustomerInfo(MainActivity.this).getImage())
                                        .placeholder(R.drawable.logo)
                                        .into(customer_img, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                customer_img.setImageResource(R.drawable.personalpic);
                                            }
                                        });
                        }
                    });
        } else
            customer_img.setImageResource(R.drawable.personalpic);
        // The toolbar strip image goes through the same cache-then-network-then-personalpic
        // sequence. Its placeholder is personalpic, not the logo used for the drawer image.
        customer_name2.setText(settings.getCustomerInfo(this).getName());
        if (settings.getCustomerInfo(this) != null && settings.getCustomerInfo(this).getImage() != null && !settings.getCustomerInfo(this).getImage().isEmpty()) {
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + settings.getCustomerInfo(this).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(customer_image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            if (settings.getCustomerInfo(MainActivity.this) != null && settings.getCustomerInfo(MainActivity.this).getImage() != null && !settings.getCustomerInfo(MainActivity.this).getImage().isEmpty())
                                Picasso.with(MainActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + settings.getCustomerInfo(MainActivity.this).getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(customer_image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                customer_image.setImageResource(R.drawable.personalpic);
                                            }
                                        });
                        }
                    });
        } else
            customer_image.setImageResource(R.drawable.personalpic);
    }

    /**
     * It picks the same target as the drawer profile header: team members get
     * TrainerProfileActivity and everyone else gets ProfileActivity. Nothing happens when no
     * customer is logged in.
     */
    @BindClick(R.id.active_users_lay)
    private void active_users_lay() {
        if (settings.isCustomerLogin()) {
            if (settings.isTeam())
                startActivity(new Intent(this, TrainerProfileActivity.class));
            else
                startActivity(new Intent(this, ProfileActivity.class));
        }
    }

    /**
     * It looks up every drawer header entry, sets each one's visibility from the gym parent, the
     * login state, the role id, the admin flag and the feature list, and attaches the click
     * listeners. When a customer is logged in, it also starts the profile load and the push token
     * fetch. It runs either from onCreate or from getSettings' onNext, after a gym setting is
     * stored.
     */
    private void initializeDrawer() {
        View hView = navigationView.getHeaderView(0);
        RelativeLayout user_profile_imgLay = (RelativeLayout) hView.findViewById(R.id.user_profile_imgLay);
        customer_img = (RoundedImageView) hView.findViewById(R.id.customer_img);
        image_logo = (RoundedImageView) hView.findViewById(R.id.image_logo);
        customer_name = (TextView) hView.findViewById(R.id.customer_name);
        welcome_text = (TextView) hView.findViewById(R.id.welcome_text);
        RelativeLayout loginLay = (RelativeLayout) hView.findViewById(R.id.loginLay);
        RelativeLayout user_profile_Lay = (RelativeLayout) hView.findViewById(R.id.user_profile_Lay);
        TextView signIn_SignUp = (TextView) hView.findViewById(R.id.signIn_SignUp);
        RelativeLayout galleryLay = (RelativeLayout) hView.findViewById(R.id.galleryLay);
        RelativeLayout videosLay = (RelativeLayout) hView.findViewById(R.id.videosLay);
        RelativeLayout newsLay = (RelativeLayout) hView.findViewById(R.id.newsLay);
        RelativeLayout ourTeamLay = (RelativeLayout) hView.findViewById(R.id.ourTeamLay);
        RelativeLayout bodyProgressLay = (RelativeLayout) hView.findViewById(R.id.bodyProgressLay);
        RelativeLayout BMILay = (RelativeLayout) hView.findViewById(R.id.BMILay);
        RelativeLayout StoreLay = (RelativeLayout) hView.findViewById(R.id.StoreLay);
        RelativeLayout SettingLay = (RelativeLayout) hView.findViewById(R.id.SettingLay);
        RelativeLayout ShareLay = (RelativeLayout) hView.findViewById(R.id.ShareLay);
        RelativeLayout RateLay = (RelativeLayout) hView.findViewById(R.id.RateLay);
        RelativeLayout RateGymLay = (RelativeLayout) hView.findViewById(R.id.RateGymLay);
        RelativeLayout SignOutLay = (RelativeLayout) hView.findViewById(R.id.SignOutLay);
        RelativeLayout ContactUsLay = (RelativeLayout) hView.findViewById(R.id.ContactUsLay);
        RelativeLayout AboutUsLay = (RelativeLayout) hView.findViewById(R.id.AboutUsLay);
        RelativeLayout services_history_Lay = (RelativeLayout) hView.findViewById(R.id.services_history_Lay);
        RelativeLayout services_Lay = (RelativeLayout) hView.findViewById(R.id.services_Lay);
        RelativeLayout recharge_Lay = (RelativeLayout) hView.findViewById(R.id.recharge_Lay);
        RelativeLayout users_lay = (RelativeLayout) hView.findViewById(R.id.users_lay);
        RelativeLayout branches_lay = (RelativeLayout) hView.findViewById(R.id.branches_lay);
        RelativeLayout changeGymLay = (RelativeLayout) hView.findViewById(R.id.changeGymLay);
        RelativeLayout changeBranchLay = (RelativeLayout) hView.findViewById(R.id.changeBranchLay);
        RelativeLayout subscriptionsLay = (RelativeLayout) hView.findViewById(R.id.subscriptionsLay);
        RelativeLayout homeLay = (RelativeLayout) hView.findViewById(R.id.homeLay);
        RelativeLayout clientsReviewsLay = (RelativeLayout) hView.findViewById(R.id.clientsReviewsLay);
        RelativeLayout addGymLay = (RelativeLayout) hView.findViewById(R.id.addGymLay);
        RelativeLayout guidelinesLay = (RelativeLayout) hView.findViewById(R.id.guidelinesLay);
        // The change-gym entry is always shown. The change-branch entry is shown only when a
        // stored gym parent exists with a non-zero id.
        changeGymLay.setVisibility(View.VISIBLE);
        if (settings.getGymParent() != null && settings.getGymParent().getId() != 0)
            changeBranchLay.setVisibility(View.VISIBLE);
        else
            changeBranchLay.setVisibility(View.GONE);
        if (settings.getGymSetting() != null && settings.getGymSetting().getName() != null) {
            // The welcome line is HTML with two colored runs: the localized welcome text, then the
            // gym name. The gym logo below uses the same two-step cache-then-network load and
            // falls back to the logo drawable.
            welcome_text.setText(Html.fromHtml("<font color='#34495E'>" + getResources().getString(R.string.welcome_to) + "</font> <font color='#d78129'>" + settings.getGymSetting().getName() + "</font>"));
            if (settings.getGymSetting() != null && settings.getGymSetting().getImage() != null && !settings.getGymSetting().getImage().isEmpty()) {
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.logo)
                        .into(image_logo, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                if (settings.getGymSetting() != null && settings.getGymSetting().getImage() != null && !settings.getGymSetting().getImage().isEmpty())
                                    Picasso.with(MainActivity.this)
                                            .load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getImage())
                                            .placeholder(R.drawable.logo)
                                            .into(image_logo, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError() {
                                                    image_logo.setImageResource(R.drawable.logo);
                                                }
                                            });
                            }
                        });
            }
        }
        // The add-gym entry is hidden first. It is shown only for a logged-in user with role id 2
        // while the stored gym id is 2.
        addGymLay.setVisibility(View.GONE);
        // The logged-in branch starts getProfile before the listeners are attached. Its result
        // arrives later on the main thread, after this method has finished, so the header fields
        // it writes are already assigned. The logged-out branch shows the login entry and the BMI
        // calculator, hides the member-only actions and resets the header image.
        if (settings.isCustomerLogin() && settings.getCustomerInfo(this) != null) {
            Tools.log("token ", Tools.md5(settings.getGymSetting().getId()) + "\nuser_id " + settings.getCustomerInfo(this).getId() + "");
            getProfile();
            BMILay.setVisibility(View.GONE);
            loginLay.setVisibility(View.GONE);
            user_profile_Lay.setVisibility(View.VISIBLE);
            toolbarBarcode.setVisibility(View.VISIBLE);
            toolbarNotification.setVisibility(View.VISIBLE);
            SignOutLay.setVisibility(View.VISIBLE);
            bodyProgressLay.setVisibility(View.VISIBLE);
            if (settings.getGymSetting() != null && settings.getGymSetting().getId() == 2 && settings.isCustomerLogin() && Tools.getRoleID(this) == 2)
                addGymLay.setVisibility(View.VISIBLE);
        } else {
            loginLay.setVisibility(View.VISIBLE);
            BMILay.setVisibility(View.VISIBLE);
            addGymLay.setVisibility(View.GONE);
            user_profile_Lay.setVisibility(View.GONE);
            toolbarBarcode.setVisibility(View.GONE);
            toolbarNotification.setVisibility(View.GONE);
            toolbarChat.setVisibility(View.GONE);
            SignOutLay.setVisibility(View.GONE);
            bodyProgressLay.setVisibility(View.GONE);
            customer_img.setImageResource(R.drawable.personalpic);
        }
        // All feature-controlled entries are hidden again before the feature loop. This overrides
        // the body-progress and chat settings made above, so only matching features turn them back
        // on. The users entry is reset here and then shown again just below for any role id other
        // than 1.
        StoreLay.setVisibility(View.GONE);
        branches_lay.setVisibility(View.GONE);
        services_history_Lay.setVisibility(View.GONE);
        services_Lay.setVisibility(View.GONE);
        recharge_Lay.setVisibility(View.GONE);
        galleryLay.setVisibility(View.GONE);
        videosLay.setVisibility(View.GONE);
        newsLay.setVisibility(View.GONE);
        bodyProgressLay.setVisibility(View.GONE);
        ourTeamLay.setVisibility(View.GONE);
        users_lay.setVisibility(View.GONE);
        subscriptionsLay.setVisibility(View.GONE);
        clientsReviewsLay.setVisibility(View.GONE);
        toolbarChat.setVisibility(View.GONE);
        guidelinesLay.setVisibility(View.GONE);
        // The push action follows the admin flag as stored right now. getProfile may update the
        // flag later, but this visibility is not recalculated afterwards.
        if (settings.isAdmin())
            toolbarPush.setVisibility(View.VISIBLE);
        else
            toolbarPush.setVisibility(View.GONE);
        if (Tools.getRoleID(this) != 1)
            users_lay.setVisibility(View.VISIBLE);
        // A new local Settings instance shadows the field for the rest of this method. The click
        // listeners below capture this local, not the field.
        Settings settings = new Settings(this);
        if (settings.getGymSetting() != null && settings.getGymSetting().getFeatures() != null) {
            // The coins flag is cleared once here and set again only when "wallets" is listed and
            // a customer is logged in, so a later feature in the list does not clear it.
            settings.setCoins(false);
            // Each feature string is compared exactly, including case, and a repeated string only
            // repeats the same effect. Chats, wallets, services and bmi also need a logged-in
            // customer, services history also needs role id 1, and teams needs a user who is not a
            // team member. For example, a logged-out user with features "wallets" and "news" sees
            // only the news entry, and coins stays false.
            for (int i = 0; i < settings.getGymSetting().getFeatures().size(); i++) {
                if (settings.getGymSetting().getFeatures().get(i).equals("client_reviews"))
                    clientsReviewsLay.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("products"))
                    StoreLay.setVisibility(View.VISIBLE);
                if (settings.isCustomerLogin() && settings.getGymSetting().getFeatures().get(i).equals("chats"))
                    toolbarChat.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("plans"))
                    subscriptionsLay.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("branches"))
                    branches_lay.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("faqs"))
                    guidelinesLay.setVisibility(View.VISIBLE);
                if (settings.isCustomerLogin() && settings.getGymSetting().getFeatures().get(i).equals("wallets")) {
                    recharge_Lay.setVisibility(View.VISIBLE);
                    settings.setCoins(true);
                }
                if (settings.isCustomerLogin() && settings.getGymSetting().getFeatures().get(i).equals("services"))
                    services_Lay.setVisibility(View.VISIBLE);
                if (settings.isCustomerLogin() && settings.getGymSetting().getFeatures().get(i).equals("services") && Tools.getRoleID(this) == 1)
                    services_history_Lay.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("galleries"))
                    galleryLay.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("videos"))
                    videosLay.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("news"))
                    newsLay.setVisibility(View.VISIBLE);
                if (settings.isCustomerLogin() && settings.getGymSetting().getFeatures().get(i).equals("bmi"))
                    bodyProgressLay.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("teams") && !settings.isTeam()) {
                    ourTeamLay.setVisibility(View.VISIBLE);
                    if (Tools.getRoleID(this) != 1)
                        users_lay.setVisibility(View.VISIBLE);
                }
            }
        }
        // Even when "teams" is listed, the team entry stays hidden for a logged-out user.
        if (!settings.isCustomerLogin())
            ourTeamLay.setVisibility(View.GONE);
        homeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is always the home tab, because setTabs adds it first. switchTab also
                // closes the drawer.
                switchTab(0);
            }
        });
        guidelinesLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, FaqListActivity.class);
                // The FAQ screen gets the string "true" under "back". Here it is opened from the
                // drawer rather than as a tab.
                intent.putExtra("back", "true");
                startActivity(intent);
            }
        });
        subscriptionsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MembershipsActivity.class);
                startActivity(intent);
            }
        });
        clientsReviewsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ClientsReviewsActivity.class);
                startActivity(intent);
            }
        });
        user_profile_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (settings.isCustomerLogin()) {
                    if (settings.isTeam())
                        startActivity(new Intent(MainActivity.this, TrainerProfileActivity.class));
                    else
                        startActivity(new Intent(MainActivity.this, ProfileActivity.class));
                }
            }
        });
        services_history_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ServicesHistoryActivity.class);
                startActivity(intent);
            }
        });
        services_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ServicesListActivity.class);
                startActivity(intent);
            }
        });
        recharge_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, WalletListActivity.class);
                startActivity(intent);
            }
        });
        signIn_SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        StoreLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ProductsListActivity.class);
                startActivity(intent);
            }
        });
        galleryLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, GalleryListActivity.class);
                startActivity(intent);
            }
        });
        videosLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, VideosListActivity.class);
                startActivity(intent);
            }
        });
        newsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, NewsListActivity.class);
                startActivity(intent);
            }
        });
        ourTeamLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the team entry and the users entry open UsersListActivity. They differ only
                // in the radio_selection extra: "3" here and "1" below.
                Intent intent = new Intent(MainActivity.this, UsersListActivity.class);
                intent.putExtra("radio_selection", "3");
                startActivity(intent);
            }
        });
        users_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, UsersListActivity.class);
                intent.putExtra("radio_selection", "1");
                startActivity(intent);
            }
        });
        branches_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BranchesListActivity.class);
                startActivity(intent);
            }
        });
        bodyProgressLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ProgressListActivity.class);
                startActivity(intent);
            }
        });
        BMILay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BMICalculationActivity.class);
                startActivity(intent);
            }
        });
        ContactUsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ContactUsActivity.class);
                startActivity(intent);
            }
        });
        AboutUsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, GymInfoActivity.class);
                intent.putExtra("flag", "about");
                startActivity(intent);
            }
        });
        addGymLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, GymAddActivity.class);
                startActivity(intent);
            }
        });
        SettingLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(MainActivity.this, AppSettingActivity.class);
                // Request code 16 is handled in onActivityResult. An "update" extra equal to
                // "true" makes it relaunch this screen with REFRESH set.
                startActivityForResult(intent1, 16);
            }
        });
        RateGymLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, GymRateActivity.class);
                // Request code 5 is handled in onActivityResult. An "update" extra equal to "true"
                // switches back to tab 0.
                startActivityForResult(intent, 5);
            }
        });
        ShareLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.shareApp(MainActivity.this);
            }
        });
        RateLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.rateApp(MainActivity.this);
            }
        });
        SignOutLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-out asks for confirmation first. Only the positive button runs
                // allowNotification(0); the cancel button has no listener and just dismisses the
                // dialog.
                new AlertDialog.Builder(MainActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.SignOut))
                        .setMessage(getResources().getString(R.string.logoutMessage))
                        .setImage(R.drawable.ic_signout)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                allowNotification(0);
                            }
                        })
                        .build();
            }
        });
        changeGymLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing gym runs with no confirmation dialog, unlike sign-out. Mode 2 clears
                // the gym setting and opens the gym list.
                allowNotification(2);
            }
        });
        changeBranchLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allowNotification(3);
            }
        });
        // Only for a logged-in customer, the Firebase instance ID token is fetched asynchronously.
        // It is stored through a Settings instance on the application context and then sent by
        // setUserToken. The listener is scoped to this activity. getProfile also calls
        // setUserToken, and whichever call runs later sends the token stored at that time.
        if (settings.isCustomerLogin())
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            String mToken = instanceIdResult.getToken();
                            Settings settings = new Settings(getApplicationContext());
                            settings.setCustomerPushNotificationToken(mToken);
                            setUserToken();
                        }
                    });
        Tools.log("gym ", Tools.md5(settings.getGymSetting().getId()) + "\n" + settings.getGymSetting().getId());
    }

    /**
     * It sends the stored push token together with the bearer token, the gym hash and id, and the
     * user id. All three callbacks are empty, so a failure shows nothing and changes no state.
     */
    private void setUserToken() {
        subscription = WebService.getInstance()
                .getRouter()
                .setToken(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), settings.getCustomerPushNotificationToken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SetTokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SetTokenResponse response) {
                    }
                });
    }

    @BindClick(R.id.toolbarBarcode)
    private void toolbarBarcode() {
        // Users whose role id is not 1 scan codes, which needs the camera permission. If it is
        // missing, API 23 and above request it with code 5, and the scanner opens only on a later
        // tap once the permission is held; below API 23 the tap does nothing. The scanner result
        // comes back under request code 13. Users with role id 1 are shown their own code in
        // BarcodeAlertDialog instead.
        if (settings.getCustomerInfo(this).getRole_id() != 1) {
            if (!ImageUtils.hasPermissions(this, PermissionUtils.CAMERA_PERMISSIONS)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(PermissionUtils.CAMERA_PERMISSIONS, 5);
                }
            } else {
                startActivityForResult(new Intent(this, WalletScannerActivity.class), 13);
            }
        } else {
            new BarcodeAlertDialog.Builder(this)
                    .setCustomer(settings.getCustomerInfo(this))
                    .setPositiveButton(new OnClickListener() {
                        @Override
                        public void onClick() {
                        }
                    })
                    .build();
        }
    }

    @BindClick(R.id.toolbarNotification)
    private void toolbarNotification() {
        startActivity(new Intent(this, NotificationsActivity.class));
    }

    @BindClick(R.id.toolbarChat)
    private void toolbarChat() {
        startActivity(new Intent(this, ChatListActivity.class));
    }

    @BindClick(R.id.toolbarPush)
    private void toolbarPush() {
        startActivity(new Intent(this, UsersChatActivity.class));
    }

    @BindClick(R.id.user_profile_Lay2)
    private void openDrawer2() {
        // Tapping the toolbar profile strip toggles the drawer, the same as the drawer button
        // does.
        openDrawer();
    }

    @BindClick(R.id.openDrawer)
    private void openDrawer() {
        // The drawer toggles: it closes if it is open on the start side, and opens otherwise.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            drawer.openDrawer(GravityCompat.START);
    }

    protected void changeDirection() {
        // This assigns settings before onCreate's REFRESH check reads it. The locale is applied
        // first; then only the stored language "en" gets left-to-right layout, and any other value
        // gets right-to-left.
        settings = new Settings(this);
        LocaleHelper.setLocale(this, settings.getLanguage());
        if (settings.getLanguage().equals("en")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * It is public so other screens can change the tab. The index must be one of the tabs added by
     * setTabs; 0 is always home.
     */
    public void switchTab(int tab) {
        drawer.closeDrawer(GravityCompat.START);
        tabHost.setCurrentTab(tab);
    }

    public void changeTitle(String title, int tab) {
        // Concatenating with "" turns a null title into the text "null" instead of throwing. The
        // profile strip is shown only for tab 0 while a customer is logged in.
        toolbarTitle.setText("" + title);
        if (tab == 0) {
            if (settings.isCustomerLogin())
                user_profile_Lay2.setVisibility(View.VISIBLE);
            else
                user_profile_Lay2.setVisibility(View.GONE);
        } else {
            user_profile_Lay2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile views are refreshed only after a successful profile load, so a load that is
        // still pending or failed leaves them alone. The badge counts are read fresh each time: a
        // notification count of 3 shows "3", and a count of 0 hides the badge.
        if (isProfile)
            updateProfile();
        if (Settings.getBadgeCount(this) > 0) {
            notifications_count.setVisibility(View.VISIBLE);
            notifications_count.setText(Settings.getBadgeCount(this) + "");
        } else
            notifications_count.setVisibility(View.GONE);
        if (Settings.getChatCount(this) > 0) {
            chat_count.setVisibility(View.VISIBLE);
            chat_count.setText(Settings.getChatCount(this) + "");
        } else
            chat_count.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK and an "update" extra equal to "true". For code 16, this
        // instance finishes and relaunches with REFRESH true; the new instance then saves the
        // language again and relaunches once more with REFRESH false.
        if (16 == requestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                finish();
                Intent intent = getIntent();
                intent.putExtra(REFRESH, true);
                startActivity(intent);
            }
        } else if (5 == requestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                getTabHost().setCurrentTab(0);
            }
        } else if (13 == requestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                // Any code containing "invitation_" goes to scanInvitation with every occurrence
                // of that text removed, so "invitation_ab12" becomes "ab12". Any other code goes
                // to the member lookup.
                if (data.getStringExtra("code") != null) {
                    String code = data.getStringExtra("code");
                    if (code.startsWith("invitation_")) {
                        scanInvitation(code.replace("invitation_", ""));
                    } else {
                        getMemberData(code);
                    }
                }
            }
        }
    }

    /**
     * Looks up a member from a scanned code and offers two actions: open their profile, or log a
     * daily visit. Errors and a refused lookup hide the loader and show the message.
     */
    private void getMemberData(String member_id) {
        // The scanned value is converted by Tools.getMemberValue before the lookup. The loader
        // stays visible until onCompleted or onError hides it.
        final String member = Tools.getMemberValue(member_id);
        showProgress(true);
        subscription = WebService.getInstance()
                .getRouter()
                .getUserProfileByMember(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), member, settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                        showProgress(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        ErrorMessage error = Tools.errorMessage(e);
                        if (error.getCode() == 401) {
                            Tools.logout(MainActivity.this);
                        } else {
                            Tools.snack(error.getMessage() + "", MainActivity.this);
                        }
                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        if (!response.getError().isStatus()) {
                            Tools.snack(response.getError().getDesc(), MainActivity.this);
                            return;
                        }
                        // The dialog title joins the name, "#" and the member id, then on a new
                        // line the points label and the wallet value; for example, member id 42
                        // with wallet 15 gives "<name> #42\n<points>: 15". The other-service
                        // button opens the member's profile with customer_id passed as a string,
                        // and the daily-visit button runs scanLog.
                        new AlertDialog.Builder(MainActivity.this)
                                .setType(10)
                                .setTitle(response.getResponse().getName() + " #" + response.getResponse().getMember_id() + "\n" + getResources().getString(R.string.points) + ": " + response.getResponse().getWallet())
                                .setMessage(getResources().getString(R.string.please_select_option))
                                .setImage(R.drawable.ic_coins)
                                .setAnimation(Animation.POP)
                                .setNegativeButton(getResources().getString(R.string.other_service), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        showProgress(false);
                                        Intent intent = new Intent(MainActivity.this, UsersProfileActivity.class);
                                        intent.putExtra("customer_id", response.getResponse().getId() + "");
                                        startActivity(intent);
                                    }
                                })
                                .setPositiveButton(getResources().getString(R.string.daily_visit), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        scanLog(response.getResponse());
                                    }
                                })
                                .build();
                    }
                });
    }

    /**
     * Records a daily-visit scan for the given customer. A response with status set shows the
     * points-deducted message; a refusal or an error shows its message.
     */
    private void scanLog(final Customer customer) {
        // No loader is shown for this request. The result appears only as a snackbar: a fixed
        // points-deducted message when the status flag is set, and the server's description
        // otherwise.
        Tools.log("scan ", Tools.md5(settings.getGymSetting().getId()) + " - gym_id " + settings.getGymSetting().getId() + " - user_id " + customer.getId() + "");
        subscription = WebService.getInstance()
                .getRouter()
                .scanMemberLogin(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId(), settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage error = Tools.errorMessage(e);
                        if (error.getCode() == 401) {
                            Tools.logout(MainActivity.this);
                        } else {
                            Tools.snack(error.getMessage() + "", MainActivity.this);
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        if (response.getError().isStatus())
                            Tools.snack(getResources().getString(R.string.points_deducted_due_to_login), MainActivity.this);
                        else
                            Tools.snack(response.getError().getDesc(), MainActivity.this);
                    }
                });
    }

    /**
     * Redeems an invitation code and shows the server's description text, whatever the outcome it
     * reports. Errors show their message.
     */
    private void scanInvitation(final String code) {
        // The code arrives with the invitation prefix already removed. It is sent with the bearer
        // token and the gym hash and id, without the language.
        Tools.log("scan ", Tools.md5(settings.getGymSetting().getId()) + " - gym_id " + settings.getGymSetting().getId() + " - code " + code + "");
        subscription = WebService.getInstance()
                .getRouter()
                .scanInvitation(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), code)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage error = Tools.errorMessage(e);
                        if (error.getCode() == 401) {
                            Tools.logout(MainActivity.this);
                        } else {
                            Tools.snack(error.getMessage() + "", MainActivity.this);
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        Tools.snack(response.getError().getDesc(), MainActivity.this);
                    }
                });
    }

    private void showProgress(final boolean show) {
        // One loader is shared by allowNotification and getMemberData, so whichever call hides it
        // last decides what the user sees.
        progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

}
