/*
 * Background service that asks the location proxy for fixes and stops itself once a result arrives
 * with error code 0, or after more than ten callbacks. The proxy is obtained in onCreate, updates
 * are requested on every start command, and onDestroy unregisters and releases it. Binding is not
 * offered, since onBind returns null.
 */
package com.welvatia.base.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

public class LocationServices extends Service implements AMapLocationListener {
    
    private LocationManagerProxy locationManager = null;
    private int retryCount=0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = LocationManagerProxy.getInstance(this);
    }



    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
        System.out.println("service onDestroy");
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if(location!=null){
            // Every non-null callback is counted, so with steady errors the 11th one brings
            // retryCount to 11 and stops the service. A zero code stops it at once.
            retryCount++;
            int code = location.getAMapException().getErrorCode();
			if (code == 0) {
				stopSelf();
			}else if(retryCount > 10){
				stopSelf();
			}
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (locationManager != null) {
        	System.out.println("onstart service");
            // Asks for updates at a 5 * 1000L = 5000 interval, with this service as the listener.
            locationManager.requestLocationData("lbs",
                    5 * 1000L, 10, this);
        }
        
        return super.onStartCommand(intent, flags, startId);
    }
}
