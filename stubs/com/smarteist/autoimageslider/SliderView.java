// Stand-in for Auto Image Slider (com.github.smarteist:autoimageslider), which no registry serves: a FrameLayout
// holding an androidx ViewPager over a SliderViewAdapter, moving to the next page every few seconds when cycling.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the pages of its adapter in a ViewPager; once started it moves one page every scroll time, to the right
 * (wrapping to the first) or, for any other direction, to the left.
 */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private boolean cycling;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                // Every direction other than AUTO_CYCLE_DIRECTION_RIGHT steps one page to the left
                // here, wrapping from the first page to the last. The library also has
                // AUTO_CYCLE_DIRECTION_BACK_AND_FORTH, which turns back at either end, and this
                // stub does not do that.
                int step = direction == AUTO_CYCLE_DIRECTION_RIGHT ? 1 : -1;
                pager.setCurrentItem((pager.getCurrentItem() + step + count) % count, true);
            }
            if (autoCycle) {
                handler.postDelayed(this, scrollTimeInSec * 1000L);
            } else {
                cycling = false;
            }
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(final SliderViewAdapter<?> adapter) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SliderViewAdapter.ViewHolder holder = adapter.createPage(container, position);
                container.addView(holder.itemView);
                return holder;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(((SliderViewAdapter.ViewHolder) object).itemView);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == ((SliderViewAdapter.ViewHolder) object).itemView;
            }
        });
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int scrollTimeInSec) {
        this.scrollTimeInSec = scrollTimeInSec;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        cycling = true;
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
