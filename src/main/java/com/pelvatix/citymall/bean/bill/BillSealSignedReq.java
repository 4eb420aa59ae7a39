/*
 * Carries a single bill statement number through one plain getter and setter, with no validation;
 * it is null until set.
 */
package com.pelvatix.citymall.bean.bill;

public class BillSealSignedReq {

    /**
     * billStatementNo : 790924816R220027005360
     */

    private String billStatementNo;

    public String getBillStatementNo() {
        return billStatementNo;
    }

    public void setBillStatementNo(String billStatementNo) {
        this.billStatementNo = billStatementNo;
    }
}
