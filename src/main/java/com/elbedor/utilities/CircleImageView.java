/*
 * Clips drawing to a circle centred in the padded area. The path is rebuilt on every draw, so it
 * follows changes to size and padding. The background is drawn before onDraw, so it stays outside
 * the clip.
 */
package com.elbedor.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose content is clipped to the largest circle that fits its padded bounds.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * One path is reused across draws instead of being allocated every frame.
     */
    private final Path circle = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        circle.reset();
        // For a 100x60 view with 10 padding on each side, w=80 and h=40, so the circle is centred
        // at (50,30) with radius 20.
        circle.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Saving and restoring the canvas keeps the clip from reaching anything drawn after the
        // image.
        int save = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
