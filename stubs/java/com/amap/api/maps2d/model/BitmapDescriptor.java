// Stands in for AMap's marker image (com.amap.api.maps2d.model.BitmapDescriptor): the drawable
// resource it was made from.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
