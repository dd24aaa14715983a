/*
 * Times the stories: each Bar owns a ValueAnimator that scales its front view from 0 to 1 over
 * storyDuration. Only the bar at current is meant to run, and when its animator ends on its own it
 * calls next, which starts the following bar and calls onNext, or calls onComplete after the last
 * one. skip and reverse move current directly and tell the listener, while startStories sets the
 * position silently. Calls are expected in the order setStoriesCount, setStoryDuration, then
 * startStories; until startStories runs, current is -1 and skip, reverse, pause and resume do
 * nothing.
 */
package com.elbedor.utilities.storyview.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.elbedor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of progress bars, one per story (layout partial_pausable_progress: back_progress is the
 * track, front_progress fills up while the story runs, max_progress shows a finished story).
 * The running bar fills in the story duration, then the next one starts; the listener hears of
 * every step.
 */
public class StoriesProgressView extends LinearLayout {

    /**
     * Told when the shown story moves on, goes back, or the last one ends.
     */
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final List<Bar> bars = new ArrayList<>();
    private long storyDuration = 2000;
    /**
     * -1 means no story has been started.
     */
    private int current = -1;
    private StoriesListener storiesListener;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        // Cancels the old bars' animators before they are dropped, so an old bar cannot end later
        // and call next.
        destroy();
        bars.clear();
        removeAllViews();
        // A 2 dp gap in pixels, for example 6 px at density 3; width 0 with weight 1 gives every
        // bar an equal share of the row.
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            Bar bar = new Bar(i);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMarginStart(i == 0 ? 0 : gap);
            addView(bar.root, params);
            bars.add(bar);
        }
    }

    public void setStoryDuration(long storyDuration) {
        this.storyDuration = storyDuration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    /**
     * Marks the stories before {@code from} as seen and runs story {@code from}.
     */
    public void startStories(int from) {
        // Any index outside the bars is ignored, which means every index when there are no bars.
        if (from < 0 || from >= bars.size()) {
            return;
        }
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).show(i < from);
        }
        current = from;
        // Unlike skip and reverse, this does not call the listener.
        bars.get(from).start();
    }

    public void skip() {
        if (current < 0) {
            return;
        }
        // show cancels this bar's animator first, so its end listener cannot call next a second
        // time.
        bars.get(current).show(true);
        next();
    }

    public void reverse() {
        if (current < 0) {
            return;
        }
        bars.get(current).show(false);
        // On the first story the bar just restarts and onPrev is not called.
        if (current > 0) {
            current--;
            bars.get(current).start();
            if (storiesListener != null) {
                storiesListener.onPrev();
            }
        } else {
            bars.get(current).start();
        }
    }

    public void pause() {
        if (current >= 0 && bars.get(current).animator != null) {
            bars.get(current).animator.pause();
        }
    }

    public void resume() {
        if (current >= 0 && bars.get(current).animator != null) {
            bars.get(current).animator.resume();
        }
    }

    public void destroy() {
        for (Bar bar : bars) {
            bar.cancel();
        }
    }

    private void next() {
        // With 3 bars, current 1 becomes 2 and onNext is called; at current 2, onComplete is
        // called and current stays 2.
        if (current + 1 < bars.size()) {
            current++;
            bars.get(current).start();
            if (storiesListener != null) {
                storiesListener.onNext();
            }
        } else if (storiesListener != null) {
            storiesListener.onComplete();
        }
    }

    /**
     * One story's bar.
     */
    private final class Bar {
        final View root;
        final View front;
        final View max;
        /**
         * Lets the end listener check that this bar is still the current one before it advances.
         */
        final int index;
        ValueAnimator animator;

        Bar(int index) {
            this.index = index;
            root = LayoutInflater.from(getContext()).inflate(R.layout.partial_pausable_progress, StoriesProgressView.this, false);
            front = root.findViewById(R.id.front_progress);
            max = root.findViewById(R.id.max_progress);
            show(false);
        }

        /**
         * A seen bar shows as full (max), an unseen one as an empty track.
         */
        void show(boolean seen) {
            cancel();
            max.setVisibility(seen ? VISIBLE : INVISIBLE);
            front.setVisibility(INVISIBLE);
        }

        void start() {
            cancel();
            max.setVisibility(INVISIBLE);
            front.setVisibility(VISIBLE);
            front.setScaleX(0f);
            final ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
            a.setDuration(storyDuration);
            a.setInterpolator(new LinearInterpolator());
            a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The pivot is set on every frame because the width is only known after
                    // layout; in RTL the pivot is the right edge, so the fill grows from that
                    // side.
                    front.setPivotX(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? front.getWidth() : 0);
                    front.setScaleX((float) animation.getAnimatedValue());
                }
            });
            a.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // ValueAnimator.cancel also calls onAnimationEnd, but cancel clears the field
                    // first, so only a natural end passes this check.
                    if (animator == a) {
                        animator = null;
                        max.setVisibility(VISIBLE);
                        front.setVisibility(INVISIBLE);
                        // Only advances when this bar is still current, so an ending bar that is
                        // no longer current does not move the stories.
                        if (index == current) {
                            next();
                        }
                    }
                }
            });
            animator = a;
            a.start();
        }

        void cancel() {
            if (animator != null) {
                // The field is cleared before cancel so the end listener can tell a cancel from a
                // natural end.
                ValueAnimator a = animator;
                animator = null;
                a.cancel();
            }
        }
    }
}
