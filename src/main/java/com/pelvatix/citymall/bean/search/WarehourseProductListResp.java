/*
 * Wraps a records list of CueWordsResp entries; getRecords returns null until setRecords has been
 * called.
 */
package com.pelvatix.citymall.bean.search;

import java.util.List;

public class WarehourseProductListResp {
    List<CueWordsResp> records;

    public List<CueWordsResp> getRecords() {
        return records;
    }

    public void setRecords(List<CueWordsResp> records) {
        this.records = records;
    }
}
