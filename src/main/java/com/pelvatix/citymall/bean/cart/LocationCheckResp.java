/*
 * Wraps a single boolean, location, which callers read through isLocation after it has been set.
 */
package com.pelvatix.citymall.bean.cart;

public class LocationCheckResp {

    /**
     * location : true
     */

    private boolean location;

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }
}
