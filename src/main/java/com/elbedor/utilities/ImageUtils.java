package com.elbedor.utilities;

import android.content.Context;

/**
 * Image helpers: whether the permissions needed to take or read images are granted.
 */
public class ImageUtils {

    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionUtils.hasPermissions(context, permissions);
    }
}
