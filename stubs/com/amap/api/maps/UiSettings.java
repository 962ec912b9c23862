// Stand-in for UiSettings of the AMap SDK (com.amap.api.maps), which no registry serves: the
// map's own controls.
package com.amap.api.maps;

public class UiSettings {

    private final Runnable onChange;
    private boolean zoomControlsEnabled = true;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    /** The + and - buttons in the map's corner. */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        onChange.run();
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
