/*
 * Holds a refund-permission answer and a text message as plain fields with getters and setters;
 * canRefund is a boxed Boolean, so it reads null until set.
 */
package com.pelvatix.citymall.bean.order.afterSales;

public class AccessResp {

    private Boolean canRefund;
    private String tips;

    public Boolean getCanRefund() {
        return canRefund;
    }

    public String getTips() {
        return tips;
    }

    public void setCanRefund(Boolean canRefund) {
        this.canRefund = canRefund;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
