/*
 * Read-only list of payment methods; records is null if never filled.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.List;

/**
 * 可用的支付方式（101089）。
 */
public class PayListResp {
    private List<PayListItem> records;

    public List<PayListItem> getRecords() {
        return records;
    }
}
