/*
 * Single-field response, and getEmail returns null if the field was never set.
 */
package com.pelvatix.citymall.bean.purchase;

/**
 * Answer to an export: the e-mail address the file was sent to.
 */
public class PurchaseExportResp {

    private String email;

    public String getEmail() {
        return email;
    }
}
