package com.elbedor.utilities.smoothviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Holder of the smooth slider views (the text factory for its captions is in utils).
 */
public final class Smoolider {

    private Smoolider() {
    }

    /**
     * ViewPager whose page changes (swipe settle or setCurrentItem) glide over a fixed, longer time
     * with a decelerating curve. In XML it is declared as
     * {@code <view class="com.elbedor.utilities.smoothviewpager.Smoolider$SmoothViewpager" .../>}.
     */
    public static class SmoothViewpager extends ViewPager {

        private static final int DURATION = 600;

        public SmoothViewpager(Context context) {
            super(context);
            smoothen(context);
        }

        public SmoothViewpager(Context context, AttributeSet attrs) {
            super(context, attrs);
            smoothen(context);
        }

        private void smoothen(Context context) {
            try {
                // ViewPager keeps its Scroller private; replacing it is the only way to set the duration
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                field.set(this, new Scroller(context, new DecelerateInterpolator(1.5f)) {
                    @Override
                    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                        super.startScroll(startX, startY, dx, dy, DURATION);
                    }

                    @Override
                    public void startScroll(int startX, int startY, int dx, int dy) {
                        super.startScroll(startX, startY, dx, dy, DURATION);
                    }
                });
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
