// Data of the AMap stand-ins (no AMap class): the small POI list that the POI search, the input
// tips and the location's POI name and city are served from, in place of AMap's servers.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class PoiData {

    /** Name, address, city, latitude, longitude. */
    private static final String[][] POIS = {
            {"武汉站", "武汉市洪山区白云路", "武汉市", "30.6071", "114.4240"},
            {"汉口站", "武汉市江汉区发展大道", "武汉市", "30.6180", "114.2553"},
            {"武昌站", "武汉市武昌区中山路", "武汉市", "30.5290", "114.3170"},
            {"黄鹤楼", "武汉市武昌区蛇山西山坡特1号", "武汉市", "30.5450", "114.3020"},
            {"武汉大学", "武汉市武昌区八一路299号", "武汉市", "30.5380", "114.3650"},
            {"华中科技大学", "武汉市洪山区珞喻路1037号", "武汉市", "30.5130", "114.4140"},
            {"光谷广场", "武汉市洪山区珞喻路", "武汉市", "30.5050", "114.3980"},
            {"江汉路步行街", "武汉市江汉区江汉路", "武汉市", "30.5800", "114.2890"},
            {"楚河汉街", "武汉市武昌区公正路", "武汉市", "30.5560", "114.3390"},
            {"中百仓储徐东店", "武汉市武昌区徐东大街", "武汉市", "30.5870", "114.3420"},
            {"中南医院", "武汉市武昌区东湖路169号", "武汉市", "30.5520", "114.3450"},
            {"湖北省博物馆", "武汉市武昌区东湖路160号", "武汉市", "30.5610", "114.3650"},
            {"户部巷", "武汉市武昌区自由路", "武汉市", "30.5480", "114.2990"},
            {"北京站", "北京市东城区毛家湾胡同甲13号", "北京市", "39.9030", "116.4270"},
            {"天安门", "北京市东城区长安街", "北京市", "39.9090", "116.3970"},
    };

    /** A location further than this (degrees) from every POI gets no POI name or city. */
    private static final double NEAR = 0.2;

    private PoiData() {
    }

    /**
     * POIs whose name or address contains the keyword, in list order. A non-empty city keeps only
     * the POIs of that city ("武汉" and "武汉市" both match). An empty keyword finds nothing.
     */
    public static List<PoiItem> search(String keyword, String city) {
        // Only the POIs listed above can ever be found; AMap's search asks its servers instead.
        List<PoiItem> found = new ArrayList<PoiItem>();
        if (keyword == null || keyword.isEmpty()) {
            return found;
        }
        for (String[] poi : POIS) {
            boolean inCity = city == null || city.isEmpty() || poi[2].startsWith(city) || city.startsWith(poi[2]);
            if (inCity && (poi[0].contains(keyword) || poi[1].contains(keyword))) {
                found.add(new PoiItem(new LatLonPoint(Double.parseDouble(poi[3]), Double.parseDouble(poi[4])),
                        poi[0], poi[1]));
            }
        }
        return found;
    }

    /** Name and city of the POI nearest to the point, or null when none is near. */
    public static String[] nearest(double latitude, double longitude) {
        String[] nearest = null;
        double best = NEAR * NEAR;
        for (String[] poi : POIS) {
            double dLat = Double.parseDouble(poi[3]) - latitude;
            double dLng = Double.parseDouble(poi[4]) - longitude;
            double d = dLat * dLat + dLng * dLng;
            if (d <= best) {
                best = d;
                nearest = new String[]{poi[0], poi[2]};
            }
        }
        return nearest;
    }
}
