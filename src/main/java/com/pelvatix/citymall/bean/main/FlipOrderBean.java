/*
 * Read-only order summary with an image, a group name, a status and bill text. subBillStatus is 0
 * until it is filled.
 */
package com.pelvatix.citymall.bean.main;

public class FlipOrderBean {

    private String imgUrl;
    private String groupName;
    private int subBillStatus;
    private String billInfo;

    public String getBillInfo() {
        return billInfo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getSubBillStatus() {
        return subBillStatus;
    }
}
