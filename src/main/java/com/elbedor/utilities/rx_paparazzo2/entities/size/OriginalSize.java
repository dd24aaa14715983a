package com.elbedor.utilities.rx_paparazzo2.entities.size;

import android.content.Context;

/**
 * Keeps the image at its own size.
 */
public class OriginalSize extends Size {

    @Override
    public int getMaxSide(Context context) {
        return Integer.MAX_VALUE;
    }
}
