// Plain stand-in for AMap location (com.amap.api.location.AMapLocation): a device fix as the AMap SDK reports it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() {
        return address;
    }
}
