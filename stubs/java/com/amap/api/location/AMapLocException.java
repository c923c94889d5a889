// Stands in for AMap location's error report (what AMapLocation.getAMapException gives): code 0
// and "success" for every fix the stand-in hands on.
package com.amap.api.location;

public class AMapLocException {

    private final int errorCode;
    private final String errorMessage;

    AMapLocException(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
