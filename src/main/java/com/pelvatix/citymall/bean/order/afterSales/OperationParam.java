/*
 * Bundles the order and refund fields that after-sales screens pass around into one Parcelable
 * object. Two static factories fill it. One takes an after-sales list record, copies every field
 * and sets reApply to true. The other takes a raw order response and copies only the order and
 * party fields. The Parcel constructor and writeToParcel must keep one shared field order so that
 * an instance survives being passed between components.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.citymall.bean.order.OrderResp;

import java.util.List;

/**
 * 用于传递订单所有必须信息
 */
public class OperationParam implements Parcelable {

    /**
     * DetailsBean must itself be Parcelable with a CREATOR, since the list is written with
     * writeTypedList and read back with createTypedArrayList.
     */
    private List<DetailsBean> detailList;
    private String groupID;
    private String groupName;
    private String id;
    private int payType;
    private int paymentWay;
    private String purchaserID;
    private String purchaserName;

    /**
     * Stays false unless set; of the two factories here, only initFromAfterSalesOrderResp sets it,
     * always to true.
     */
    private boolean reApply;

    private String refundBillNo;
    private int refundBillType;
    private String refundExplain;
    private int refundReason;
    private String refundVoucher;
    private String shopID;
    private String shopName;
    private String subBillID;
    private String subBillNo;
    private String supplyShopID;
    private String supplyShopName;
    private String refundReasonDesc;

