// Stand-in for MyLocationStyle of the AMap SDK (com.amap.api.maps.model), which no registry
// serves: how the map shows the device's own position (AMap.setMyLocationEnabled).
package com.amap.api.maps.model;

public class MyLocationStyle {

    private float anchorU = 0.5f;
    private float anchorV = 0.5f;
    private boolean showMyLocation = true;

    /** Which point of the position dot sits on the position, as fractions of its width and height. */
    public MyLocationStyle anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
