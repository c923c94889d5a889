/*
 * Forwards the platform ScaleGestureDetector's pinch steps to PhotoScaleDetector's gesture
 * listener as a factor and a focus point.
 */
package com.welvatia.base.photo.widget;

import android.view.ScaleGestureDetector;

/**
 * Passes each pinch step of the detector to its gesture listener.
 */
class PhotoScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    final PhotoScaleDetector detector;

    PhotoScaleListener(PhotoScaleDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onScale(ScaleGestureDetector d) {
        if (detector.gestureListener != null) {
            detector.gestureListener.onScale(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
        }
        // Returning true marks the step handled, so the detector measures the next factor from
        // this event.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector d) {
        // Returning true lets the detector go on tracking the gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector d) {
    }
}
