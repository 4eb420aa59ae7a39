/*
 * Order record that moves between screens as a Parcelable. The Parcel constructor and
 * writeToParcel copy every field in one fixed order, CREATOR passes parcels to that constructor,
 * and the getters expose the values without any setters. An instance is therefore filled either by
 * reflection through the no-argument constructor or from a parcel, and this class does not change
 * it afterwards. waitForPay is the only logic, a single test on subBillStatus.
 */
package com.pelvatix.citymall.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单（子单）：列表、详情、确认收货、拒收、补货、售后与投诉之间以 Parcelable 传递。
 * subBillStatus 1 待接单, 2 待发货, 3 待收货, 4 待收货（待付款）, 5/6 已签收, 7 已取消, 8 已拒收, 9 待支付。
 * 时间为服务端格式 yyyyMMddHHmmss。
 */
public class OrderResp implements Parcelable {

    private String subBillID;
    private String subBillNo;
    /**
     * An unfilled status reads as 0, which is not one of the listed codes, and waitForPay returns
     * false for it.
     */
    private int subBillStatus;
    private int subbillCategory;
    /**
     * The times are text in a fixed-width format, so a plain string comparison orders them the
     * same way as the times they hold.
     */
    private String subBillCreateTime;
    private String subBillCreateBy;
    private String ordererMobile;
    private String subBillExecuteDate;
    private String subBillExecuteEndDate;
    private String signTime;
    private String purchaserID;
    private String purchaserName;
    private String shopID;
    private String shopName;
    private String stallName;
    private String groupID;
    private String groupName;
    private String agencyID;
    private String supplyShopID;
    private String supplyShopName;
    private String imgUrl;
    private String wareHourseID;
    /**
     * shipperType through paymentWay are int codes that read 0 when unfilled; this class does not
     * define what their values mean.
     */
    private int shipperType;
    private int deliverType;
    private int nextDayDelivery;
    private int isSupplement;
    private int billSource;
    private int payType;
    private int paymentWay;
    private String payee;
    /**
     * totalNum and the money fields are binary doubles. writeDouble and readDouble carry the exact
     * bits through a parcel, but adding amounts can show rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double totalNum;
    private double totalAmount;
    private double fee;
    private double freight;
    private double discountAmount;
    private double couponAmount;
    private double inspectionTotalAmount;
    private double inspectionDepositTotalAmount;
    private double receiptTotalAmount;
    /**
     * receiptRemaining is the one long among these numbers, so it is written with writeLong and
     * read with readLong. Using the int or double calls here would shift every field after it.
     */
    private long receiptRemaining;
    private String receiverAddress;
    private String houseAddress;
    private String houseCharge;
    private String houseLinkTel;
    private String driverName;
    private String mobilePhone;
    private String plateNumber;
    private String expressName;
    private String expressNo;
    private String remark;
    private String supplyRemark;
    private int canceler;
    private String actionBy;
    private String cancelReason;
    /**
     * buttonList holds boxed Integers and detailList holds Parcelable detail rows, which is why
     * the two lists are parceled with different calls.
     */
    private List<Integer> buttonList;
    private List<OrderDetailBean> detailList;

    /**
     * Leaves every field at its default: null, 0 or 0.0.
     */
    public OrderResp() {
    }

