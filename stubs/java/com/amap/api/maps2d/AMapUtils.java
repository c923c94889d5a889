// Stands in for AMap's utilities (com.amap.api.maps2d.AMapUtils): navigation is handed to the AMap
// app, which is never installed here, so openAMapNavi always throws; getLatestAMapApp opens the
// app's download page in a browser.
package com.amap.api.maps2d;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps2d.model.NaviPara;

public class AMapUtils {

    static final String DOWNLOAD_PAGE = "http://map.example/download";

    public static void openAMapNavi(NaviPara para, Context context) throws AMapException {
        throw new AMapException("未安装高德地图，无法导航");
    }

    public static void getLatestAMapApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_PAGE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
