/*
 * Holds a list of wallet cards together with a separate total count, where each CardBean carries
 * one card's balances, int status codes, and group and purchaser details. CardBean implements
 * Android's Parcelable, so a card can travel through a Parcel. Its Parcel constructor and
 * writeToParcel form a pair that must stay in step. Nothing here computes or validates values;
 * every member only stores or returns what it was given.
 */
package com.pelvatix.citymall.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WalletCardListResp {

    /**
     * Stored apart from records and never derived from it here, so nothing in this class keeps it
     * equal to records.size().
     */
    private int total;
    /**
     * Null until setRecords is called; getRecords returns the stored list itself, so changes made
     * through it show in this response.
     */
    private List<CardBean> records;

    public List<CardBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<CardBean> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One card entry: balance, cashBalance and giftBalance are doubles, while frozenAmount is kept
     * as a String and has to be parsed before any arithmetic with them.
     */
    public static class CardBean implements Parcelable {

        private double balance;
        private String cardNo;
        /**
         * cardStatus, cardType and consumptionModel are plain int codes with no constants or
         * checks here; an unset one reads as 0.
         */
        private int cardStatus;
        private int cardType;
        private double cashBalance;
        private int consumptionModel;
        private String frozenAmount;
        private double giftBalance;
        private String groupID;
        private String groupImgUrl;
        private String groupName;
        private String id;
        private String openCardBy;
        private String openCardTime;
        private String purchaserID;
        private String purchaserImgUrl;
        private String purchaserName;

        /**
         * Leaves doubles and ints at 0 and Strings null, so an instance can be built empty and
         * then filled through the setters.
         */
        public CardBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them, which is not declaration
         * order: doubles and strings interleaved first, then the three int codes last. A Parcel
         * carries no field names, so reordering either side, or adding a field to only one side,
         * shifts every later read onto the wrong value.
         */
        protected CardBean(Parcel in) {
            balance = in.readDouble();
            cardNo = in.readString();
            cashBalance = in.readDouble();
            frozenAmount = in.readString();
            giftBalance = in.readDouble();
            groupID = in.readString();
            groupImgUrl = in.readString();
            groupName = in.readString();
            id = in.readString();
            openCardBy = in.readString();
            openCardTime = in.readString();
            purchaserID = in.readString();
            purchaserImgUrl = in.readString();
            purchaserName = in.readString();
            cardStatus = in.readInt();
            cardType = in.readInt();
            consumptionModel = in.readInt();
        }

        /**
         * Android locates this through the public static final field named CREATOR when
         * unparcelling a CardBean; newArray supplies typed arrays when a list of cards is read
         * back.
         */
        public static final Creator<CardBean> CREATOR = new Creator<CardBean>() {
            @Override
            public CardBean createFromParcel(Parcel in) {
                return new CardBean(in);
            }

            @Override
            public CardBean[] newArray(int size) {
                return new CardBean[size];
            }
        };

        public double getBalance() {
            return balance;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getCardStatus() {
            return cardStatus;
        }

        public int getCardType() {
            return cardType;
        }

        public double getCashBalance() {
            return cashBalance;
        }

        public int getConsumptionModel() {
            return consumptionModel;
        }

        public String getFrozenAmount() {
            return frozenAmount;
        }

        public double getGiftBalance() {
            return giftBalance;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getGroupImgUrl() {
            return groupImgUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getId() {
            return id;
        }

        public String getOpenCardBy() {
            return openCardBy;
        }

        public String getOpenCardTime() {
            return openCardTime;
        }

        public String getPurchaserID() {
            return purchaserID;
        }

        public String getPurchaserImgUrl() {
            return purchaserImgUrl;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setCashBalance(double cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setConsumptionModel(int consumptionModel) {
            this.consumptionModel = consumptionModel;
        }

        public void setFrozenAmount(String frozenAmount) {
            this.frozenAmount = frozenAmount;
        }

        public void setGiftBalance(double giftBalance) {
            this.giftBalance = giftBalance;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setGroupImgUrl(String groupImgUrl) {
            this.groupImgUrl = groupImgUrl;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpenCardBy(String openCardBy) {
            this.openCardBy = openCardBy;
        }

        public void setOpenCardTime(String openCardTime) {
            this.openCardTime = openCardTime;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setPurchaserImgUrl(String purchaserImgUrl) {
            this.purchaserImgUrl = purchaserImgUrl;
        }

        public void setPurchaserName(String purchaserName) {
            this.purchaserName = purchaserName;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        /**
         * writeString accepts null and the matching readString returns null, so unset text fields
         * survive the round trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(balance);
            dest.writeString(cardNo);
            dest.writeDouble(cashBalance);
            dest.writeString(frozenAmount);
            dest.writeDouble(giftBalance);
            dest.writeString(groupID);
            dest.writeString(groupImgUrl);
            dest.writeString(groupName);
            dest.writeString(id);
            dest.writeString(openCardBy);
            dest.writeString(openCardTime);
            dest.writeString(purchaserID);
            dest.writeString(purchaserImgUrl);
            dest.writeString(purchaserName);
            // These three ints stay last, in this order, to mirror the constructor's final three
            // reads.
            dest.writeInt(cardStatus);
            dest.writeInt(cardType);
            dest.writeInt(consumptionModel);
        }
    }
}
