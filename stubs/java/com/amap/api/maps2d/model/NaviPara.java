// Stands in for AMap's navigation request (com.amap.api.maps2d.model.NaviPara): the target point
// and route style handed to AMapUtils.openAMapNavi.
package com.amap.api.maps2d.model;

public final class NaviPara {

    /** Route style that avoids traffic jams. */
    public static final int DRIVING_AVOID_CONGESTION = 4;

    LatLng targetPoint;
    int naviStyle;

    public void setTargetPoint(LatLng targetPoint) {
        this.targetPoint = targetPoint;
    }

    public void setNaviStyle(int naviStyle) {
        this.naviStyle = naviStyle;
    }
}
