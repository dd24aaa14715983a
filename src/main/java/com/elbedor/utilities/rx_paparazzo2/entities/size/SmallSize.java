package com.elbedor.utilities.rx_paparazzo2.entities.size;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Scales the image down to a quarter of the screen's longest side.
 */
public class SmallSize extends Size {

    @Override
    public int getMaxSide(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(1, Math.max(metrics.widthPixels, metrics.heightPixels) / 4);
    }
}
