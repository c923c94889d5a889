// Stands in for AMap's POI overlay (com.amap.api.maps2d.overlay.PoiOverlay): one marker per POI
// (title, snippet, position), removed together, and a camera move that shows them all.
package com.amap.api.maps2d.overlay;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay {

    private final AMap map;
    private final List<PoiItem> pois;
    private final List<Marker> markers = new ArrayList<Marker>();

    public PoiOverlay(AMap map, List<PoiItem> pois) {
        this.map = map;
        this.pois = pois;
    }

    public void addToMap() {
        for (PoiItem poi : pois) {
            LatLonPoint point = poi.getLatLonPoint();
            markers.add(map.addMarker(new MarkerOptions()
                    .position(new LatLng(point.getLatitude(), point.getLongitude()))
                    .title(poi.getTitle())
                    .snippet(poi.getSnippet())));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Centres the camera on the POIs' bounds and picks the zoom at which the bounds fit 256 px. */
    public void zoomToSpan() {
        if (pois.isEmpty()) {
            return;
        }
        double south = 90, north = -90, west = 180, east = -180;
        for (PoiItem poi : pois) {
            LatLonPoint point = poi.getLatLonPoint();
            south = Math.min(south, point.getLatitude());
            north = Math.max(north, point.getLatitude());
            west = Math.min(west, point.getLongitude());
            east = Math.max(east, point.getLongitude());
        }
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng((south + north) / 2, (west + east) / 2)));
        double span = Math.max(north - south, east - west);
        if (span > 0) {
            // The zoom fits the span into 256 px instead of the view's size and is then clamped to
            // 3–18, whereas AMap fits the bounds to the map view. A span of 0.1 degree gives
            // log2(3600) ≈ 11.8, floored to 11.
            float zoom = (float) Math.floor(Math.log(360 / span) / Math.log(2));
            map.moveCamera(CameraUpdateFactory.zoomTo(Math.max(3f, Math.min(18f, zoom))));
        }
    }
}
