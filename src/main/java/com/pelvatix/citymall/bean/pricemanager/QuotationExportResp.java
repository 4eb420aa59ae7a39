/*
 * Holds one string, groupMail, read from an export response through a plain getter.
 */
package com.pelvatix.citymall.bean.pricemanager;

public class QuotationExportResp {

    private String groupMail;

    public String getGroupMail() {
        return groupMail;
    }

    public void setGroupMail(String groupMail) {
        this.groupMail = groupMail;
    }
}
