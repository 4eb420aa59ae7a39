/*
 * Serializable pay method entry with three string fields, of which status is the only one that can
 * change after creation. Because status is a String, a check for the chosen state has to compare
 * it against "1" as text.
 */
package com.pelvatix.citymall.bean.paymanage;

import java.io.Serializable;

/**
 * One online pay method the group can offer (WeChat, Alipay, ...). status "1" means the group has
 * chosen it. Serializable, since the method screen gets the list as a route extra.
 */
public class PayManageBean implements Serializable {

    private String payMethod;
    private String payMethodName;
    private String status;

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
