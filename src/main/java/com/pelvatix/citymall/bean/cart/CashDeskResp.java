/*
 * Holds a cash-desk reply: a cashier page address, an order key, a platform order number and a
 * formatted amount due, all as strings with plain accessors. The class also declares two sets of
 * string payment-type codes: one in the nested interface and one as class constants.
 */
package com.pelvatix.citymall.bean.cart;

public class CashDeskResp {
    /** 收银台地址 (h5页面) */
    private String cashierUrl;
    /** 卡支付跳转判卡json字符串 */
    private String orderKey;
    /** 平台订单号 */
    private String payOrderNo;
    /** 应付金额格式化后* */
    private String totalAmount;

    /**
     * Interface fields are implicitly public static final, and the values run from "1" to "6". The
     * same strings appear in the PAY_TYPE_ constants below with different meanings: "4" means
     * Alipay QR here but cash below, and "3" means WeChat QR here but card swipe below. So a code
     * must be read against the set it was taken from.
     */
    public interface CashDeskReqPayType {
        /**
         * 卡支付
         */
        String PAY_CARD = "1";

        /** 余额支付 */
        String PAY_BALANCE = "2";

        /** 微信扫码支付 */
        String PAY_WX_QR = "3";

        /** 支付宝扫码支付 */
        String PAY_ALI_QR = "4";

        /** 微信表单支付 */
        String PAY_WX_ACCOUNT = "5";

        /** 微信APP支付 */
        String PAY_WX_APP = "6";
    }

    // 支付内型
    // 现金支付
    public static final String PAY_TYPE_CASH = "4";
    // 刷卡支付
    public static final String PAY_TYPE_SWIPE = "3";
    // 银生宝
    public static final String PAY_TYPE_SFT = "7";
    // 余额支付
    public static final String PAY_TYPE_BALANCE = "2";
    // 会员卡
    public static final String PAY_TYPE_CARD = "1";

    // 支付内型
    // 微信支付
    public static final String PAY_TYPE_WECHAT = "6";
    // 支付宝支付
    public static final String PAY_TYPE_ALIPAY = "8";


    public String getCashierUrl() {
        return cashierUrl;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    /**
     * Already a formatted string, so parse it before using it in any calculation.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCashierUrl(String cashierUrl) {
        this.cashierUrl = cashierUrl;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
