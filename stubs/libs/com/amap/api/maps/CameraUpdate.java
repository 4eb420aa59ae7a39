// Plain stand-in for the AMap 3D map (com.amap.api.maps.CameraUpdate).
package com.amap.api.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
