/*
 * Read-only reply of one area's id and name, with no setters and no list of children.
 */
package com.pelvatix.citymall.bean.wallet;

/**
 * One province, city or district of the area list; areaID is the parent id of the next level.
 */
public class AreaBean {

    private String areaID;
    private String areaName;

    public String getAreaID() {
        return areaID;
    }

    public String getAreaName() {
        return areaName;
    }
}
