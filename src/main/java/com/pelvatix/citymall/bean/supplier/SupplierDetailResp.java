/*
 * Carries supplier detail data as a tree of three Parcelable types. The outer record holds mostly
 * String and int fields plus two lists: one of ShopDetailListBean entries, each with its own list
 * of CooperationSourceBean entries, and one of GroupInfoResp.OtherLicensesBean entries. Each type
 * writes its fields to a Parcel in a fixed order and rebuilds itself by reading them back in that
 * same order, through a protected Parcel constructor reached via its static CREATOR. Nested lists
 * are written and read through the element type's own CREATOR. Two getters derive display text:
 * getArea joins the region fields, and getGroupActivie maps a numeric label to text.
 */
package com.pelvatix.citymall.bean.supplier;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are plain mutable values and no setter validates or trims its input, so any String here
 * may be null and any int may be left at 0.
 */
public class SupplierDetailResp implements Parcelable {
    private String defaultAccountPeriod;
    private String businessModel;
    private String entityIDNo;
    private String businessEntity;
    private String businessEndTime;
    private String groupMail;
    private String businessNo;
    private String licencePhotoUrl;
    private String purchaserID;
    private String supplierShopName;
    private String defaultAccountPeriodType;
    private String groupCity;
    private String startTime;
    private String fax;
    private String reply;
    private String verification;
    private String isCertified;
    private String groupID;
    private String mobile;
    private String licenseName;
    private String linkman;
    private String logoUrl;
    private String actionType;
    private String businessStartTime;
    private int maintainLevel;
    private String groupProvince;
    private String frontImg;
    private String groupAddress;
    /**
     * Stored separately from shopDetailList, so nothing in this class keeps it equal to that
     * list's size.
     */
    private int shopCount;
    private String name;
    private String defaultSettlementWay;
    private String supplierShopID;
    private String endTime;
    private String groupDistrict;
    private int resourceType;
    private int status;
    /**
     * Only 1 and 2 produce text in getGroupActivie; 0, the default, and every other value map to
     * an empty string.
     */
    private int groupActiveLabel;
    private int cooperationActive;
    private String agreeTime;
    /**
     * Null until set, and a null list survives parcelling as null because writeTypedList records a
     * negative count that createTypedArrayList turns back into null.
     */
    private List<ShopDetailListBean> shopDetailList;
    private List<GroupInfoResp.OtherLicensesBean> otherLicenses;

    /**
     * Leaves every String and list null and every int 0 until the setters run.
     */
    public SupplierDetailResp() {
    }

    public String getActionType() {
        return actionType;
    }

    public String getAgreeTime() {
        return agreeTime;
    }

