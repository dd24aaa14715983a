/*
 * Collects a new branch's name, phone, address, optional photo and map position, then posts them
 * as a multipart request and returns to the caller with an "update" flag. On create the position
 * starts from a GPS fix when one is available, and once the map is ready it shows a fixed marker
 * with gestures turned off. Taps on the map or on the location views open MapActivity to pick a
 * new position, and the photo sheet calls back into menuOption, which opens SelectImageActivity.
 * onActivityResult takes both results back into imagePath, lat and lng. addBranch validates the
 * fields and sends them, and on success sets status so that onBackPressed reports "true".
 */
package com.elbedor.ui.activities.branch;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.tools.Validator;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.info.MapActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.GPS_Tracker;
import com.elbedor.utilities.PermissionUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The layout comes from the annotation and the Bind fields are filled by Spork.bind in onCreate,
 * so no view may be touched before that call.
 */
@BindLayout(R.layout.activity_branch_add)
public class BranchAddActivity extends AppActivity implements GoogleMap.OnMapClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.parentLay)
    ScrollView parentLay;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.image)
    RoundedImageView image;


    /**
     * Set only in updatePhoto; menuOption dismisses it, so menuOption is expected to run only
     * after the sheet has been shown.
     */
    AttachBottomFragment attachFragment;

    GoogleMap mMap;
    SupportMapFragment mapFragment;
    MarkerOptions markerOptions;

    /**
     * Sent back as the "update" extra by onBackPressed; it stays "false" until a request succeeds
     * in onNext.
     */
    String status = "false";

    /**
     * Stays null until a picked image comes back in onActivityResult; while it is null the request
     * carries no photo part.
     */
    File imagePath = null;
    /**
     * Fallback position for the map and the request, used when no GPS fix or map pick replaces it.
     */
    double lat = 26.82060, lng = 30.80250;

    /**
     * Kept so onDestroy can unsubscribe the add request.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.addBranch));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // When no fix is available the field defaults for lat and lng stay in place.
        GPS_Tracker gps_tracker = new GPS_Tracker(getApplicationContext());
        if (gps_tracker.canGetLocation()) {
            lat = gps_tracker.getLatitude();
            lng = gps_tracker.getLongitude();
        }

        markerOptions = new MarkerOptions();
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously, so mMap stays null until onMap runs; any code that uses
        // mMap relies on this callback having run first.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                onMap(googleMap);
            }
        });

    }

    /**
     * Keeps the map, centres it at zoom 15 on the current lat and lng, drops the pin marker there
     * and turns off all gestures, so a tap is handled by onMapClick instead of moving the map.
     */
    private void onMap(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15F));
        mMap.setOnMapClickListener(this);
        mMap.getUiSettings().setAllGesturesEnabled(false);
        markerOptions.position(new LatLng(lat, lng));
        markerOptions.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.ic_pin_marker));
        mMap.addMarker(markerOptions);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15F));
    }

    /**
     * A tap anywhere on the map is routed to location(); the tapped point itself is ignored.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        location();
    }

    @BindClick(R.id.add_lay)
    private void add_location() {
        location();
    }

    /**
     * Shared entry point for the map tap, add_lay and the location view. Without location
     * permissions it only asks for them on API 23 and later, does nothing on older versions, and
     * the user has to tap again after granting. With permissions it opens MapActivity seeded with
     * the current lat and lng under request code 1010, or opens the system location settings when
     * no location can be obtained.
     */
    @BindClick(R.id.location)
    private void location() {
        if (!PermissionUtils.areLocationPermissionsGranted(BranchAddActivity.this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 3);
            }
        } else {
            GPS_Tracker gps_tracker = new GPS_Tracker(BranchAddActivity.this);
            if (gps_tracker.canGetLocation()) {
                Intent map = new Intent(BranchAddActivity.this, MapActivity.class);
                map.putExtra("type", "1");
                map.putExtra("Lat", lat);
                map.putExtra("Lng", lng);
                startActivityForResult(map, 1010);
            } else {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
    }

    @BindClick(R.id.updatePhoto)
    private void updatePhoto() {
        // Create an instance of the dialog fragment and show it
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * The attach sheet calls this with 1 or 2, and each choice is passed to SelectImageActivity as
     * the "type" extra under request code 1. Any other value only closes the sheet.
     */
    public void menuOption(int option) {
        attachFragment.dismiss();
        if (option == 1) {
            Intent intent = new Intent(BranchAddActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (option == 2) {
            Intent intent = new Intent(BranchAddActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Request 1 is an image pick: a File is kept only when the "update" extra equals "true", and
     * the same path is shown in the image view. Request 1010 is a map pick: LAT and LNG arrive as
     * strings, so "12.5" and "-3.25" parse to 12.5 and -3.25, and the marker is then redrawn at
     * the new point. A 1010 result with a missing or empty LAT is ignored and the old position is
     * kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if ((data.getStringExtra("update") != null) && (data.getStringExtra("update").equals("true"))) {
                imagePath = new File(data.getStringExtra("file"));
                image.setImageURI(Uri.fromFile(new File(data.getStringExtra("file"))));
            }
        } else if (1010 == requestCode && resultCode == RESULT_OK && data.getStringExtra("LAT") != null && !data.getStringExtra("LAT").isEmpty()) {
            lat = Double.parseDouble(data.getStringExtra("LAT"));
            lng = Double.parseDouble(data.getStringExtra("LNG"));

            // The earlier marker is removed before the new one is added, so only one pin shows.
            mMap.clear();
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15F));
            mMap.setOnMapClickListener(this);
            mMap.getUiSettings().setAllGesturesEnabled(false);
            markerOptions.position(new LatLng(lat, lng));
            markerOptions.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_pin_marker));
            mMap.addMarker(markerOptions);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15F));
        }
    }

    /**
     * Runs when add_btn is tapped; without a network it only shows the connection status and sends
     * nothing.
     */
    @BindClick(R.id.add_btn)
    private void addBranch() {
        hideKeyboard(BranchAddActivity.this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
        } else {

            // Reset errors.
            name.setError(null);
            mPhone.setError(null);
            address.setError(null);

            // Store values at the time of the submit.
            String sName = name.getText().toString();
            String sMobile = mPhone.getText().toString();
            String sAddress = address.getText().toString();

            // Every check runs even after one fails, so that all bad fields show an error.
            // focusView ends on the last failing field in the order name, address, phone; for
            // example, an empty name with an invalid phone leaves focus on the phone field.
            boolean cancel = false;
            View focusView = null;

            if (sName.isEmpty()) {
                name.setError(getString(R.string.error_invalid_name));
                focusView = name;
                cancel = true;
            }
            if (sAddress.isEmpty()) {
                address.setError(getString(R.string.error_field_required));
                focusView = address;
                cancel = true;
            }

            if (sMobile.isEmpty()) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }

            // This also runs for an empty number, so the phone error set just above may be set
            // again with the same text.
            if (!Validator.isValidMobile(sMobile)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't submit and focus the last
                // form field with an error.
                focusView.requestFocus();
            } else {

                // Progress stays visible until onCompleted or onError hides it.
                showProgress(true);
                MultipartBody.Part body = null;
                // The "photo" part is built only when an image was picked; otherwise body stays
                // null and is passed on as is.
                if (imagePath != null && imagePath.getName() != null) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
                    body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
                }
                // Each text value is sent as a text/plain part. These locals shadow the EditText
                // fields and the lat and lng fields, which is why the coordinates are read through
                // this.
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), "" + sName);
                RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), "" + sMobile);
                RequestBody address = RequestBody.create(MediaType.parse("text/plain"), "" + sAddress);
                RequestBody lat = RequestBody.create(MediaType.parse("text/plain"), "" + this.lat);
                RequestBody lng = RequestBody.create(MediaType.parse("text/plain"), "" + this.lng);

                // The gym id from settings is sent both as a plain part and, hashed with
                // Tools.md5, as the second argument of addBranch.
                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());

                // The call runs on a new thread and its callbacks run on the main thread, so views
                // can be updated inside them.
                subscription = WebService.getInstance().getRouter()
                        .addBranch(
                                settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()),
                                gym_id, name, address, mobile, lat, lng,
                                body)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                showProgress(false);
                            }

                            // Tools.errorMessage turns the throwable into a code and a message. A
                            // 503 clears the logged-in and gym-selected state and restarts at
                            // GymListActivity, a 401 hands off to Tools.logout, and any other code
                            // shows the message in a snackbar.
                            @Override
                            public void onError(Throwable e) {
                                showProgress(false);
                                ErrorMessage errorMessage = Tools.errorMessage(e);
                                if (errorMessage.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent intent = new Intent(BranchAddActivity.this, GymListActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (errorMessage.getCode() == 401) {
                                    Tools.logout(BranchAddActivity.this);
                                } else {
                                    snack("" + errorMessage.getMessage());
                                }
                            }

                            // Setting status before onBackPressed is what makes the caller receive
                            // "true"; onBackPressed then finishes the activity.
                            @Override
                            public void onNext(TokenResponse response) {
                                status = "true";
                                onBackPressed();
                            }
                        });
            }
        }
    }

    /**
     * Hides the keyboard whenever progress is shown.
     */
    private void showProgress(final boolean show) {
        if (show)
            hideKeyboard(this, parentLay);
        progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops pending callbacks, so a request still running at destroy ends without
        // onNext or onError being called here.
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * The up arrow goes through onBackPressed, so it returns the same result as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle the input arrow click
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Always returns RESULT_OK whether or not the request succeeded; callers tell the cases apart
     * by the "update" extra being "true" or "false".
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
