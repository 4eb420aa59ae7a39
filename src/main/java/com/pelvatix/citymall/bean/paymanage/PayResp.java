/*
 * Wraps a list of PayManageBean records behind a plain getter and setter, and stores the list as
 * given.
 */
package com.pelvatix.citymall.bean.paymanage;

import java.util.List;

public class PayResp {


    private List<PayManageBean> records;

    public List<PayManageBean> getRecords() {
        return records;
    }

    public void setRecords(List<PayManageBean> records) {
        this.records = records;
    }
}
