/*
 * Plain request body for a password change, filled through setters. It carries the current
 * password, the new one and checkLoginPWD side by side, and it does no checks of its own.
 */
package com.pelvatix.citymall.bean.account;

/**
 * 修改密码请求
 */
public class ChangePwdReq {
    private String checkLoginPWD;
    /**
     * An int with no values defined here; it is 0 when never set.
     */
    private int flag;
    private String loginPWD;
    private String newLoginPWD;

    public String getCheckLoginPWD() {
        return checkLoginPWD;
    }

    public void setCheckLoginPWD(String checkLoginPWD) {
        this.checkLoginPWD = checkLoginPWD;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getLoginPWD() {
        return loginPWD;
    }

    public void setLoginPWD(String loginPWD) {
        this.loginPWD = loginPWD;
    }

    public String getNewLoginPWD() {
        return newLoginPWD;
    }

    public void setNewLoginPWD(String newLoginPWD) {
        this.newLoginPWD = newLoginPWD;
    }
}
