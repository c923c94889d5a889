// Stands in for AMap's location client (com.amap.api.location.LocationManagerProxy): hands each
// request on to the platform LocationManager (GPS and network providers) and wraps every platform
// fix into an AMapLocation with error code 0. The last known fix, if any, is handed on first.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationManagerProxy {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AMapLocationListener, LocationListener> relays = new HashMap<AMapLocationListener, LocationListener>();

    private LocationManagerProxy(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Each call gives its own client, so destroying one leaves the others' requests running. */
    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** The AMap provider name (e.g. "lbs") is not a platform one: GPS and network are both asked. */
    public void requestLocationData(String provider, long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        removeUpdates(listener);
        final LocationListener relay = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(wrap(location));
            }
        };
        relays.put(listener, relay);
        Location last = null;
        List<String> available = manager.getAllProviders();
        for (String name : PROVIDERS) {
            if (!available.contains(name)) {
                continue;
            }
            try {
                // Both platform providers feed the same relay, so GPS and network fixes reach the
                // listener interleaved, each as its own callback, rather than as the single stream
                // of fixes an AMap client hands on.
                manager.requestLocationUpdates(name, minTime, minDistance, relay, Looper.getMainLooper());
                Location known = manager.getLastKnownLocation(name);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (last != null) {
            final Location first = last;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (relays.get(listener) == relay) {
                        listener.onLocationChanged(wrap(first));
                    }
                }
            });
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener relay = relays.remove(listener);
        if (relay != null) {
            manager.removeUpdates(relay);
        }
    }

    public void destroy() {
        for (AMapLocationListener listener : new ArrayList<AMapLocationListener>(relays.keySet())) {
            removeUpdates(listener);
        }
    }

    /** The same as destroy, under the other spelling that callers use. */
    public void destory() {
        destroy();
    }

    private static AMapLocation wrap(Location location) {
        String[] poi = PoiData.nearest(location.getLatitude(), location.getLongitude());
        // The POI name and city come only from the PoiData list, so away from its points both are
        // null, unlike AMap, which fills them in from its own location service.
        return new AMapLocation(location, poi == null ? null : poi[0], poi == null ? null : poi[1],
                new AMapLocException(0, "success"));
    }
}
