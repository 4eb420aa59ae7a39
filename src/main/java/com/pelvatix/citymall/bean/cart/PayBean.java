/*
 * Gathers what the cashier screen needs into one mutable Parcelable, filled through setters. The
 * parcel constructor reads fields in the order writeToParcel writes them. The boolean is carried
 * as one byte, and the GroupList entries are rebuilt through GroupList.CREATOR. The same GroupList
 * objects can also be handed to PayListReq.setGroupList, so one list serves both purposes.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台的入参：要支付的子订单、应付总额、收款方和各订单所属的集团（groupList）。
 */
public class PayBean implements Parcelable {
    /**
     * The amount is kept as the String set, so nothing here rounds or parses it.
     */
    private String totalPrice;
    private String payee;
    private String payType;
    /**
     * The setter stores the caller's list reference, so later changes to that list also reach what
     * is parcelled.
     */
    private ArrayList<String> mSubBillIDs;
    private ArrayList<String> shopName;
    private boolean mutipleGroupOnline;
    private List<GroupList> groupList;

    /**
     * Empty constructor for building the bean field by field; every reference field starts null.
     */
    public PayBean() {
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public ArrayList<String> getmSubBillIDs() {
        return mSubBillIDs;
    }

    public void setmSubBillIDs(ArrayList<String> mSubBillIDs) {
        this.mSubBillIDs = mSubBillIDs;
    }

    public ArrayList<String> getShopName() {
        return shopName;
    }

    public void setShopName(ArrayList<String> shopName) {
        this.shopName = shopName;
    }

    public boolean isMutipleGroupOnline() {
        return mutipleGroupOnline;
    }

    public void setMutipleGroupOnline(boolean mutipleGroupOnline) {
        this.mutipleGroupOnline = mutipleGroupOnline;
    }

    public List<GroupList> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupList> groupList) {
        this.groupList = groupList;
    }

    /**
     * Must read three strings, two string lists, the boolean byte and then the typed group list,
     * in the order writeToParcel writes them.
     */
    protected PayBean(Parcel in) {
        totalPrice = in.readString();
        payee = in.readString();
        payType = in.readString();
        // Returns a new ArrayList, or null when null was written, so the ArrayList field types
        // hold after a round trip.
        mSubBillIDs = in.createStringArrayList();
        shopName = in.createStringArrayList();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        mutipleGroupOnline = in.readByte() != 0;
        groupList = in.createTypedArrayList(GroupList.CREATOR);
    }

    public static final Creator<PayBean> CREATOR = new Creator<PayBean>() {
        @Override
        public PayBean createFromParcel(Parcel in) {
            return new PayBean(in);
        }

        @Override
        public PayBean[] newArray(int size) {
            return new PayBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for the parcel constructor; a new field goes at the same
        // position in both.
        dest.writeString(totalPrice);
        dest.writeString(payee);
        dest.writeString(payType);
        dest.writeStringList(mSubBillIDs);
        dest.writeStringList(shopName);
        dest.writeByte((byte) (mutipleGroupOnline ? 1 : 0));
        dest.writeTypedList(groupList);
    }

    /**
     * 一个子订单的集团信息，随支付方式列表请求（PayListReq）发出。
     */
    public static class GroupList implements Parcelable {
        /**
         * GroupList has setters but no getters, so its values leave the object only through the
         * parcel or by being serialized with a request.
         */
        private String agencyID;
        private String groupID;
        private String payee;
        private String purchaserID;
        private String shipperType;

        /**
         * Public empty constructor so callers can fill the object through setters; the parcel
         * constructor is protected.
         */
        public GroupList() {
        }

        public void setAgencyID(String agencyID) {
            this.agencyID = agencyID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setShipperType(String shipperType) {
            this.shipperType = shipperType;
        }

        /**
         * All five fields are strings, so reading them in a different order than writeToParcel
         * would swap values without any error.
         */
        protected GroupList(Parcel in) {
            agencyID = in.readString();
            groupID = in.readString();
            payee = in.readString();
            purchaserID = in.readString();
            shipperType = in.readString();
        }

        public static final Creator<GroupList> CREATOR = new Creator<GroupList>() {
            @Override
            public GroupList createFromParcel(Parcel in) {
                return new GroupList(in);
            }

            @Override
            public GroupList[] newArray(int size) {
                return new GroupList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(agencyID);
            dest.writeString(groupID);
            dest.writeString(payee);
            dest.writeString(purchaserID);
            dest.writeString(shipperType);
        }
    }
}
