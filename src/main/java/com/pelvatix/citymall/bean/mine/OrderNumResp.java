/*
 * Pairs an order count with a sub-bill status string and offers a display form of the count capped
 * at "99+".
 */
package com.pelvatix.citymall.bean.mine;

public class OrderNumResp {

    private int billNum;
    private String subBillStatus;

    public int getBillNum() {
        return billNum;
    }

    /**
     * Returns the count as digits up to 99 and "99+" above that, so 42 gives "42" and 100 gives
     * "99+". Only the upper end is capped: -1 gives "-1".
     */
    public String getBillNumStr() {
        if (billNum > 99) {
            return "99+";
        }
        return String.valueOf(billNum);
    }

    public String getSubBillStatus() {
        return subBillStatus;
    }

    public void setBillNum(int billNum) {
        this.billNum = billNum;
    }

    public void setSubBillStatus(String subBillStatus) {
        this.subBillStatus = subBillStatus;
    }
}
