// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart), which no registry serves: a plain
// renderer stand-in that keeps the data, texts, legend, axes and formatters the app sets and draws nothing.
// This file: the easing function the app passes to animateY.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Easing functions for chart animations.
 */
public class Easing {

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            float t = input * 2f;
            return t < 1f ? 0.5f * t * t : -0.5f * ((t - 1f) * (t - 3f) - 1f);
        }
    };

    /**
     * An animation curve.
     */
    public interface EasingFunction extends TimeInterpolator {
    }
}
