/*
 * Shows its drawable through a matrix built from two parts. baseMatrix fits the image into the
 * padded area, and zoomMatrix holds the user's pinch, double tap and pan, applied after it in view
 * coordinates. Gesture callbacks change zoomMatrix and call apply(), which corrects its
 * translation so the image cannot drift out of the view, then hands base followed by zoom to the
 * ImageView. A new image or a new size rebuilds the fit and drops the zoom.
 */
package com.elbedor.utilities.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its image and lets the user zoom it with a pinch (up to 4x) or a double tap
 * (2x / back to fit) and pan the zoomed image with one finger.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Limits are relative to the fitted size: 1 is fit, 4 is four times it.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Scratch matrix for base followed by zoom, reused on every apply.
     */
    private final Matrix drawMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Calls the super method directly because this class's setScaleType ignores every request.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the step so the total stays between 1 and 4. At scale 3 a pinch factor of
                // 1.5 becomes 4/3, reaching exactly 4; at scale 1 a factor of 0.8 becomes 1, so
                // the image never shrinks below fit.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down event lets the detector go on to report scrolls and double
                // taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so the
                // image moves by their negation.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 1.01 rather than 1 absorbs float error, so a fitted image counts as not zoomed.
                if (getScale() > 1.01f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps confirmed not to be a double tap are passed on as clicks.
                return performClick();
            }
        });
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // zoomMatrix is only scaled uniformly and translated, so its x scale is the zoom factor.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        reset();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        reset();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // zooming needs the matrix scale type
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    private void reset() {
        if (zoomMatrix == null) {
            // called by the super constructor, before the fields exist
            return;
        }
        Drawable d = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        zoomMatrix.reset();
        // Without a drawable, a laid-out size or intrinsic dimensions, the base stays identity.
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Keeps the zoomed image inside the view (centred while smaller) and shows it.
     */
    private void apply() {
        if (zoomMatrix == null) {
            return;
        }
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(r);
            float w = getWidth() - getPaddingLeft() - getPaddingRight();
            float h = getHeight() - getPaddingTop() - getPaddingBottom();
            // An image smaller than the view is centred. A larger one has any gap at an edge
            // pulled back: width 1000 with the image at 50..2050 gets dx -50, so its left edge
            // sits at 0, while one at -300..1700 gets 0.
            float dx = r.width() <= w ? (w - r.width()) / 2f - r.left : Math.min(0, -r.left) + Math.max(0, w - r.right);
            float dy = r.height() <= h ? (h - r.height()) / 2f - r.top : Math.min(0, -r.top) + Math.max(0, h - r.bottom);
            // The correction is stored in zoomMatrix itself, so the next gesture starts from the
            // corrected position.
            zoomMatrix.postTranslate(dx, dy);
        }
        // Rebuilt after the correction so the shown matrix includes it.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Scroll and double tap are skipped while a pinch runs, so a two-finger gesture does not
        // also pan.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While the image is zoomed, the parent may not take the gesture, so a one-finger drag
        // pans the image instead of scrolling an enclosing view.
        if (getScale() > 1.01f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consumes, so the rest of each gesture keeps arriving here.
        return true;
    }
}
