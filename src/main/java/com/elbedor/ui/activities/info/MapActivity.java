/*
 * Lets the user choose a map position and hands it back to the caller. The map loads
 * asynchronously, and once it is ready the screen either centres on the device location or asks
 * for location permissions. The permission reply, a return with request code 1000 and a tap on the
 * location button each lead to getMyLocation, which animates the camera to the tracked position.
 * Tapping done returns the camera's centre as the "LAT" and "LNG" string extras with RESULT_OK,
 * while back or home finish without a result.
 */
package com.elbedor.ui.activities.info;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.GPS_Tracker;
import com.elbedor.utilities.PermissionUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

@BindLayout(R.layout.activity_info_pick_location)
public class MapActivity extends AppActivity implements OnMapReadyCallback {

    /**
     * These start values are never sent to the camera; each fix read from GPS_Tracker replaces
     * them.
     */
    double Lat2 = 26.8206, Lng2 = 30.8025;
    GPS_Tracker gps;
    @BindView(R.id.fab)
    FloatingActionButton location;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    String Lat, Lng;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initToolbar();

        Intent intent = getIntent();
        Lat = intent.getStringExtra("Lat");
        Lng = intent.getStringExtra("Lng");

        // getMapAsync calls onMapReady later, so mMap stays null until then, which is why
        // DoneLocation checks it.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    private void initToolbar()
    {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mMap = googleMap;

        // With permissions held, the location button is shown and the camera moves at once.
        // Otherwise a runtime request with code 3 is made and answered in
        // onRequestPermissionsResult. Below API 23 nothing is requested and the button keeps its
        // layout visibility.
        if (PermissionUtils.hasPermissions(this, PermissionUtils.LOCATION_PERMISSIONS))
        {
            location.setVisibility(View.VISIBLE);
            getMyLocation();
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 3);
            }
        }
    }

    /**
     * Runs from the fab click and from every permission path, creating a new GPS_Tracker each time
     * and reading one fix.
     */
    @BindClick(R.id.fab)
    private void getMyLocation()
    {
        gps = new GPS_Tracker(getApplicationContext());
        if (gps.canGetLocation()) {
            Lat2 = gps.getLatitude();
            Lng2 = gps.getLongitude();

            // A zero latitude or longitude counts as no fix and leaves the camera where it is; for
            // example a reading of (0.0, 31.2) is ignored.
            if(Lat2 != 0 && Lng2 != 0) {
                moveCamera(Lat2, Lng2, true);
            }
        }
    }

    /**
     * Clears anything drawn on the map, then centres on the point at zoom level 14; animate
     * chooses a smooth transition over an instant jump.
     */
    private void moveCamera(double lat, double lng, boolean animate)
    {
        mMap.clear();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat,lng), 14);
        if (animate){
            mMap.animateCamera(cameraUpdate);
        }
        else {
            mMap.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 re-runs the map and permission flow. The map is requested again only on
        // RESULT_OK, while the permission check below runs for any result code.
        if(requestCode == 1000){
            if(resultCode == RESULT_OK){
                mapFragment.getMapAsync(this);
            }

            if (PermissionUtils.hasPermissions(this, PermissionUtils.LOCATION_PERMISSIONS))
            {
                location.setVisibility(View.VISIBLE);
                getMyLocation();
            }
            else
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 3);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3 is handled, and the grant is confirmed by checking the permissions
        // again rather than by reading grantResults.
        if (requestCode == 3 && PermissionUtils.hasPermissions(this, PermissionUtils.LOCATION_PERMISSIONS))
        {
            location.setVisibility(View.VISIBLE);
            getMyLocation();
        }
    }

    @BindClick(R.id.done)
    void DoneLocation()
    {
        if (mMap == null) {
            return;
        }
        // The chosen point is the centre of the current camera view, so the user picks a place by
        // panning the map under it.
        LatLng latLng = mMap.getCameraPosition().target;

        Intent intent = new Intent();
        // Coordinates are sent as strings by concatenation, e.g. 30.05 becomes "30.05".
        intent.putExtra("LAT", latLng.latitude + "");
        intent.putExtra("LNG", latLng.longitude + "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED and no coordinates.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }
}
