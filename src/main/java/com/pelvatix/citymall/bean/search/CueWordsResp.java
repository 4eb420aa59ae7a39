/*
 * Holds one cue-word suggestion with its goods ID and goods name, and is Parcelable so it can be
 * passed between Android components. The Parcel constructor and writeToParcel both handle cueWord,
 * goodsID and goodsName in that order, and keeping the order identical on both sides is what lets
 * CREATOR rebuild an equal object.
 */
package com.pelvatix.citymall.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

public class CueWordsResp implements Parcelable {
    private String cueWord;
    private String goodsID;
    private String goodsName;

    public static final Parcelable.Creator<CueWordsResp> CREATOR = new Parcelable.Creator<CueWordsResp>() {
        @Override
        public CueWordsResp createFromParcel(Parcel source) {
            return new CueWordsResp(source);
        }

        @Override
        public CueWordsResp[] newArray(int size) {
            return new CueWordsResp[size];
        }
    };

    public CueWordsResp() {
    }

    /**
     * This order must match writeToParcel. All three fields are Strings, so a swap would not fail;
     * it would only put each value into the wrong field.
     */
    protected CueWordsResp(Parcel in) {
        this.cueWord = in.readString();
        this.goodsID = in.readString();
        this.goodsName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCueWord() {
        return cueWord;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setCueWord(String cueWord) {
        this.cueWord = cueWord;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cueWord);
        dest.writeString(this.goodsID);
        dest.writeString(this.goodsName);
    }
}
