/*
 * A linear zoom animation. Each run takes the elapsed fraction t of 200 ms and sets the scale to
 * fromScale plus t times the change, about a fixed focus point. It reposts itself until t reaches
 * 1, and the start time is taken when it is constructed.
 */
package com.welvatia.base.photo.widget;

/**
 * Moves the zoom of a PhotoView from one scale to another over a short time, one step per frame.
 */
class AnimatedZoomRunnable implements Runnable {

    private static final long DURATION_MS = 200;

    final PhotoView photoView;
    private final float fromScale, toScale, focusX, focusY;
    private final long startTime;

    AnimatedZoomRunnable(PhotoView photoView, float fromScale, float toScale, float focusX, float focusY) {
        this.photoView = photoView;
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void run() {
        // E.g. 100 ms in, going from 1 to 3, gives t 0.5 and scale 2; the min clamps late frames
        // so that the last step ends at toScale.
        float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) DURATION_MS);
        photoView.scaleTo(fromScale + (toScale - fromScale) * t, focusX, focusY);
        if (t < 1f) {
            ViewPostHelper.postCompat(photoView, this);
        }
    }
}
