/*
 * Request for one page of orders: pageNum and pageSize select the page. The other fields narrow
 * the results by purchaser, group IDs, shop, supply shop, sub-bill number and status, and search
 * words. They can also bound creation time and execution date with start and end values. The int
 * and long fields default to 0 and all other fields to null, and nothing here checks their ranges
 * or combinations.
 */
package com.pelvatix.citymall.bean.order;

import java.util.List;

public class OrderListReq {

    private String groupIDs;
    /**
     * An int kept beside the paging fields; nothing in this class ties it to pageNum or pageSize.
     */
    private int orderTotal;
    private int pageNum;
    private int pageSize;
    /**
     * A long here, while OrderNumReq keeps a purchaser ID as a String. Passing the same ID between
     * them needs Long.parseLong or String.valueOf, and an unset value is 0 rather than null.
     */
    private long purchaserID;
    private String searchWords;
    private String shopID;
    private String subBillCreateTimeEnd;
    private String subBillCreateTimeStart;
    private String subBillExecuteDateEnd;
    private String subBillExecuteDateStart;
    private String subBillNo;
    /**
     * A String here but an int in OrderExportReq, so the same status must be converted when moved
     * between the two requests.
     */
    private String subBillStatus;
    private String supplyShopID;
    /**
     * Can be sent alongside the single shopID. The setter keeps the caller's list reference rather
     * than a copy.
     */
    private List<String> shopIDList;

    public String getGroupIDs() {
        return groupIDs;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getPurchaserID() {
        return purchaserID;
    }

    public String getSearchWords() {
        return searchWords;
    }

    public String getShopID() {
        return shopID;
    }

    public List<String> getShopIDList() {
        return shopIDList;
    }

    public String getSubBillCreateTimeEnd() {
        return subBillCreateTimeEnd;
    }

    public String getSubBillCreateTimeStart() {
        return subBillCreateTimeStart;
    }

    public String getSubBillExecuteDateEnd() {
        return subBillExecuteDateEnd;
    }

    public String getSubBillExecuteDateStart() {
        return subBillExecuteDateStart;
    }

    public String getSubBillNo() {
        return subBillNo;
    }

    public String getSubBillStatus() {
        return subBillStatus;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public void setGroupIDs(String groupIDs) {
        this.groupIDs = groupIDs;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPurchaserID(long purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopIDList(List<String> shopIDList) {
        this.shopIDList = shopIDList;
    }

    public void setSubBillCreateTimeEnd(String subBillCreateTimeEnd) {
        this.subBillCreateTimeEnd = subBillCreateTimeEnd;
    }

    public void setSubBillCreateTimeStart(String subBillCreateTimeStart) {
        this.subBillCreateTimeStart = subBillCreateTimeStart;
    }

    public void setSubBillExecuteDateEnd(String subBillExecuteDateEnd) {
        this.subBillExecuteDateEnd = subBillExecuteDateEnd;
    }

    public void setSubBillExecuteDateStart(String subBillExecuteDateStart) {
        this.subBillExecuteDateStart = subBillExecuteDateStart;
    }

    public void setSubBillNo(String subBillNo) {
        this.subBillNo = subBillNo;
    }

    public void setSubBillStatus(String subBillStatus) {
        this.subBillStatus = subBillStatus;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }
}
