/*
 * Maps each order state code, 1 to 9, to an icon, a title and a description for the order detail
 * header. Each constant stores default values, and some constants override getIcon, getTitle or
 * getDescription to pick text from the OrderResp. These choices depend on the payment state, the
 * delivery type, the remaining receipt time, the first button code or who cancelled. The base
 * getters ignore the response and return the stored defaults.
 */
package com.pelvatix.citymall.app.order.detail;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.OrderResp;

import lib.common.base.utils.CollectionUtils;

public enum OrderStatus {
    /**
     * The title switches to the awaiting-payment text when the response reports waitForPay; the
     * icon and description keep their defaults.
     */
    TO_BE_CONFIRMED(1, R.drawable.ic_order_process, "待接单", "等待供应商接受订单") {

        @Override
        public String getTitle(OrderResp resp) {
            if (resp.waitForPay()) {
                return "待支付";
            }
            return super.getTitle(resp);
        }
    },
    TO_BE_DELIVERED(2, R.drawable.ic_order_deliver, "待发货", "供应商已接单，正在准备发货") {
        @Override
        public String getDescription(OrderResp resp) {
            return getReceiptDescription(resp);
        }
    },
    DELIVERED(3, R.drawable.ic_order_transport, "待收货", "供应商已发货，请在司机送达确认验货后，点击确认收货") {

        @Override
        public int getIcon(OrderResp resp) {
            // Delivery type 2 marks the pickup variant, which has its own icon and title;
            // getDescription checks it only after two other conditions.
            if (resp.getDeliverType() == 2) {
                return R.drawable.ic_order_lift;
            }
            return super.getIcon(resp);
        }

        @Override
        public String getDescription(OrderResp resp) {
            // Checked in order: a positive remaining receipt time wins, then a first button code
            // of 3, then delivery type 2, otherwise the default. For example, a remaining time of
            // 0 with buttons [3] gives the acceptance reminder even for a pickup order.
            long time = resp.getReceiptRemaining();
            if (time > 0) {
                return formatRemainingTime(time);
            } else if (!CollectionUtils.isEmpty(resp.getButtonList()) && resp.getButtonList().get(0) == 3) {
                return "供应商已发货，请注意及时验收";
            } else if (resp.getDeliverType() == 2) {
                return "供应商已备货完成，请按时上门提货";
            }
            return super.getDescription(resp);
        }

        @Override
        public String getTitle(OrderResp resp) {
            if (resp.getDeliverType() == 2) {
                return "待提货";
            }
            return super.getTitle(resp);
        }
    },
    UNPAID(4, R.drawable.ic_order_transport, "待收货", "供应商已发货，请在司机送达确认验货后，支付订单金额") {
        @Override
        public String getDescription(OrderResp resp) {
            return getReceiptDescription(resp);
        }
    },
    /**
     * Same icon and text as DONE; only the code differs.
     */
    PAID(5, R.drawable.ic_order_sign, "已签收", "采购商已签收，订单完成"),
    DONE(6, R.drawable.ic_order_sign, "已签收", "采购商已签收，订单完成"),
    CANCELED(7, R.drawable.ic_order_cancel, "已取消", "采购商取消") {
        @Override
        public String getDescription(OrderResp resp) {
            StringBuilder builder = new StringBuilder();
            // Canceler 0 yields only the automatic-cancel text. Otherwise the text joins a role
            // prefix for 1, 2 or 3 (no prefix for other values), then the actor, with "admin"
            // shown as the administrator label, then the cancel reason.
            if (resp.getCanceler() == 0) {
                builder.append("系统自动取消");
            } else {
                if (resp.getCanceler() == 1) {
                    builder.append("采购商");
                } else if (resp.getCanceler() == 2) {
                    builder.append("供应商");
                } else if (resp.getCanceler() == 3) {
                    builder.append("客服");
                }

                builder.append(resp.getActionBy().equals("admin") ? "管理员" : resp.getActionBy());
                builder.append("取消：").append(resp.getCancelReason());
            }
            return builder.toString();
        }
    },
    REJECTED(8, R.drawable.ic_order_ban, "已拒收", "已拒收，订单完成"),
    TO_BE_PAID(9, R.drawable.ic_order_process, "待支付", "倒计时结束还未支付，订单将自动取消");

    /**
     * Numeric state code passed to the constructor and exposed by getCode.
     */
    private int code;
    private int iconRes;
    private String title;
    private String description;

    OrderStatus(int code, int iconRes, String title, String description) {
        this.code = code;
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
    }

    public String formatRemainingTime(long time) {
        // Treats time as whole hours. For example, 50 gives 2 days and 2 hours, while 20 gives 0
        // days, so the day part is left out and only the 20 hours are shown.
        long days = time / (24);
        long hours = time % (24);

        return String.format("供应商已验货，还剩%s%d时自动确认签收", days > 0 ? (days + "天") : "", hours);
    }

    public int getIcon(OrderResp resp) {
        return this.iconRes;
    }

    public String getDescription(OrderResp resp) {
        return this.description;
    }

    /**
     * Used by TO_BE_DELIVERED and UNPAID: a positive remaining time replaces the default
     * description, while zero or a negative value keeps it.
     */
    public String getReceiptDescription(OrderResp resp) {
        long time = resp.getReceiptRemaining();
        if (time > 0) {
            return formatRemainingTime(time);
        }
        return this.description;
    }

    public String getTitle(OrderResp resp) {
        return this.title;
    }

    public int getCode() {
        return code;
    }
}
