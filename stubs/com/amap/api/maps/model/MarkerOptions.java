// Stand-in for MarkerOptions of the AMap SDK (com.amap.api.maps.model), which no registry serves:
// what AMap.addMarker makes a marker from.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
