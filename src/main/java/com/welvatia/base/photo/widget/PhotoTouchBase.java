/*
 * Tracks the fingers' centre across touch events. Down records it, and a finger being added or
 * lifted rebases it. Moves build up until they pass the slop and then report deltas to the
 * listener. Up or cancel ends the drag. Subclasses override isScaleInProgress so that drag reports
 * pause during a pinch.
 */
package com.welvatia.base.photo.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns touch moves into drags. The drag follows the centre of all fingers down, and starts only
 * once it has moved past the touch slop. Subclasses add scale detection.
 */
class PhotoTouchBase {

    /**
     * Package-private so subclasses and helpers can reach it; it may be null, and every use checks
     * for that.
     */
    PhotoGestureListener gestureListener;

    /**
     * Touch slop in pixels, scaled for this device.
     */
    private final float touchSlop;
    private float lastX, lastY;
    private boolean dragging;

    PhotoTouchBase(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGestureListener(PhotoGestureListener listener) {
        this.gestureListener = listener;
    }

    public boolean isScaleInProgress() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastX = focusX(event);
                lastY = focusY(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The centre jumps when a finger is added or lifted, so the drag restarts from it.
                lastX = focusX(event);
                lastY = focusY(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = focusX(event), y = focusY(event);
                float dx = x - lastX, dy = y - lastY;
                if (!dragging) {
                    // Until the slop is passed, the last point stays at the down point, so
                    // distance is measured from there; e.g. with slop 8, a move to (3,4) gives 5
                    // and does not drag, and a move to (6,8) gives 10, starts dragging and reports
                    // (6,8).
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    if (gestureListener != null && !isScaleInProgress()) {
                        // Reports are suppressed during a scale, but the last point still
                        // advances, so no jump follows when the pinch ends.
                        gestureListener.onDrag(dx, dy);
                    }
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private static float focusX(MotionEvent event) {
        return focus(event, true);
    }

    private static float focusY(MotionEvent event) {
        return focus(event, false);
    }

    /** Average position of the fingers that stay down (a finger being lifted is left out). */
    private static float focus(MotionEvent event, boolean x) {
        // On POINTER_UP the lifted finger is still in the event, so its index is skipped; e.g.
        // fingers at x 100 and 300 with the second one lifting gives 100.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) continue;
            sum += x ? event.getX(i) : event.getY(i);
            count++;
        }
        // Guards the division: when no pointer is counted, 0 is returned.
        return count > 0 ? sum / count : 0;
    }
}
