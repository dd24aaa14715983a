package com.elbedor.utilities;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device position once, from the newest last known fix of the location providers.
 * canGetLocation() is true while the GPS or the network provider is switched on; the coordinates
 * are 0 when the location permission is missing or no fix is known yet.
 */
public class GPS_Tracker {

    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GPS_Tracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        canGetLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!PermissionUtils.hasPermissions(context, PermissionUtils.LOCATION_PERMISSIONS)) {
            return;
        }
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
