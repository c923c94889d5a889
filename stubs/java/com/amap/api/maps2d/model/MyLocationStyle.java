// Stands in for AMap's own-location style (com.amap.api.maps2d.model.MyLocationStyle): the icon is
// kept; the stand-in map draws the own location as a dot.
package com.amap.api.maps2d.model;

public final class MyLocationStyle {

    BitmapDescriptor icon;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
