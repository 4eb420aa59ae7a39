/*
 * Mutable request body for registering a group account. Callers fill it field by field through the
 * setters and read it back through the getters, and the class keeps no rules of its own. Every
 * field starts as null and stays null unless set, so a partly filled request is possible. No
 * setter trims, checks or converts its input.
 */
package com.pelvatix.citymall.bean.register;

/**
 * 注册请求
 */
public class RegisterReq {
    /**
     * checkCode is stored exactly as given; nothing here checks its length or format.
     */
    private String checkCode;
    /**
     * checkLoginPWD and loginPWD are kept apart and never compared in this class, so any check
     * that they agree has to run before the request is sent.
     */
    private String checkLoginPWD;
    private String groupAddress;
    /**
     * Each region level is held twice, as a name and as a code, each with its own setter. Nothing
     * keeps a name and its code in step, so both must be set together.
     */
    private String groupCity;
    private String groupCityCode;
    private String groupDistrict;
    private String groupDistrictCode;
    private String groupName;
    private String groupProvince;
    private String groupProvinceCode;
    private String linkman;
    private String loginPWD;
    private String loginPhone;
    /**
     * operationGroupID is a plain string with no default.
     */
    private String operationGroupID;

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getCheckLoginPWD() {
        return checkLoginPWD;
    }

    public void setCheckLoginPWD(String checkLoginPWD) {
        this.checkLoginPWD = checkLoginPWD;
    }

    public String getGroupAddress() {
        return groupAddress;
    }

    public void setGroupAddress(String groupAddress) {
        this.groupAddress = groupAddress;
    }

    public String getGroupCity() {
        return groupCity;
    }

    public void setGroupCity(String groupCity) {
        this.groupCity = groupCity;
    }

    public String getGroupCityCode() {
        return groupCityCode;
    }

    public void setGroupCityCode(String groupCityCode) {
        this.groupCityCode = groupCityCode;
    }

    public String getGroupDistrict() {
        return groupDistrict;
    }

    public void setGroupDistrict(String groupDistrict) {
        this.groupDistrict = groupDistrict;
    }

    public String getGroupDistrictCode() {
        return groupDistrictCode;
    }

    public void setGroupDistrictCode(String groupDistrictCode) {
        this.groupDistrictCode = groupDistrictCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupProvince() {
        return groupProvince;
    }

    public void setGroupProvince(String groupProvince) {
        this.groupProvince = groupProvince;
    }

    public String getGroupProvinceCode() {
        return groupProvinceCode;
    }

    public void setGroupProvinceCode(String groupProvinceCode) {
        this.groupProvinceCode = groupProvinceCode;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLoginPWD() {
        return loginPWD;
    }

    public void setLoginPWD(String loginPWD) {
        this.loginPWD = loginPWD;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public String getOperationGroupID() {
        return operationGroupID;
    }

    public void setOperationGroupID(String operationGroupID) {
        this.operationGroupID = operationGroupID;
    }
}
