/*
 * Write-only paging request for the bank list; both ints stay 0 when not set.
 */
package com.pelvatix.citymall.bean.wallet;

public class BankListReq {

    private int pageNo;
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
