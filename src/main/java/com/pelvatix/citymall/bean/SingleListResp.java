/*
 * Generic list response mapped by Gson, holding the items and a total count.
 */
package com.pelvatix.citymall.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleListResp<T> {
    /**
     * Read from whichever of these keys appears and written back as "list"; with none present,
     * records stays null.
     */
    @SerializedName(value = "list", alternate = {"records", "detailList", "shopList", "aptitudeList"})
    private List<T> records;
    /**
     * Accepts total, size or totalSize; when all are missing the value stays 0.
     */
    @SerializedName(value = "total", alternate = {"size", "totalSize"})
    private int totalSize;

    public List<T> getRecords() {
        return records;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
