// Stand-in for BitmapDescriptor of the AMap SDK (com.amap.api.maps.model), which no registry
// serves: a marker's image, here an app drawable that the map view draws.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The app resource (drawable or mipmap) of the image. */
    public int getResourceId() {
        return resourceId;
    }
}
