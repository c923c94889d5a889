// Stands in for AMap's POI keyword search (com.amap.api.services.poisearch.PoiSearch): searches the
// stand-in POI list (PoiData) for the query's keyword and city, cuts out the asked page (pages count
// from 0) and hands the result to the listener on the main thread with code 0.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    public static class Query {

        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // The search runs on the calling thread and ignores the query's type, and only the
        // callback is posted. AMap's searchPOIAsyn searches in the background and also filters by
        // type.
        List<PoiItem> all = PoiData.search(query.keyword, query.city);
        int from = Math.min(all.size(), Math.max(0, query.pageNum) * query.pageSize);
        int to = Math.min(all.size(), from + query.pageSize);
        final PoiResult result = new PoiResult(query, new ArrayList<PoiItem>(all.subList(from, to)));
        final OnPoiSearchListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onPoiSearched(result, 0);
                }
            });
        }
    }
}
