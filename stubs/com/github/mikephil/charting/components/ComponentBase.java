// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart), which no registry serves: a plain
// renderer stand-in that keeps the data, texts, legend, axes and formatters the app sets and draws nothing.
// This file: what every chart component has.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * A chart component that can be turned off; its text styling is accepted and not drawn.
 */
public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setYOffset(float offset) {
    }
}
