/*
 * Request holding purchaser, group, shop, paging and warehouse fields, passed between Android
 * components as a Parcelable. Callers fill it through setters; originator and warehouseType start
 * as "0", and the rest start null or 0. writeToParcel and the Parcel constructor move all thirteen
 * fields in one shared order, which is what lets the rebuilt copy match the sender's.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WarehouseApplyReq implements Parcelable {
    /**
     * 我的申请-myApplication
     */
    public static final String TYPE_MY = "myApplication";
    /**
     * 可签约仓库-signApplication
     */
    public static final String TYPE_INVITE = "signApplication";
    /**
     * 已签约仓库-formalSigned
     */
    public static final String TYPE_FORMAL = "formalSigned";

    /**
     * Nothing here checks actionType against the TYPE_ constants, and any String is kept.
     */
    private String actionType;
    private String purchaserID;
    private String purchaserName;
    /**
     * The "0" defaults apply only to objects made with the no-argument constructor; the Parcel
     * constructor overwrites originator and warehouseType with whatever was written, including
     * null.
     */
    private String originator = "0";
    private String groupID;
    private String groupName;
    private String warehouseType = "0";
    private List<String> shopIds;
    private String name;
    private String source;
    /**
     * Paging values are Strings, so page 2 must be set as "2", and nothing here checks that they
     * are numeric.
     */
    private String pageNum;
    private String pageSize;
    /**
     * Primitive, so it is 0 unless set and is never null, unlike the String fields.
     */
    private int warehouseActive;

    public String getActionType() {
        return actionType;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getName() {
        return name;
    }

    public String getOriginator() {
        return originator;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public List<String> getShopIds() {
        return shopIds;
    }

    public String getSource() {
        return source;
    }

    public int getWarehouseActive() {
        return warehouseActive;
    }

    public String getWarehouseType() {
        return warehouseType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setShopIds(List<String> shopIds) {
        this.shopIds = shopIds;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setWarehouseActive(int warehouseActive) {
        this.warehouseActive = warehouseActive;
    }

    public void setWarehouseType(String warehouseType) {
        this.warehouseType = warehouseType;
    }

    public WarehouseApplyReq() {
    }

    /**
     * Must read in the same sequence that writeToParcel writes. Parcel values carry no names, so
     * swapping two readString calls would silently swap, for example, groupID and groupName.
     */
    protected WarehouseApplyReq(Parcel in) {
        actionType = in.readString();
        purchaserID = in.readString();
        purchaserName = in.readString();
        originator = in.readString();
        groupID = in.readString();
        groupName = in.readString();
        warehouseType = in.readString();
        // Rebuilds the list written by writeStringList. It is the one field that is not a single
        // value, so its read must stay at this position, between warehouseType and name.
        shopIds = in.createStringArrayList();
        name = in.readString();
        source = in.readString();
        pageNum = in.readString();
        pageSize = in.readString();
        warehouseActive = in.readInt();
    }

    /**
     * Android requires this public static CREATOR so that the receiving side can turn a Parcel
     * back into a request.
     */
    public static final Creator<WarehouseApplyReq> CREATOR = new Creator<WarehouseApplyReq>() {
        @Override
        public WarehouseApplyReq createFromParcel(Parcel in) {
            return new WarehouseApplyReq(in);
        }

        @Override
        public WarehouseApplyReq[] newArray(int size) {
            return new WarehouseApplyReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, and writeInt for warehouseActive stays last to match the final readInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionType);
        dest.writeString(purchaserID);
        dest.writeString(purchaserName);
        dest.writeString(originator);
        dest.writeString(groupID);
        dest.writeString(groupName);
        dest.writeString(warehouseType);
        dest.writeStringList(shopIds);
        dest.writeString(name);
        dest.writeString(source);
        dest.writeString(pageNum);
        dest.writeString(pageSize);
        dest.writeInt(warehouseActive);
    }
}
