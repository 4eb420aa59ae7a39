/*
 * Carries one complaint ID string as a request object; it is null until setComplaintID is called.
 */
package com.pelvatix.citymall.bean.complain;

public class PlatformComplainDetailReq {

    private String complaintID;

    public String getComplaintID() {
        return complaintID;
    }

    public void setComplaintID(String complaintID) {
        this.complaintID = complaintID;
    }
}
