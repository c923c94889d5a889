// Stands in for AMap's UI settings (com.amap.api.maps2d.UiSettings): the switches are kept; the
// stand-in map draws no controls and takes no gestures but marker taps.
package com.amap.api.maps2d;

public class UiSettings {

    boolean myLocationButtonEnabled;
    boolean zoomGesturesEnabled = true;
    boolean zoomControlsEnabled = true;
    boolean scaleControlsEnabled;
    boolean scrollGesturesEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
