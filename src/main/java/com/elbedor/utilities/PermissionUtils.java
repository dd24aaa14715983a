package com.elbedor.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission groups the app asks for and checks whether they are granted (checks only:
 * callers ask for what is missing with requestPermissions).
 */
public class PermissionUtils {

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] IMAGE_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null || permissions == null) {
            return true;
        }
        if (permissions == LOCATION_PERMISSIONS) {
            // Precise location may be refused while approximate location is granted (Android 12
            // and later); approximate alone reads a position, and precise always comes with it.
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Camera and storage reading, what taking or choosing a photo needs.
     */
    public static boolean areImagePermissionsGranted(Activity activity) {
        return hasPermissions(activity, IMAGE_PERMISSIONS);
    }

    public static boolean areLocationPermissionsGranted(Activity activity) {
        return hasPermissions(activity, LOCATION_PERMISSIONS);
    }
}
