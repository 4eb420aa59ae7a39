/*
 * Holds supplier detail request parameters and lets them pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: originator, purchaserID, groupID, pageNo, pageSize, cooperationID, source. Any mismatch
 * shifts every later read. The two Integer paging fields may be null, so each is preceded by a
 * presence byte.
 */
package com.pelvatix.citymall.bean.supplier;

import android.os.Parcel;
import android.os.Parcelable;

public class SupplierDetailReq implements Parcelable {

    private String groupID;
    private String cooperationID;
    private int originator = 0;
    private String purchaserID;
    /**
     * pageNo and pageSize are boxed so that "not set" (null) stays distinct from 0.
     */
    private Integer pageNo;
    private Integer pageSize;
    private String source;

    public SupplierDetailReq() {
    }

    protected SupplierDetailReq(Parcel in) {
        originator = in.readInt();
        purchaserID = in.readString();
        groupID = in.readString();
        // A flag byte of 0 means the writer had null here and wrote no int. Any other value means
        // an int follows.
        if (in.readByte() == 0) {
            pageNo = null;
        } else {
            pageNo = in.readInt();
        }
        if (in.readByte() == 0) {
            pageSize = null;
        } else {
            pageSize = in.readInt();
        }
        cooperationID = in.readString();
        source = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild this class from a Parcel.
     */
    public static final Creator<SupplierDetailReq> CREATOR = new Creator<SupplierDetailReq>() {
        @Override
        public SupplierDetailReq createFromParcel(Parcel in) {
            return new SupplierDetailReq(in);
        }

        @Override
        public SupplierDetailReq[] newArray(int size) {
            return new SupplierDetailReq[size];
        }
    };

    public String getCooperationID() {
        return cooperationID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getOriginator() {
        return originator;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getSource() {
        return source;
    }

    public void setCooperationID(String cooperationID) {
        this.cooperationID = cooperationID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setOriginator(int originator) {
        this.originator = originator;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(originator);
        dest.writeString(purchaserID);
        dest.writeString(groupID);
        // For example, a pageNo of 3 is written as byte 1 then int 3, while null is a lone byte 0,
        // matching the constructor's check.
        if (pageNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pageNo);
        }
        if (pageSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pageSize);
        }
        dest.writeString(cooperationID);
        dest.writeString(source);
    }

}
