/*
 * Request body for looking up order details by one of two identifiers. The flag says which one is
 * filled: FLAG_ID goes with subBillID and FLAG_NO goes with subBillNo. filterProductName can
 * optionally narrow the detail items by product name.
 */
package com.pelvatix.citymall.bean.order.orderDetail;

/**
 * 可以使用列表或者详情id或编号查询
 */
public class OrderDetailReq {

    /**
     * The flag values are strings, not ints, so callers must compare them with equals. A flag that
     * was never set stays null and matches neither constant.
     */
    public static final  String FLAG_ID="1";
    public static final String FLAG_NO="2";


    /**
     * 明细商品品名(表示搜索明细商品的条件,可不传)
     */
    private String filterProductName;
    /**
     * 标志
     * 1:表示前面传递的是详情id
     * 2:表示前面传递的是列表编号
     */
    private String flag;
    private String purchaserID;
    /**
     * 订单详情id
     */
    private String subBillID;
    /**
     * 子订单编号
     */
    private String subBillNo;

    public String getFilterProductName() {
        return filterProductName;
    }

    public String getFlag() {
        return flag;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getSubBillID() {
        return subBillID;
    }

    public String getSubBillNo() {
        return subBillNo;
    }

    public void setFilterProductName(String filterProductName) {
        this.filterProductName = filterProductName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSubBillID(String subBillID) {
        this.subBillID = subBillID;
    }

    public void setSubBillNo(String subBillNo) {
        this.subBillNo = subBillNo;
    }
}
