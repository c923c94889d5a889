// Stands in for AMap's location listener (com.amap.api.location.AMapLocationListener): the platform
// LocationListener plus the AMap fix callback.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
