// Stands in for AMap's search point (com.amap.api.services.core.LatLonPoint): toString gives
// "lat,lng", e.g. "30.5,114.3".
package com.amap.api.services.core;

/**
 * The coordinates are fixed here. AMap's own LatLonPoint also offers setLatitude and setLongitude.
 */
public final class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
