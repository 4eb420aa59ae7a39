/*
 * Read-only pair of a bill type code and its list of reasons, where each RefundReason couples a
 * numeric code with its display text.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import java.util.List;

/**
 * 一种售后单据类型（3 退货退款, 4 退押金）可选的原因。
 */
public class RefundReasonBean {

    private int refundBillType;
    private List<RefundReason> refundReasons;

    public int getRefundBillType() {
        return refundBillType;
    }

    public List<RefundReason> getRefundReasons() {
        return refundReasons;
    }

    public static class RefundReason {
        /**
         * The code identifies the reason and desc is the text shown for it.
         */
        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }
}
