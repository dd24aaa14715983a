/*
 * Lets the user edit an existing branch passed in as the serialized "branch" extra. It fills the
 * name, address and phone fields and the photo, and shows the branch position on a map preview.
 * The form is submitted as separate multipart text parts through the web router. Location changes
 * go through MapActivity (request 1010) and are only sent on submit, while a newly chosen photo
 * (request 1) is uploaded as soon as it comes back. Both uploads store their Rx subscription in
 * one shared field. The status string records whether a server update succeeded and is returned to
 * the caller as the "update" extra when the screen closes.
 */
package com.elbedor.ui.activities.branch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.elbedor.app.Constants;
import com.elbedor.data.model.Branch;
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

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
 * Reuses the add-branch layout for editing; the map click listener lets a tap on the preview open
 * the full location picker.
 */
@BindLayout(R.layout.activity_branch_add)
public class BranchEditActivity extends AppActivity implements GoogleMap.OnMapClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.parentLay)
    ScrollView parentLay;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.image)
    RoundedImageView mPhoto;
    /**
     * The branch being edited, read from the intent; editBranch and changeBranchImage both read
     * its id, so they depend on this being set.
     */
    Branch branch;
    GoogleMap mMap;
    SupportMapFragment mapFragment;
    MarkerOptions markerOptions;
    /**
     * Stays 0.0 until setUpBranch copies the branch coordinates or the map picker returns new
     * ones; these values are what gets submitted.
     */
    double lat;
    double lng;
    Subscription subscription;
    AttachBottomFragment attachFragment;
    /**
     * Kept as the text "true" or "false" because it is put into the result intent as a string
     * extra, not a boolean.
     */
    String status = "false";
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }


    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.editBranch));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        markerOptions = new MarkerOptions();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through this callback, and onMap reads lat and lng at that time,
        // so the pin shows the branch position only once setUpBranch has filled them; with no
        // branch extra the pin sits at 0,0.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                onMap(googleMap);
            }
        });
        branch = (Branch) getIntent().getSerializableExtra("branch");
        if (branch != null) {
            setUpBranch();
        }
    }

    /**
     * Draws a single pin at the current lat/lng at zoom 15 and turns off all gestures, so the map
     * acts as a fixed preview whose only interaction is the click listener.
     */
    private void onMap(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
        mMap.setOnMapClickListener(this);
        mMap.getUiSettings().setAllGesturesEnabled(false);
        markerOptions.position(new LatLng(lat, lng));
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_marker));
        mMap.addMarker(markerOptions);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
    }

    @Override
    public void onMapClick(LatLng latLng) {
        location();
    }

    private void setUpBranch() {
        lat = branch.getLat();
        lng = branch.getLng();
        // Null and empty values both end up as an empty field, so the form never shows the text
        // "null".
        name.setText(branch.getName() != null && !branch.getName().isEmpty() ? branch.getName() : "");
        address.setText(branch.getAddress() != null && !branch.getAddress().isEmpty() ? branch.getAddress() : "");
        mPhone.setText(branch.getMobile() != null && !branch.getMobile().isEmpty() ? branch.getMobile() : "");
        if (branch.getImage() != null && !branch.getImage().isEmpty()) {
            mPhoto.setVisibility(View.VISIBLE);

            // Loads the photo from Picasso's cache only (offline policy) for a fast first try; the
            // error callback below falls back to a normal load that may use the network.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + branch.getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // Second attempt without the offline restriction; if it also fails, the
                    // add-image icon replaces whatever the placeholder left.
                    if (branch.getImage() != null && !branch.getImage().isEmpty()) {
                        Picasso.with(BranchEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + branch.getImage()).placeholder(R.drawable.add_image_icon)
                                .into(mPhoto, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        mPhoto.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onError() {
                                        mPhoto.setImageResource(R.drawable.add_image_icon);
                                    }
                                });
                    }
                }
            });
        } else {
            mPhoto.setImageResource(R.drawable.add_image_icon);
        }
    }

    /**
     * Three outcomes: without location permission it asks for it with request code 3, on API 23
     * and up only, and below 23 nothing happens; with permission but no location available it
     * opens the system location settings; otherwise it opens MapActivity seeded with the current
     * lat/lng, and the answer comes back to onActivityResult as request 1010.
     */
    @BindClick(R.id.location)
    private void location() {
        if (!PermissionUtils.areLocationPermissionsGranted(this)) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 3);
            }
        } else {
            GPS_Tracker gps = new GPS_Tracker(this);
            if (gps.canGetLocation()) {
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("Lat", lat);
                intent.putExtra("Lng", lng);
                startActivityForResult(intent, 1010);
            } else {
                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
    }

    /**
     * Validates the form, then sends the edit; on success the screen closes with a positive update
     * result.
     */
    @BindClick(R.id.submit)
    private void editBranch() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
        } else {
            // Reset errors.
            name.setError(null);
            mPhone.setError(null);
            address.setError(null);
            // Read the current form values.
            String name_txt = name.getText().toString();
            String mobile = mPhone.getText().toString();
            String address_txt = address.getText().toString();
            boolean cancel = false;
            View focusView = null;
            // Each check runs independently so every bad field shows its own error, and focusView
            // ends on the last failing field in the order name, address, phone; for example an
            // empty name and an empty phone leave focus on the phone.
            if (name_txt.isEmpty()) {
                this.name.setError(getString(R.string.error_invalid_name));
                focusView = name;
                cancel = true;
            }
            if (address_txt.isEmpty()) {
                this.address.setError(getString(R.string.error_field_required));
                focusView = address;
                cancel = true;
            }
            if (mobile.isEmpty()) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }
            // The format check runs even after the empty check, so a phone number that fails
            // either one gets the same invalid-phone message.
            if (!Validator.isValidMobile(mobile)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }
            if (cancel) {
                // There was an error; don't submit and focus the last field with an error.
                focusView.requestFocus();
            } else {
                showProgress(true);
                // Every value goes as its own text/plain part; the "" + turns numbers into text,
                // so a latitude of 30.05 is sent as "30.05" and an untouched one as "0.0".
                RequestBody bId = RequestBody.create(MediaType.parse("text/plain"), "" + branch.getId());
                RequestBody bName = RequestBody.create(MediaType.parse("text/plain"), "" + name_txt);
                RequestBody bMobile = RequestBody.create(MediaType.parse("text/plain"), "" + mobile);
                RequestBody bAddress = RequestBody.create(MediaType.parse("text/plain"), "" + address_txt);
                RequestBody bLat = RequestBody.create(MediaType.parse("text/plain"), "" + lat);
                RequestBody bLng = RequestBody.create(MediaType.parse("text/plain"), "" + lng);
                RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                // The second argument is the MD5 of the gym id, and the same id is also sent in
                // plain as gymId.
                subscription = WebService.getInstance().getRouter().editBranch(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, bId, bName, bAddress, bMobile, bLat, bLng)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                showProgress(false);
                            }

                            // A 503 clears the login and gym flags and restarts at the gym list; a
                            // 401 is passed to Tools.logout; any other code just shows the server
                            // message in a snackbar, leaving the form filled so the user can
                            // retry.
                            @Override
                            public void onError(Throwable throwable) {
                                showProgress(false);
                                ErrorMessage message = Tools.errorMessage(throwable);
                                if (message.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent intent = new Intent(BranchEditActivity.this, GymListActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    if (message.getCode() == 401) {
                                        Tools.logout(BranchEditActivity.this);
                                    } else {
                                        snack("" + message.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                // Marks the result as updated before leaving, because
                                // onBackPressed copies status into the result intent.
                                status = "true";
                                onBackPressed();
                            }
                        });
            }
        }
    }

    /**
     * Shows or hides the progress loader, hiding the keyboard when showing it.
     */
    private void showProgress(final boolean show) {
        if (show) {
            hideKeyboard(this, parentLay);
        }
        progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closing the screen cancels the running edit or image request, so its callbacks no
        // longer reach this activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @BindClick(R.id.select_image)
    private void updatePhoto() {
        // A new sheet is created each time and kept in the field so menuOption can dismiss it.
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Relies on updatePhoto having run first, since it dismisses the stored sheet; types 1 and 2
     * both open SelectImageActivity under request code 1, differing only in the "type" extra, and
     * any other value only closes the sheet.
     */
    public void menuOption(int type) {
        attachFragment.dismiss();
        if (type == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (type == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker reports a real choice with "update" set to "true" and the file path in
        // "file"; the photo is shown from the local file at once and uploaded straight away, not
        // with the form.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                mPhoto.setImageURI(Uri.fromFile(new File(data.getStringExtra("file"))));
                changeBranchImage(imagePath);
            }
        } else if (1010 == requestCode && RESULT_OK == resultCode) {
            // A new position counts only when LAT is non-empty; lat and lng are then kept locally
            // and sent on the next submit.
            if (data.getStringExtra("LAT") != null && !data.getStringExtra("LAT").isEmpty()) {
                lat = Double.parseDouble(data.getStringExtra("LAT"));
                lng = Double.parseDouble(data.getStringExtra("LNG"));
                // Clearing the map first removes the old pin, so only the new position is marked;
                // this branch uses mMap, so it expects the map callback to have run already.
                mMap.clear();
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
                mMap.setOnMapClickListener(this);
                mMap.getUiSettings().setAllGesturesEnabled(false);
                markerOptions.position(new LatLng(lat, lng));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_marker));
                mMap.addMarker(markerOptions);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
            }
        }
    }

    private void changeBranchImage(File imagePath) {
        showProgress(true);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
        RequestBody bId = RequestBody.create(MediaType.parse("text/plain"), "" + branch.getId());
        RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        // This replaces any subscription stored by an earlier request, so onDestroy cancels only
        // the most recent call.
        subscription = WebService.getInstance().getRouter().editBranchImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, bId, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        showProgress(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showProgress(false);
                        ErrorMessage message = Tools.errorMessage(throwable);
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(BranchEditActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if (message.getCode() == 401) {
                                Tools.logout(BranchEditActivity.this);
                            } else {
                                snack("" + message.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        // The screen stays open after a photo upload; status is set so the caller
                        // learns of the change when the user leaves.
                        showProgress(false);
                        status = "true";
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed so it returns the same result as the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