    /**
     * Reads the fields in exactly the order and with the types that writeToParcel writes them. A
     * parcel is a plain byte stream without field names, so a field added to only one method, or
     * placed differently, makes every later read take the wrong bytes.
     */
    protected OrderResp(Parcel in) {
        subBillID = in.readString();
        subBillNo = in.readString();
        subBillStatus = in.readInt();
        subbillCategory = in.readInt();
        subBillCreateTime = in.readString();
        subBillCreateBy = in.readString();
        ordererMobile = in.readString();
        subBillExecuteDate = in.readString();
        subBillExecuteEndDate = in.readString();
        signTime = in.readString();
        purchaserID = in.readString();
        purchaserName = in.readString();
        shopID = in.readString();
        shopName = in.readString();
        stallName = in.readString();
        groupID = in.readString();
        groupName = in.readString();
        agencyID = in.readString();
        supplyShopID = in.readString();
        supplyShopName = in.readString();
        imgUrl = in.readString();
        wareHourseID = in.readString();
        shipperType = in.readInt();
        deliverType = in.readInt();
        nextDayDelivery = in.readInt();
        isSupplement = in.readInt();
        billSource = in.readInt();
        payType = in.readInt();
        paymentWay = in.readInt();
        payee = in.readString();
        totalNum = in.readDouble();
        totalAmount = in.readDouble();
        fee = in.readDouble();
        freight = in.readDouble();
        discountAmount = in.readDouble();
        couponAmount = in.readDouble();
        inspectionTotalAmount = in.readDouble();
        inspectionDepositTotalAmount = in.readDouble();
        receiptTotalAmount = in.readDouble();
        receiptRemaining = in.readLong();
        receiverAddress = in.readString();
        houseAddress = in.readString();
        houseCharge = in.readString();
        houseLinkTel = in.readString();
        driverName = in.readString();
        mobilePhone = in.readString();
        plateNumber = in.readString();
        expressName = in.readString();
        expressNo = in.readString();
        remark = in.readString();
        supplyRemark = in.readString();
        canceler = in.readInt();
        actionBy = in.readString();
        cancelReason = in.readString();
        // readList adds into an existing list, so one is created first. A null buttonList written
        // by writeList therefore comes back as an empty list, not null.
        buttonList = new ArrayList<>();
        // Integer's class loader is enough because the elements are boxed Integers, which the
        // parcel stores with a built-in type tag.
        in.readList(buttonList, Integer.class.getClassLoader());
        // Builds each row through OrderDetailBean.CREATOR. Unlike buttonList, a null detailList
        // comes back as null.
        detailList = in.createTypedArrayList(OrderDetailBean.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild an OrderResp, for example from an
     * Intent extra or a Bundle; without it, reading the object back fails.
     */
    public static final Creator<OrderResp> CREATOR = new Creator<OrderResp>() {
        @Override
        public OrderResp createFromParcel(Parcel in) {
            return new OrderResp(in);
        }

        @Override
        public OrderResp[] newArray(int size) {
            // Used when a parcel holds an array of orders; the new array starts filled with nulls.
            return new OrderResp[size];
        }
    };

    /**
     * Must write in the same order the Parcel constructor reads; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subBillID);
        dest.writeString(subBillNo);
        dest.writeInt(subBillStatus);
        dest.writeInt(subbillCategory);
        dest.writeString(subBillCreateTime);
        dest.writeString(subBillCreateBy);
        dest.writeString(ordererMobile);
        dest.writeString(subBillExecuteDate);
        dest.writeString(subBillExecuteEndDate);
        dest.writeString(signTime);
        dest.writeString(purchaserID);
        dest.writeString(purchaserName);
        dest.writeString(shopID);
        dest.writeString(shopName);
        dest.writeString(stallName);
        dest.writeString(groupID);
        dest.writeString(groupName);
        dest.writeString(agencyID);
        dest.writeString(supplyShopID);
        dest.writeString(supplyShopName);
        dest.writeString(imgUrl);
        dest.writeString(wareHourseID);
        dest.writeInt(shipperType);
        dest.writeInt(deliverType);
        dest.writeInt(nextDayDelivery);
        dest.writeInt(isSupplement);
        dest.writeInt(billSource);
        dest.writeInt(payType);
        dest.writeInt(paymentWay);
        dest.writeString(payee);
        // Numeric block: the doubles from totalNum through receiptTotalAmount, then the long,
        // matching the reads in the constructor.
        dest.writeDouble(totalNum);
        dest.writeDouble(totalAmount);
        dest.writeDouble(fee);
        dest.writeDouble(freight);
        dest.writeDouble(discountAmount);
        dest.writeDouble(couponAmount);
        dest.writeDouble(inspectionTotalAmount);
        dest.writeDouble(inspectionDepositTotalAmount);
        dest.writeDouble(receiptTotalAmount);
        dest.writeLong(receiptRemaining);
        dest.writeString(receiverAddress);
        dest.writeString(houseAddress);
        dest.writeString(houseCharge);
        dest.writeString(houseLinkTel);
        dest.writeString(driverName);
        dest.writeString(mobilePhone);
        dest.writeString(plateNumber);
        dest.writeString(expressName);
        dest.writeString(expressNo);
        dest.writeString(remark);
        dest.writeString(supplyRemark);
        dest.writeInt(canceler);
        dest.writeString(actionBy);
        dest.writeString(cancelReason);
        // writeTypedList writes the rows without their class names, which is why the reader must
        // name OrderDetailBean.CREATOR.
        dest.writeList(buttonList);
        dest.writeTypedList(detailList);
    }

    @Override
    public int describeContents() {
        // 0 states that no field holds a file descriptor.
        return 0;
    }

    public String getSubBillID() {
        return subBillID;
    }

    public String getSubBillNo() {
        return subBillNo;
    }

    public int getSubBillStatus() {
        return subBillStatus;
    }

    public int getSubbillCategory() {
        return subbillCategory;
    }

    public String getSubBillCreateTime() {
        return subBillCreateTime;
    }

    public String getSubBillCreateBy() {
        return subBillCreateBy;
    }

    public String getOrdererMobile() {
        return ordererMobile;
    }

    public String getSubBillExecuteDate() {
        return subBillExecuteDate;
    }

    public String getSubBillExecuteEndDate() {
        return subBillExecuteEndDate;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStallName() {
        return stallName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getAgencyID() {
        return agencyID;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getWareHourseID() {
        return wareHourseID;
    }

    public int getShipperType() {
        return shipperType;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public int getNextDayDelivery() {
        return nextDayDelivery;
    }

    public int getIsSupplement() {
        return isSupplement;
    }

    public int getBillSource() {
        return billSource;
    }

    public int getPayType() {
        return payType;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public String getPayee() {
        return payee;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getFee() {
        return fee;
    }

    public double getFreight() {
        return freight;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getInspectionTotalAmount() {
        return inspectionTotalAmount;
    }

    public double getInspectionDepositTotalAmount() {
        return inspectionDepositTotalAmount;
    }

    public double getReceiptTotalAmount() {
        return receiptTotalAmount;
    }

    public long getReceiptRemaining() {
        return receiptRemaining;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getHouseCharge() {
        return houseCharge;
    }

    public String getHouseLinkTel() {
        return houseLinkTel;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getSupplyRemark() {
        return supplyRemark;
    }

    public int getCanceler() {
        return canceler;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public List<Integer> getButtonList() {
        // Returns the stored list itself, so a caller that edits it changes this order's buttons.
        // After a parcel round trip it is never null.
        return buttonList;
    }

    public List<OrderDetailBean> getDetailList() {
        // Also returns the stored list itself; it can be null both before and after a parcel round
        // trip.
        return detailList;
    }

    /**
     * 在线支付的订单尚未支付（状态 9 待支付）。
     */
    public boolean waitForPay() {
        // Matches 9 only: status 4 returns false even though its label also mentions payment.
        return subBillStatus == 9;
    }
}
