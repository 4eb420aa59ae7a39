/*
 * Holds one product spec's stock, minimum purchase amount, unit names and statuses, cart quantity,
 * price, SKU code and spec text, and carries them through an Android Parcel. The Parcel
 * constructor and writeToParcel handle the same twelve values in the same typed order: a long, a
 * double, seven strings, a double, then two strings. Several values that look numeric, such as the
 * cart quantity and the status fields, are kept as strings, so callers must parse them before
 * doing arithmetic. Fields not filled stay null, or 0 for the numeric ones.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

//商品的基础属性
public class BaseProductSpecBean implements Parcelable {
    //商品库存量
    private long productStock;
    /**
     * A double, so a fractional minimum amount can be carried; it is 0.0 when never set.
     */
    private double buyMinNum;
    private String standardUnitName;
    private String saleUnitName;
    private String standardUnitStatus;
    private String specStatus;
    private String assistUnitStatus;
    private String ration;//辅助单位
    /**
     * Stored as text rather than a number; it is null until set, so a caller must check for null
     * and parse it before counting with it.
     */
    private String shopcartNum;
    /**
     * Written with writeDouble and read back with readDouble, so the exact value survives the
     * Parcel round trip.
     */
    private double productPrice;
    private String skuCode;
    private String specContent;

    public BaseProductSpecBean() {
    }

    /**
     * Each read must match the type and position of the write in writeToParcel. For example, if
     * skuCode were read before productPrice, the double would be read from the bytes of a string
     * and every later value would be misaligned.
     */
    protected BaseProductSpecBean(Parcel in) {
        productStock = in.readLong();
        buyMinNum = in.readDouble();
        standardUnitName = in.readString();
        saleUnitName = in.readString();
        standardUnitStatus = in.readString();
        specStatus = in.readString();
        assistUnitStatus = in.readString();
        ration = in.readString();
        shopcartNum = in.readString();
        productPrice = in.readDouble();
        skuCode = in.readString();
        specContent = in.readString();
    }

    /**
     * Keep this order in step with the Parcel constructor. A field added here must also be read
     * there, at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productStock);
        dest.writeDouble(buyMinNum);
        dest.writeString(standardUnitName);
        dest.writeString(saleUnitName);
        dest.writeString(standardUnitStatus);
        dest.writeString(specStatus);
        dest.writeString(assistUnitStatus);
        dest.writeString(ration);
        dest.writeString(shopcartNum);
        dest.writeDouble(productPrice);
        dest.writeString(skuCode);
        dest.writeString(specContent);
    }

    /**
     * Returns 0 because none of the contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it unparcels a BaseProductSpecBean. newArray only
     * allocates and leaves every slot null.
     */
    public static final Creator<BaseProductSpecBean> CREATOR = new Creator<BaseProductSpecBean>() {
        @Override
        public BaseProductSpecBean createFromParcel(Parcel in) {
            return new BaseProductSpecBean(in);
        }

        @Override
        public BaseProductSpecBean[] newArray(int size) {
            return new BaseProductSpecBean[size];
        }
    };

    public String getAssistUnitStatus() {
        return assistUnitStatus;
    }

    public double getBuyMinNum() {
        return buyMinNum;
    }

    public double getProductPrice() {
        return productPrice;
    }

    /**
     * Returns 0 when no stock was ever set or parcelled in.
     */
    public long getProductStock() {
        return productStock;
    }

    public String getRation() {
        return ration;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public String getShopcartNum() {
        return shopcartNum;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSpecContent() {
        return specContent;
    }

    public String getSpecStatus() {
        return specStatus;
    }

    public String getStandardUnitName() {
        return standardUnitName;
    }

    public String getStandardUnitStatus() {
        return standardUnitStatus;
    }

    public void setAssistUnitStatus(String assistUnitStatus) {
        this.assistUnitStatus = assistUnitStatus;
    }

    public void setBuyMinNum(double buyMinNum) {
        this.buyMinNum = buyMinNum;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductStock(long productStock) {
        this.productStock = productStock;
    }

    public void setRation(String ration) {
        this.ration = ration;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public void setShopcartNum(String shopcartNum) {
        this.shopcartNum = shopcartNum;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSpecContent(String specContent) {
        this.specContent = specContent;
    }

    public void setSpecStatus(String specStatus) {
        this.specStatus = specStatus;
    }

    public void setStandardUnitName(String standardUnitName) {
        this.standardUnitName = standardUnitName;
    }

    public void setStandardUnitStatus(String standardUnitStatus) {
        this.standardUnitStatus = standardUnitStatus;
    }
}
