/*
 * Holds the title fields of an earlier invoice, with getters only.
 */
package com.pelvatix.citymall.bean.invoice;

/**
 * 用过的发票抬头，填写时可从中选取。
 */
public class InvoiceHistoryBean {
    /**
     * These five names match setters on InvoiceMakeReq one for one.
     */
    private String invoiceTitle;
    private String identifier;
    private String account;
    private String bank;
    private String address;

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public String getAddress() {
        return address;
    }
}
