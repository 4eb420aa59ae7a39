// Plain stand-in for the AMap 3D map (com.amap.api.maps.model.Marker).
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private float anchorU = 0.5f;
    private float anchorV = 1f;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    /**
     * Does nothing here; AMap's opens this marker's info window.
     */
    public void showInfoWindow() {
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }
}
