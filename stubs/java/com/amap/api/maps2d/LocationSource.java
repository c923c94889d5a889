// Stands in for AMap's location source (com.amap.api.maps2d.LocationSource): the map activates it
// while my-location is enabled and the map is on screen, and shows the fixes handed to the listener.
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
