/*
 * Holds one map marker and, when its view is tapped, asks the activity to open navigation for that
 * marker.
 */
package com.welvatia.base.activity.commodity;

import android.view.View;

import com.amap.api.maps2d.model.Marker;

/**
 * 标记监听
 */
class MarkerClickListener implements View.OnClickListener {

    final HistorySearchAddressActivity activity;

    private final Marker marker;

    MarkerClickListener(HistorySearchAddressActivity activity, Marker marker) {
        this.activity = activity;
        this.marker = marker;
    }

    @Override
    public void onClick(View v) {
        activity.openNavigation(marker);
    }
}
