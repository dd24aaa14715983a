package com.elbedor.utilities.rx_paparazzo2.entities.size;

import android.content.Context;

/**
 * Scales the image down so that its longest side is at most maxImageSize pixels.
 */
public class CustomMaxSize extends Size {

    private final int maxImageSize;

    public CustomMaxSize(int maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    @Override
    public int getMaxSide(Context context) {
        return maxImageSize;
    }
}
