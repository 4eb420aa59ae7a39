/*
 * Models a coupon list reply as a tree: the outer object carries counts and a list of DiscountItem
 * groups, and each group carries group and shop data plus a list of CouponBean entries. All three
 * classes are plain getter/setter holders with no logic, so nothing keeps totalSize or the
 * per-status counts in step with the lists. Lists are stored and returned by reference and are
 * null if never set, so callers that iterate them should check first.
 */
package com.pelvatix.citymall.bean.discount;

import java.util.List;

public class DiscountListResp {

    /**
     * The four counts are independent ints; nothing here derives them from list, so each holds
     * whatever its setter last received, or 0 if it was never set.
     */
    private int invalidCount;
    private int totalSize;
    private int unUseCount;
    private int useCount;
    /**
     * Null until setList is called; getList hands out this same instance, so edits through the
     * getter change this object's data.
     */
    private List<DiscountItem> list;

    public int getInvalidCount() {
        return invalidCount;
    }

    public List<DiscountItem> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public int getUnUseCount() {
        return unUseCount;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setInvalidCount(int invalidCount) {
        this.invalidCount = invalidCount;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here too.
     */
    public void setList(List<DiscountItem> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setUnUseCount(int unUseCount) {
        this.unUseCount = unUseCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    /**
     * One group in the reply: group and shop identity, a logo URL string and the coupons that
     * belong to the group.
     */
    public static class DiscountItem {

        /**
         * groupID and shopID are separate Strings; nothing links a group's shopID to the shopID of
         * the coupons in its couponList.
         */
        private String groupID;
        private String groupName;
        private String logoUrl;
        private String shopID;
        private String shopName;
        /**
         * Null until setCouponList runs, and stored and returned by reference like the outer list.
         */
        private List<CouponBean> couponList;

        public List<CouponBean> getCouponList() {
            return couponList;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getShopID() {
            return shopID;
        }

        public String getShopName() {
            return shopName;
        }

        public void setCouponList(List<CouponBean> couponList) {
            this.couponList = couponList;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }


    }

    /**
     * One coupon record with status, value, condition, validity and timing fields; every field is
     * set independently and none is checked against the others.
     */
    public static class CouponBean {

        /**
         * These equal DiscountListReq's STATUS_ constants value for value, 0 to 3, so couponStatus
         * can be compared with either set.
         */
        public final static int STATUS_NO_GET = 0; //未获取
        public final static int STATUS_NO_USE = 1; //未使用
        public final static int STATUS_USED = 2; //已使用
        public final static int STATUS_INVALID = 3; //已失效

        private String businessNo;
        private String coupon;
        /**
         * couponCondition is an int code while couponConditionValue is kept as a String, so any
         * number in the latter has to be parsed by the caller.
         */
        private int couponCondition;
        private String couponConditionValue;
        /**
         * Expected to hold one of the STATUS_ values above; a coupon whose status was never set
         * reads 0, which is the same as STATUS_NO_GET.
         */
        private int couponStatus;
        private int couponType;
        private String couponUser;
        /**
         * Held as a double, so adding coupon values can pick up binary rounding, e.g. 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double couponValue;
        private String createBy;
        /**
         * All time fields here (createTime, the discount and validity start and end, sendTime,
         * useTime) are Strings; nothing parses or orders them, so a start later than its end is
         * stored as given.
         */
        private String createTime;
        private String discountEndTime;
        private String discountName;
        private String discountStartTime;
        private String id;
        /**
         * lessDays is an int and validityDays a String; the class relates neither one to the other
         * nor to the validity dates.
         */
        private int lessDays;
        private String note;
        private String purchaserID;
        private String sendTime;
        private int sendType;
        private String shopID;
        private String useTime;
        private String validityDays;
        private String validityEndTime;
        private String validityStartTime;
        /**
         * validityType, sendType and couponType are bare int codes that read 0 until their setters
         * run.
         */
        private int validityType;

        public String getBusinessNo() {
            return businessNo;
        }

        public String getCoupon() {
            return coupon;
        }

        public int getCouponCondition() {
            return couponCondition;
        }

        public String getCouponConditionValue() {
            return couponConditionValue;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getCouponUser() {
            return couponUser;
        }

        public double getCouponValue() {
            return couponValue;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDiscountEndTime() {
            return discountEndTime;
        }

        public String getDiscountName() {
            return discountName;
        }

        public String getDiscountStartTime() {
            return discountStartTime;
        }

        public String getId() {
            return id;
        }

        public int getLessDays() {
            return lessDays;
        }

        public String getNote() {
            return note;
        }

        public String getPurchaserID() {
            return purchaserID;
        }

        public String getSendTime() {
            return sendTime;
        }

        public int getSendType() {
            return sendType;
        }

        public String getShopID() {
            return shopID;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getValidityDays() {
            return validityDays;
        }

        public String getValidityEndTime() {
            return validityEndTime;
        }

        public String getValidityStartTime() {
            return validityStartTime;
        }

        public int getValidityType() {
            return validityType;
        }

        public void setBusinessNo(String businessNo) {
            this.businessNo = businessNo;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setCouponCondition(int couponCondition) {
            this.couponCondition = couponCondition;
        }

        public void setCouponConditionValue(String couponConditionValue) {
            this.couponConditionValue = couponConditionValue;
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setCouponUser(String couponUser) {
            this.couponUser = couponUser;
        }

        public void setCouponValue(double couponValue) {
            this.couponValue = couponValue;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDiscountEndTime(String discountEndTime) {
            this.discountEndTime = discountEndTime;
        }

        public void setDiscountName(String discountName) {
            this.discountName = discountName;
        }

        public void setDiscountStartTime(String discountStartTime) {
            this.discountStartTime = discountStartTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLessDays(int lessDays) {
            this.lessDays = lessDays;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public void setValidityDays(String validityDays) {
            this.validityDays = validityDays;
        }

        public void setValidityEndTime(String validityEndTime) {
            this.validityEndTime = validityEndTime;
        }

        public void setValidityStartTime(String validityStartTime) {
            this.validityStartTime = validityStartTime;
        }

        public void setValidityType(int validityType) {
            this.validityType = validityType;
        }
    }
}
