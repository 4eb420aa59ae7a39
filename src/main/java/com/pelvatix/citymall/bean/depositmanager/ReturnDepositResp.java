/*
 * Response to a deposit refund submission, holding a flag, an int isSingle, a refund bill ID and a
 * message, all kept as set. The boolean's getter takes the bean form isHasEnoughNum rather than
 * getHasEnoughNum.
 */
package com.pelvatix.citymall.bean.depositmanager;

public class ReturnDepositResp {

    private boolean hasEnoughNum;
    private int isSingle;
    private String refundBillID;
    private String msg;

    public int getIsSingle() {
        return isSingle;
    }

    public String getMsg() {
        return msg;
    }

    public String getRefundBillID() {
        return refundBillID;
    }

    public boolean isHasEnoughNum() {
        return hasEnoughNum;
    }

    public void setHasEnoughNum(boolean hasEnoughNum) {
        this.hasEnoughNum = hasEnoughNum;
    }

    public void setIsSingle(int isSingle) {
        this.isSingle = isSingle;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRefundBillID(String refundBillID) {
        this.refundBillID = refundBillID;
    }
}
