/*
 * Parcelable line item of an after-sales bill, carrying product identity, price, the shipped,
 * signed and refund quantities, and a selection flag. The Parcel constructor and writeToParcel
 * read and write the same 22 fields in the same order, which lets the bean be passed between
 * screens. setRefundNum and setSelected are the only mutators, and getPendingRefundAmount derives
 * the line's refund value from the current refundNum on every call.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import android.os.Parcel;
import android.os.Parcelable;

import lib.common.base.utils.CollectionUtils;

/**
 * 售后单的商品明细（也是申请售后时可选的订单明细）。targetDetailID 是对应的订单明细 id，
 * refundNum 为本次退货数量，签收数 inspectionNum 为可退的上限。
 */
public class DetailsBean implements Parcelable {

    private String id;
    private String targetDetailID;
    private String productID;
    private String productCode;
    private String productCategoryID;
    private String productSpecID;
    private String productName;
    private String productSpec;
    private String imgUrl;
    private String saleUnitName;
    private double productNum;
    private double productPrice;
    private double adjustmentNum;
    private String adjustmentUnit;
    private double inspectionNum;
    private String inspectionUnit;
    private double auxiliaryPrice;
    private String auxiliaryUnit;
    private double convertRate;
    /**
     * The only quantity that can be changed after construction. This bean does not check it
     * against inspectionNum, so any cap has to be applied by the caller before setting it.
     */
    private double refundNum;
    private String refundUnit;
    /**
     * UI selection state. It is parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean selected;

    public DetailsBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later value onto the wrong field.
     */
    protected DetailsBean(Parcel in) {
        id = in.readString();
        targetDetailID = in.readString();
        productID = in.readString();
        productCode = in.readString();
        productCategoryID = in.readString();
        productSpecID = in.readString();
        productName = in.readString();
        productSpec = in.readString();
        imgUrl = in.readString();
        saleUnitName = in.readString();
        productNum = in.readDouble();
        productPrice = in.readDouble();
        adjustmentNum = in.readDouble();
        adjustmentUnit = in.readString();
        inspectionNum = in.readDouble();
        inspectionUnit = in.readString();
        auxiliaryPrice = in.readDouble();
        auxiliaryUnit = in.readString();
        convertRate = in.readDouble();
        refundNum = in.readDouble();
        refundUnit = in.readString();
        // Any non-zero byte reads back as true.
        selected = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray only allocates an array of
     * nulls.
     */
    public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
        @Override
        public DetailsBean createFromParcel(Parcel in) {
            return new DetailsBean(in);
        }

        @Override
        public DetailsBean[] newArray(int size) {
            return new DetailsBean[size];
        }
    };

    /**
     * Doubles are written as raw values, so quantities and prices come back bit-for-bit identical
     * after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(targetDetailID);
        dest.writeString(productID);
        dest.writeString(productCode);
        dest.writeString(productCategoryID);
        dest.writeString(productSpecID);
        dest.writeString(productName);
        dest.writeString(productSpec);
        dest.writeString(imgUrl);
        dest.writeString(saleUnitName);
        dest.writeDouble(productNum);
        dest.writeDouble(productPrice);
        dest.writeDouble(adjustmentNum);
        dest.writeString(adjustmentUnit);
        dest.writeDouble(inspectionNum);
        dest.writeString(inspectionUnit);
        dest.writeDouble(auxiliaryPrice);
        dest.writeString(auxiliaryUnit);
        dest.writeDouble(convertRate);
        dest.writeDouble(refundNum);
        dest.writeString(refundUnit);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * No file descriptors are carried, so the content flags are zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getTargetDetailID() {
        return targetDetailID;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductCategoryID() {
        return productCategoryID;
    }

    public String getProductSpecID() {
        return productSpecID;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSpec() {
        return productSpec;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public double getProductNum() {
        return productNum;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getAdjustmentNum() {
        return adjustmentNum;
    }

    public String getAdjustmentUnit() {
        return adjustmentUnit;
    }

    public double getInspectionNum() {
        return inspectionNum;
    }

    public String getInspectionUnit() {
        return inspectionUnit;
    }

    public double getAuxiliaryPrice() {
        return auxiliaryPrice;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public double getConvertRate() {
        return convertRate;
    }

    public double getRefundNum() {
        return refundNum;
    }

    /**
     * No stored total depends on this field; getPendingRefundAmount recomputes from it, so the new
     * quantity is reflected immediately.
     */
    public void setRefundNum(double refundNum) {
        this.refundNum = refundNum;
    }

    public String getRefundUnit() {
        return refundUnit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 本行待退金额：退货数量 × 单价，保留两位小数。
     */
    public double getPendingRefundAmount() {
        // Example: refundNum 1.5 and productPrice 12.8 multiply to about 19.2 with a tiny binary
        // error, and rounding to two places removes it, giving 19.2. A refundNum of 0 always
        // yields 0.
        return CollectionUtils.round(refundNum * productPrice, 2);
    }
}
