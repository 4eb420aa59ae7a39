/*
 * Collects the parameters for a message query: an employee ID, a message type code, a count, a
 * source label and paging. The fields are declared after the accessors.
 */
package com.pelvatix.citymall.bean.message;

public class MessageReq {

    private String employeeID;
    private String messageTypeCode;

    public String getEmployeeID() {
        return employeeID;
    }

    public String getMessageTypeCode() {
        return messageTypeCode;
    }

    public int getNum() {
        return num;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSource() {
        return source;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setMessageTypeCode(String messageTypeCode) {
        this.messageTypeCode = messageTypeCode;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * num starts at 1 and source at "purchaser", so a fresh instance carries those values until a
     * setter replaces them. pageNum and pageSize start at 0.
     */
    private int num = 1;
    private String source = "purchaser";
    private int pageNum;
    private int pageSize;
}
