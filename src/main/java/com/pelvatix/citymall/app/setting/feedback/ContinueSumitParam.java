/*
 * Carries a submit text and a submit reason as a Parcelable so they can be passed between Android
 * components. writeToParcel writes the text and then the reason, and the Parcel constructor reads
 * them back in that same order, so the two must change together. CREATOR rebuilds instances
 * through that constructor.
 */
package com.pelvatix.citymall.app.setting.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public class ContinueSumitParam implements Parcelable {
    private String submitText;
    private String submitReason;

    public ContinueSumitParam() {
    }

    public String getSubmitText() {
        return submitText;
    }

    public String getSubmitReason() {
        return submitReason;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public void setSubmitReason(String submitReason) {
        this.submitReason = submitReason;
    }

    /**
     * Reads in the order writeToParcel wrote; a field written as null comes back as null.
     */
    protected ContinueSumitParam(Parcel in) {
        submitText = in.readString();
        submitReason = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(submitText);
        dest.writeString(submitReason);
    }

    public static final Creator<ContinueSumitParam> CREATOR = new Creator<ContinueSumitParam>() {
        @Override
        public ContinueSumitParam createFromParcel(Parcel in) {
            return new ContinueSumitParam(in);
        }

        @Override
        public ContinueSumitParam[] newArray(int size) {
            return new ContinueSumitParam[size];
        }
    };
}
