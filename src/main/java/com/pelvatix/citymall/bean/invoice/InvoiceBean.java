/*
 * Holds one invoice application as read-only data: every field has a getter and none has a setter,
 * so values come only from outside this class's methods, and all numeric fields are 0 until then.
 */
package com.pelvatix.citymall.bean.invoice;

/**
 * 一条开票申请。invoiceStatus：1 已提交，2 已开票，3 被驳回；invoiceType：1 增值税普通发票，2 增值税专用发票；
 * titleType：1 企业，2 个人。
 */
public class InvoiceBean {
    private String id;
    /**
     * Held as an int and 0 when unset, which matches none of the codes listed above.
     */
    private int invoiceStatus;
    private int invoiceType;
    private int titleType;
    /**
     * A double, so amounts are binary fractions; for example, 0.1 + 0.2 gives 0.30000000000000004,
     * so any summing or display needs its own rounding.
     */
    private double invoiceAmount;
    private String invoiceTitle;
    private String identifier;
    private String account;
    private String bank;
    private String address;
    private String receiver;
    private String telephone;
    private String remark;
    /**
     * Nothing here links rejectReason to invoiceStatus; each can hold any value.
     */
    private String rejectReason;
    private String invoiceRemark;
    private String invoiceImagePath;
    /**
     * Both counts are kept as given; this class does not derive them from any list.
     */
    private int shopCount;
    private int billCount;
    private String groupName;
    private String supplyShopName;
    private String supplyShopImagePath;
    /**
     * createTime and the two business dates are raw strings; no parsing or format check happens
     * here.
     */
    private String createTime;
    private String businessBeginDate;
    private String businessEndDate;

    public String getId() {
        return id;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public int getTitleType() {
        return titleType;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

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

    public String getReceiver() {
        return receiver;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getRemark() {
        return remark;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getInvoiceRemark() {
        return invoiceRemark;
    }

    public String getInvoiceImagePath() {
        return invoiceImagePath;
    }

    public int getShopCount() {
        return shopCount;
    }

    public int getBillCount() {
        return billCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public String getSupplyShopImagePath() {
        return supplyShopImagePath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBusinessBeginDate() {
        return businessBeginDate;
    }

    public String getBusinessEndDate() {
        return businessEndDate;
    }
}
