/*
 * Write-only request built by setters. The outer object names the export and the recipient, Params
 * wraps one filter object per export kind, and FinancialParams and InvoiceParams hold those
 * filters. Nothing ties typeCode to which Params branch is set, so the caller must fill the
 * matching one; the other stays null.
 */
package com.pelvatix.citymall.bean.wallet;

/**
 * Export-by-e-mail request of the wallet details and of the invoices; typeCode names the export
 * and params carries the filter of that export (fnancialDetail or invoice).
 */
public class DetailsExportReq {

    /**
     * actionType and isBindEmail are ints and default to 0 when not set.
     */
    private int actionType;
    private String email;
    private int isBindEmail;
    private Params params;
    private String typeCode;
    /**
     * userID is set separately from InvoiceParams.userID; nothing copies one into the other.
     */
    private String userID;

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsBindEmail(int isBindEmail) {
        this.isBindEmail = isBindEmail;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Holds both filters side by side; each setter stores its object as given, without a copy.
     */
    public static class Params {

        private FinancialParams fnancialDetail;
        private InvoiceParams invoice;

        public void setFnancialDetail(FinancialParams fnancialDetail) {
            this.fnancialDetail = fnancialDetail;
        }

        public void setInvoice(InvoiceParams invoice) {
            this.invoice = invoice;
        }
    }

    /**
     * Filter of the wallet details export: a time range, a group and a settle unit, all strings
     * with no format check.
     */
    public static class FinancialParams {

        private String beginTime;
        private String endTime;
        private String groupID;
        private String settleUnitID;

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setSettleUnitID(String settleUnitID) {
            this.settleUnitID = settleUnitID;
        }
    }

    /**
     * Filter of the invoice export; invoiceStatus stays 0 when not set.
     */
    public static class InvoiceParams {

        private int invoiceStatus;
        private String purchaserID;
        private String purchaserShopID;
        private String userID;

        public void setInvoiceStatus(int invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setPurchaserShopID(String purchaserShopID) {
            this.purchaserShopID = purchaserShopID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }
}
