// Plain stand-in for the AMap 3D map (com.amap.api.maps.model.PolylineOptions).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Options are only stored here; AMap's PolylineOptions can also read them back, as through
 * getPoints.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10;
    private int color = 0xFF000000;
    private boolean useGradient;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        this.useGradient = useGradient;
        return this;
    }
}
