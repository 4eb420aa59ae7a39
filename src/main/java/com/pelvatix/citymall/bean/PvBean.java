/*
 * Read-only pair with getters alone, so both values are null unless filled when built.
 */
package com.pelvatix.citymall.bean;

/**
 * A pv code and the name it is tracked under.
 */
public class PvBean {
    private String pv;
    private String value;

    public String getPv() {
        return pv;
    }

    public String getValue() {
        return value;
    }
}
