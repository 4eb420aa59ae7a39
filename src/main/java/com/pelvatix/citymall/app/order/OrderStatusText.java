/*
 * Maps numeric order, payment and delivery codes to display text or drawable IDs through fixed
 * arrays and switches. Array lookups shift the code down by one, so those codes start at 1.
 * getOrderStatusText works on a whole order and checks its pending-payment flag before the
 * sub-bill status.
 */
package com.pelvatix.citymall.app.order;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.OrderResp;

/**
 * Description: 订单状态中文名
 */
public class OrderStatusText {

    /**
     * Indexed by status - 1 for statuses 1 to 9; statuses 3 and 4 share a name, as do 5 and 6.
     */
    private final static String[] orderStatusNames = {
            "待接单",
            "待发货",
            "待收货",
            "待收货",
            "已签收",
            "已签收",
            "已取消",
            "已拒收",
            "待支付"
    };

    private final static String[] payTypeNames = {
            "货到付款",
            "账期支付",
            "在线支付"
    };

    /**
     * Codes 10 and 11 map to empty names, which gives the same result as an out-of-range code.
     */
    private final static String[] payMethodNames = {
            "微信支付",
            "支付宝支付",
            "银联支付",
            "现金支付",
            "支票支付",
            "快捷支付",
            "余额支付",
            "微信扫码",
            "支付宝扫码",
            "",
            "",
            "储存卡支付",
            "善付通支付"
    };

    /**
     * 获取订单状态名 (不包含“已支付”状态名)
     */
    public static String getOrderStatusName(int status) {
        // No bounds check here: status must be 1 to 9, and any other value throws
        // ArrayIndexOutOfBoundsException.
        return orderStatusNames[status - 1];
    }

    /**
     * 获取支付名称
     */
    public static String getPayTypeName(int payType) {
        int index = payType - 1;
        // Codes outside 1 to the array length, including 0 and negatives, give an empty string:
        // payType 3 gives index 2 and the online payment name, while payType 4 gives an empty
        // string.
        if (index >= 0 && index < payTypeNames.length) return payTypeNames[index];
        return "";
    }

    /**
     * 获取支付方式名称
     */
    public static String getPayMethodName(int payMethod) {
        int index = payMethod - 1;
        if (index >= 0 && index < payMethodNames.length) return payMethodNames[index];
        return "";
    }

    /**
     * 通过订单实体类获取订单状态名
     */
    public static String getOrderStatusText(OrderResp orderResp) {
        // Unlike getOrderStatusName, this never throws: null input and unknown statuses both
        // return null.
        if (orderResp == null) return null;

        // 待支付
        if (orderResp.waitForPay()) return "待支付";

        // waitForPay has already taken precedence, so an order awaiting payment reads as pending
        // payment whatever its sub-bill status.
        switch (orderResp.getSubBillStatus()) {
            case 1:
                return "待接单";
            case 2:
                return "待发货";
            case 3:
            case 4:
                return "待收货";
            case 5:
            case 6:
                return "已签收";
            case 7:
                return "已取消";
            case 8:
                return "已拒收";
            case 9:
                return "待支付";
            default:
                return null;
        }
    }

    /**
     * 获取配送方式文字
     *
     * @param deliveryType 配送方式 0 - 表示自营 1 - 代仓 2 - 代配
     * @return 文字表示
     */
    public static String getDeliveryTypeName(int deliveryType) {
        switch (deliveryType) {
            case 0:
                return "自营";
            case 1:
                return "代仓";
            case 2:
                return "代配";
            default:
                return "";
        }
    }

    /**
     * 获取配送方式图标资源 id
     */
    public static int getDeliveryIconRes(int deliveryType) {
        // Only type 2 gets the delivery drawable; 0, 1 and any unknown type get the warehouse
        // drawable.
        return deliveryType == 2 ? R.drawable.bg_cart_delivery : R.drawable.bg_cart_warehouse;
    }
}
