/*
 * Order list tabs, each pairing a display name with a sub-bill status code and the hint shown when
 * the tab has no orders.
 */
package com.pelvatix.citymall.app.order;

public enum OrderTab {

    /**
     * OrderListPresenter sends ALL's code 0 as an empty status, so no filter applies; every other
     * code is sent as the status filter.
     */
    ALL("全部", 0, "您还没有订单~"),
    TO_BE_PAID("待支付", 9, "您还没有待支付的订单哦~"),
    TO_BE_CONFIRMED("待接单", 1, "您还没有待接单的订单哦~"),
    TO_BE_DELIVERED("待发货", 2, "您还没有待发货的订单哦~"),
    TO_BE_RECEIVED("待收货", 3, "您还没有待收货的订单哦~"),
    CONFIRMED("已签收", 6, "您还没有已签收的订单哦~"),
    CANCELED("已取消", 7, "您还没有已取消的订单哦~");

    private int code;

    private String name;

    private String emptyHint;

    OrderTab(String name, int code, String emptyHint) {
        this.name = name;
        this.code = code;
        this.emptyHint = emptyHint;
    }

    public String getEmptyHint() {
        return emptyHint;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
