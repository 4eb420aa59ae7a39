/*
 * Carries the complaint screen's inputs between activities as a Parcelable: integer scene and mode
 * selectors, a bill number, a reference id, a remark, and optionally an order and an existing
 * complaint detail. Instances are built with the no-arg constructor and setters, and AddActivity
 * reads scene and mode to decide whether the order or the complaint detail supplies the bill and
 * request fields. The Parcel constructor must read fields in exactly the sequence writeToParcel
 * writes them, so the two change together.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.citymall.bean.complain.ComplainDetailResp;
import com.pelvatix.citymall.bean.order.OrderResp;

public class ComplainParams implements Parcelable {
    private int mode;
    private String billNo;
    private int scene;
    private String referenceId;

    private String remark;

    private OrderResp order;
    private ComplainDetailResp complainDetail;
    public ComplainParams() {

    }

    /**
     * Reads back scene, mode, referenceId, billNo, remark, order, complainDetail in the writer's
     * sequence; reordering or retyping one read would shift every later read onto the wrong bytes.
     */
    protected ComplainParams(Parcel in) {
        scene = in.readInt();
        mode = in.readInt();
        referenceId = in.readString();
        billNo = in.readString();
        remark = in.readString();
        // Nested objects are rebuilt with their own class loaders; a null written by writeToParcel
        // comes back as null here.
        order = in.readParcelable(OrderResp.class.getClassLoader());
        complainDetail = in.readParcelable(ComplainDetailResp.class.getClassLoader());
    }

    /**
     * Entry point the Parcel framework uses to rebuild instances; it simply delegates to the
     * Parcel constructor.
     */
    public static final Creator<ComplainParams> CREATOR = new Creator<ComplainParams>() {
        @Override
        public ComplainParams createFromParcel(Parcel in) {
            return new ComplainParams(in);
        }

        @Override
        public ComplainParams[] newArray(int size) {
            return new ComplainParams[size];
        }
    };

    public String getBillNo() {
        return billNo;
    }

    public ComplainDetailResp getComplainDetail() {
        return complainDetail;
    }

    public int getScene() {
        return scene;
    }

    public String getReferenceId() {
        return referenceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMode() {
        return mode;
    }

    public OrderResp getOrder() {
        return order;
    }

    public String getRemark() {
        return remark;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setComplainDetail(ComplainDetailResp complainDetail) {
        this.complainDetail = complainDetail;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOrder(OrderResp order) {
        this.order = order;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of these writes defines the parcel layout; flags are passed through
        // unchanged to the nested Parcelables.
        dest.writeInt(scene);
        dest.writeInt(mode);
        dest.writeString(referenceId);
        dest.writeString(billNo);
        dest.writeString(remark);
        dest.writeParcelable(order, flags);
        dest.writeParcelable(complainDetail, flags);
    }
}
