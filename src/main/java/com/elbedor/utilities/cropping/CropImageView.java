/*
 * Draws the crop overlay after the children so it lies over the image. Everything outside a
 * centred square is darkened, and the square gets a white outline. The square is recomputed from
 * the current size on every draw.
 */
package com.elbedor.utilities.cropping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Crop area of the crop screen: a frame layout that holds the image and draws a centred square crop
 * window over its children, dimming what lies outside it.
 */
public class CropImageView extends FrameLayout {

    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        dim.setColor(Color.argb(140, 0, 0, 0));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        // 2 density-independent pixels converted to pixels.
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The square takes 90% of the shorter side: a 1000 x 600 view gives side 540 at left 230,
        // top 30.
        float side = Math.min(getWidth(), getHeight()) * 0.9f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        outside.reset();
        // Even-odd filling turns the inner square into a hole, so only the area around it is
        // dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(left, top, left + side, top + side, Path.Direction.CW);
        canvas.drawPath(outside, dim);
        canvas.drawRect(left, top, left + side, top + side, border);
    }
}
