/*
 * Fixed set of four return destinations, each pairing a display title with a path string; the
 * constructor sets both values once and the two getters read them.
 */
package com.pelvatix.citymall.app.submit;

public enum ReturnTarget {
    ORDER_LIST("返回订单列表", "/activity/order/main"),
    AFTER_SALES_LIST("返回退货/退款列表", "/activity/afterSales/order/list"),
    DEPOSIT_LIST("返回押金列表", "/activity/deposit/manager"),
    AFTER_SALES_CHECK_LIST("返回退货审核列表", "/activity/afterSales/check");

    String title;
    String path;

    ReturnTarget(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
