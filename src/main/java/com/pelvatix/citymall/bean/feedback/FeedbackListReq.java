/*
 * Paging request for the feedback list. Both ints stay 0 unless set, and 0 lies below the first
 * page, so set both before sending.
 */
package com.pelvatix.citymall.bean.feedback;

/**
 * 反馈列表请求，页码从 1 开始
 */
public class FeedbackListReq {
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
