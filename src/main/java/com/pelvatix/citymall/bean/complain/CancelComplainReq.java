/*
 * Holds a complaint ID plus source and status codes.
 */
package com.pelvatix.citymall.bean.complain;

/****
 *   @desc 取消投诉
 */

public class CancelComplainReq {
    /***
     * 投诉ID
     */
    private String complaintID;
    /**
     * Source and status are ints that read 0 until set, and no constants here name their allowed
     * values, so any int is accepted.
     */
    private int source;
    private int status;

    public String getComplaintID() {
        return complaintID;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public void setComplaintID(String complaintID) {
        this.complaintID = complaintID;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
