// Stand-in for CameraPosition of the AMap SDK (com.amap.api.maps.model), which no registry serves:
// where the map looks (AMap.getCameraPosition, for runs and tests).
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "target=" + target + ", zoom=" + zoom;
    }
}
