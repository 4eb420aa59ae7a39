/*
 * Holds a group's name, an int status and a signature image address, with three named status
 * values.
 */
package com.pelvatix.citymall.bean.bill;

public class BillSealStatusResp {

    /**
     * SEAL_DIRECT is 0, the default of groupStatus, so a response that never sets groupStatus
     * compares equal to SEAL_DIRECT.
     */
    public static final int SEAL_DIRECT = 0;
    public static final int SEAL_NEED_AGREE = 1;
    public static final int SEAL_UNCERTIFY = 2;

    /**
     * groupName : 供货单位名称
     * groupStatus : 2
     * signImageUrl : 供货单位签章的URL地址
     */

    private String groupName;
    private int groupStatus;
    private String signImageUrl;

    public String getGroupName() {
        return groupName;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public String getSignImageUrl() {
        return signImageUrl;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setSignImageUrl(String signImageUrl) {
        this.signImageUrl = signImageUrl;
    }
}
