/*
 * Holds a page code and a string of page data and can travel between Android components as a
 * Parcel. The Parcel constructor reads pageCode then pageData, the same order writeToParcel writes
 * them, and CREATOR rebuilds instances from a Parcel.
 */
package com.pelvatix.citymall.bean.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class Page implements Parcelable {

    private String pageCode;
    private String pageData;

    public Page() {
    }


    protected Page(Parcel in) {
        pageCode = in.readString();
        pageData = in.readString();
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };

    public String getPageCode() {
        return pageCode;
    }

    public String getPageData() {
        return pageData;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPageData(String pageData) {
        this.pageData = pageData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Swapping these two writes without swapping the reads in the Parcel constructor would put the
     * data into pageCode and the code into pageData.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageCode);
        dest.writeString(pageData);
    }
}
