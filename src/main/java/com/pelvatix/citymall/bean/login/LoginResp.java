/*
 * Read-only login result with only getters. bindType is a plain int, so when unfilled it reads as
 * 0, which is not the bound value 1.
 */
package com.pelvatix.citymall.bean.login;

import com.pelvatix.citymall.bean.greendao.UserBean;

/**
 * 登录返回
 */
public class LoginResp {
    private String accessToken;
    /**
     * 1：已绑定账号
     */
    private int bindType;
    private UserBean purchaserUserVo;
    private String unionId;

    public String getAccessToken() {
        return accessToken;
    }

    public int getBindType() {
        return bindType;
    }

    public UserBean getPurchaserUserVo() {
        return purchaserUserVo;
    }

    public String getUnionId() {
        return unionId;
    }
}