    /**
     * Leaves ints at 0, strings and detailList null and reApply false; both factories start from
     * this and then call setters.
     */
    public OperationParam(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * adding or swapping one read without the matching write misaligns every value after it.
     */
    protected OperationParam(Parcel in) {
        // Rebuilds the list through DetailsBean.CREATOR; a null list written by writeTypedList
        // comes back as null, not as an empty list.
        detailList = in.createTypedArrayList(DetailsBean.CREATOR);
        groupID = in.readString();
        groupName = in.readString();
        id = in.readString();
        payType = in.readInt();
        paymentWay = in.readInt();
        purchaserID = in.readString();
        purchaserName = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written for reApply.
        reApply = in.readByte() != 0;
        refundBillNo = in.readString();
        refundBillType = in.readInt();
        refundExplain = in.readString();
        refundReason = in.readInt();
        refundVoucher = in.readString();
        shopID = in.readString();
        shopName = in.readString();
        subBillID = in.readString();
        subBillNo = in.readString();
        supplyShopID = in.readString();
        supplyShopName = in.readString();
        // refundReasonDesc is read last, matching its place as the final write.
        refundReasonDesc = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays whose
     * slots start null.
     */
    public static final Creator<OperationParam> CREATOR = new Creator<OperationParam>() {
        @Override
        public OperationParam createFromParcel(Parcel in) {
            return new OperationParam(in);
        }

        @Override
        public OperationParam[] newArray(int size) {
            return new OperationParam[size];
        }
    };

    /**
     * Copies every field of the record one by one and sets reApply to true. The detail list is
     * passed by reference, so later edits to it show in both objects. A null recordsBean throws
     * NullPointerException at the first getter.
     */
    public static OperationParam initFromAfterSalesOrderResp(OrderListResp.RecordsBean recordsBean){
        OperationParam operationParam = new OperationParam();
        operationParam.setDetailList(recordsBean.getDetailList());
        operationParam.setGroupID(recordsBean.getGroupID());
        operationParam.setGroupName(recordsBean.getGroupName());
        operationParam.setId(recordsBean.getId());
        operationParam.setPayType(recordsBean.getPayType());
        operationParam.setPaymentWay(recordsBean.getPaymentWay());
        operationParam.setPurchaserID(recordsBean.getPurchaserID());
        operationParam.setPurchaserName(recordsBean.getPurchaserName());
        operationParam.setReApply(true);
        operationParam.setRefundBillNo(recordsBean.getRefundBillNo());
        operationParam.setRefundBillType(recordsBean.getRefundBillType());
        operationParam.setRefundExplain(recordsBean.getRefundExplain());
        operationParam.setRefundReason(recordsBean.getRefundReason());
        operationParam.setRefundVoucher(recordsBean.getRefundVoucher());
        operationParam.setShopID(recordsBean.getShopID());
        operationParam.setShopName(recordsBean.getShopName());
        operationParam.setSubBillID(recordsBean.getSubBillID());
        operationParam.setSubBillNo(recordsBean.getSubBillNo());
        operationParam.setSupplyShopID(recordsBean.getSupplyShopID());
        operationParam.setSupplyShopName(recordsBean.getSupplyShopName());
        operationParam.setRefundReasonDesc(recordsBean.getRefundReasonDesc());
        return operationParam;
    }

    /**
     * Copies only twelve order and party fields. As a result detailList, id and every refund field
     * stay null or 0, and reApply stays false; callers that need those values must set them
     * afterwards.
     */
    public static OperationParam initFromRawOrderResp(OrderResp orderResp){
        OperationParam operationParam = new OperationParam();
        operationParam.setGroupID(orderResp.getGroupID());
        operationParam.setGroupName(orderResp.getGroupName());
        operationParam.setPayType(orderResp.getPayType());
        operationParam.setPaymentWay(orderResp.getPaymentWay());
        operationParam.setPurchaserID(orderResp.getPurchaserID());
        operationParam.setPurchaserName(orderResp.getPurchaserName());
        operationParam.setShopID(orderResp.getShopID());
        operationParam.setShopName(orderResp.getShopName());
        operationParam.setSubBillID(orderResp.getSubBillID());
        operationParam.setSubBillNo(orderResp.getSubBillNo());
        operationParam.setSupplyShopID(orderResp.getSupplyShopID());
        operationParam.setSupplyShopName(orderResp.getSupplyShopName());
        return operationParam;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getters below return fields as stored; getDetailList hands out the held list itself, so
     * edits made through it change this object.
     */
    public List<DetailsBean> getDetailList() {
        return detailList;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public int getPayType() {
        return payType;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getRefundBillNo() {
        return refundBillNo;
    }

    public int getRefundBillType() {
        return refundBillType;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public int getRefundReason() {
        return refundReason;
    }

    public String getRefundReasonDesc() {
        return refundReasonDesc;
    }

    public String getRefundVoucher() {
        return refundVoucher;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSubBillID() {
        return subBillID;
    }

    public String getSubBillNo() {
        return subBillNo;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public boolean isReApply() {
        return reApply;
    }

    /**
     * Stores the given list reference without copying; writeToParcel reads the list only at write
     * time, so any changes made before parcelling are included.
     */
    public void setDetailList(List<DetailsBean> detailList) {
        this.detailList = detailList;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setReApply(boolean reApply) {
        this.reApply = reApply;
    }

    public void setRefundBillNo(String refundBillNo) {
        this.refundBillNo = refundBillNo;
    }

    public void setRefundBillType(int refundBillType) {
        this.refundBillType = refundBillType;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public void setRefundReason(int refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundReasonDesc(String refundReasonDesc) {
        this.refundReasonDesc = refundReasonDesc;
    }

    public void setRefundVoucher(String refundVoucher) {
        this.refundVoucher = refundVoucher;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSubBillID(String subBillID) {
        this.subBillID = subBillID;
    }

    public void setSubBillNo(String subBillNo) {
        this.subBillNo = subBillNo;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them; the flags argument is
     * not passed on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a count followed by each item, or -1 with no items when detailList is null.
        dest.writeTypedList(detailList);
        dest.writeString(groupID);
        dest.writeString(groupName);
        dest.writeString(id);
        dest.writeInt(payType);
        dest.writeInt(paymentWay);
        dest.writeString(purchaserID);
        dest.writeString(purchaserName);
        // Writes the boolean as one byte, 1 or 0, which the constructor turns back with != 0.
        dest.writeByte((byte) (reApply ? 1 : 0));
        dest.writeString(refundBillNo);
        dest.writeInt(refundBillType);
        dest.writeString(refundExplain);
        dest.writeInt(refundReason);
        dest.writeString(refundVoucher);
        dest.writeString(shopID);
        dest.writeString(shopName);
        dest.writeString(subBillID);
        dest.writeString(subBillNo);
        dest.writeString(supplyShopID);
        dest.writeString(supplyShopName);
        // A new field belongs after this write and after the matching last read in the
        // constructor, keeping both sequences aligned.
        dest.writeString(refundReasonDesc);
    }
}
