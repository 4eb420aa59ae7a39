/*
 * Holds one supplier search result as plain string fields with getters and setters and no logic of
 * its own. The street address and the group province, city and district are kept as separate
 * strings, so any combined location text has to be built by the caller.
 */
package com.pelvatix.citymall.bean.supplier;

public class SearchSupplierBean {

    /**
     * Every field starts null until its setter runs, and no getter supplies a fallback, so callers
     * must handle null for any value the response did not carry.
     */
    private String id;
    private String name;
    private String logoUrl;

    private String address;
    private String groupDistrict;
    private String groupProvince;

    private String linkman;
    private String mobile;
    private String groupCity;
    /**
     * purchaserID is stored independently of id. Nothing here links or checks the two values
     * against each other.
     */
    private String purchaserID;

    public String getAddress() {
        return address;
    }

    public String getGroupCity() {
        return groupCity;
    }

    public String getGroupDistrict() {
        return groupDistrict;
    }

    public String getGroupProvince() {
        return groupProvince;
    }

    public String getId() {
        return id;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGroupCity(String groupCity) {
        this.groupCity = groupCity;
    }

    public void setGroupDistrict(String groupDistrict) {
        this.groupDistrict = groupDistrict;
    }

    public void setGroupProvince(String groupProvince) {
        this.groupProvince = groupProvince;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }
}
