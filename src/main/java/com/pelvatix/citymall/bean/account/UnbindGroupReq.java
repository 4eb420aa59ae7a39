/*
 * Mutable request body for unbinding an organization, filled through setters. The group id and
 * type travel with the original phone and its verification code in one request.
 */
package com.pelvatix.citymall.bean.account;

/**
 * 解绑组织请求
 */
public class UnbindGroupReq {
    private String groupID;
    /**
     * An int with no values defined here; it is 0 when never set.
     */
    private int grouptype;
    private String originLoginPhone;
    private String originVeriCode;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(int grouptype) {
        this.grouptype = grouptype;
    }

    public String getOriginLoginPhone() {
        return originLoginPhone;
    }

    public void setOriginLoginPhone(String originLoginPhone) {
        this.originLoginPhone = originLoginPhone;
    }

    public String getOriginVeriCode() {
        return originVeriCode;
    }

    public void setOriginVeriCode(String originVeriCode) {
        this.originVeriCode = originVeriCode;
    }
}
