/*
 * Callbacks for drag offsets, scaling about a focus point, and a combined translate, scale and
 * rotate step.
 */
package com.welvatia.base.photo.widget;

public interface PhotoGestureListener {
    
    void onDrag(float dx, float dy);
    void onScale(float scaleFactor, float focusX, float focusY);
    void onTransform(float tx, float ty, float scaleFactor, float rotation);
    
}
