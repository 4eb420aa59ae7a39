/*
 * Holds the paging, filter and action fields of a request for a purchaser's supplier list. Apart
 * from setting originator to 0 in the constructor, it only stores and returns values.
 */
package com.pelvatix.citymall.bean.demand;

public class SupplierListReq {

    /**
     * Three fixed strings of the same type as actionType; nothing in this class checks that
     * actionType holds one of them.
     */
    public static final String TYPE_MY = "myApplication";
    public static final String TYPE_COOPERATION = "cooperationApplication";
    public static final String TYPE_FORMAL = "formalCooperation";

    private int pageNo;
    private int pageSize;
    /**
     * cooperationActive and ignoreGroupActive are plain ints with no named values here, so a
     * request that leaves them unset sends 0 for both.
     */
    private int cooperationActive;
    private String purchaserID;
    private String name;
    private int originator;
    private int ignoreGroupActive;
    private String actionType;

    public SupplierListReq() {
        // Sets originator to 0 explicitly, so a new request carries 0 without a setter call.
        originator = 0;
    }

    public String getActionType() {
        return actionType;
    }

    public int getCooperationActive() {
        return cooperationActive;
    }

    public int getIgnoreGroupActive() {
        return ignoreGroupActive;
    }

    public String getName() {
        return name;
    }

    public int getOriginator() {
        return originator;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCooperationActive(int cooperationActive) {
        this.cooperationActive = cooperationActive;
    }

    public void setIgnoreGroupActive(int ignoreGroupActive) {
        this.ignoreGroupActive = ignoreGroupActive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginator(int originator) {
        this.originator = originator;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }
}
