/*
 * Binds one map marker to a clickable view, so a click hands that marker to the search activity's
 * navigateToMarker.
 */
package com.jalvarex.base.activity.grabsingle;

import android.view.View;

import com.amap.api.maps2d.model.Marker;

class InfoWindowButtonClickListener implements View.OnClickListener {
    final PoiKeywordSearchActivity activity;
    private final Marker marker;

    InfoWindowButtonClickListener(PoiKeywordSearchActivity activity, Marker marker) {
        this.activity = activity;
        this.marker = marker;
    }

    @Override
    public void onClick(View v) {
        activity.navigateToMarker(marker);
    }
}
