// Stands in for AMap's 2D map controller (com.amap.api.maps2d.AMap): keeps the markers, the camera
// (centre and zoom), the UI settings and the listeners of one MapView, which draws from it. Nothing
// is fetched: there are no tiles, only the markers and the own location on a plain background.
package com.amap.api.maps2d;

import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * No map tiles are fetched or drawn. AMap itself loads and shows the base map behind markers and
 * the own location.
 */
public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        /** Returning false lets the map open the marker's info window. */
        default boolean onMarkerClick(Marker marker) {
            return false;
        }
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    final MapView view;
    final List<Marker> markers = new ArrayList<Marker>();
    LatLng target = new LatLng(0, 0);
    float zoom = 10f;
    Location myLocation;
    MyLocationStyle myLocationStyle;
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean activated;

    AMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** With a location source set, the source is activated while the map is on screen. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            if (view.isAttachedToWindow()) {
                view.post(this::activateLocation);
            }
        } else {
            deactivateLocation();
        }
    }

    public void setLocationSource(LocationSource source) {
        deactivateLocation();
        locationSource = source;
        if (myLocationEnabled && view.isAttachedToWindow()) {
            view.post(this::activateLocation);
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void clear() {
        markers.clear();
        view.hideInfoWindow();
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Used by Marker.remove. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        // Any open info window is hidden, even one belonging to another marker. AMap closes only
        // the removed marker's own window.
        view.hideInfoWindow();
        view.invalidate();
    }

    void activateLocation() {
        if (myLocationEnabled && locationSource != null && !activated && view.isAttachedToWindow()) {
            activated = true;
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                    view.invalidate();
                }
            });
        }
    }

    void deactivateLocation() {
        if (activated) {
            activated = false;
            locationSource.deactivate();
        }
    }

    void loaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    /** A tap on a marker: the listener first, then the info window unless the listener took it. */
    void markerClicked(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                // The contents view returned here is shown bare, as the whole window. AMap, by
                // contrast, places getInfoContents inside its default info window frame.
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            TextView text = new TextView(view.getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(0xFF333333);
            text.setPadding(16, 8, 16, 8);
            text.setText(marker.getSnippet() == null ? marker.getTitle()
                    : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        view.showInfoWindow(marker, window);
    }
}
