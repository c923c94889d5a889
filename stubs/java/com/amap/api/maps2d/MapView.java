// Stands in for AMap's 2D map view (com.amap.api.maps2d.MapView): a plain view that draws the
// markers and the own location of its AMap around the camera centre (no tiles), opens a marker's
// info window on a tap, reports the map as loaded after the first layout and keeps the location
// source active while it is on screen.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public class MapView extends FrameLayout {

    private AMap map;
    private boolean loaded;
    private View infoWindow;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEDEAE2);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    // The view keeps nothing across these, so the lifecycle calls have nothing to do but onDestroy.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        getMap().deactivateLocation();
        hideInfoWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(getMap()::activateLocation);
    }

    @Override
    protected void onDetachedFromWindow() {
        getMap().deactivateLocation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            // AMap reports the map loaded once it has drawn; here the report is only posted after
            // the first layout, because there is nothing to load.
            post(getMap()::loaded);
        }
    }

    /** Screen point of a position: equirectangular around the camera centre, 256 px a world at zoom 0. */
    PointF project(double latitude, double longitude) {
        AMap m = getMap();
        // Latitude maps linearly here, unlike AMap's Web Mercator, so points far from the centre
        // land away from where AMap would draw them. At zoom 10, one degree is 256 × 1024 / 360 ≈
        // 728 px.
        float perDegree = (float) (256 * Math.pow(2, m.zoom) / 360);
        return new PointF(getWidth() / 2f + (float) (longitude - m.target.longitude) * perDegree,
                getHeight() / 2f - (float) (latitude - m.target.latitude) * perDegree);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AMap m = getMap();
        paint.setColor(0xFFE5483B);
        for (Marker marker : m.markers) {
            LatLng p = marker.getPosition();
            PointF point = project(p.latitude, p.longitude);
            canvas.drawCircle(point.x, point.y, radius, paint);
        }
        if (m.myLocation != null) {
            PointF point = project(m.myLocation.getLatitude(), m.myLocation.getLongitude());
            paint.setColor(0xFF2D7FE0);
            canvas.drawCircle(point.x, point.y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts, as a tap at that point; drags and pinches never move or zoom
        // the camera, whatever UiSettings hold, unlike AMap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Marker hit = null;
            float best = 3 * radius;
            for (Marker marker : getMap().markers) {
                LatLng p = marker.getPosition();
                PointF point = project(p.latitude, p.longitude);
                float distance = (float) Math.hypot(point.x - event.getX(), point.y - event.getY());
                if (distance <= best) {
                    best = distance;
                    hit = marker;
                }
            }
            if (hit != null) {
                getMap().markerClicked(hit);
            } else {
                hideInfoWindow();
            }
        }
        return true;
    }

    void showInfoWindow(Marker marker, View window) {
        hideInfoWindow();
        window.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        LatLng p = marker.getPosition();
        PointF point = project(p.latitude, p.longitude);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (point.x - window.getMeasuredWidth() / 2f);
        params.topMargin = (int) (point.y - window.getMeasuredHeight() - radius);
        infoWindow = window;
        addView(window, params);
    }

    void hideInfoWindow() {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
    }
}
