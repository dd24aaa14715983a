/*
 * Collects a new gym's details from a form and submits them as one multipart addGym request, with
 * an optional photo and map location. The photo and the location come back from
 * SelectImageActivity and MapActivity through onActivityResult. That method fills imagePath, lat
 * and lng, and update() reads them when the user submits. update() validates four required fields
 * and builds the parts on the main thread, then runs the request on a new thread and handles the
 * reply on the main thread. After a successful reply the status flag becomes "true", and
 * onBackPressed hands it to the caller as the "update" extra.
 */
package com.elbedor.ui.activities.gym;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Setting;
import com.elbedor.data.response.SettingsResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.info.MapActivity;
import com.elbedor.ui.adapters.gym.GymPhoneUpdateAdapter;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.GPS_Tracker;
import com.elbedor.utilities.PermissionUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_gym_add)
public class GymAddActivity extends AppActivity {

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto ;
    @BindView(R.id.login_form)
    ScrollView login_form;

    Setting gym;
    GymPhoneUpdateAdapter phoneAdapter;
    /**
     * Kept as the text "true" or "false" because onBackPressed puts it into the result intent as
     * the "update" string extra. It turns "true" only inside a successful request callback.
     */
    String status = "false";
    /**
     * Holds only the most recent request, so onDestroy can cancel it before a callback reaches the
     * views of a destroyed activity.
     */
    Subscription subscription;

