/*
 * Carries the inputs of one action on sub-bills: who acts, an integer action type and, for
 * cancellations, a reason and an integer canceler code. It only holds values and checks none of
 * them.
 */
package com.pelvatix.citymall.bean.order.orderAction;

public class OrderActionReq {

    private String actionBy;
    private int actionType;
    private String cancelReason;
    private int canceler;
    /**
     * Several sub-bill IDs travel in this single String; this class does not split or join them.
     */
    private String subBillIds;

    public String getActionBy() {
        return actionBy;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public int getCanceler() {
        return canceler;
    }

    public String getSubBillIds() {
        return subBillIds;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCanceler(int canceler) {
        this.canceler = canceler;
    }

    public void setSubBillIds(String subBillIds) {
        this.subBillIds = subBillIds;
    }
}
