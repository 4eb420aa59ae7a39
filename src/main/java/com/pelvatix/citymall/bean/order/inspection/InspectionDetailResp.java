/*
 * Holds the full record for one inspection as 21 string fields: the same twelve fields as an
 * inspection list item, plus the creator, receiver, sales contact, remark and reject time. Each
 * getter returns its field unchanged, and each setter stores its argument without checking it, so
 * null and empty values pass straight through.
 */
package com.pelvatix.citymall.bean.order.inspection;

public class InspectionDetailResp {

    /**
     * Times are kept as the text received and are never parsed here, so callers that compare or
     * format them must handle the format themselves.
     */
    private String createTime;
    /**
     * The lowercase b is part of the accessor names getCreateby and setCreateby, so the bean
     * property is createby. Renaming the field or its accessors changes that property name for any
     * code that maps by name.
     */
    private String createby;
    private String groupID;
    private String groupName;
    /**
     * The id is a String, so it is compared and passed around as text even when it looks numeric;
     * for example, 007 and 7 are different ids.
     */
    private String id;
    private String inspectionImgUrl;
    private String purchaserID;
    private String purchaserName;
    private String receiverAddress;
    /**
     * Phone numbers are Strings, which keeps leading zeros and a leading plus sign that a numeric
     * type would drop.
     */
    private String receiverMobile;
    private String receiverName;
    private String rejectTime;
    /**
     * remark has no length limit or default here and stays null until set.
     */
    private String remark;
    private String salesManID;
    private String salesManName;
    private String salesManPhone;
    private String shopID;
    private String shopName;
    private String supplyShopAdmin;
    private String supplyShopName;
    private String supplyShopPhone;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateby() {
        return createby;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getInspectionImgUrl() {
        return inspectionImgUrl;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRejectTime() {
        return rejectTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSalesManID() {
        return salesManID;
    }

    public String getSalesManName() {
        return salesManName;
    }

    public String getSalesManPhone() {
        return salesManPhone;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSupplyShopAdmin() {
        return supplyShopAdmin;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public String getSupplyShopPhone() {
        return supplyShopPhone;
    }

    /**
     * The setters from here on only assign. None of them trims, validates or copies its argument,
     * and none depends on another field being set first.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspectionImgUrl(String inspectionImgUrl) {
        this.inspectionImgUrl = inspectionImgUrl;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalesManID(String salesManID) {
        this.salesManID = salesManID;
    }

    public void setSalesManName(String salesManName) {
        this.salesManName = salesManName;
    }

    public void setSalesManPhone(String salesManPhone) {
        this.salesManPhone = salesManPhone;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSupplyShopAdmin(String supplyShopAdmin) {
        this.supplyShopAdmin = supplyShopAdmin;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    public void setSupplyShopPhone(String supplyShopPhone) {
        this.supplyShopPhone = supplyShopPhone;
    }
}
