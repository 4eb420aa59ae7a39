/*
 * Request bean that carries a parent area id and an area level. Setting the province level also
 * pins the parent id.
 */
package com.pelvatix.citymall.bean.wallet;

public class AreaListReq {

    /**
     * Level codes for areaType. Only PROVINCE is treated specially, in setAreaType.
     */
    public static final int PROVINCE =2;
    public static final int CITY =3;
    public static final int DISTRIBUTE =4;

    private String areaParentId;
    private int areaType;


    public String getAreaParentId() {
        return areaParentId;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaParentId(String areaParentId) {
        this.areaParentId = areaParentId;
    }

    /**
     * Call order matters: choosing PROVINCE overwrites any parent id set earlier, while a later
     * setAreaParentId replaces the fixed value again.
     */
    public void setAreaType(int areaType) {
        // province-level requests always use the fixed top-level parent id
        if(areaType==PROVINCE){
            this.areaParentId="ZP1";
        }
        this.areaType = areaType;
    }

}
