/*
 * Read-only answer with one getter; pdfUrl is null if never filled.
 */
package com.pelvatix.citymall.bean.bill;

/**
 * Answer to signing a statement: the path of the sealed PDF.
 */
public class BillSealSignedResp {

    private String pdfUrl;

    public String getPdfUrl() {
        return pdfUrl;
    }
}
