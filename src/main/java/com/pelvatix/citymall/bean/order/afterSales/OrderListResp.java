/*
 * Parcelable page of after-sales bills, where total is a count reported alongside the records
 * actually received. Each RecordsBean nests a salesman contact (SaleInfoVoBean), the button codes
 * to show and its DetailsBean lines, and parcels them in a fixed order that its constructor must
 * mirror. canModify is the only derived value and depends solely on the status code.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后单（退款/退货/退押金）列表。refundBillType 1 仅退款, 2 收货差异退款, 3 退货退款, 4 退押金；
 * refundBillStatus 见 AfterSalesTexts.statusText；buttonList 为 AfterSalesActionsView 的按钮编号。
 */
public class OrderListResp implements Parcelable {

    /**
     * Count supplied with the response. It is independent of records.size() and nothing here
     * checks one against the other.
     */
    private int total;
    /**
     * A null list written with writeTypedList reads back as null from createTypedArrayList, so
     * null survives a round trip.
     */
    private List<RecordsBean> records;

    public OrderListResp() {
    }

    /**
     * Reads total before records, the same order writeToParcel uses.
     */
    protected OrderListResp(Parcel in) {
        total = in.readInt();
        records = in.createTypedArrayList(RecordsBean.CREATOR);
    }

    public static final Creator<OrderListResp> CREATOR = new Creator<OrderListResp>() {
        @Override
        public OrderListResp createFromParcel(Parcel in) {
            return new OrderListResp(in);
        }

        @Override
        public OrderListResp[] newArray(int size) {
            return new OrderListResp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeTypedList(records);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One after-sales bill with its parties, amounts, reasons and closing details. Its Parcel
     * constructor and writeToParcel list 35 fields in matching positions, and the nested
     * SaleInfoVoBean and DetailsBean values are handled by their own CREATORs.
     */
    public static class RecordsBean implements Parcelable {

        private String id;
        private String refundBillNo;
        private int refundBillType;
        /**
         * Numeric status code. canModify treats only the value 1 as editable.
         */
        private int refundBillStatus;
        private String refundBillCreateTime;
        private String actionTime;
        private int billSource;
        private String subBillID;
        private String subBillNo;
        private double subBillInspectionAmount;
        private String groupID;
        private String groupName;
        private String shipperID;
        private String purchaserID;
        private String purchaserName;
        private String shopID;
        private String shopName;
        private String supplyShopID;
        private String supplyShopName;
        private int payType;
        private int paymentWay;
        private double totalAmount;
        private double priceDifferences;
        private int refundReason;
        private String refundReasonDesc;
        private String refundExplain;
        private String refundVoucher;
        private int cancelRole;
        private String cancelReason;
        private String refuseBy;
        private String refuseReason;
        private String closeReason;
        /**
         * May be null. writeParcelable and readParcelable carry a null value through a round trip.
         */
        private SaleInfoVoBean saleInfoVo;
        /**
         * Button codes for AfterSalesActionsView. They are parcelled with writeList, which tags
         * each Integer with its type.
         */
        private List<Integer> buttonList;
        private List<DetailsBean> detailList;

        public RecordsBean() {
        }

        /**
         * Any change to the field list must be made here and in writeToParcel at the same
         * position, or every later field is read from the wrong bytes.
         */
        protected RecordsBean(Parcel in) {
            id = in.readString();
            refundBillNo = in.readString();
            refundBillType = in.readInt();
            refundBillStatus = in.readInt();
            refundBillCreateTime = in.readString();
            actionTime = in.readString();
            billSource = in.readInt();
            subBillID = in.readString();
            subBillNo = in.readString();
            subBillInspectionAmount = in.readDouble();
            groupID = in.readString();
            groupName = in.readString();
            shipperID = in.readString();
            purchaserID = in.readString();
            purchaserName = in.readString();
            shopID = in.readString();
            shopName = in.readString();
            supplyShopID = in.readString();
            supplyShopName = in.readString();
            payType = in.readInt();
            paymentWay = in.readInt();
            totalAmount = in.readDouble();
            priceDifferences = in.readDouble();
            refundReason = in.readInt();
            refundReasonDesc = in.readString();
            refundExplain = in.readString();
            refundVoucher = in.readString();
            cancelRole = in.readInt();
            cancelReason = in.readString();
            refuseBy = in.readString();
            refuseReason = in.readString();
            closeReason = in.readString();
            // The nested bean's class loader is passed so the Parcel can locate SaleInfoVoBean
            // when it rebuilds the object.
            saleInfoVo = in.readParcelable(SaleInfoVoBean.class.getClassLoader());
            // readList fills an existing list, so the list is created first. A null buttonList
            // therefore comes back as an empty list, not null.
            buttonList = new ArrayList<>();
            in.readList(buttonList, Integer.class.getClassLoader());
            // Unlike buttonList, a null detailList comes back as null.
            detailList = in.createTypedArrayList(DetailsBean.CREATOR);
        }

        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        /**
         * flags are forwarded to the nested saleInfoVo write.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(refundBillNo);
            dest.writeInt(refundBillType);
            dest.writeInt(refundBillStatus);
            dest.writeString(refundBillCreateTime);
            dest.writeString(actionTime);
            dest.writeInt(billSource);
            dest.writeString(subBillID);
            dest.writeString(subBillNo);
            dest.writeDouble(subBillInspectionAmount);
            dest.writeString(groupID);
            dest.writeString(groupName);
            dest.writeString(shipperID);
            dest.writeString(purchaserID);
            dest.writeString(purchaserName);
            dest.writeString(shopID);
            dest.writeString(shopName);
            dest.writeString(supplyShopID);
            dest.writeString(supplyShopName);
            dest.writeInt(payType);
            dest.writeInt(paymentWay);
            dest.writeDouble(totalAmount);
            dest.writeDouble(priceDifferences);
            dest.writeInt(refundReason);
            dest.writeString(refundReasonDesc);
            dest.writeString(refundExplain);
            dest.writeString(refundVoucher);
            dest.writeInt(cancelRole);
            dest.writeString(cancelReason);
            dest.writeString(refuseBy);
            dest.writeString(refuseReason);
            dest.writeString(closeReason);
            dest.writeParcelable(saleInfoVo, flags);
            dest.writeList(buttonList);
            dest.writeTypedList(detailList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getRefundBillNo() {
            return refundBillNo;
        }

        public int getRefundBillType() {
            return refundBillType;
        }

        public int getRefundBillStatus() {
            return refundBillStatus;
        }

        public String getRefundBillCreateTime() {
            return refundBillCreateTime;
        }

        public String getActionTime() {
            return actionTime;
        }

        public int getBillSource() {
            return billSource;
        }

        public String getSubBillID() {
            return subBillID;
        }

        public String getSubBillNo() {
            return subBillNo;
        }

        public double getSubBillInspectionAmount() {
            return subBillInspectionAmount;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getShipperID() {
            return shipperID;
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

        public String getSupplyShopID() {
            return supplyShopID;
        }

        public String getSupplyShopName() {
            return supplyShopName;
        }

        public int getPayType() {
            return payType;
        }

        public int getPaymentWay() {
            return paymentWay;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getPriceDifferences() {
            return priceDifferences;
        }

        public int getRefundReason() {
            return refundReason;
        }

        public String getRefundReasonDesc() {
            return refundReasonDesc;
        }

        public String getRefundExplain() {
            return refundExplain;
        }

        public String getRefundVoucher() {
            return refundVoucher;
        }

        public int getCancelRole() {
            return cancelRole;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public String getRefuseBy() {
            return refuseBy;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public SaleInfoVoBean getSaleInfoVo() {
            return saleInfoVo;
        }

        public List<Integer> getButtonList() {
            return buttonList;
        }

        public List<DetailsBean> getDetailList() {
            return detailList;
        }

        /**
         * 待客服审核的售后单可以在审核时修改退款单价。
         */
        public boolean canModify() {
            // Only status 1 passes. Every other code, including ones this class does not know,
            // returns false.
            return refundBillStatus == 1;
        }

        /**
         * Salesman contact of the bill, with two strings parcelled name first, then phone.
         */
        public static class SaleInfoVoBean implements Parcelable {

            private String salesmanName;
            private String salesmanPhone;

            public SaleInfoVoBean() {
            }

            /**
             * Reads name before phone to match writeToParcel.
             */
            protected SaleInfoVoBean(Parcel in) {
                salesmanName = in.readString();
                salesmanPhone = in.readString();
            }

            public static final Creator<SaleInfoVoBean> CREATOR = new Creator<SaleInfoVoBean>() {
                @Override
                public SaleInfoVoBean createFromParcel(Parcel in) {
                    return new SaleInfoVoBean(in);
                }

                @Override
                public SaleInfoVoBean[] newArray(int size) {
                    return new SaleInfoVoBean[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(salesmanName);
                dest.writeString(salesmanPhone);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getSalesmanName() {
                return salesmanName;
            }

            public String getSalesmanPhone() {
                return salesmanPhone;
            }

        }
    }
}
