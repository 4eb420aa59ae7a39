/*
 * Parcelable order line holding product identity, prices, three quantities, and two nested lists:
 * bundled goods as ProductBean and deposits as OrderDepositBean. The Parcel constructor and
 * writeToParcel walk 23 fields in the same order, and each list is rebuilt through its element
 * type's CREATOR. Apart from the select flag every field is read-only here. RejectOrConfirmReq
 * builds its inspection items from this bean's detailID, productSpecID, adjustmentNum and
 * depositList.
 */
package com.pelvatix.citymall.bean.order.orderDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

/**
 * 订单商品明细：订货数 productNum、发货数 adjustmentNum、签收（验货）数 inspectionNum，以及押金商品和搭售商品。
 */
public class OrderDetailBean implements Parcelable {

    private String detailID;
    private String productID;
    private String productSpecID;
    private String productName;
    private String productSpec;
    private String imgUrl;
    private String saleUnitName;
    private int subBillStatus;
    private double productNum;
    private double productPrice;
    private double standardNum;
    /**
     * Paired with the showOldPrice int flag. The bean exposes both values without interpreting the
     * flag.
     */
    private double oldProductPrice;
    private int showOldPrice;
    private double adjustmentNum;
    private String adjustmentUnit;
    private double inspectionNum;
    private String inspectionUnit;
    private double inspectionPrice;
    private double inspectionAmount;
    private int bundlingGoodsType;
    private List<ProductBean> bundleGoodsList;
    /**
     * Returned by reference. RejectOrConfirmItem.copyFromDetailList shares this same instance, so
     * deposit edits made through an inspection item also change this bean.
     */
    private List<OrderDepositBean> depositList;
    /**
     * UI selection flag, and the only field with a setter. It is parcelled as one byte.
     */
    private boolean select;

    public OrderDetailBean() {
    }

    /**
     * Must stay in step with writeToParcel. Each typed list comes back as null when null was
     * written, and as a new list otherwise.
     */
    protected OrderDetailBean(Parcel in) {
        detailID = in.readString();
        productID = in.readString();
        productSpecID = in.readString();
        productName = in.readString();
        productSpec = in.readString();
        imgUrl = in.readString();
        saleUnitName = in.readString();
        subBillStatus = in.readInt();
        productNum = in.readDouble();
        productPrice = in.readDouble();
        standardNum = in.readDouble();
        oldProductPrice = in.readDouble();
        showOldPrice = in.readInt();
        adjustmentNum = in.readDouble();
        adjustmentUnit = in.readString();
        inspectionNum = in.readDouble();
        inspectionUnit = in.readString();
        inspectionPrice = in.readDouble();
        inspectionAmount = in.readDouble();
        bundlingGoodsType = in.readInt();
        // ProductBean.CREATOR rebuilds each bundled item, and that class defines its own field
        // order.
        bundleGoodsList = in.createTypedArrayList(ProductBean.CREATOR);
        depositList = in.createTypedArrayList(OrderDepositBean.CREATOR);
        select = in.readByte() != 0;
    }

    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detailID);
        dest.writeString(productID);
        dest.writeString(productSpecID);
        dest.writeString(productName);
        dest.writeString(productSpec);
        dest.writeString(imgUrl);
        dest.writeString(saleUnitName);
        dest.writeInt(subBillStatus);
        dest.writeDouble(productNum);
        dest.writeDouble(productPrice);
        dest.writeDouble(standardNum);
        dest.writeDouble(oldProductPrice);
        dest.writeInt(showOldPrice);
        dest.writeDouble(adjustmentNum);
        dest.writeString(adjustmentUnit);
        dest.writeDouble(inspectionNum);
        dest.writeString(inspectionUnit);
        dest.writeDouble(inspectionPrice);
        dest.writeDouble(inspectionAmount);
        dest.writeInt(bundlingGoodsType);
        dest.writeTypedList(bundleGoodsList);
        dest.writeTypedList(depositList);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDetailID() {
        return detailID;
    }

    public String getProductID() {
        return productID;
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

    public int getSubBillStatus() {
        return subBillStatus;
    }

    public double getProductNum() {
        return productNum;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getStandardNum() {
        return standardNum;
    }

    public double getOldProductPrice() {
        return oldProductPrice;
    }

    public int getShowOldPrice() {
        return showOldPrice;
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

    public double getInspectionPrice() {
        return inspectionPrice;
    }

    public double getInspectionAmount() {
        return inspectionAmount;
    }

    public int getBundlingGoodsType() {
        return bundlingGoodsType;
    }

    public List<ProductBean> getBundleGoodsList() {
        return bundleGoodsList;
    }

    /**
     * Returns the live list, not a copy, so callers that change quantities in it change this bean.
     */
    public List<OrderDepositBean> getDepositList() {
        return depositList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
