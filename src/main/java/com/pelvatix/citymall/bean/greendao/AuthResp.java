/*
 * greenDAO entity for one row of AUTH_RESP, read and written by AuthRespDao. purchaserID ties the
 * row to the purchaser whose authList loads it.
 */
package com.pelvatix.citymall.bean.greendao;

/**
 * One right of the logged-in user, cached with the purchaser it belongs to.
 */
public class AuthResp {
    /**
     * Long rather than long so that null can mean not yet stored; hasKey and updateKeyAfterInsert
     * in AuthRespDao depend on this.
     */
    private Long id;
    private String authCode;
    private String purchaserID;

    public AuthResp() {
    }

    /**
     * Full constructor used by AuthRespDao.readEntity, with the arguments in column order: id,
     * authCode, purchaserID.
     */
    public AuthResp(Long id, String authCode, String purchaserID) {
        this.id = id;
        this.authCode = authCode;
        this.purchaserID = purchaserID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }
}
