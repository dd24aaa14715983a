/*
 * Lets the user drag the surface child sideways to uncover the views laid out behind it at the end
 * edge. onInterceptTouchEvent records where each gesture starts and takes the events from the
 * children once the finger has moved mostly sideways past the touch slop. onTouchEvent then moves
 * the surface with the finger, clamped between closed and fully open, and on release animates it
 * to the nearer state. onLayout pins the hidden views to the end edge so the reveal width matches
 * what the surface uncovers, and RTL mirrors the direction throughout.
 */
package com.elbedor.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Swipe-to-reveal row: the last child is the surface, the children before it lie behind it at the
 * end edge. Swiping the surface towards the start reveals them; close() slides it back.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Distance in pixels a finger must move before the gesture counts as a drag rather than a tap.
     */
    private final int touchSlop;
    /**
     * Set on each ACTION_DOWN in onInterceptTouchEvent and read by onTouchEvent, so a drag is
     * measured from where the finger landed and from where the surface then was (0 closed, plus or
     * minus the reveal width open).
     */
    private float downX, downY, startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Slides the surface back over the hidden views.
     */
    public void close() {
        View surface = getSurface();
        if (surface != null) {
            surface.animate().translationX(0).setDuration(200).start();
        }
    }

    private void open() {
        View surface = getSurface();
        if (surface != null) {
            // Open means shifted by the reveal width towards the start: negative in LTR, positive
            // in RTL.
            surface.animate().translationX(isRtl() ? getRevealWidth() : -getRevealWidth()).setDuration(200).start();
        }
    }

    private View getSurface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /**
     * Widest of the visible hidden views, with the surface left out as the last child. Before the
     * first layout the widths are 0, so nothing can be revealed yet.
     */
    private int getRevealWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width = Math.max(width, getChildAt(i).getWidth());
            }
        }
        return width;
    }

    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the hidden views always sit at the end edge, whatever their gravity
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // In LTR the child's right edge meets the right padding; in RTL its left edge meets
            // the left padding. The vertical placement chosen by FrameLayout is kept.
            int l = isRtl() ? getPaddingLeft() : right - left - getPaddingRight() - w;
            child.layout(l, child.getTop(), l + w, child.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = getSurface() != null ? getSurface().getTranslationX() : 0;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a mostly horizontal move takes the events, so vertical scrolling in a
                // parent still works; returning true sends the rest of the gesture to
                // onTouchEvent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    disallowParentIntercept();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = getSurface();
        if (surface == null) {
            return false;
        }
        int reveal = getRevealWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN keeps the events coming when no child handled it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    disallowParentIntercept();
                }
                if (dragging) {
                    float t = startTranslation + dx;
                    // In LTR with a reveal width of 200 and the row open (start -200), a 50 pixel
                    // drag towards the end gives -150; anything past 0 or -200 is clamped.
                    surface.setTranslationX(isRtl() ? Math.max(0, Math.min(reveal, t)) : Math.max(-reveal, Math.min(0, t)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The threshold is half the reveal width: with 200, a surface at -120 opens to
                // -200 and one at -80 closes. A tap never becomes a drag, so it always closes.
                if (dragging && Math.abs(surface.getTranslationX()) > reveal / 2f) {
                    open();
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
