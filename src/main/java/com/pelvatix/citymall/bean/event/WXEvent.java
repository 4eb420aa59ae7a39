/*
 * Event carrying a single code string, fixed in the constructor with no setter.
 */
package com.pelvatix.citymall.bean.event;

public class WXEvent {

    private String code;

    public WXEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
