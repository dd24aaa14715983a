package com.elbedor.utilities.rx_paparazzo2.entities.size;

import android.content.Context;

import java.io.Serializable;

/**
 * Size a picked image is scaled down to: the longest side it may keep, in pixels.
 */
public abstract class Size implements Serializable {

    public abstract int getMaxSide(Context context);
}
