/*
 * Adds pinch detection on top of PhotoTouchBase: each event goes first to a platform
 * ScaleGestureDetector, whose callbacks reach a PhotoScaleListener bound to this object, and then
 * to the base class.
 */
package com.welvatia.base.photo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(Build.VERSION_CODES.FROYO)
class PhotoScaleDetector extends PhotoTouchBase {
    private final ScaleGestureDetector.OnScaleGestureListener listener = new PhotoScaleListener(this);
    
    private final ScaleGestureDetector detector;

    public PhotoScaleDetector(final Context context) {
        super(context);
        detector = new ScaleGestureDetector(context, listener);
    }

    @Override
    public boolean isScaleInProgress() {
        return detector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feeding the scale detector first lets its callbacks fire before the base class handles
        // the same event.
        detector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

}
