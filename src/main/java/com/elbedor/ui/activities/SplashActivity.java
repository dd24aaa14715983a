/*
 * Shows the selected gym's logo and, one second after each resume, either opens gym selection or
 * requests the gym's settings and then opens the main or login screen. initialization runs from
 * onResume, and onPause cancels its timer, so leaving before the second passes stops navigation
 * until the screen resumes. A connectivity receiver registered in onCreate and removed in
 * onDestroy can start a second settings request, so getSettings may run from both paths, and the
 * isFinishing checks keep a later result from navigating again. A launch intent with an "action"
 * extra skips the timer and passes the notification extras to Tools.handleNotification instead.
 */
package com.elbedor.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.response.SettingsResponse;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Splash screen: shows the gym logo, waits one second, then sends the user to gym selection, or
 * fetches that gym's settings and opens the main or login screen. With a gym selected, it also
 * refetches settings when connectivity first appears.
 */
@BindLayout(R.layout.activity_splash)
public class SplashActivity extends Activity {

    /**
     * Recreated on every resume in initialization, then read by the timer, getSettings,
     * openNextScreen and the connectivity path.
     */
    Settings settings;
    @BindView(R.id.image_logo)
    ImageView image_logo;



    /**
     * Holds the latest settings request; each getSettings call replaces it, and onDestroy
     * unsubscribes the one held at that time.
     */
    Subscription subscription;
    @BindView(R.id.internet_lay)
    View internet_lay;
    int retryCount = 0;
    /**
     * Chooses the request in getSettings: 1, set by the timer, asks for the gym's own settings,
     * while the initial 0 sends the getSettingsCode request, which is what a
     * connectivity-triggered call gets before the timer has fired.
     */
    int type = 0;
    boolean backOnline = false;
    /**
     * Set on the first connected broadcast and never cleared, so onConnectionFound runs at most
     * once per activity instance.
     */
    boolean connected = false;
    /**
     * Kept so onPause can cancel it; initialization creates a new one on every resume.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before content is set, and Spork.bind below
        // applies the BindLayout layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Spork.bind(this);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered once per instance and unregistered in onDestroy; a connected broadcast can
        // call getSettings independently of the timer.
        registerReceiver(networkStateReceiver, intentFilter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the logo and restarts the
        // one-second timer that onPause cancelled.
        initialization();
    }


    private void initialization() {
        settings = new Settings(SplashActivity.this);
        // A missing gym setting or an image name that is null or empty skips Picasso and shows the
        // bundled logo2 directly.
        if (settings.getGymSetting()!=null&&settings.getGymSetting().getImage()!=null&&!settings.getGymSetting().getImage().isEmpty()) {
            // Try the cached logo first, then fall back to the network
            Picasso.with(SplashActivity.this).load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getImage()).networkPolicy(NetworkPolicy.OFFLINE).into(image_logo, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // The stored image is checked again because this callback runs later; if it is
                    // gone by then, no network load is tried.
                    if (settings.getGymSetting() != null && settings.getGymSetting().getImage()!=null && !settings.getGymSetting().getImage().isEmpty()) {
                        Picasso.with(SplashActivity.this).load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getImage()).into(image_logo, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // Both the cache and the network failed, so the bundled logo is
                                // the last fallback.
                                image_logo.setImageResource(R.drawable.logo2);
                            }
                        });
                    }
                }
            });

        } else {
            image_logo.setImageResource(R.drawable.logo2);
        }
        // A non-null "action" extra marks a notification launch: the timer is skipped, so no
        // settings request or screen change happens here beyond what handleNotification starts.
        if (getIntent().hasExtra("action")&&getIntent().getExtras().get("action")!=null){
          handleNotification();
        }else {
            // A single 1000 ms interval, so onFinish fires about one second after each resume
            // unless onPause cancels it first.
            timer = new CountDownTimer(1000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Stops navigation when the activity is already closing, for example after the
                    // connectivity path has opened the next screen.
                    if (isFinishing()) {
                        return;
                    }
                    // A gym id of 0 counts as no gym, so the user goes to GymListActivity even
                    // when the selected flag is set.
                    if (settings.isGymSelected() && settings.getGymSetting()!=null && settings.getGymSetting().getId()!=0) {
                        type = 1;
                        getSettings();
                    } else {
                        Intent intent = new Intent(SplashActivity.this, GymListActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }.start();
        }
    }

    private void handleNotification(){
        // Each extra defaults to an empty string and is read through toString, so extras that are
        // not strings arrive as text.
        String body = "";
        String object_id = "";
        String title = "";
        String object = "";
        String order_type = "";
        String url = "";
        String object_name = "";
        if (getIntent().getExtras().get("message")!=null){
            body = getIntent().getExtras().get("message").toString();
        }
        if (getIntent().getExtras().get("object")!=null){
            object = getIntent().getExtras().get("object").toString();
        }
        if (getIntent().getExtras().get("object_id")!=null){
            object_id = getIntent().getExtras().get("object_id").toString();
        }
        if (getIntent().getExtras().get("order_type")!=null){
            order_type = getIntent().getExtras().get("order_type").toString();
        }if (getIntent().getExtras().get("object_name")!=null){
            object_name = getIntent().getExtras().get("object_name").toString();
        }
        if (getIntent().getExtras().get("url")!=null){
            url = getIntent().getExtras().get("url").toString();
        }
        // Only a notification with a title is forwarded; without one this method does nothing
        // further.
        if (getIntent().getExtras().get("title")!=null){
            title = getIntent().getExtras().get("title").toString();
            Tools.handleNotification(SplashActivity.this,title,body,object,object_id,order_type,object_id,object_name,url);
        }
    }


    private void getSettings() {
        Router router = WebService.getInstance().getRouter();
        Observable<SettingsResponse> observableSettings;
        // The gym request sends the md5 of the gym id, the id twice and the stored language; every
        // other case, including type 0, uses getSettingsCode with md5_2 and a fixed string.
        if (type == 1 && settings.isGymSelected() && settings.getGymSetting()!=null && settings.getGymSetting().getId()!=0) {
            observableSettings = router.getSettings(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getGymSetting().getId(), settings.getLanguage());
        } else {
            observableSettings = router.getSettingsCode(Tools.md5_2(), "gymmanagerapp");
        }

        // The request runs on a new thread and results come back on the main thread, where views
        // and activities are touched.
        subscription = observableSettings
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingsResponse>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        backOnline = true;
                        // Retries at most twice in total, because retryCount is shared across all calls.
                        // After that the stored settings stay and the user moves on, as after a
                        // refused answer.
                        if (retryCount < 2) {
                            retryCount++;
                            getSettings();
                        } else if (!isFinishing()) {
                            openNextScreen();
                        }
                    }

                    @Override
                    public void onNext(SettingsResponse listSettingsResponse) {
                        // Settings are saved only when the response status is true; a refused
                        // answer keeps the stored settings but still moves on.
                        if (listSettingsResponse.getError().isStatus()) {
                            settings.setGymSetting(listSettingsResponse.getResponse());
                        }
                        // When the timer and connectivity paths both call getSettings, the
                        // response that arrives after finish() stops here, so the next screen is
                        // not opened twice.
                        if (isFinishing()) {
                            return;
                        }
                        openNextScreen();

                    }

                });
    }

    private void openNextScreen() {
        if (settings.isCustomerLogin()) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            // MainActivity is started with NEW_TASK and CLEAR_TOP, so an existing MainActivity in
            // the task comes forward with the activities above it removed; LoginActivity is
            // started without flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // A splash paused before one second passes does not navigate; initialization starts a
        // fresh timer on resume.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            // The offline banner follows every broadcast and is visible while
            // EXTRA_NO_CONNECTIVITY is true.
            internet_lay.setVisibility(noConnectivity ? View.VISIBLE : View.GONE);

            if (!noConnectivity) {
                // Example: the broadcasts offline, online, offline, online call onConnectionFound
                // only once, at the first online one, because connected never goes back to false.
                if (!connected) {
                    onConnectionFound();
                }
                connected = true;
            }
        }
    };


    public void onConnectionFound() {
        // Without a selected gym no request is made; the timer path then opens gym selection.
        if (!settings.isGymSelected()) {
            return;
        }
        getSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; the held subscription is also cancelled so its
        // callbacks stop.
        unregisterReceiver(networkStateReceiver);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
