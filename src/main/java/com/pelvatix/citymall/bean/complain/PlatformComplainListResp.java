/*
 * Response holding one page of complaint rows as ItemBean objects together with a separate total
 * count. Each ItemBean is a flat record of one complaint: who created it and when, the purchaser
 * and supply sides with their shops and contacts, its type, reason and status codes, and the
 * intervention details. Product data is kept both as a string and as a list of
 * AddComplainReq.ProductBean.
 */
package com.pelvatix.citymall.bean.complain;

import java.util.List;

public class PlatformComplainListResp {
    /**
     * Returned by reference with no copy, and null until setList runs, so callers should check it
     * before iterating.
     */
    private List<ItemBean> list;
    /**
     * Set on its own, so no code keeps it equal to list.size(); it reads 0 when never set.
     */
    private int totalSize;

    public List<ItemBean> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * One complaint row. Every int field reads 0 and every String or List field reads null until
     * its setter runs, since no constructor or initialiser sets them.
     */
    public static class ItemBean {
        /**
         * INTERVENTION_DEFAULT is 0, the same value any unset int field holds, so an unset field
         * cannot be told apart from one explicitly set to this default.
         */
        public static final int INTERVENTION_DEFAULT = 0;
        public static final int INTERVENTION_NO = 1;
        public static final int INTERVENTION_HAD = 2;

        /**
         * action is an int code, while actionBy and actionTime are kept as raw strings; nothing in
         * this class parses or checks a time.
         */
        private int action;
        private String actionBy;
        private String actionTime;
        /**
         * Same name as the billID filter in PlatformComplainListReq.
         */
        private String billID;
        private String complaintExplain;
        private String createBy;
        private String createTime;
        private String groupLogoUrl;
        private String id;
        /**
         * imgUrls is a single String even though listProduct beside it is a List; the class does
         * no splitting or parsing of it.
         */
        private String imgUrls;
        /**
         * interventionBy, interventionContact and interventionTime are strings, while
         * interventionSource is an int code that reads 0 when unset.
         */
        private String interventionBy;
        private String interventionContact;
        private int interventionSource;
        private String interventionTime;
        /**
         * Reuses the nested ProductBean type from AddComplainReq rather than a type of its own, so
         * changes to that class change this row's shape too.
         */
        private List<AddComplainReq.ProductBean> listProduct;
        /**
         * An int code like the others; nothing in this class limits it to any set of values.
         */
        private int operationIntervention;
        /**
         * Product data as one string, held apart from listProduct; setting one does not update the
         * other.
         */
        private String products;
        /**
         * Purchaser contact, ID, name, shop ID and shop name are all strings. The ID and shop ID
         * share their names with filter fields in PlatformComplainListReq.
         */
        private String purchaserContact;
        private String purchaserID;
        private String purchaserName;
        private String purchaserShopID;
        private String purchaserShopName;
        /**
         * reason and type are int codes carried beside their text in reasonName and typeName. Each
         * pair is stored as received, and nothing here keeps code and name in step.
         */
        private int reason;
        private String reasonName;
        /**
         * source, sourceClient, status and target are plain int codes that default to 0. target
         * shares its name with the TARGET_ values in PlatformComplainListReq, but no check here
         * ties them together.
         */
        private int source;
        private int sourceClient;
        private int status;
        /**
         * The supply-side fields mirror the purchaser ones: contact, ID, name, shop ID and shop
         * name, all strings.
         */
        private String supplyContact;
        private String supplyID;
        private String supplyName;
        private String supplyShopID;
        private String supplyShopName;
        private int target;
        private int type;
        private String typeName;
        /**
         * userID is held apart from createBy, purchaserID and supplyID; no code here links them.
         */
        private String userID;

        public int getAction() {
            return action;
        }

        public String getActionBy() {
            return actionBy;
        }

        public String getActionTime() {
            return actionTime;
        }

        public String getBillID() {
            return billID;
        }

        public String getComplaintExplain() {
            return complaintExplain;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGroupLogoUrl() {
            return groupLogoUrl;
        }

        public String getId() {
            return id;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public String getInterventionBy() {
            return interventionBy;
        }

        public String getInterventionContact() {
            return interventionContact;
        }

        public int getInterventionSource() {
            return interventionSource;
        }

        public String getInterventionTime() {
            return interventionTime;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this row.
         */
        public List<AddComplainReq.ProductBean> getListProduct() {
            return listProduct;
        }

        public int getOperationIntervention() {
            return operationIntervention;
        }

        public String getProducts() {
            return products;
        }

        public String getPurchaserContact() {
            return purchaserContact;
        }

        public String getPurchaserID() {
            return purchaserID;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public String getPurchaserShopID() {
            return purchaserShopID;
        }

        public String getPurchaserShopName() {
            return purchaserShopName;
        }

        public int getReason() {
            return reason;
        }

        public String getReasonName() {
            return reasonName;
        }

        public int getSource() {
            return source;
        }

        public int getSourceClient() {
            return sourceClient;
        }

        public int getStatus() {
            return status;
        }

        public String getSupplyContact() {
            return supplyContact;
        }

        public String getSupplyID() {
            return supplyID;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public String getSupplyShopID() {
            return supplyShopID;
        }

        public String getSupplyShopName() {
            return supplyShopName;
        }

        public int getTarget() {
            return target;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUserID() {
            return userID;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public void setBillID(String billID) {
            this.billID = billID;
        }

        public void setComplaintExplain(String complaintExplain) {
            this.complaintExplain = complaintExplain;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGroupLogoUrl(String groupLogoUrl) {
            this.groupLogoUrl = groupLogoUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setInterventionBy(String interventionBy) {
            this.interventionBy = interventionBy;
        }

        public void setInterventionContact(String interventionContact) {
            this.interventionContact = interventionContact;
        }

        public void setInterventionSource(int interventionSource) {
            this.interventionSource = interventionSource;
        }

        public void setInterventionTime(String interventionTime) {
            this.interventionTime = interventionTime;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list are seen here.
         */
        public void setListProduct(List<AddComplainReq.ProductBean> listProduct) {
            this.listProduct = listProduct;
        }

        public void setOperationIntervention(int operationIntervention) {
            this.operationIntervention = operationIntervention;
        }

        public void setProducts(String products) {
            this.products = products;
        }

        public void setPurchaserContact(String purchaserContact) {
            this.purchaserContact = purchaserContact;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setPurchaserName(String purchaserName) {
            this.purchaserName = purchaserName;
        }

        public void setPurchaserShopID(String purchaserShopID) {
            this.purchaserShopID = purchaserShopID;
        }

        public void setPurchaserShopName(String purchaserShopName) {
            this.purchaserShopName = purchaserShopName;
        }

        public void setReason(int reason) {
            this.reason = reason;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSourceClient(int sourceClient) {
            this.sourceClient = sourceClient;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSupplyContact(String supplyContact) {
            this.supplyContact = supplyContact;
        }

        public void setSupplyID(String supplyID) {
            this.supplyID = supplyID;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }

        public void setSupplyShopID(String supplyShopID) {
            this.supplyShopID = supplyShopID;
        }

        public void setSupplyShopName(String supplyShopName) {
            this.supplyShopName = supplyShopName;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }
}
