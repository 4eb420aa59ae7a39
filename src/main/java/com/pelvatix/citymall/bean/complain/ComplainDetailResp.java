/*
 * Read-only holder for one complaint's detail that can travel as a Parcel. writeToParcel flattens
 * the sixteen fields in one fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Codes such as reason and type arrive as ints next to their
 * display names reasonName and typeName. products stays raw text, and the caller parses it.
 */
package com.pelvatix.citymall.bean.complain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Detail of one complaint. Parcelable, so it travels inside ComplainParams to the edit screen.
 * target: 2 supplier, 3 platform. status: 1 open, 2 replied, 3 ended, 4 withdrawn. products is
 * a JSON list of order lines; imgUrls a comma-separated list.
 */
public class ComplainDetailResp implements Parcelable {

    /**
     * Required by Parcelable; the framework calls it to rebuild single instances and arrays when
     * reading a Parcel back.
     */
    public static final Creator<ComplainDetailResp> CREATOR = new Creator<ComplainDetailResp>() {
        @Override
        public ComplainDetailResp createFromParcel(Parcel in) {
            return new ComplainDetailResp(in);
        }

        @Override
        public ComplainDetailResp[] newArray(int size) {
            return new ComplainDetailResp[size];
        }
    };
    private String billID;
    private String complaintExplain;
    private String id;
    private String imgUrls;
    private int operationIntervention;
    private String products;
    private String purchaserContact;
    /**
     * An int code here, whereas AddComplainReq carries the reason as a String key, so a value
     * copied between the two must be converted.
     */
    private int reason;
    private String reasonName;
    private int status;
    private String subBillID;
    private String supplyContact;
    private String supplyID;
    private int target;
    private int type;
    private String typeName;

    /**
     * Leaves every String null and every int 0.
     */
    public ComplainDetailResp() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel holds no field names, so swapping
     * two reads of the same type mixes their values silently, and a type mismatch shifts every
     * field after it.
     */
    protected ComplainDetailResp(Parcel in) {
        billID = in.readString();
        complaintExplain = in.readString();
        id = in.readString();
        imgUrls = in.readString();
        operationIntervention = in.readInt();
        products = in.readString();
        purchaserContact = in.readString();
        reason = in.readInt();
        reasonName = in.readString();
        status = in.readInt();
        subBillID = in.readString();
        supplyContact = in.readString();
        supplyID = in.readString();
        target = in.readInt();
        type = in.readInt();
        typeName = in.readString();
    }

    /**
     * 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBillID() {
        return billID;
    }

    public String getComplaintExplain() {
        return complaintExplain;
    }

    public String getId() {
        return id;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public int getOperationIntervention() {
        return operationIntervention;
    }

    /**
     * Returns the JSON text unparsed; turning it into order lines is up to the caller.
     */
    public String getProducts() {
        return products;
    }

    public String getPurchaserContact() {
        return purchaserContact;
    }

    public int getReason() {
        return reason;
    }

    public String getReasonName() {
        return reasonName;
    }

    public int getStatus() {
        return status;
    }

    public String getSubBillID() {
        return subBillID;
    }

    public String getSupplyContact() {
        return supplyContact;
    }

    public String getSupplyID() {
        return supplyID;
    }

    public int getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position, or
     * every later field comes back wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billID);
        dest.writeString(complaintExplain);
        dest.writeString(id);
        dest.writeString(imgUrls);
        dest.writeInt(operationIntervention);
        dest.writeString(products);
        dest.writeString(purchaserContact);
        dest.writeInt(reason);
        dest.writeString(reasonName);
        dest.writeInt(status);
        dest.writeString(subBillID);
        dest.writeString(supplyContact);
        dest.writeString(supplyID);
        dest.writeInt(target);
        dest.writeInt(type);
        dest.writeString(typeName);
    }
}
