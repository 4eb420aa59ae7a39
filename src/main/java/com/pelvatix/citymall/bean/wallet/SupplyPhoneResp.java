/*
 * Response bean pairing a group id with that group's phone number, both strings kept and returned
 * as given without checks.
 */
package com.pelvatix.citymall.bean.wallet;

public class SupplyPhoneResp {

    private String groupID;
    private String groupPhone;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupPhone() {
        return groupPhone;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupPhone(String groupPhone) {
        this.groupPhone = groupPhone;
    }
}
