// Stands in for AMap's camera change (com.amap.api.maps2d.CameraUpdate): a new centre and/or zoom
// that AMap.moveCamera applies to the held camera.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
