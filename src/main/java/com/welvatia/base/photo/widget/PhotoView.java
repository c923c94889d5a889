/*
 * Shows the drawable fitted into the padded content area and layers the user's zoom and drag on
 * top of that fit. Touch events go to a tap detector and a scale detector, which call back into
 * onScale, onDrag, onTransform and the tap methods. Every change runs through applyMatrix, which
 * combines baseMatrix and suppMatrix and pulls the picture back inside the view. A new drawable or
 * a size change rebuilds the fit and drops any zoom.
 */
package com.welvatia.base.photo.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture fitted and centred, and lets the user zoom it: pinch between
 * 1x and 3x, double tap to zoom to 2x at the tap and back to 1x, and drag a zoomed picture. A
 * single tap counts as a click.
 */
public class PhotoView extends ImageView implements PhotoGestureListener,
        GestureDetector.OnDoubleTapListener {

    /**
     * Zoom limits apply to suppMatrix only, so 1x always means the fitted size.
     */
    private static final float MIN_SCALE = 1f, MID_SCALE = 2f, MAX_SCALE = 3f;

    /** Fits the drawable into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and drag on top of the fitted picture. */
    private final Matrix suppMatrix = new Matrix();
    /**
     * baseMatrix followed by suppMatrix; the matrix actually given to the ImageView.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch buffer for reading matrix entries, reused to avoid allocating on every touch.
     */
    private final float[] values = new float[9];
    /**
     * Reused target for mapping the drawable bounds through drawMatrix.
     */
    private final RectF displayRect = new RectF();

    private final PhotoScaleDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect while the scale type is MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new PhotoScaleDetector(context);
        scaleDetector.setOnGestureListener(this);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        tapDetector.setOnDoubleTapListener(this);
        // At this point the size is usually zero, so this only resets the matrices until
        // onSizeChanged supplies real dimensions.
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor can call this before the fields exist.
        if (scaleDetector != null) {
            updateBaseMatrix();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Refits the picture for the new resource and drops the current zoom.
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so every size change rebuilds it and resets the zoom.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // While zoomed in, drags move the picture instead of paging the parent.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        // Both detectors see every event, and returning true keeps this view receiving the rest of
        // the gesture.
        tapDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        return true;
    }

    /** Current zoom, 1 when the picture is just fitted. */
    public float getScale() {
        suppMatrix.getValues(values);
        // Scaling is always uniform, so the X scale stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Two-finger movement is handled as a zoom, so a drag during a scale is ignored.
        if (scaleDetector.isScaleInProgress()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        scaleTo(getScale() * scaleFactor, focusX, focusY);
    }

    /** Rotation is not supported; the rest is a zoom around the view centre and a drag. */
    @Override
    public void onTransform(float tx, float ty, float scaleFactor, float rotation) {
        // The zoom is centred on the view and the translation is applied afterwards; rotation is
        // ignored.
        onScale(scaleFactor, getWidth() / 2f, getHeight() / 2f);
        onDrag(tx, ty);
    }

    /** Zooms to the given scale (kept within 1x to 3x) around the focus point. */
    void scaleTo(float scale, float focusX, float focusY) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        // Converts the absolute target into a relative step, e.g. current 2.5 and requested 4
        // clamp to 3, giving factor 1.2.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return performClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = getScale();
        // Below 2x goes to 2x (1.5 becomes 2); 2x or more goes back to 1x.
        float target = scale < MID_SCALE ? MID_SCALE : MIN_SCALE;
        ViewPostHelper.postCompat(this, new AnimatedZoomRunnable(this, scale, target, e.getX(), e.getY()));
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Resetting suppMatrix here is why a refit always discards the user's zoom and drag.
        baseMatrix.reset();
        suppMatrix.reset();
        // Zero view or drawable sizes leave baseMatrix as identity, so there is never a division
        // by zero.
        if (d != null && viewWidth > 0 && viewHeight > 0
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // For example, a 400x200 drawable in a 200x200 area scales by 0.5 to 200x100 and is
            // shifted down 50 to centre it.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the picture on screen: a side smaller than the view is centred, a larger side may not
     * leave a gap at either edge. Then shows the result.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // displayRect now holds the picture's on-screen bounds in content coordinates.
            drawMatrix.mapRect(displayRect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            // The correction is folded into suppMatrix so later gestures start from the corrected
            // position.
            suppMatrix.postTranslate(
                    boundsShift(displayRect.left, displayRect.right, viewWidth),
                    boundsShift(displayRect.top, displayRect.bottom, viewHeight));
        }
        // drawMatrix is rebuilt because suppMatrix may have just moved.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift for one axis. Example with viewSize 300: 250..550 shifts by -250 to
     * 0..300; 20..520 shifts by -20; -300..200 shifts by 100 so the end meets the edge.
     */
    private static float boundsShift(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
