// Stands in for AMap's input tips (com.amap.api.services.help.Inputtips): the names of the
// stand-in POIs (PoiData) matching the typed text and city, at most ten, handed to the listener
// on the main thread with code 0.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private static final int MAX_TIPS = 10;

    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        // The context is not kept, because no network request is made.
        this.listener = listener;
    }

    public void requestInputtips(String text, String city) throws AMapException {
        final List<Tip> tips = new ArrayList<Tip>();
        for (PoiItem poi : PoiData.search(text, city)) {
            if (tips.size() < MAX_TIPS) {
                tips.add(new Tip(poi.getTitle()));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, 0);
            }
        });
    }
}
