/*
 * Keeps every value as a String, so id and status are compared as text, for example "6" rather
 * than 6. Only money and status can change after the item is built.
 */
package com.pelvatix.citymall.bean.cart;

/**
 * 一种支付方式。id 决定支付流程（如 "6"/"14" 钱包余额，"4"/"12" 储值卡）；钱包的余额 money 和开通状态
 * status（"3"/"5" 为已开通）另行查询后写入。
 */
public class PayListItem {
    private String id;
    private String payMethodName;
    private String imgPath;
    private String money;
    private String status;

    public String getId() {
        return id;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
