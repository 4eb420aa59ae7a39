/*
 * Write-only request assembled through setters. The caller sets subBillID and flag, then either
 * the reject fields for a refusal or list for a confirmation, and fields left unset keep their
 * defaults of null or 0. Each RejectOrConfirmItem is seeded from an OrderDetailBean by
 * copyFromDetailList and then adjusted with setInspectionNum.
 */
package com.pelvatix.citymall.bean.order.rejectOrConfirm;

import com.pelvatix.citymall.bean.order.orderDetail.OrderDepositBean;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;

import java.util.List;

/**
 * 确认收货（flag 0，带每行的验货数量）或拒收（flag 1，带拒收原因、说明和凭证图片）。
 */
public class RejectOrConfirmReq {

    private String subBillID;
    private int flag;
    private int rejectReason;
    private String rejectExplain;
    /**
     * 凭证图片地址，多张以逗号分隔
     */
    private String rejectVoucher;
    private List<RejectOrConfirmItem> list;

    public void setSubBillID(String subBillID) {
        this.subBillID = subBillID;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setRejectReason(int rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRejectExplain(String rejectExplain) {
        this.rejectExplain = rejectExplain;
    }

    public void setRejectVoucher(String rejectVoucher) {
        this.rejectVoucher = rejectVoucher;
    }

    public void setList(List<RejectOrConfirmItem> list) {
        this.list = list;
    }

    /**
     * 一行商品的验货结果：验货数量，以及押金商品的回收数量。
     */
    public static class RejectOrConfirmItem {
        private String detailID;
        private String productSpecID;
        private double inspectionNum;
        /**
         * The same list instance as the source OrderDetailBean's depositList, not a copy.
         */
        private List<OrderDepositBean> depositList;

        /**
         * 以发货数量作为验货数量的初值。押金商品列表与明细共用，验货时的修改直接写在其中。
         */
        public static RejectOrConfirmItem copyFromDetailList(OrderDetailBean detailBean) {
            // Example: a line shipped with adjustmentNum 5 starts with inspectionNum 5. If only 4
            // were received, setInspectionNum(4) overrides it.
            RejectOrConfirmItem item = new RejectOrConfirmItem();
            item.detailID = detailBean.getDetailID();
            item.productSpecID = detailBean.getProductSpecID();
            item.inspectionNum = detailBean.getAdjustmentNum();
            item.depositList = detailBean.getDepositList();
            return item;
        }

        public double getInspectionNum() {
            return inspectionNum;
        }

        /**
         * The value is not checked against the shipped quantity and is stored as given.
         */
        public void setInspectionNum(double inspectionNum) {
            this.inspectionNum = inspectionNum;
        }
    }
}
