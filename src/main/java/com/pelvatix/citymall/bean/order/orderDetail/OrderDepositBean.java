/*
 * Parcelable deposit item of an order line, with a mutable quantity and a second field holding an
 * earlier value. A change is detected by comparing productNum with rawProductNum, so the snapshot
 * has to be stored with setRawProductNum before editing begins, because nothing in this class
 * copies it automatically.
 */
package com.pelvatix.citymall.bean.order.orderDetail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单明细的押金商品。rawProductNum 保存验货编辑前的数量，用来判断数量是否被修改。
 */
public class OrderDepositBean implements Parcelable {

    private String productName;
    private String productSpec;
    private String saleUnitName;
    private double productNum;
    /**
     * Starts at 0.0 until set. A bean that was never snapshotted therefore looks changed whenever
     * productNum is non-zero.
     */
    private double rawProductNum;

    public OrderDepositBean() {
    }

    /**
     * Reads in writeToParcel's order, productNum before rawProductNum, so the snapshot survives
     * being passed between screens.
     */
    protected OrderDepositBean(Parcel in) {
        productName = in.readString();
        productSpec = in.readString();
        saleUnitName = in.readString();
        productNum = in.readDouble();
        rawProductNum = in.readDouble();
    }

    public static final Creator<OrderDepositBean> CREATOR = new Creator<OrderDepositBean>() {
        @Override
        public OrderDepositBean createFromParcel(Parcel in) {
            return new OrderDepositBean(in);
        }

        @Override
        public OrderDepositBean[] newArray(int size) {
            return new OrderDepositBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(productSpec);
        dest.writeString(saleUnitName);
        dest.writeDouble(productNum);
        dest.writeDouble(rawProductNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSpec() {
        return productSpec;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public double getProductNum() {
        return productNum;
    }

    /**
     * Only productNum should move during editing. rawProductNum is left alone so that the
     * comparison between the two still means something.
     */
    public void setProductNum(double productNum) {
        this.productNum = productNum;
    }

    public double getRawProductNum() {
        return rawProductNum;
    }

    public void setRawProductNum(double rawProductNum) {
        this.rawProductNum = rawProductNum;
    }

}
