/*
 * Plain mutable holder for four strings, loginPhone, checkCode, loginPWD and checkLoginPWD,
 * exposed through getters and setters with no checks, so each field stays null until its setter
 * runs.
 */
package com.pelvatix.citymall.bean;

public class FindReq {

    private String checkCode;

    public String getCheckCode() {
        return checkCode;
    }

    public String getCheckLoginPWD() {
        return checkLoginPWD;
    }

    public String getLoginPWD() {
        return loginPWD;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    /**
     * These fields are declared after the getters but are ordinary private fields like checkCode.
     */
    private String checkLoginPWD;
    private String loginPWD;
    private String loginPhone;

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCheckLoginPWD(String checkLoginPWD) {
        this.checkLoginPWD = checkLoginPWD;
    }

    public void setLoginPWD(String loginPWD) {
        this.loginPWD = loginPWD;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }
}
