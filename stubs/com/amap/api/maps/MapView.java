// Stand-in for MapView of the AMap SDK (com.amap.api.maps), which no registry serves. The real
// view renders map tiles from AMap's servers; this one is a plain View that draws its AMap's
// camera, markers and my-location dot over a tile grid, pans on a drag and reports taps.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationDevice;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * Web Mercator, 256 dp per world width at zoom 0. The camera starts on the location stand-in's
 * position at zoom 10. The activity forwards its lifecycle: onCreate restores the camera that
 * onSaveInstanceState saved, onResume/onPause start and stop the my-location updates, onDestroy
 * drops the markers.
 */
public class MapView extends View {

    private static final String KEY_LAT = "amap.camera.lat";
    private static final String KEY_LNG = "amap.camera.lng";
    private static final String KEY_ZOOM = "amap.camera.zoom";
    private static final long MY_LOCATION_INTERVAL = 1000;

    private final AMap map;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private final GestureDetector gestures;
    private boolean resumed;

    private final Runnable myLocationUpdate = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, MY_LOCATION_INTERVAL);
        }
    };

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        AMapLocation device = LocationDevice.getLocation();
        map = new AMap(this, new LatLng(device.getLatitude(), device.getLongitude()), 10);
        // Only a press, a single tap and a drag are handled here, so there is no pinch or
        // double-tap zoom and no fling, unlike the AMap view, whose zoom gestures are on by
        // default; here the zoom changes only through the corner buttons or a camera update.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                double[] center = project(map.getCameraPosition().target);
                map.setCamera(unproject(center[0] + distanceX, center[1] + distanceY),
                        map.getCameraPosition().zoom);
                return true;
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.setCamera(new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG)),
                    savedInstanceState.getFloat(KEY_ZOOM));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        LatLng target = map.getCameraPosition().target;
        outState.putDouble(KEY_LAT, target.latitude);
        outState.putDouble(KEY_LNG, target.longitude);
        outState.putFloat(KEY_ZOOM, map.getCameraPosition().zoom);
    }

    public void onResume() {
        resumed = true;
        onMyLocationEnabled();
    }

    public void onPause() {
        resumed = false;
        removeCallbacks(myLocationUpdate);
    }

    public void onDestroy() {
        onPause();
        map.clear();
        for (int i = 0; i < icons.size(); i++) {
            icons.valueAt(i).recycle();
        }
        icons.clear();
    }

    /** While resumed with the my-location layer on, redraw it each second at the device's position. */
    void onMyLocationEnabled() {
        removeCallbacks(myLocationUpdate);
        if (resumed && map.isMyLocationEnabled()) {
            post(myLocationUpdate);
        }
        invalidate();
    }

    private double worldSize() {
        return 256 * density * Math.pow(2, map.getCameraPosition().zoom);
    }

    /** World pixels of a point at the current zoom. */
    private double[] project(LatLng latLng) {
        double size = worldSize();
        double x = (latLng.longitude + 180) / 360 * size;
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latLng.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    private LatLng unproject(double x, double y) {
        double size = worldSize();
        double lng = x / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    private float[] toScreen(LatLng latLng) {
        double[] p = project(latLng);
        double[] c = project(map.getCameraPosition().target);
        return new float[]{(float) (p[0] - c[0] + getWidth() / 2.0), (float) (p[1] - c[1] + getHeight() / 2.0)};
    }

    /** The point under a screen position. */
    private LatLng fromScreen(float x, float y) {
        double[] c = project(map.getCameraPosition().target);
        return unproject(c[0] + x - getWidth() / 2.0, c[1] + y - getHeight() / 2.0);
    }

    private float controlSize() {
        return 36 * density;
    }

    private void onTap(float x, float y) {
        if (map.getUiSettings().isZoomControlsEnabled()) {
            float size = controlSize();
            float left = getWidth() - size - 8 * density;
            float bottom = getHeight() - 8 * density;
            if (x >= left && x <= left + size && y >= bottom - 2 * size && y <= bottom) {
                float zoom = map.getCameraPosition().zoom + (y < bottom - size ? 1 : -1);
                map.setCamera(map.getCameraPosition().target, zoom);
                return;
            }
        }
        map.click(fromScreen(x, y));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (300 * density);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xfff2efe9);
        drawGrid(canvas);
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.isVisible() && marker.getPosition() != null) {
                drawMarker(canvas, marker);
            }
        }
        if (map.isMyLocationEnabled() && map.getMyLocationStyle().isMyLocationShowing()) {
            drawMyLocation(canvas);
        }
        if (map.getUiSettings().isZoomControlsEnabled()) {
            drawZoomControls(canvas);
        }
    }

    private void drawGrid(Canvas canvas) {
        float tile = 256 * density;
        double[] c = project(map.getCameraPosition().target);
        float startX = (float) (getWidth() / 2.0 - c[0] % tile);
        float startY = (float) (getHeight() / 2.0 - c[1] % tile);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(0xffdcd8cf);
        for (float x = startX % tile; x < getWidth(); x += tile) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = startY % tile; y < getHeight(); y += tile) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }

    private void drawMarker(Canvas canvas, Marker marker) {
        float[] p = toScreen(marker.getPosition());
        Bitmap icon = marker.getIcon() == null ? null : icon(marker.getIcon().getResourceId());
        if (icon != null) {
            // The bottom middle of the image is on the point.
            canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffe53935);
            canvas.drawCircle(p[0], p[1] - 12 * density, 8 * density, paint);
            canvas.drawLine(p[0], p[1] - 12 * density, p[0], p[1], paint);
        }
    }

    private Bitmap icon(int resourceId) {
        Bitmap icon = icons.get(resourceId);
        if (icon == null) {
            icon = BitmapFactory.decodeResource(getResources(), resourceId);
            if (icon != null) {
                icons.put(resourceId, icon);
            }
        }
        return icon;
    }

    private void drawMyLocation(Canvas canvas) {
        AMapLocation location = LocationDevice.getLocation();
        if (location.getErrorCode() != 0) {
            return;
        }
        MyLocationStyle style = map.getMyLocationStyle();
        float radius = 8 * density;
        float[] p = toScreen(new LatLng(location.getLatitude(), location.getLongitude()));
        float cx = p[0] + (0.5f - style.getAnchorU()) * 2 * radius;
        float cy = p[1] + (0.5f - style.getAnchorV()) * 2 * radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);
        canvas.drawCircle(cx, cy, radius + 2 * density, paint);
        paint.setColor(0xff1e88e5);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    private void drawZoomControls(Canvas canvas) {
        float size = controlSize();
        float left = getWidth() - size - 8 * density;
        float bottom = getHeight() - 8 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);
        canvas.drawRect(left, bottom - 2 * size, left + size, bottom, paint);
        paint.setColor(0xff616161);
        paint.setStrokeWidth(2 * density);
        float cx = left + size / 2;
        float quarter = size / 4;
        canvas.drawLine(cx - quarter, bottom - 1.5f * size, cx + quarter, bottom - 1.5f * size, paint);
        canvas.drawLine(cx, bottom - 1.5f * size - quarter, cx, bottom - 1.5f * size + quarter, paint);
        canvas.drawLine(cx - quarter, bottom - 0.5f * size, cx + quarter, bottom - 0.5f * size, paint);
    }
}
