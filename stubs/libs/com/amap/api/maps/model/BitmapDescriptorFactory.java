// Plain stand-in for the AMap 3D map (com.amap.api.maps.model.BitmapDescriptorFactory).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /** The default pin in the colour of this hue. */
    public static BitmapDescriptor defaultMarker(float hue) {
        // Ignores hue and holds no image, unlike AMap's tinted pin.
        return new BitmapDescriptor(null);
    }
}
