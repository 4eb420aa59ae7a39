/*
 * Request for exporting orders. It filters by sub-bill number, status, search words, shop and
 * purchaser, and by start and end bounds for both creation time and execution date. It also
 * carries an email address and an isBindEmail value. Shops can be given singly through shopId or
 * as a list through shopIDList; purchasers come as one purchaserIDs string. The int fields flag,
 * isBindEmail, subBillStatus and type default to 0, so an unset one cannot be told apart from an
 * explicit 0.
 */
package com.pelvatix.citymall.bean.order;

import java.util.List;

public class OrderExportReq {

    private String email;
    private int flag;
    private int isBindEmail;
    private String purchaserIDs;
    private String searchWords;
    private String shopId;
    /**
     * The four time and date bounds are plain Strings. This class does not check their format or
     * that a start comes before its end.
     */
    private String subBillCreateTimeEnd;
    private String subBillCreateTimeStart;
    private String subBillExecuteDateEnd;
    private String subBillExecuteDateStart;
    private String subBillNo;
    /**
     * An int here but a String in OrderListReq, so a status copied from one request to the other
     * needs converting, such as String.valueOf(2) to "2".
     */
    private int subBillStatus;
    private int type;
    /**
     * The setter keeps the caller's list reference, so later edits to that list change what this
     * request sends.
     */
    private List<String> shopIDList;

    public String getEmail() {
        return email;
    }

    public int getFlag() {
        return flag;
    }

    public int getIsBindEmail() {
        return isBindEmail;
    }

    public String getPurchaserIDs() {
        return purchaserIDs;
    }

    public String getSearchWords() {
        return searchWords;
    }

    public List<String> getShopIDList() {
        return shopIDList;
    }

    public String getShopId() {
        return shopId;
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

    public int getSubBillStatus() {
        return subBillStatus;
    }

    public int getType() {
        return type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIsBindEmail(int isBindEmail) {
        this.isBindEmail = isBindEmail;
    }

    public void setPurchaserIDs(String purchaserIDs) {
        this.purchaserIDs = purchaserIDs;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    public void setShopIDList(List<String> shopIDList) {
        this.shopIDList = shopIDList;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public void setSubBillStatus(int subBillStatus) {
        this.subBillStatus = subBillStatus;
    }

    public void setType(int type) {
        this.type = type;
    }
}
