/*
 * Request carrying reply text for one complaint ID along with an int source code. The strings stay
 * null and source stays 0 until set.
 */
package com.pelvatix.citymall.bean.complain;

public class ReplyCustomerServiceReq {

    private String complaintID;
    private String reply;
    private int source;

    public String getComplaintID() {
        return complaintID;
    }

    public String getReply() {
        return reply;
    }

    public int getSource() {
        return source;
    }

    public void setComplaintID(String complaintID) {
        this.complaintID = complaintID;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
