/*
 * Request for a verification code; callers put a FLAG into the int field through its index.
 */
package com.pelvatix.citymall.bean.account;

/**
 * 获取验证码请求，flag 为验证码用途
 */
public class GetIdentifyCodeReq {
    public enum FLAG {
        LOGIN(1),
        REGISTER(2),
        WALLET_CARD_RESET_PWD(3);

        /**
         * The wire value is set explicitly and differs from ordinal(): LOGIN gives 1 here, while
         * its ordinal is 0.
         */
        private final int index;

        FLAG(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    private int flag;
    private String loginPhone;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }
}
