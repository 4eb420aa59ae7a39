/*
 * Request naming a complaint by ID together with an int source code; source reads 0 until
 * setSource is called.
 */
package com.pelvatix.citymall.bean.complain;

public class PlatformInterventionReq {
    private String complaintID;
    private int source;

    public String getComplaintID() {
        return complaintID;
    }

    public int getSource() {
        return source;
    }

    public void setComplaintID(String complaintID) {
        this.complaintID = complaintID;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
