/*
 * Identifies one message by employee ID, message ID and message type code, with a source label.
 */
package com.pelvatix.citymall.bean.message;

public class SignMessageReq {

    private String employeeID;
    private String messageID;
    private String messageTypeCode;

    public String getEmployeeID() {
        return employeeID;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getMessageTypeCode() {
        return messageTypeCode;
    }

    public String getSource() {
        return source;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setMessageTypeCode(String messageTypeCode) {
        this.messageTypeCode = messageTypeCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * source defaults to "purchaser" even though it is declared after the accessors. The other
     * three strings stay null until set.
     */
    private String source = "purchaser";
}
