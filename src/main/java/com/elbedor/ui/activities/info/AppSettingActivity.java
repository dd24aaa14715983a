/*
 * Builds the settings screen from stored Settings and wires each row to an action. On create it
 * shows the language label, the country name, and the customer's notification flag. Toggling the
 * switch sends a notification request; on failure the switch is set back under the
 * revertingNotification guard. The other rows open screens or links, or sign out. The country
 * picker result is saved into Settings and returned to the caller after about a second.
 * language(boolean) closes the sheet opened by Language() and, when its flag is true, ends with an
 * "update" result.
 */
package com.elbedor.ui.activities.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Country;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.customer.ChangePasswordActivity;
import com.elbedor.ui.activities.gym.GymInfoActivity;
import com.elbedor.ui.activities.gym.GymRateActivity;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.elbedor.ui.fragments.bottomsheet.LanguageFragment;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_info_setting)
public class AppSettingActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.languageText)
    TextView languageText;
    @BindView(R.id.countryText)
    TextView countryText;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.appVersion)
    TextView appVersion;
    @BindView(R.id.enableNotification)
    SwitchCompat enableNotification;
    /**
     * These three fields are filled from the country picker result; country_id keeps its earlier
     * value when a result carries no "country_id" extra.
     */
    String city_id;
    String country_id;
    String country_code;
    /**
     * Holds the sheet created in Language() so that language(boolean) can dismiss it; it stays
     * null until the language row has been tapped.
     */
    LanguageFragment languageBottomSheetFragment;
    /**
     * Holds the latest notification request; a new toggle cancels it and so does onDestroy.
     */
    Subscription subscription;
    /**
     * True only while onError resets the switch, so the listener ignores that change instead of
     * sending a second request.
     */
    private boolean revertingNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        this.title.setText(getResources().getString(R.string.action_settings));
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.action_settings));
        }
        // settings is declared in AppActivity and must be assigned here before any of the reads
        // below.
        settings = new Settings(this);
        // The label is the other language's name: a stored "en" shows the Arabic string, and any
        // other value shows English.
        if (settings.getLanguage().equals("en")) {
            languageText.setText(getResources().getString(R.string.Arabic));
        } else {
            languageText.setText(getResources().getString(R.string.English));
        }

        // If no country or country name is stored, the Egypt string resource is shown instead.
        if (settings.getCountry() != null && settings.getCountry().getName() != null)
            countryText.setText(settings.getCountry().getName());
        else
            countryText.setText(getResources().getString(R.string.Egypt));

        appVersion.setText("1.0.51");

        // The stored flag is applied before the listener is attached, so setting the initial state
        // sends no request; a logged-out user gets the switch's layout default.
        if (settings.isCustomerLogin() && settings.getCustomerInfo(AppSettingActivity.this) != null) {
            enableNotification.setChecked(settings.getCustomerInfo(AppSettingActivity.this).getIs_notification() == 1);
        }

        enableNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked maps to the API's integer flag: checked sends 1 and unchecked sends 0.
                if (!revertingNotification)
                    allowNotification(isChecked ? 1 : 0);
            }
        });
    }

    private void allowNotification(final int is_notification) {
        // Without a gym setting nothing is sent, no loader appears, and the switch keeps the
        // position the user gave it.
        if (settings.getGymSetting() == null)
            return;
        // Cancelling the earlier request stops its callbacks from changing the loader or the
        // switch after a newer toggle.
        if (subscription != null)
            subscription.unsubscribe();
        progress_loader.setVisibility(View.VISIBLE);
        // Sends the bearer token, the MD5 of the gym id, the gym id itself, the value from
        // Tools.getID, the 0/1 flag and the inherited language; the work runs on a new thread and
        // the callbacks run on the main thread.
        subscription = WebService.getInstance().getRouter().allowNotification(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(AppSettingActivity.this), is_notification, language).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CustomerResponse>() {
            @Override
            public void onCompleted() {
                progress_loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                progress_loader.setVisibility(View.GONE);
                revertingNotification = true;
                // This puts back the state from before the toggle: a failed request for 1 leaves
                // the switch unchecked, and a failed request for 0 leaves it checked.
                enableNotification.setChecked(is_notification != 1);
                revertingNotification = false;

            }

            @Override
            public void onNext(CustomerResponse customerResponse) {
                progress_loader.setVisibility(View.GONE);
                // Stores the returned customer record so the next opening of this screen reads the
                // updated notification flag.
                if (customerResponse.getResponse() != null)
                    settings.setCustomerInfo(AppSettingActivity.this, customerResponse.getResponse());
                // The enabled or disabled message is shown only when the response's error object
                // reports status true.
                if (customerResponse.getError().isStatus())
                    snack(is_notification == 1 ? getResources().getString(R.string.notificationEnabled) : getResources().getString(R.string.notificationDiabled));
            }
        });
    }

    @BindClick(R.id.facebook)
    private void facebook() {
        // Each social row opens its link only when both the gym setting and that link are
        // non-null; otherwise the tap does nothing.
        if (settings.getGymSetting() != null && settings.getGymSetting().getFacebook() != null)
            Tools.openSocial(this, settings.getGymSetting().getFacebook());
    }

    @BindClick(R.id.instagram)
    private void instagram() {
        if (settings.getGymSetting() != null && settings.getGymSetting().getInstagram() != null)
            Tools.openSocial(this, settings.getGymSetting().getInstagram());
    }

    @BindClick(R.id.youtube)
    private void youtube() {
        if (settings.getGymSetting() != null && settings.getGymSetting().getYoutube() != null)
            Tools.openSocial(this, settings.getGymSetting().getYoutube());
    }

    @BindClick(R.id.whatsapp)
    private void whatsapp() {
        if (settings.getGymSetting() != null && settings.getGymSetting().getWhats() != null) {
            // Opens a view intent whose URL ends with the stored number as the phone query value.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + settings.getGymSetting().getWhats()));
            startActivity(intent);
        }
    }

    @BindClick(R.id.passwordLay)
    private void passwordLay() {
        startActivity(new Intent(AppSettingActivity.this, ChangePasswordActivity.class));
    }

    @BindClick(R.id.CountryLay)
    private void CountryLay() {
        // Request code 100 is the value onActivityResult checks for the picker's answer.
        startActivityForResult(new Intent(AppSettingActivity.this, CountryCityActivity.class), 100);
    }

    @BindClick(R.id.languageLay)
    private void Language() {
        languageBottomSheetFragment = new LanguageFragment();
        // A new sheet is created on each tap, and the field always points to the latest one.
        languageBottomSheetFragment.show(getSupportFragmentManager(), languageBottomSheetFragment.getTag());
    }

    @BindClick(R.id.Terms)
    private void Terms() {
        Intent intent = new Intent(AppSettingActivity.this, TermsActivity.class);
        intent.putExtra("flag", "terms");
        startActivity(intent);
    }

    @BindClick(R.id.ContactUs)
    private void ContactUs() {
        startActivity(new Intent(AppSettingActivity.this, ContactUsActivity.class));
    }

    @BindClick(R.id.gymReviews)
    private void gymReviews() {
        startActivity(new Intent(AppSettingActivity.this, GymRateActivity.class));
    }

    @BindClick(R.id.RateUs)
    private void RateUs() {
        Tools.rateApp(AppSettingActivity.this);
    }

    @BindClick(R.id.shareApp)
    private void shareApp() {
        Tools.shareApp(AppSettingActivity.this);
    }

    @BindClick(R.id.AboutUs)
    private void AboutUs() {
        Intent intent = new Intent(AppSettingActivity.this, GymInfoActivity.class);
        intent.putExtra("flag", "about");
        startActivity(intent);
    }

    @BindClick(R.id.delete_accountLay)
    private void delete_accountLay() {
        startActivity(new Intent(AppSettingActivity.this, DeleteAccountActivity.class));
    }

    @BindClick(R.id.SignOut)
    private void SignOut() {
        // Clears the login flag before logout, then opens the login screen.
        settings.setCustomerLogin(false);
        settings.logout();
        Intent intent = new Intent(AppSettingActivity.this, LoginActivity.class);
        // With CLEAR_TOP and NEW_TASK, activities above an existing login screen in its task are
        // cleared, and finish() removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    public void language(boolean flag) {
        // Always closes the sheet; only when flag is true does it return RESULT_OK with "update" =
        // "true" and close this screen.
        languageBottomSheetFragment.dismiss();
        if (flag) {
            Intent intent = new Intent();
            intent.putExtra("update", "true");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs only for request 100 with RESULT_OK and an "update" extra equal to "true"; any
        // other result is ignored.
        if (100 == requestCode && RESULT_OK == resultCode && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
            // Shows "name - city_name"; for example "Egypt" and "Cairo" give "Egypt - Cairo".
            if (data.getStringExtra("name") != null)
                countryText.setText(data.getStringExtra("name") + " - " + data.getStringExtra("city_name"));
            if (data.getStringExtra("country_id") != null) {
                country_id = data.getStringExtra("country_id");
            }
            city_id = data.getStringExtra("city_id");
            country_code = data.getStringExtra("code");

            // Integer.parseInt needs country_id to hold a decimal integer, taken from this result
            // or an earlier one; the picker's "code" extra serves as the phone code.
            Country country = new Country();
            country.setId(Integer.parseInt(country_id));
            country.setName(data.getStringExtra("name"));
            country.setImage(data.getStringExtra("flag"));
            country.setCurrency(data.getStringExtra("currency_code"));
            country.setPhone_code(data.getStringExtra("code"));
            settings.setCountry(country);

            progress_loader.setVisibility(View.VISIBLE);
            snack(getResources().getString(R.string.countryChanged));

            // With a 1000 ms total and a 1000 ms interval, onTick does nothing and onFinish runs
            // about one second after the snackbar appears.
            new CountDownTimer(1000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    progress_loader.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    // The caller gets "lang" = "true" here, while the language path returns
                    // "update" = "true".
                    intent.putExtra("lang", "true");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }.start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so it closes the screen just as
            // the back key does.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Only finishes the activity; the superclass back handling is not called.
        finish();

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending request from touching views after the activity is
        // destroyed.
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }
}
