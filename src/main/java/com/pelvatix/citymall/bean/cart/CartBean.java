/*
 * Groups one supplier shop's cart contents: three product lists (next-day delivery, the rest, and
 * a full cart list), a send price, supplier IDs and name, and a numeric warehouse status. It also
 * holds two booleans that track folding state on screen. The class is Java-serializable, so
 * ProductBean must be serializable too, or writing an instance whose lists are not empty fails at
 * runtime. Getters return the stored lists themselves, so a caller's edits to a list change the
 * bean.
 */
package com.pelvatix.citymall.bean.cart;

import java.io.Serializable;
import java.util.List;

public class CartBean implements Serializable {
    /**
     * Null until set; nothing here creates an empty list in its place.
     */
    private List<ProductBean> nextDayDeliveryProductList;
    private List<ProductBean> non_nextDayDeliveryProductList;
    /**
     * A plain double that is 0.0 when never set.
     */
    private double sendPrice;
    private String supplierID;
    private String supplierShopID;
    private String supplierShopName;
    /**
     * Kept as an int here, while BaseProductBean holds its warehouse flag as a String.
     */
    private int wareHourseStatus;
    private List<ProductBean> shopcartProductList;
    private boolean isOpen;//扩展字段 供应商 的折叠状态
    private boolean open;//扩展字段 供应商菜单 的折叠状态

    public List<ProductBean> getNextDayDeliveryProductList() {
        return nextDayDeliveryProductList;
    }

    public List<ProductBean> getNon_nextDayDeliveryProductList() {
        return non_nextDayDeliveryProductList;
    }

    public double getSendPrice() {
        return sendPrice;
    }

    public List<ProductBean> getShopcartProductList() {
        return shopcartProductList;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierShopID() {
        return supplierShopID;
    }

    public String getSupplierShopName() {
        return supplierShopName;
    }

    public int getWareHourseStatus() {
        return wareHourseStatus;
    }

    /**
     * Reads the isOpen field, which is the field setOpen writes.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setNextDayDeliveryProductList(List<ProductBean> nextDayDeliveryProductList) {
        this.nextDayDeliveryProductList = nextDayDeliveryProductList;
    }

    public void setNon_nextDayDeliveryProductList(List<ProductBean> non_nextDayDeliveryProductList) {
        this.non_nextDayDeliveryProductList = non_nextDayDeliveryProductList;
    }

    /**
     * Assigns isOpen, so the value set here is what isOpen() returns.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setSendPrice(double sendPrice) {
        this.sendPrice = sendPrice;
    }

    public void setShopcartProductList(List<ProductBean> shopcartProductList) {
        this.shopcartProductList = shopcartProductList;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierShopID(String supplierShopID) {
        this.supplierShopID = supplierShopID;
    }

    public void setSupplierShopName(String supplierShopName) {
        this.supplierShopName = supplierShopName;
    }

    public void setWareHourseStatus(int wareHourseStatus) {
        this.wareHourseStatus = wareHourseStatus;
    }
}
