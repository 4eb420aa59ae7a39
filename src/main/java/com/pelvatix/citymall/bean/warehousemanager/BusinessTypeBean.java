/*
 * Holds one business type as a code and a display name; only the name has a setter, so an entry
 * built by hand carries no code.
 */
package com.pelvatix.citymall.bean.warehousemanager;

/**
 * 业态类型: one entry of the business type filter of the stock log. The "全部类型" entry the
 * presenter adds has only a name, so its type stays null.
 */
public class BusinessTypeBean {

    private String businessType;
    private String businessName;

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
