/*
 * Mutable request body for changing the main account's phone, filled through setters. It carries
 * proof for both numbers: the original phone with its code and the new phone with its code, plus
 * loginPWD and checkLoginPWD. Nothing in the class checks that the pairs are present or
 * consistent, so any field left unset stays null.
 */
package com.pelvatix.citymall.bean.account;

/**
 * 解绑主号（更换主账号手机号）请求
 */
public class UnbindMainAccountReq {
    private String groupID;
    private String originLoginPhone;
    private String originVeriCode;
    /**
     * The new phone and its code travel as a pair, like originLoginPhone and originVeriCode above.
     */
    private String newLoginPhone;
    private String newVeriCode;
    private String loginPWD;
    private String checkLoginPWD;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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

    public String getNewLoginPhone() {
        return newLoginPhone;
    }

    public void setNewLoginPhone(String newLoginPhone) {
        this.newLoginPhone = newLoginPhone;
    }

    public String getNewVeriCode() {
        return newVeriCode;
    }

    public void setNewVeriCode(String newVeriCode) {
        this.newVeriCode = newVeriCode;
    }

    public String getLoginPWD() {
        return loginPWD;
    }

    public void setLoginPWD(String loginPWD) {
        this.loginPWD = loginPWD;
    }

    public String getCheckLoginPWD() {
        return checkLoginPWD;
    }

    public void setCheckLoginPWD(String checkLoginPWD) {
        this.checkLoginPWD = checkLoginPWD;
    }
}
