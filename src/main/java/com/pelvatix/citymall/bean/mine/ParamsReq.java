/*
 * Request with two int settings, clientType and parameKey, both preset to 1 so a new instance
 * sends 1 for each unless a setter changes it.
 */
package com.pelvatix.citymall.bean.mine;

public class ParamsReq {

    private int clientType = 1;
    private int parameKey = 1;

    public int getClientType() {
        return clientType;
    }

    public int getParameKey() {
        return parameKey;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setParameKey(int parameKey) {
        this.parameKey = parameKey;
    }
}
