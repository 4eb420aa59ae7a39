// Plain stand-in for AMap location (com.amap.api.location.AMapLocation): a device fix as the AMap SDK reports it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 for a fix; this stand-in has no location service, so it reports AMap's code for a failed locate. */
    public int getErrorCode() {
        return 13;
    }

    /**
     * Always empty here, since nothing sets the address.
     */
    public String getAddress() {
        return address;
    }
}
