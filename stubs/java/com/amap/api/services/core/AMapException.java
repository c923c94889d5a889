// Stands in for AMap's search exception (com.amap.api.services.core.AMapException): declared by
// Inputtips.requestInputtips.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
