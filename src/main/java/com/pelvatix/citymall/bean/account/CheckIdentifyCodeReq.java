/*
 * Mutable request that pairs a phone number with the code to be verified. Both fields stay null
 * until set, and nothing here validates them.
 */
package com.pelvatix.citymall.bean.account;

/**
 * 验证验证码请求
 */
public class CheckIdentifyCodeReq {
    private String loginPhone;
    private String checkCode;

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
