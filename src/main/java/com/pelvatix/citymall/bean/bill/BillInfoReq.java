/*
 * Write-only request filled through setters. A source that is never set is 0, so it reads as the
 * warehouse case.
 */
package com.pelvatix.citymall.bean.bill;

/**
 * Asks for one statement by its id; source is 1 for a purchase statement, 0 for a warehouse one.
 */
public class BillInfoReq {

    private String id;
    private int source;

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
