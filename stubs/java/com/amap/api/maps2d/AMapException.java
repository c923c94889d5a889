// Stands in for AMap's map exception (com.amap.api.maps2d.AMapException): thrown by
// AMapUtils.openAMapNavi when navigation cannot be handed to a map app.
package com.amap.api.maps2d;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
