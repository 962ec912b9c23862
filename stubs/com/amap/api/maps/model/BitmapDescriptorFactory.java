// Stand-in for BitmapDescriptorFactory of the AMap SDK (com.amap.api.maps.model), which no
// registry serves.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    /** The image of an app drawable or mipmap. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
