/*
 * Static lookups that turn numeric after-sales codes into the Chinese display labels used by the
 * bill list and actions. Each lookup returns a fallback (usually an empty string) for unknown
 * codes instead of throwing.
 */
package com.pelvatix.citymall.app.order.afterSales.common;

/**
 * Texts for after sales order
 */
public class AfterSalesTexts {
    /**
     * Codes 0 to 3 map to four cancelling parties; any other value yields an empty string.
     */
    public static String cancelPartyText(int cancelParty) {
        switch (cancelParty) {
            case 0: return "采购商取消";
            case 1: return "销售取消";
            case 2: return "司机取消";
            case 3: return "客服取消";
            default: return "";
        }
    }

    /**
     * Only sendStatus 4 gets the first label; every other value, including unknown ones, gets the
     * second.
     */
    public static String returnLabel(int sendStatus) {
        return sendStatus == 4 ? "退回：" : "退货：";
    }

    /**
     * Codes 3 and 4 have their own labels; every other code falls back to the plain refund label.
     */
    public static String refundMethodText(int refundMethod) {
        switch (refundMethod) {
            case 3: return "退货退款";
            case 4: return "退押金";
            default: return "退款";
        }
    }

    /**
     * Codes 1 and 4 pick between two wordings based on customerService. Codes outside 1 to 9 leave
     * the empty string.
     */
    public static String statusText(int statusType, boolean customerService) {
        String status = "";
        switch (statusType) {
            case 1:
                status = customerService ? "待客服审核" : "待供应商确认";
                break;
            case 2: status = "等待买家退回商品"; break;
            case 3: status = "等待供应商收货确认"; break;
            case 4:
                status = customerService
                        ? "待财务审核"
                        : "供应商同意退款，等待退款审核";
                break;
            case 5: status = "已退款完成"; break;
            case 6: status = "申请被拒绝"; break;
            case 7: status = "已取消"; break;
            case 8: status = "待银行审核"; break;
            case 9: status = "退款关闭"; break;
        }

        return status;
    }

    /**
     * Codes 1 to 4 are known and anything else yields an empty string. BillListAdapter treats
     * codes 1 and 2 as money refunds.
     */
    public static String refundTypeText(int refundBillType) {
        String billType = "";
        switch (refundBillType) {
            case 1:
                billType = "仅退款"; break;
            case 2:
                billType = "收货差异退款"; break;
            case 3:
                billType = "退货退款"; break;
            case 4:
                billType = "退押金"; break;
        }

        return billType;
    }
}