    /**
     * Fixed city id sent as the city part of each addGym request; nothing in this activity changes
     * it.
     */
    String city_id = "1";
    String country_id = "0";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gym_name_en)
    EditText gym_name_en;
    @BindView(R.id.gym_name_ar)
    EditText gym_name_ar;
    @BindView(R.id.gym_address_en)
    EditText gym_address_en;
    @BindView(R.id.gym_address_ar)
    EditText gym_address_ar;
    @BindView(R.id.gym_about_en)
    EditText gym_about_en;
    @BindView(R.id.gym_about_ar)
    EditText gym_about_ar;
    @BindView(R.id.gym_story_en)
    EditText gym_story_en;
    @BindView(R.id.gym_story_ar)
    EditText gym_story_ar;
    @BindView(R.id.facebookSocial)
    EditText facebookSocial;
    @BindView(R.id.twitterSocial)
    EditText twitterSocial;
    @BindView(R.id.youtubeSocial)
    EditText youtubeLink;
    @BindView(R.id.instagramSocial)
    EditText instagramSocial;
    @BindView(R.id.gym_coins)
    EditText gym_coins;
    @BindView(R.id.whatsApp)
    EditText whatsApp;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.detectLocation)
    EditText detectLocation;
    @BindView(R.id.capacity)
    EditText capacity;
   /**
    * Filled together from the 1010 map result and kept as the strings MapActivity returned,
    * without any parsing.
    */
   String lat ,lng;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    /**
     * Set from the "file" extra of the photo picker result; update() attaches a photo part only
     * when this is non-null.
     */
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization(), which uses toolbar, title and detectLocation;
        // without it those fields would still be null.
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
        title.setText(getResources().getString(R.string.addGym));

        // The location field never takes keyboard focus, so a tap reaches the detectLocation click
        // handler, and its text is written only by onActivityResult.
        detectLocation.setFocusable(false);
        detectLocation.setClickable(true);

    }




    @BindClick(R.id.detectLocation)
    void detectLocation() {
        // Without location permission the method only asks for it. Request code 10 is matched in
        // onRequestPermissionsResult, which calls this method again.
        if (!PermissionUtils.areLocationPermissionsGranted(this)) {
            // Runtime permission requests exist only from API 23 (M); on older versions this
            // branch does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 10);
            }
        } else {
            GPS_Tracker gps_tracker = new GPS_Tracker(this);
            // With location available the map picker opens and answers under request code 1010.
            // Otherwise the system location settings open with no result, so the user has to tap
            // the field again afterwards.
            if (gps_tracker.canGetLocation()) {
                Intent i = new Intent(GymAddActivity.this, MapActivity.class);
                i.putExtra("type", "1");
                startActivityForResult(i, 1010);
            } else {
                Intent i = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                startActivity(i);
            }

        }
    }



    AttachBottomFragment attachFragment;

    /**
     * Each tap creates a new sheet and stores it in attachFragment, which menuOption later
     * dismisses.
     */
    @BindClick(R.id.customer_photo_action)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Precondition: updatePhoto must have run first, because attachFragment is created only there.
     * Ids 1 and 2 both open SelectImageActivity under request code 1 and differ only in the "type"
     * extra; any other id just dismisses the sheet.
     */
    public void menuOption(int menuId) {
        attachFragment.dismiss();
        if (menuId == 1) {
            Intent i = new Intent(GymAddActivity.this, SelectImageActivity.class);
            i.putExtra("type", "1");
            startActivityForResult(i, 1);
        } else if (menuId == 2) {
            Intent i = new Intent(GymAddActivity.this, SelectImageActivity.class);
            i.putExtra("type", "2");
            startActivityForResult(i, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Re-enters detectLocation only when the permission was granted.
            case 10: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    detectLocation();
                }
            }
            break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the photo picker and 1010 the map picker. Results with another code,
        // or with a result other than RESULT_OK, are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The photo is taken only when the "update" extra is exactly "true". Its "file" path
            // both sets imagePath for the upload and previews the image in mPhoto.
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                Uri mImageCaptureUri = Uri.fromFile(new File(data.getStringExtra("file")));
                mPhoto.setImageURI(mImageCaptureUri);

            }
        }else if (1010 == requestCode && resultCode == RESULT_OK) {

            // A missing or empty LAT keeps the previous location, and LNG is read without a check.
            // For LAT "30.1" and LNG "31.2" the field shows "30.1,31.2".
            if (data.getStringExtra("LAT") != null && !data.getStringExtra("LAT").isEmpty()) {
                lat = data.getStringExtra("LAT");
                 lng = data.getStringExtra("LNG");
                detectLocation.setText(lat+","+lng);

                // The location is sent with addGym.
            }
        }
    }

    @BindClick(R.id.update_action)
    private void update() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // Without a network the request is skipped and snackInternet reports it; the form keeps
        // its input.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Old errors are cleared before validation, so only the fields that fail this attempt
            // show one.
            gym_name_en.setError(null);
            gym_name_ar.setError(null);
            gym_address_en.setError(null);
            gym_address_ar.setError(null);
            gym_name_en.setError(null);
            gym_name_en.setError(null);
            gym_about_en.setError(null);
            gym_about_ar.setError(null);
            gym_story_en.setError(null);
            gym_story_ar.setError(null);
            facebookSocial.setError(null);
            whatsApp.setError(null);
            twitterSocial.setError(null);
            instagramSocial.setError(null);
            youtubeLink.setError(null);
            gym_coins.setError(null);
            String gmy_name_en = gym_name_en.getText().toString();
            String gmy_name_ar = gym_name_ar.getText().toString();
            String gmy_address_en = gym_address_en.getText().toString();
            String gmy_address_ar = gym_address_ar.getText().toString();
            String about_en = gym_about_en.getText().toString();
            String about_ar = gym_about_ar.getText().toString();
            String story_en = gym_story_en.getText().toString();
            String story_ar = gym_story_ar.getText().toString();
            String coins = gym_coins.getText().toString();
            String emailStr = email.getText().toString();
            String capacityStr = capacity.getText().toString();
            String whatsAppStr = whatsApp.getText().toString();
            String facebookStr = facebookSocial.getText().toString();
            String twitterStr = twitterSocial.getText().toString();
            String instagramStr = instagramSocial.getText().toString();
            String youtubeLinkStr = youtubeLink.getText().toString();

            boolean cancel = false;
            View focusView = null;
            // An empty name, email or capacity marks the field, moves focus and stops the request.
            if (TextUtils.isEmpty(gmy_name_en)) {
                gym_name_en.setError(getString(R.string.error_field_required));
                focusView = gym_name_en;
                cancel = true;
            }
            // The checks run in the order English name, Arabic name, email, capacity, and each
            // failing check overwrites focusView, so focus lands on the last failing field. With
            // the English name and email both empty, both show the error and email gets focus.
            if (TextUtils.isEmpty(gmy_name_ar)) {
                gym_name_ar.setError(getString(R.string.error_field_required));
                focusView = gym_name_ar;
                cancel = true;
            }



            if (emailStr.isEmpty()) {
                email.setError(getString(R.string.error_field_required));
                focusView = email;
                cancel = true;

            }
            if (capacityStr.isEmpty()) {
                capacity.setError(getString(R.string.error_field_required));
                focusView = capacity;
                cancel = true;

            }
            // focusView is non-null whenever cancel is true, because each check that sets cancel
            // also sets focusView.
            if (cancel) {
                focusView.requestFocus();
                snack("");
            } else {
                // The loader stays visible until one of the subscriber callbacks hides it.
                progress_loader.setVisibility(View.VISIBLE);

                // Each form field becomes a text/plain part even when it is empty. Optional fields
                // such as the social links therefore reach addGym as empty strings.
                RequestBody email_body = RequestBody.create(MediaType.parse("text/plain"), "" + emailStr);
                RequestBody name_ar = RequestBody.create(MediaType.parse("text/plain"), "" + gmy_name_ar);
                RequestBody name_en = RequestBody.create(MediaType.parse("text/plain"), "" + gmy_name_en);
                // en_about holds the English about text and ar_about the Arabic text.
                // addGym receives them in that order.
                RequestBody en_about = RequestBody.create(MediaType.parse("text/plain"), "" + about_en);
                RequestBody ar_about = RequestBody.create(MediaType.parse("text/plain"), "" + about_ar);
                RequestBody address_ar = RequestBody.create(MediaType.parse("text/plain"), "" + gmy_address_ar);
                RequestBody address_en = RequestBody.create(MediaType.parse("text/plain"), "" + gmy_address_en);
                RequestBody story_a = RequestBody.create(MediaType.parse("text/plain"), "" + story_ar);
                RequestBody story_e = RequestBody.create(MediaType.parse("text/plain"), "" + story_en);
                RequestBody capacityStr2 = RequestBody.create(MediaType.parse("text/plain"), "" + capacityStr);
                RequestBody facebookStr2 = RequestBody.create(MediaType.parse("text/plain"), "" + facebookStr);
                RequestBody twitterStr2 = RequestBody.create(MediaType.parse("text/plain"), "" + twitterStr);
                RequestBody youtubeLink2 = RequestBody.create(MediaType.parse("text/plain"), "" + youtubeLinkStr);
                RequestBody instagramStr2 = RequestBody.create(MediaType.parse("text/plain"), "" + instagramStr);
                RequestBody whatsAppStr2 = RequestBody.create(MediaType.parse("text/plain"), "" + whatsAppStr);
                RequestBody coins2 = RequestBody.create(MediaType.parse("text/plain"), "" + coins);
                RequestBody city2 = RequestBody.create(MediaType.parse("text/plain"), "" + city_id);
                // Null until a location is picked, and addGym then gets no lat or lng part.
                RequestBody lat2 = lat == null ? null : RequestBody.create(MediaType.parse("text/plain"), lat);
                RequestBody lng2 = lng == null ? null : RequestBody.create(MediaType.parse("text/plain"), lng);

                MultipartBody.Part part = null;
                if (imagePath != null) {
                    RequestBody photo = RequestBody.create(MediaType.parse("image/*"), imagePath);
                    try {
                        part = MultipartBody.Part.createFormData("photo", URLEncoder.encode(imagePath.getName(), "utf-8"), photo);
                    } catch (UnsupportedEncodingException e) {
                        part = MultipartBody.Part.createFormData("photo", imagePath.getName(), photo);
                    }
                }

                // settings is inherited; the bearer token comes from it, while the hash here is
                // built by a call that takes no argument.
                String token = settings.getCustomerTokenBearer();
                String hash = Tools.md5_2();

                // The request runs on a new thread and its callbacks return on the main thread,
                // which the view changes inside them need. The subscription is stored so that
                // onDestroy can cancel it.
                subscription = WebService.getInstance().getRouter()
                        .addGym(token, hash, email_body, name_en, name_ar, en_about, ar_about, address_en, address_ar, story_e, story_a, capacityStr2, facebookStr2, twitterStr2, youtubeLink2, instagramStr2, whatsAppStr2, coins2, city2, lat2, lng2, part)
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<SettingsResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Tools.errorMessage turns the failure into a message that is
                                // shown as a snack, and the form stays open for another try.
                                progress_loader.setVisibility(View.GONE);
                                snack(Tools.errorMessage(e).getMessage());
                            }

                            @Override
                            public void onNext(SettingsResponse response) {
                                progress_loader.setVisibility(View.GONE);

                                // Only a reply whose error object reports a true status closes the
                                // screen. status is set before onBackPressed so that the caller
                                // receives "true". A false status only hides the loader and leaves
                                // the form as it was.
                                if (response.getError().isStatus()) {
                                    status="true";
                                    onBackPressed();
                                }


                            }
                        });

            }
        }
    }



    /**
     * Sends lat and lng for the gym held in settings. getGymSetting() must be non-null here, since
     * its id supplies the hash, gym_id and gym id.
     */
    private void updateGymLocation() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {

            String token = settings.getCustomerTokenBearer();
            String hash = Tools.md5(settings.getGymSetting().getId());
            int gym_id = settings.getGymSetting().getId();

            subscription = WebService.getInstance().getRouter()
                    .updateGymLocation(token, hash, gym_id, settings.getGymSetting().getId(), lat, lng, language)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SettingsResponse>() {
                        @Override
                        public void onCompleted() {
                            progress_loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            progress_loader.setVisibility(View.GONE);
                            snack(Tools.errorMessage(e).getMessage());
                        }

                        @Override
                        public void onNext(SettingsResponse response) {
                            progress_loader.setVisibility(View.GONE);
                            // The stored gym setting is replaced and the "updated" snack shown
                            // only on success.
                            if (response.getError().isStatus()) {
                                snack(getResources().getString(R.string.gymUpdated));
                                settings.setGymSetting(response.getResponse());
                                status="true";

                            }

                        }
                    });

        }
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request, if there is one, so no callback runs against this destroyed
        // activity.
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
        // The toolbar's up arrow goes through onBackPressed, so the caller still gets the result
        // intent.
        if(item.getItemId()== android.R.id.home){
            onBackPressed();
            return true;
        }else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes with RESULT_OK even when nothing was added. The caller has to read the "update"
        // extra, "true" or "false", to tell whether a gym was created.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
