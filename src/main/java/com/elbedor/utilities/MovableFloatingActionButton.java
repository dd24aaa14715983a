/*
 * Moves the button with the finger inside its parent. Each constructor registers the button as its
 * own touch listener. DOWN records the start point and offset. MOVE turns into a drag once the
 * finger passes the touch slop and places the button clamped within the parent's bounds less its
 * margins. UP clicks only when no drag happened.
 */
package com.elbedor.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating action button the user can drag anywhere inside its parent; a touch that does not move
 * beyond the touch slop is still a click.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * dX and dY are the view's position minus the finger's raw screen position at DOWN. Adding
     * them to later raw positions keeps the same point of the button under the finger.
     */
    private float downRawX, downRawY, dX, dY;
    private boolean dragging;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Example: the view at x=100 and a raw finger x of 300 give dX=-200, so moving the
                // finger to 350 puts the view at x=150.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                dragging = false;
                view.setPressed(true);
                // Consuming DOWN is what makes the later MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // The slop is compared with the straight-line distance from the DOWN point. Once
                // set, dragging stays true until the next DOWN.
                if (!dragging && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > slop) {
                    dragging = true;
                    view.setPressed(false);
                }
                if (dragging) {
                    View parent = (View) view.getParent();
                    // Without margin layout params, zero margins are used.
                    ViewGroup.MarginLayoutParams lp = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                            ? (ViewGroup.MarginLayoutParams) view.getLayoutParams() : new ViewGroup.MarginLayoutParams(0, 0);
                    // Example: parent width 1080, button 168 and right margin 32 cap x at 880,
                    // with the left margin as the floor. If the button is wider than the room, the
                    // floor wins.
                    float x = Math.max(lp.leftMargin, Math.min(parent.getWidth() - view.getWidth() - lp.rightMargin, event.getRawX() + dX));
                    float y = Math.max(lp.topMargin, Math.min(parent.getHeight() - view.getHeight() - lp.bottomMargin, event.getRawY() + dY));
                    view.setX(x);
                    view.setY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                if (!dragging) {
                    // A touch that never passed the slop is delivered as a normal click to the
                    // click listeners.
                    return performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only clears the pressed look and never clicks.
                view.setPressed(false);
                return true;
            default:
                return false;
        }
    }
}
