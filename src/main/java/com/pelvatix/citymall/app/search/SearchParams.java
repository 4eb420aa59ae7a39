/*
 * Carries the settings for a search screen as a Parcelable, so they can travel in an Intent or
 * Bundle: the hint, an optional prefilled text, a drawable resource id and a hint format string.
 * The Parcel constructor and writeToParcel must keep the same field order (hint, defText, icon,
 * hintFormat), or values land in the wrong fields.
 */
package com.pelvatix.citymall.app.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

/**
 * What SimpleSearchActivity shows: the input hint, an optional prefilled text, the search icon and
 * the hint line under the input.
 */
public class SearchParams implements Parcelable {

    private String hint;
    private String defText;
    private int icon;
    private String hintFormat;

    public SearchParams(String hint, @DrawableRes int icon, String hintFormat) {
        // The three-argument form leaves defText null, meaning no prefilled text.
        this(hint, null, icon, hintFormat);
    }

    public SearchParams(String hint, String defText, @DrawableRes int icon, String hintFormat) {
        this.hint = hint;
        this.defText = defText;
        this.icon = icon;
        this.hintFormat = hintFormat;
    }

    public String getDefText() {
        return defText;
    }

    public String getHint() {
        return hint;
    }

    public String getHintFormat() {
        return hintFormat;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding a field means changing both.
     */
    protected SearchParams(Parcel in) {
        hint = in.readString();
        defText = in.readString();
        icon = in.readInt();
        hintFormat = in.readString();
    }

    public static final Creator<SearchParams> CREATOR = new Creator<SearchParams>() {
        @Override
        public SearchParams createFromParcel(Parcel in) {
            return new SearchParams(in);
        }

        @Override
        public SearchParams[] newArray(int size) {
            return new SearchParams[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hint);
        dest.writeString(defText);
        dest.writeInt(icon);
        dest.writeString(hintFormat);
    }
}
