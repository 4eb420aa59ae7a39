/*
 * Holds one supplier row from a supplier list. It carries shop and group ids and names, contact
 * details, account-period and settlement settings, a reply, several int codes and a selection
 * flag. It is parcelable, so a row can be passed whole between Android components. writeToParcel
 * and the protected Parcel constructor, reached through CREATOR, share one fixed field order.
 * getGroupActivie turns groupActiveLabel into display text, and the nested STATUS annotation
 * groups three named int codes.
 */
package com.pelvatix.citymall.bean.demand;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SupplierListResp implements Parcelable {

    private int readStatus;
    private String defaultAccountPeriod;
    private String groupID;
    private String supplierShopID;
    private String mobile;
    private String linkman;
    private String logoUrl;
    private String purchaserName;
    private String groupName;
    private String purchaserID;
    private int shopCount;
    private String name;
    private int defaultAccountPeriodType;
    private String defaultSettlementWay;
    private String reply;
    private int resourceType;
    private int status;
    /**
     * Defaults to false, and only setSelect changes it.
     */
    private boolean select;

    private int cooperationActive;

    /**
     * Drives getGroupActivie: 1 and 2 have labels, and any other value, including the default 0,
     * gives an empty string.
     */
    private int groupActiveLabel;

    public int getCooperationActive() {
        return cooperationActive;
    }

    public String getDefaultAccountPeriod() {
        return defaultAccountPeriod;
    }

    public int getDefaultAccountPeriodType() {
        return defaultAccountPeriodType;
    }

    public String getDefaultSettlementWay() {
        return defaultSettlementWay;
    }

    public int getGroupActiveLabel() {
        return groupActiveLabel;
    }

    /**
     * Checks 1 first, returning the group-disabled label, then 2, returning the group-deregistered
     * label. Every other value, such as 0 or 3, yields an empty string and never null.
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

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public int getReadStatus() {
        return readStatus;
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

    public int getStatus() {
        return status;
    }

    public String getSupplierShopID() {
        return supplierShopID;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCooperationActive(int cooperationActive) {
        this.cooperationActive = cooperationActive;
    }

    public void setDefaultAccountPeriod(String defaultAccountPeriod) {
        this.defaultAccountPeriod = defaultAccountPeriod;
    }

    public void setDefaultAccountPeriodType(int defaultAccountPeriodType) {
        this.defaultAccountPeriodType = defaultAccountPeriodType;
    }

    public void setDefaultSettlementWay(String defaultSettlementWay) {
        this.defaultSettlementWay = defaultSettlementWay;
    }

    public void setGroupActiveLabel(int groupActiveLabel) {
        this.groupActiveLabel = groupActiveLabel;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplierShopID(String supplierShopID) {
        this.supplierShopID = supplierShopID;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints, strings and the byte flag are written in this mixed sequence. The Parcel
        // constructor must read each with the matching type at the same position, because reading
        // an int where a string was written misaligns everything after it.
        dest.writeInt(this.readStatus);
        dest.writeString(this.defaultAccountPeriod);
        dest.writeString(this.groupID);
        dest.writeString(this.supplierShopID);
        dest.writeString(this.mobile);
        dest.writeString(this.linkman);
        dest.writeString(this.logoUrl);
        dest.writeString(this.purchaserName);
        dest.writeString(this.groupName);
        dest.writeString(this.purchaserID);
        dest.writeInt(this.shopCount);
        dest.writeString(this.name);
        dest.writeInt(this.defaultAccountPeriodType);
        dest.writeString(this.defaultSettlementWay);
        dest.writeString(this.reply);
        dest.writeInt(this.resourceType);
        dest.writeInt(this.status);
        // The boolean becomes one byte, 1 for true and 0 for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        // groupActiveLabel is written before cooperationActive although the fields are declared
        // the other way round. The constructor follows this write order, not the declaration
        // order.
        dest.writeInt(this.groupActiveLabel);
        dest.writeInt(this.cooperationActive);
    }

    /**
     * Leaves strings null, ints 0 and select false until setters fill the row.
     */
    public SupplierListResp() {
    }

    protected SupplierListResp(Parcel in) {
        this.readStatus = in.readInt();
        this.defaultAccountPeriod = in.readString();
        this.groupID = in.readString();
        this.supplierShopID = in.readString();
        this.mobile = in.readString();
        this.linkman = in.readString();
        this.logoUrl = in.readString();
        this.purchaserName = in.readString();
        this.groupName = in.readString();
        this.purchaserID = in.readString();
        this.shopCount = in.readInt();
        this.name = in.readString();
        this.defaultAccountPeriodType = in.readInt();
        this.defaultSettlementWay = in.readString();
        this.reply = in.readString();
        this.resourceType = in.readInt();
        this.status = in.readInt();
        // Any nonzero byte reads as true, so the 1 written above comes back true and the 0 comes
        // back false.
        this.select = in.readByte() != 0;
        this.groupActiveLabel = in.readInt();
        this.cooperationActive = in.readInt();
    }

    /**
     * Android locates this static field by name. createFromParcel hands the parcel to the
     * protected constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<SupplierListResp> CREATOR = new Parcelable.Creator<SupplierListResp>() {
        @Override
        public SupplierListResp createFromParcel(Parcel source) {
            return new SupplierListResp(source);
        }

        @Override
        public SupplierListResp[] newArray(int size) {
            return new SupplierListResp[size];
        }
    };


    /**
     * With SOURCE retention the annotation itself is dropped at compile time. Its constants 0, 1
     * and 2 are implicitly public static final and stay usable as STATUS.INT_NORMAL and so on.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS {
        int INT_NORMAL = 0;
        int INT_FORBIDDEN = 1;
        int INT_CANCEL = 2;
    }
}
