// Stand-in for Marker of the AMap SDK (com.amap.api.maps.model), which no registry serves: an
// image pinned to a point of the map; the map redraws when it changes.
package com.amap.api.maps.model;

public class Marker {

    private LatLng position;
    private final BitmapDescriptor icon;
    private boolean visible = true;
    private final Runnable onChange;

    /** For AMap.addMarker: onChange redraws the map. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.icon = options.icon;
        this.onChange = onChange;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        onChange.run();
    }

    public boolean isVisible() {
        return visible;
    }

    /** The image, null for the default pin. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
