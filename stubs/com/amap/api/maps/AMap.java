// Stand-in for AMap of the AMap SDK (com.amap.api.maps), which no registry serves: the map of a
// MapView. It keeps the markers, the camera and the settings that MapView draws.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target;
    private float zoom;
    private OnMapClickListener onMapClickListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;

    AMap(MapView view, LatLng target, float zoom) {
        this.view = view;
        this.target = target;
        this.zoom = zoom;
        this.uiSettings = new UiSettings(view::invalidate);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Told of a tap on the map, with the point tapped. */
    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers added, oldest first. */
    public List<Marker> getMapScreenMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    /** Shows the device's position (from the location stand-in) as a dot, kept up to date. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.onMyLocationEnabled();
    }

    MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    void click(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    void setCamera(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        view.invalidate();
    }

    void clear() {
        markers.clear();
        onMapClickListener = null;
        myLocationEnabled = false;
    }
}
