/*
 * Builds each TextView that a ViewSwitcher requests, centred when asked and styled with the text
 * appearance resource fixed at construction.
 */
package com.elbedor.utilities.smoothviewpager.utils;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class Txt_Factory implements ViewSwitcher.ViewFactory {

    final int styleId;
    final boolean center;
    final Context mContext;

    public Txt_Factory(int styleId, boolean center, Context context) {
        this.styleId = styleId;
        this.center = center;
        this.mContext = context;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(mContext);

        if (center)
            t.setGravity(Gravity.CENTER);
        // Below API 23 (M), only the Context-taking setTextAppearance exists; from M on, the
        // single-argument form applies the same style.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            t.setTextAppearance(mContext, styleId);
        } else
            t.setTextAppearance(styleId);

        return t;
    }
}
