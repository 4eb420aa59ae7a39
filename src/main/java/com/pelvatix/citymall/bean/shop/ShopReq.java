/*
 * Holds request parameters for shop queries and changes, made Parcelable so it can be passed
 * between Android components. The parameters are paging values, purchaser, shop and group IDs, a
 * search text, an action type, a source and a list of ShopResp. The four ACTION_TYPE constants
 * hold the strings documented for actionType. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.pelvatix.citymall.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopReq implements Parcelable {

    /**
     * Each constant equals one of the actionType values listed in the field comment below;
     * setActionType does not check that a given value is one of them.
     */
    public static final String ACTION_TYPE_ADD = "addCooperation";
    public static final String ACTION_TYPE_REPEAT = "revalidation";
    public static final String ACTION_TYPE_NORMAL = "normal";
    public static final String ACTION_TYPE_ALL = "allCooperationShop";

    /**
     * pageNum :
     * pageSize :
     * purchaserID :
     * shopID :
     * searchParam :
     * groupID :
     * groupName :
     * actionType :
     * source :
     * shopList : []
     */

    /**
     * 页数
     */
    private int pageNum;

    /**
     * 每页数
     */
    private int pageSize;
    private String purchaserID;
    private String shopID;
    private String searchParam;
    private String groupID;
    private String groupName;

    /**
     * addCooperation 添加
     * revalidation   重新认证
     * normal         正常状态
     * allCooperationShop 所有门店
     */
    private String actionType;
    /**
     * 来源: ‘normal’ / 正常
     * addCooperation 添加
     * revalidation   重新认证
     */
    private String source;
    /**
     * May be null; each ShopResp is written through its own writeToParcel and rebuilt through
     * ShopResp.CREATOR, and a null list comes back as null.
     */
    private List<ShopResp> shopList;

    /**
     * String and list fields start null, and pageNum and pageSize start at 0, until set.
     */
    public ShopReq() {
    }

    public String getActionType() {
        return actionType;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public String getShopID() {
        return shopID;
    }

    public List<ShopResp> getShopList() {
        return shopList;
    }

    public String getSource() {
        return source;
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

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopList(List<ShopResp> shopList) {
        this.shopList = shopList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Reads fields in writeToParcel's order. shopList comes before source on both sides, so moving
     * source up on only one side would make the list reader consume the bytes of the source
     * string.
     */
    protected ShopReq(Parcel in) {
        pageNum = in.readInt();
        pageSize = in.readInt();
        purchaserID = in.readString();
        shopID = in.readString();
        searchParam = in.readString();
        groupID = in.readString();
        groupName = in.readString();
        actionType = in.readString();
        shopList = in.createTypedArrayList(ShopResp.CREATOR);
        source = in.readString();
    }

    public static final Creator<ShopReq> CREATOR = new Creator<ShopReq>() {
        @Override
        public ShopReq createFromParcel(Parcel in) {
            return new ShopReq(in);
        }

        @Override
        public ShopReq[] newArray(int size) {
            return new ShopReq[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back, so the two must
        // change together.
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeString(purchaserID);
        dest.writeString(shopID);
        dest.writeString(searchParam);
        dest.writeString(groupID);
        dest.writeString(groupName);
        dest.writeString(actionType);
        dest.writeTypedList(shopList);
        dest.writeString(source);
    }


}
