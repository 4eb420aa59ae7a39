/*
 * Reports the result of an arrival alert request for one product spec and applies it to product
 * data: updateAlertStatus finds the spec whose product and spec IDs match and sets its remind type
 * from isSuccess.
 */
package com.pelvatix.citymall.bean.event;

import android.text.TextUtils;

import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class ProductArriveAlertEvent {
    private boolean isSuccess;
    private String msg;
    private String productID;
    private String specID;

    public ProductArriveAlertEvent(boolean isSuccess, String productID, String specID, String msg) {
        this.isSuccess = isSuccess;
        this.msg = msg;
        this.productID = productID;
        this.specID = specID;
    }


    public String getMsg() {
        return msg;
    }

    public String getProductID() {
        return productID;
    }

    public String getSpecID() {
        return specID;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setSpecID(String specID) {
        this.specID = specID;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Wraps the single bean in a new list so the same matching logic runs for one product.
     */
    public boolean updateAlertStatus(ProductBean productBean) {
        List<ProductBean> list = new ArrayList<>();
        list.add(productBean);
        return updateAlertStatus(list);
    }

    /**
     * 更新集合中商品提醒到货情况
     *
     * @param dataSource 待更新数据
     * @return 更新操作状态，是否成功
     */
    public boolean updateAlertStatus(List<ProductBean> dataSource) {
        // TextUtils.isEmpty is true for null as well as "", so an event lacking either ID returns
        // false before touching the data.
        if (TextUtils.isEmpty(productID) || TextUtils.isEmpty(specID)) {
            return false;
        }
        // dataSource and each matched product's specs are iterated without null checks, so both
        // must be non-null.
        for (ProductBean productBean : dataSource) {
            // Only the first product with a matching ID is searched; if its specs lack specID the
            // method returns false without looking at later products with the same ID.
            if (TextUtils.equals(productID, productBean.getProductID())) {
                for (ProductBean.SpecsBean specsBean : productBean.getSpecs()) {
                    if (TextUtils.equals(specID, specsBean.getSpecID())) {
                        // Success writes remind type 2 and failure writes 1; e.g. isSuccess true
                        // with a matching spec sets 2 and returns true.
                        specsBean.setRemindType(isSuccess ? 2 : 1);
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
}
