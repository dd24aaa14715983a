/*
 * Shows the selected gym's profile screen. On creation it binds views, sets up the toolbar and the
 * update button, then fetches the gym's settings from the web service. The response arrives on the
 * main thread and is kept in settingsResponse. setUp uses that payload to fill or hide each
 * section, and the email click handler reads it too. Returning from the update screen with an
 * "update" extra of "true" runs the same fetch again, and onDestroy unsubscribes any pending
 * request.
 */
package com.elbedor.ui.activities.gym;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Phone;
import com.elbedor.data.model.Setting;
import com.elbedor.data.response.SettingsResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.gym.PhoneAdapter;
import com.elbedor.ui.interfaces.OnPhoneClickListener;
import com.elbedor.utilities.AppActivity;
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

@BindLayout(R.layout.activity_gym_info)
public class GymInfoActivity extends AppActivity {

    /**
     * Handle to the settings request started by getSettings; onDestroy unsubscribes it so the
     * callbacks stop updating views once the activity is being destroyed.
     */
    Subscription subscription;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.gym_name)
    TextView gym_name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.story)
    TextView story;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.desc_lay)
    View desc_lay;
    @BindView(R.id.story_lay)
    View story_lay;
    @BindView(R.id.email_lay)
    View email_lay;
    @BindView(R.id.address_lay)
    View address_lay;
    @BindView(R.id.mobile_lay)
    View mobile_lay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.login_form)
    View login_form;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    PhoneAdapter phoneAdapter;
    /**
     * Last settings payload received by getSettings. It stays null until the first onNext, which
     * is why emailSend checks it before use.
     */
    Setting settingsResponse;
    @BindView(R.id.updateGym)
    View updateGym;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initialization, because initialization reads toolbar, title
        // and updateGym.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.aboutUs));
        // The update button appears only when both the customer-login and admin flags are set; in
        // every other combination it is removed from the layout with GONE.
        if (settings.isCustomerLogin() && settings.isAdmin()) {
            updateGym.setVisibility(View.VISIBLE);
        } else {
            updateGym.setVisibility(View.GONE);
        }
        getSettings();
    }

    /**
     * Shows the loader and requests settings for the gym currently stored in settings. It is
     * called from initialization and again after a successful update, so settings.getGymSetting()
     * must be non-null each time.
     */
    public void getSettings() {
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance()
                .getRouter()
                .getSettings(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getGymSetting().getId(), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingsResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // For code 503 the login and gym selection are cleared and the user is
                        // sent back to GymListActivity with this screen finished. For 401
                        // Tools.logout handles it, and any other code shows a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(GymInfoActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(GymInfoActivity.this);
                        } else {
                            // Appending "" turns a null message into the text "null" instead of
                            // passing null to snack.
                            snack(errorMessage.getMessage() + "");
                        }

                    }

                    @Override
                    public void onNext(SettingsResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        // The cached gym setting is replaced only when the error status flag is
                        // true. The form is shown and the payload stored either way, and setUp
                        // runs only for a non-null payload.
                        if (response.getError().isStatus()) {
                            settings.setGymSetting(response.getResponse());
                        }
                        login_form.setVisibility(View.VISIBLE);
                        settingsResponse = response.getResponse();
                        if (settingsResponse != null) {
                            setUp();
                        }
                    }
                });

    }

    /**
     * Each text section follows one rule: a non-null, non-empty value is shown with its layout
     * made visible, and a null or empty value hides the layout. For example, an empty story hides
     * story_lay while the other sections are still filled.
     */
    private void setUp() {
        if (settingsResponse.getName() != null && !settingsResponse.getName().isEmpty()) {
            gym_name.setText(settingsResponse.getName());
        } else {
            gym_name.setVisibility(View.GONE);
        }

        // Loading first with NetworkPolicy.OFFLINE tells Picasso to skip the network, so only an
        // image already cached can succeed on this first attempt.
        if (settingsResponse != null && settingsResponse.getCover() != null && !settingsResponse.getCover().isEmpty()) {
            // Try the cached image first, then fall back to loading it from the network
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + settingsResponse.getCover())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo)
                    .into(cover, new Callback() {

                        @Override
                        public void onSuccess() {

                        }

                        // On a cache miss the same URL is loaded again without the offline policy.
                        // Only if that network load also fails is the cover hidden, so the logo
                        // placeholder shows meanwhile.
                        @Override
                        public void onError() {
                            if (settingsResponse != null && settingsResponse.getCover() != null && !settingsResponse.getCover().isEmpty()) {
                                Picasso.with(GymInfoActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + settingsResponse.getCover())
                                        .placeholder(R.drawable.logo)
                                        .into(cover, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                cover.setVisibility(View.GONE);
                                            }
                                        });
                            }

                        }
                    });
        } else {
            cover.setVisibility(View.GONE);
        }

        if (settingsResponse.getAbout() != null && !settingsResponse.getAbout().isEmpty()) {
            desc.setText(settingsResponse.getAbout());
            desc_lay.setVisibility(View.VISIBLE);
        } else {
            desc_lay.setVisibility(View.GONE);
        }

        if (settingsResponse.getStory() != null && !settingsResponse.getStory().isEmpty()) {
            story.setText(settingsResponse.getStory());
            story_lay.setVisibility(View.VISIBLE);
        } else {
            story_lay.setVisibility(View.GONE);
        }

        if (settingsResponse.getAddress() != null && !settingsResponse.getAddress().isEmpty()) {
            address.setText(settingsResponse.getAddress());
            address_lay.setVisibility(View.VISIBLE);
        } else {
            address_lay.setVisibility(View.GONE);
        }

        if (settingsResponse.getEmail() != null && !settingsResponse.getEmail().isEmpty()) {
            email.setText(settingsResponse.getEmail());
            email_lay.setVisibility(View.VISIBLE);
        } else {
            email_lay.setVisibility(View.GONE);
        }

        // The phone list is built only when at least one number exists; a null or empty list hides
        // mobile_lay and leaves phoneAdapter unset.
        if (settingsResponse.getMobiles() != null && settingsResponse.getMobiles().size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(mLayoutManager);
            phoneAdapter = new PhoneAdapter(settingsResponse.getMobiles(), this, new OnPhoneClickListener() {
                @Override
                public void onItemClick(Phone item, int position) {
                    if (item.getPhone() != null && !item.getPhone().isEmpty()) {
                        // A tap dials the number with "+2" prepended. Null or empty numbers are
                        // ignored, and the delete and edit callbacks do nothing on this screen.
                        Tools.call(GymInfoActivity.this, "+2" + item.getPhone());
                    }
                }

                @Override
                public void onDeleteClick(Phone item, int position) {

                }

                @Override
                public void onEditClick(Phone model, int position) {

                }
            });
            recyclerview.setAdapter(phoneAdapter);
            mobile_lay.setVisibility(View.VISIBLE);
        } else {
            mobile_lay.setVisibility(View.GONE);
        }

    }

    /**
     * Opens an email to the gym address. Nothing happens before settings have loaded or when the
     * payload has no email.
     */
    @BindClick(R.id.email)
    private void emailSend() {
        if (settingsResponse != null && settingsResponse.getEmail() != null) {
            Tools.sendEmail(this, settingsResponse.getEmail());
        }
    }

    /**
     * Starts the update screen with request code 9, the only code onActivityResult reacts to.
     */
    @BindClick(R.id.updateGym)
    private void updateGym() {
        final Intent intent = new Intent(this, GymUpdateActivity.class);
        startActivityForResult(intent, 9);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (9 == requestCode) {
            // The screen reloads only for RESULT_OK together with an "update" extra equal to
            // "true"; a cancelled or unchanged update leaves the displayed data as it is.
            if (resultCode == Activity.RESULT_OK && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                getSettings();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity, so the previous screen in the task is shown.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The check avoids unsubscribing a request that was never started or has already finished.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
