/*
 * Carries the seven String fields of a cue-words search request and makes it Parcelable so it can
 * pass between Android components. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Those two lists
 * must stay aligned whenever a field is added, removed or reordered. Each field may be null;
 * writeString and readString carry a null through unchanged.
 */
package com.pelvatix.citymall.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

public class CueWordsReq implements Parcelable {
    private String reqSource;
    private String searchWord;
    private String purchaserID;
    private String supplierID;
    private String searchKey;
    private String shipperID;
    private String supplierGroupID;

    /**
     * Android's unparcelling reads this static field to rebuild instances. newArray only allocates
     * an array of the requested size, with every slot null.
     */
    public static final Parcelable.Creator<CueWordsReq> CREATOR = new Parcelable.Creator<CueWordsReq>() {
        @Override
        public CueWordsReq createFromParcel(Parcel source) {
            return new CueWordsReq(source);
        }

        @Override
        public CueWordsReq[] newArray(int size) {
            return new CueWordsReq[size];
        }
    };

    public CueWordsReq() {
    }

    /**
     * Fields are read by position, not by name. Because all seven are Strings, a mismatch with
     * writeToParcel raises no error: if the supplierID and purchaserID reads were swapped, each
     * value would silently land in the other field.
     */
    protected CueWordsReq(Parcel in) {
        this.reqSource = in.readString();
        this.searchWord = in.readString();
        this.purchaserID = in.readString();
        this.supplierID = in.readString();
        this.searchKey = in.readString();
        this.shipperID = in.readString();
        this.supplierGroupID = in.readString();
    }

    /**
     * Returns the shared static CREATOR instance itself rather than building a new one.
     */
    public static Creator<CueWordsReq> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getReqSource() {
        return reqSource;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public String getShipperID() {
        return shipperID;
    }

    public String getSupplierGroupID() {
        return supplierGroupID;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setReqSource(String reqSource) {
        this.reqSource = reqSource;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setShipperID(String shipperID) {
        this.shipperID = shipperID;
    }

    public void setSupplierGroupID(String supplierGroupID) {
        this.supplierGroupID = supplierGroupID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    /**
     * This write order is the read order in the Parcel constructor. flags is ignored because only
     * Strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reqSource);
        dest.writeString(this.searchWord);
        dest.writeString(this.purchaserID);
        dest.writeString(this.supplierID);
        dest.writeString(this.searchKey);
        dest.writeString(this.shipperID);
        dest.writeString(this.supplierGroupID);
    }
}
