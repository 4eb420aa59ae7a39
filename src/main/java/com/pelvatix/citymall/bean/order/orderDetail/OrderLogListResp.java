/*
 * Holds one page of order log entries with totalSize as the overall count. Each entry,
 * OrderLogBean, can pass between Android components as a Parcelable. writeToParcel writes its ten
 * fields, and the Parcel constructor, which CREATOR calls, reads them back in the same order. The
 * outer response class itself is not Parcelable, so only single entries or arrays of entries can
 * be parcelled.
 */
package com.pelvatix.citymall.bean.order.orderDetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderLogListResp {
    /**
     * list : [{"billID":"string","createBy":"string","deliverType":0,"id":"string","opTime":"string","opType":"string","opTypeName":"string","receiverAddress":"string","source":"string","title":"string"}]
     * totalSize : 0
     */

    private List<OrderLogBean> list;
    /**
     * totalSize is kept apart from list.size(), since a page may hold fewer entries than the
     * total. It stays 0 until set.
     */
    private int totalSize;

    public List<OrderLogBean> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setList(List<OrderLogBean> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * One log record for an order. deliverType is the only int field and every other field is a
     * String.
     */
    public static class OrderLogBean implements Parcelable {
        /**
         * billID : string
         * createBy : string
         * deliverType : 0
         * id : string
         * opTime : string
         * opType : string
         * opTypeName : string
         * receiverAddress:string
         * source : string
         * title : string
         */

        private String billID;
        private String createBy;
        private int deliverType;
        private String id;
        private String opTime;
        private String opType;
        private String opTypeName;
        private String source;
        private String title;

        private String receiverAddress;

        /**
         * The no-argument constructor leaves every String null and deliverType 0, so callers can
         * build an entry and fill it through the setters.
         */
        public OrderLogBean(){

        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. receiverAddress comes
         * last in both methods even though it is declared after title. Adding or moving a field
         * needs the same change in both methods, or later values land in the wrong fields or the
         * read runs past the data.
         */
        protected OrderLogBean(Parcel in) {
            billID = in.readString();
            createBy = in.readString();
            deliverType = in.readInt();
            id = in.readString();
            opTime = in.readString();
            opType = in.readString();
            opTypeName = in.readString();
            source = in.readString();
            title = in.readString();
            receiverAddress = in.readString();
        }

        /**
         * CREATOR is the static field Android looks up to rebuild entries from a Parcel. newArray
         * returns an array of the requested size filled with nulls.
         */
        public static final Creator<OrderLogBean> CREATOR = new Creator<OrderLogBean>() {
            @Override
            public OrderLogBean createFromParcel(Parcel in) {
                return new OrderLogBean(in);
            }

            @Override
            public OrderLogBean[] newArray(int size) {
                return new OrderLogBean[size];
            }
        };

        public String getBillID() {
            return billID;
        }

        public String getCreateBy() {
            return createBy;
        }

        public int getDeliverType() {
            return deliverType;
        }

        public String getId() {
            return id;
        }

        public String getOpTime() {
            return opTime;
        }

        public String getOpType() {
            return opType;
        }

        public String getOpTypeName() {
            return opTypeName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public void setBillID(String billID) {
            this.billID = billID;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setDeliverType(int deliverType) {
            this.deliverType = deliverType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        public void setOpType(String opType) {
            this.opType = opType;
        }

        public void setOpTypeName(String opTypeName) {
            this.opTypeName = opTypeName;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString and readString carry null through, so a field that was unset
            // stays null after the round trip.
            dest.writeString(billID);
            dest.writeString(createBy);
            dest.writeInt(deliverType);
            dest.writeString(id);
            dest.writeString(opTime);
            dest.writeString(opType);
            dest.writeString(opTypeName);
            dest.writeString(source);
            dest.writeString(title);
            dest.writeString(receiverAddress);
        }
    }
}
