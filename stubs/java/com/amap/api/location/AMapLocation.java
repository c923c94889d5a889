// Stands in for AMap's location fix (com.amap.api.location.AMapLocation): a platform Location with
// the POI name and city of the nearest stand-in POI (PoiData; null when none is near) and an error
// report.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String poiName;
    private final String city;
    private final AMapLocException exception;

    AMapLocation(Location location, String poiName, String city, AMapLocException exception) {
        super(location);
        this.poiName = poiName;
        this.city = city;
        this.exception = exception;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getCity() {
        return city;
    }

    public AMapLocException getAMapException() {
        return exception;
    }
}
