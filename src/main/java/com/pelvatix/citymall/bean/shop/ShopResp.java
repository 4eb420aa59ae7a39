/*
 * Holds one shop record with its contact, address, coordinate and status fields, plus a select
 * flag and a source code, and can be passed between Android components as a Parcelable. Identity
 * is the shopID alone: equals and hashCode ignore every other field, so collections treat two
 * objects with the same shopID as one shop. writeToParcel and the Parcel constructor walk the
 * fields in one fixed order that both must share, and CREATOR is how the platform rebuilds the
 * object from that stream.
 */
package com.pelvatix.citymall.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

public class ShopResp implements Parcelable {

    private String shopCode;
    private String shopArea;
    private String addressGaoDe;
    private String imagePath;
    private String mobile;
    private String shopName;
    private int isActive; // 0:停用 1:启用
    private String shopAddress;
    private String linkman;
    private String purchaserID;
    /**
     * Latitude and longitude are kept as strings, not numbers, so callers must parse them before
     * any arithmetic; a null value passes through the parcel as null.
     */
    private String latGaoDe;
    private String shopAdmin;
    private String lonGaoDe;
    private String shopPhone;
    private String shopID;

    /**
     * Selection flag carried with the record; it is parcelled but takes no part in equals or
     * hashCode.
     */
    private boolean select;

    /**
     * Named values for isActive, matching the codes in the field's comment.
     */
    public static final int ACTIVE_DISABLED = 0;
    public static final int ACTIVE_USABLE = 1;

    // 1-商城 2-供应链
    private String source;

    /**
     * source is a String, so comparisons must use these string constants rather than int values.
     */
    public static final String SOURCE_MALL = "1";
    public static final String SOURCE_SUPPLY_CHAIN = "2";

    public ShopResp() {
    }


    public String getAddressGaoDe() {
        return addressGaoDe;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getLatGaoDe() {
        return latGaoDe;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLonGaoDe() {
        return lonGaoDe;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopAdmin() {
        return shopAdmin;
    }

    public String getShopArea() {
        return shopArea;
    }

    public String getShopCode() {
        return shopCode;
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

    public boolean isSelect() {
        return select;
    }

    public void setAddressGaoDe(String addressGaoDe) {
        this.addressGaoDe = addressGaoDe;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setLatGaoDe(String latGaoDe) {
        this.latGaoDe = latGaoDe;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLonGaoDe(String lonGaoDe) {
        this.lonGaoDe = lonGaoDe;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopAdmin(String shopAdmin) {
        this.shopAdmin = shopAdmin;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShopResp shopResp = (ShopResp) o;
        // Guava's Objects.equal is null-safe, so two shops whose shopID are both null count as
        // equal, and a shop with a null shopID never equals one that has an ID.
        return Objects.equal(shopID, shopResp.shopID);
    }

    @Override
    public int hashCode() {
        // Hashes only shopID to stay consistent with equals; changing select or any other field
        // leaves the hash unchanged, so the object stays findable in a HashSet after edits.
        return Objects.hashCode(shopID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the stream layout: each write must have a matching read at the
        // same position in the Parcel constructor, or later fields are read as the wrong type or
        // value.
        dest.writeString(this.shopCode);
        dest.writeString(this.shopArea);
        dest.writeString(this.addressGaoDe);
        dest.writeString(this.imagePath);
        dest.writeString(this.mobile);
        dest.writeString(this.shopName);
        dest.writeInt(this.isActive);
        dest.writeString(this.shopAddress);
        dest.writeString(this.linkman);
        dest.writeString(this.purchaserID);
        dest.writeString(this.latGaoDe);
        dest.writeString(this.shopAdmin);
        dest.writeString(this.lonGaoDe);
        dest.writeString(this.shopPhone);
        dest.writeString(this.shopID);
        // The boolean goes into the parcel as one byte, 1 for true and 0 for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.source);
    }

    protected ShopResp(Parcel in) {
        this.shopCode = in.readString();
        this.shopArea = in.readString();
        this.addressGaoDe = in.readString();
        this.imagePath = in.readString();
        this.mobile = in.readString();
        this.shopName = in.readString();
        this.isActive = in.readInt();
        this.shopAddress = in.readString();
        this.linkman = in.readString();
        this.purchaserID = in.readString();
        this.latGaoDe = in.readString();
        this.shopAdmin = in.readString();
        this.lonGaoDe = in.readString();
        this.shopPhone = in.readString();
        this.shopID = in.readString();
        // Any non-zero byte reads as true, mirroring the 1 or 0 written in writeToParcel.
        this.select = in.readByte() != 0;
        this.source = in.readString();
    }

    /**
     * Used by the platform to rebuild ShopResp instances and arrays from a Parcel;
     * createFromParcel delegates to the Parcel constructor above.
     */
    public static final Parcelable.Creator<ShopResp> CREATOR = new Parcelable.Creator<ShopResp>() {
        @Override
        public ShopResp createFromParcel(Parcel source) {
            return new ShopResp(source);
        }

        @Override
        public ShopResp[] newArray(int size) {
            return new ShopResp[size];
        }
    };
}