    /**
     * Builds a region string from province, city and district in that order, skipping any part
     * that TextUtils.isEmpty reports as null or empty, so a gap never leaves a doubled or dangling
     * separator. For example, province "P", a null city and district "D" give "P-D", and three
     * empty parts give an empty string.
     */
    public String getArea() {
        List<String> area = new ArrayList<>();
        if (!TextUtils.isEmpty(groupProvince)) {
            area.add(groupProvince);
        }
        if (!TextUtils.isEmpty(groupCity)) {
            area.add(groupCity);
        }
        if (!TextUtils.isEmpty(groupDistrict)) {
            area.add(groupDistrict);
        }
        // TextUtils.join puts the hyphen only between elements, so a single surviving part such as
        // "P" comes back alone with no separator.
        return TextUtils.join("-", area);
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public String getBusinessEntity() {
        return businessEntity;
    }

    public String getBusinessModel() {
        return businessModel;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public int getCooperationActive() {
        return cooperationActive;
    }

    public String getDefaultAccountPeriod() {
        return defaultAccountPeriod;
    }

    public String getDefaultAccountPeriodType() {
        return defaultAccountPeriodType;
    }

    public String getDefaultSettlementWay() {
        return defaultSettlementWay;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEntityIDNo() {
        return entityIDNo;
    }

    public String getFax() {
        return fax;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public int getGroupActiveLabel() {
        return groupActiveLabel;
    }

    /**
     * Returns one of two fixed label texts when groupActiveLabel is 1 or 2 and an empty string
     * otherwise; the raw number stays available through getGroupActiveLabel.
     */
    public String getGroupActivie() {
        if (groupActiveLabel == 1) {
            return "集团停用";
        }
        if (groupActiveLabel == 2) {
            return "集团注销";
        }
        return "";
    }

    public String getGroupAddress() {
        return groupAddress;
    }

    public String getGroupCity() {
        return groupCity;
    }

    public String getGroupDistrict() {
        return groupDistrict;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupMail() {
        return groupMail;
    }

    public String getGroupProvince() {
        return groupProvince;
    }

    public String getIsCertified() {
        return isCertified;
    }

    public String getLicencePhotoUrl() {
        return licencePhotoUrl;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getMaintainLevel() {
        return maintainLevel;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object. The result is null if the list was never set.
     */
    public List<GroupInfoResp.OtherLicensesBean> getOtherLicenses() {
        return otherLicenses;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getReply() {
        return reply;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getShopCount() {
        return shopCount;
    }

    /**
     * Returns the live list, and the result is null when no list was set or a null list was
     * parcelled.
     */
    public List<ShopDetailListBean> getShopDetailList() {
        return shopDetailList;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSupplierShopID() {
        return supplierShopID;
    }

    public String getSupplierShopName() {
        return supplierShopName;
    }

    public String getVerification() {
        return verification;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAgreeTime(String agreeTime) {
        this.agreeTime = agreeTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public void setBusinessEntity(String businessEntity) {
        this.businessEntity = businessEntity;
    }

    public void setBusinessModel(String businessModel) {
        this.businessModel = businessModel;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public void setCooperationActive(int cooperationActive) {
        this.cooperationActive = cooperationActive;
    }

    public void setDefaultAccountPeriod(String defaultAccountPeriod) {
        this.defaultAccountPeriod = defaultAccountPeriod;
    }

    public void setDefaultAccountPeriodType(String defaultAccountPeriodType) {
        this.defaultAccountPeriodType = defaultAccountPeriodType;
    }

    public void setDefaultSettlementWay(String defaultSettlementWay) {
        this.defaultSettlementWay = defaultSettlementWay;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEntityIDNo(String entityIDNo) {
        this.entityIDNo = entityIDNo;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public void setGroupActiveLabel(int groupActiveLabel) {
        this.groupActiveLabel = groupActiveLabel;
    }

    public void setGroupAddress(String groupAddress) {
        this.groupAddress = groupAddress;
    }

    public void setGroupCity(String groupCity) {
        this.groupCity = groupCity;
    }

    public void setGroupDistrict(String groupDistrict) {
        this.groupDistrict = groupDistrict;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupMail(String groupMail) {
        this.groupMail = groupMail;
    }

    public void setGroupProvince(String groupProvince) {
        this.groupProvince = groupProvince;
    }

    public void setIsCertified(String isCertified) {
        this.isCertified = isCertified;
    }

    public void setLicencePhotoUrl(String licencePhotoUrl) {
        this.licencePhotoUrl = licencePhotoUrl;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMaintainLevel(int maintainLevel) {
        this.maintainLevel = maintainLevel;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherLicenses(List<GroupInfoResp.OtherLicensesBean> otherLicenses) {
        this.otherLicenses = otherLicenses;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public void setShopDetailList(List<ShopDetailListBean> shopDetailList) {
        this.shopDetailList = shopDetailList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplierShopID(String supplierShopID) {
        this.supplierShopID = supplierShopID;
    }

    public void setSupplierShopName(String supplierShopName) {
        this.supplierShopName = supplierShopName;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    /**
     * Returns 0, which tells the Parcelable framework that no special contents such as file
     * descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultAccountPeriod);
        dest.writeString(this.businessModel);
        dest.writeString(this.entityIDNo);
        dest.writeString(this.businessEntity);
        dest.writeString(this.businessEndTime);
        dest.writeString(this.groupMail);
        dest.writeString(this.businessNo);
        dest.writeString(this.licencePhotoUrl);
        dest.writeString(this.purchaserID);
        dest.writeString(this.supplierShopName);
        dest.writeString(this.defaultAccountPeriodType);
        dest.writeString(this.groupCity);
        dest.writeString(this.startTime);
        dest.writeString(this.fax);
        dest.writeString(this.reply);
        dest.writeString(this.verification);
        dest.writeString(this.isCertified);
        dest.writeString(this.groupID);
        dest.writeString(this.mobile);
        dest.writeString(this.licenseName);
        dest.writeString(this.linkman);
        dest.writeString(this.logoUrl);
        dest.writeString(this.actionType);
        dest.writeString(this.businessStartTime);
        // Ints are interleaved with Strings at fixed positions, so the reader must call readInt at
        // exactly the same points rather than grouping them.
        dest.writeInt(this.maintainLevel);
        dest.writeString(this.groupProvince);
        dest.writeString(this.frontImg);
        dest.writeString(this.groupAddress);
        dest.writeInt(this.shopCount);
        dest.writeString(this.name);
        dest.writeString(this.defaultSettlementWay);
        dest.writeString(this.supplierShopID);
        dest.writeString(this.endTime);
        dest.writeString(this.groupDistrict);
        dest.writeInt(this.resourceType);
        dest.writeInt(this.status);
        dest.writeInt(this.groupActiveLabel);
        dest.writeInt(this.cooperationActive);
        dest.writeString(this.agreeTime);
        // Each list is written as an element count followed by each element's own writeToParcel
        // output. Shop details must stay ahead of other licenses because the constructor reads
        // them in that order.
        dest.writeTypedList(this.shopDetailList);
        dest.writeTypedList(this.otherLicenses);
    }

    /**
     * Restores an instance by reading values in exactly the order writeToParcel wrote them. It is
     * reached through CREATOR, and any field added to the class needs a read here at the same
     * position as its write.
     */
    protected SupplierDetailResp(Parcel in) {
        this.defaultAccountPeriod = in.readString();
        this.businessModel = in.readString();
        this.entityIDNo = in.readString();
        this.businessEntity = in.readString();
        this.businessEndTime = in.readString();
        this.groupMail = in.readString();
        this.businessNo = in.readString();
        this.licencePhotoUrl = in.readString();
        this.purchaserID = in.readString();
        this.supplierShopName = in.readString();
        this.defaultAccountPeriodType = in.readString();
        this.groupCity = in.readString();
        this.startTime = in.readString();
        this.fax = in.readString();
        this.reply = in.readString();
        this.verification = in.readString();
        this.isCertified = in.readString();
        this.groupID = in.readString();
        this.mobile = in.readString();
        this.licenseName = in.readString();
        this.linkman = in.readString();
        this.logoUrl = in.readString();
        this.actionType = in.readString();
        this.businessStartTime = in.readString();
        this.maintainLevel = in.readInt();
        this.groupProvince = in.readString();
        this.frontImg = in.readString();
        this.groupAddress = in.readString();
        this.shopCount = in.readInt();
        this.name = in.readString();
        this.defaultSettlementWay = in.readString();
        this.supplierShopID = in.readString();
        this.endTime = in.readString();
        this.groupDistrict = in.readString();
        this.resourceType = in.readInt();
        this.status = in.readInt();
        this.groupActiveLabel = in.readInt();
        this.cooperationActive = in.readInt();
        this.agreeTime = in.readString();
        // Each element is rebuilt through the element class's CREATOR, so the layout of these
        // entries is governed by ShopDetailListBean and OtherLicensesBean, not by this class.
        this.shopDetailList = in.createTypedArrayList(ShopDetailListBean.CREATOR);
        this.otherLicenses = in.createTypedArrayList(GroupInfoResp.OtherLicensesBean.CREATOR);
    }

    /**
     * Static entry point the Android framework looks up to rebuild instances; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<SupplierDetailResp> CREATOR = new Creator<SupplierDetailResp>() {
        @Override
        public SupplierDetailResp createFromParcel(Parcel source) {
            return new SupplierDetailResp(source);
        }

        @Override
        public SupplierDetailResp[] newArray(int size) {
            return new SupplierDetailResp[size];
        }
    };

    /**
     * Describes one shop entry of shopDetailList. It has its own parcel layout, independent of the
     * outer class, and holds a nested list of cooperation records.
     */
    public static class ShopDetailListBean implements Parcelable {
        private String shopCity;
        private String salesRepresentativeName;
        private String imagePath;
        private String shopName;
        private String accountPeriod;
        private String shopAddress;
        private String settlementWay;
        /**
         * An int, unlike the String salesRepresentativeID, so it reads as 0 when unset and is
         * parcelled with writeInt.
         */
        private int driverID;
        private String shopAdmin;
        /**
         * An int here, while the outer record keeps defaultAccountPeriodType as a String; nothing
         * converts between the two.
         */
        private int accountPeriodType;
        private String shopDistrict;
        private String driverName;
        private String shopPhone;
        private String shopID;
        private String shopProvince;
        private String salesRepresentativeID;
        private int status;
        /**
         * Null until set, and parcelled as a typed list through CooperationSourceBean.CREATOR.
         */
        private List<CooperationSourceBean> cooperationSource;
        private String agreeTime;

        public ShopDetailListBean() {
        }

        public String getAccountPeriod() {
            return accountPeriod;
        }

        public int getAccountPeriodType() {
            return accountPeriodType;
        }

        public String getAgreeTime() {
            return agreeTime;
        }

        /**
         * Returns the stored list itself, so changes made by the caller affect this entry.
         */
        public List<CooperationSourceBean> getCooperationSource() {
            return cooperationSource;
        }

        public int getDriverID() {
            return driverID;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getSalesRepresentativeID() {
            return salesRepresentativeID;
        }

        public String getSalesRepresentativeName() {
            return salesRepresentativeName;
        }

        public String getSettlementWay() {
            return settlementWay;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopAdmin() {
            return shopAdmin;
        }

        public String getShopCity() {
            return shopCity;
        }

        public String getShopDistrict() {
            return shopDistrict;
        }

        public String getShopID() {
            return shopID;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getShopProvince() {
            return shopProvince;
        }

        public int getStatus() {
            return status;
        }

        public void setAccountPeriod(String accountPeriod) {
            this.accountPeriod = accountPeriod;
        }

        public void setAccountPeriodType(int accountPeriodType) {
            this.accountPeriodType = accountPeriodType;
        }

        public void setAgreeTime(String agreeTime) {
            this.agreeTime = agreeTime;
        }

        public void setCooperationSource(List<CooperationSourceBean> cooperationSource) {
            this.cooperationSource = cooperationSource;
        }

        public void setDriverID(int driverID) {
            this.driverID = driverID;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setSalesRepresentativeID(String salesRepresentativeID) {
            this.salesRepresentativeID = salesRepresentativeID;
        }

        public void setSalesRepresentativeName(String salesRepresentativeName) {
            this.salesRepresentativeName = salesRepresentativeName;
        }

        public void setSettlementWay(String settlementWay) {
            this.settlementWay = settlementWay;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopAdmin(String shopAdmin) {
            this.shopAdmin = shopAdmin;
        }

        public void setShopCity(String shopCity) {
            this.shopCity = shopCity;
        }

        public void setShopDistrict(String shopDistrict) {
            this.shopDistrict = shopDistrict;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public void setShopProvince(String shopProvince) {
            this.shopProvince = shopProvince;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shopCity);
            dest.writeString(this.salesRepresentativeName);
            dest.writeString(this.imagePath);
            dest.writeString(this.shopName);
            dest.writeString(this.accountPeriod);
            dest.writeString(this.shopAddress);
            dest.writeString(this.settlementWay);
            dest.writeInt(this.driverID);
            dest.writeString(this.shopAdmin);
            dest.writeInt(this.accountPeriodType);
            dest.writeString(this.shopDistrict);
            dest.writeString(this.driverName);
            dest.writeString(this.shopPhone);
            dest.writeString(this.shopID);
            dest.writeString(this.shopProvince);
            dest.writeString(this.salesRepresentativeID);
            dest.writeInt(this.status);
            dest.writeTypedList(this.cooperationSource);
            dest.writeString(this.agreeTime);
        }

        /**
         * Reads values in the order writeToParcel wrote them; a mismatch here corrupts every field
         * after it, and everything the outer record reads after this list.
         */
        protected ShopDetailListBean(Parcel in) {
            this.shopCity = in.readString();
            this.salesRepresentativeName = in.readString();
            this.imagePath = in.readString();
            this.shopName = in.readString();
            this.accountPeriod = in.readString();
            this.shopAddress = in.readString();
            this.settlementWay = in.readString();
            this.driverID = in.readInt();
            this.shopAdmin = in.readString();
            this.accountPeriodType = in.readInt();
            this.shopDistrict = in.readString();
            this.driverName = in.readString();
            this.shopPhone = in.readString();
            this.shopID = in.readString();
            this.shopProvince = in.readString();
            this.salesRepresentativeID = in.readString();
            this.status = in.readInt();
            // Each entry is rebuilt by CooperationSourceBean.CREATOR, and the result is null if a
            // null list was written.
            this.cooperationSource = in.createTypedArrayList(CooperationSourceBean.CREATOR);
            this.agreeTime = in.readString();
        }

        /**
         * Referenced by the outer record when it reads shopDetailList, so renaming or removing it
         * breaks that read.
         */
        public static final Creator<ShopDetailListBean> CREATOR = new Creator<ShopDetailListBean>() {
            @Override
            public ShopDetailListBean createFromParcel(Parcel source) {
                return new ShopDetailListBean(source);
            }

            @Override
            public ShopDetailListBean[] newArray(int size) {
                return new ShopDetailListBean[size];
            }
        };

        /**
         * Records one cooperation entry for a shop. It holds only Strings and one int status, so
         * its parcel layout is flat with no nested lists.
         */
        public static class CooperationSourceBean implements Parcelable {
            private String actionTime;
            private String purchaserID;
            private String ownerName;
            private String createTime;
            private String agreeTime;
            private String groupID;
            private String action;
            private String id;
            private String shopID;
            private String source;
            private String ownerID;
            /**
             * Defaults to 0 and is the only int, written last in the parcel.
             */
            private int status;

            public CooperationSourceBean() {
            }

            public String getAction() {
                return action;
            }

            public String getActionTime() {
                return actionTime;
            }

            public String getAgreeTime() {
                return agreeTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGroupID() {
                return groupID;
            }

            public String getId() {
                return id;
            }

            public String getOwnerID() {
                return ownerID;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getPurchaserID() {
                return purchaserID;
            }

            public String getShopID() {
                return shopID;
            }

            public String getSource() {
                return source;
            }

            public int getStatus() {
                return status;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setActionTime(String actionTime) {
                this.actionTime = actionTime;
            }

            public void setAgreeTime(String agreeTime) {
                this.agreeTime = agreeTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGroupID(String groupID) {
                this.groupID = groupID;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOwnerID(String ownerID) {
                this.ownerID = ownerID;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public void setPurchaserID(String purchaserID) {
                this.purchaserID = purchaserID;
            }

            public void setShopID(String shopID) {
                this.shopID = shopID;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.actionTime);
                dest.writeString(this.purchaserID);
                dest.writeString(this.ownerName);
                dest.writeString(this.createTime);
                dest.writeString(this.agreeTime);
                dest.writeString(this.groupID);
                dest.writeString(this.action);
                dest.writeString(this.id);
                dest.writeString(this.shopID);
                dest.writeString(this.source);
                dest.writeString(this.ownerID);
                dest.writeInt(this.status);
            }

            /**
             * Must read the eleven Strings before the int, exactly as writeToParcel wrote them.
             */
            protected CooperationSourceBean(Parcel in) {
                this.actionTime = in.readString();
                this.purchaserID = in.readString();
                this.ownerName = in.readString();
                this.createTime = in.readString();
                this.agreeTime = in.readString();
                this.groupID = in.readString();
                this.action = in.readString();
                this.id = in.readString();
                this.shopID = in.readString();
                this.source = in.readString();
                this.ownerID = in.readString();
                this.status = in.readInt();
            }

            /**
             * Used by ShopDetailListBean when it reads cooperationSource, so this field must keep
             * its name and type.
             */
            public static final Creator<CooperationSourceBean> CREATOR = new Creator<CooperationSourceBean>() {
                @Override
                public CooperationSourceBean createFromParcel(Parcel source) {
                    return new CooperationSourceBean(source);
                }

                @Override
                public CooperationSourceBean[] newArray(int size) {
                    return new CooperationSourceBean[size];
                }
            };
        }
    }
}
