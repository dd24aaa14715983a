/*
 * Lets the user drag the layout down to close it. onInterceptTouchEvent watches every gesture and
 * takes it over once the finger has moved down more than the touch slop and more than sideways;
 * onTouchEvent then moves and fades the layout. downX, downY and dragging are shared between the
 * two methods. On release the layout either slides away over 150 ms and then calls the listener,
 * or slides back.
 */
package com.elbedor.utilities.storyview.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Frame layout the user can pull down to dismiss: it follows the finger and fades; let go past a
 * quarter of its height it tells its listener, otherwise it springs back.
 */
public class PullDismissLayout extends FrameLayout {

    /**
     * Told when the layout was pulled far enough to be closed.
     */
    public interface Listener {
        void onDismissed();
    }

    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the layout's own translation changes during the
     * drag, which would shift view-relative coordinates.
     */
    private float downX, downY;
    private boolean dragging;
    private Listener listener;

    public PullDismissLayout(Context context) {
        this(context, null);
    }

    public PullDismissLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDismissLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // With touchSlop 24, a move of 30 px down and 10 px sideways starts a drag; 30 px
                // down and 40 px sideways does not.
                if (dy > touchSlop && dy > Math.abs(ev.getRawX() - downX)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture comes to onTouchEvent and the children
        // get a cancel.
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child took the DOWN, so the following moves arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Upward movement counts as 0.
                float dy = Math.max(0, ev.getRawY() - downY);
                if (!dragging && (dy <= touchSlop || dy <= Math.abs(ev.getRawX() - downX))) {
                    return true;
                }
                dragging = true;
                setTranslationY(dy);
                // With height 2000, dy 500 gives alpha 0.75, and alpha never drops below 0.3;
                // Math.max(1, height) avoids dividing by zero before layout.
                setAlpha(1f - Math.min(0.7f, dy / Math.max(1, getHeight())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With height 2000, a release below 500 px of travel springs back, and one past it
                // closes.
                if (getTranslationY() > getHeight() / 4f) {
                    animate().translationY(getHeight()).alpha(0f).setDuration(150).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDismissed();
                            }
                        }
                    }).start();
                } else {
                    animate().translationY(0).alpha(1f).setDuration(150).start();
                }
                return true;
            default:
                return true;
        }
    }
}
