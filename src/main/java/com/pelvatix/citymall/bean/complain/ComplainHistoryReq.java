/*
 * Wraps a single complaint ID string, which is null until setComplaintID is called.
 */
package com.pelvatix.citymall.bean.complain;

public class ComplainHistoryReq {
    private String complaintID;

    public String getComplaintID() {
        return complaintID;
    }

    public void setComplaintID(String complaintID) {
        this.complaintID = complaintID;
    }
}
