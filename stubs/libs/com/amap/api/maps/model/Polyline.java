// Plain stand-in for the AMap 3D map (com.amap.api.maps.model.Polyline).
package com.amap.api.maps.model;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
