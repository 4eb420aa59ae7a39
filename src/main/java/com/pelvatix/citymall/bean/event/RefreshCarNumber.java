/*
 * Event holding one ProductBean.SpecsBean reference, which stays null until setSpecsBean is called
 * and is passed on without copying.
 */
package com.pelvatix.citymall.bean.event;

import com.pelvatix.citymall.bean.cart.ProductBean;

/**
 * 刷新购物车内商品数量
 */

public class RefreshCarNumber {

    private ProductBean.SpecsBean specsBean;

    public ProductBean.SpecsBean getSpecsBean() {
        return specsBean;
    }

    public void setSpecsBean(ProductBean.SpecsBean specsBean) {
        this.specsBean = specsBean;
    }
}
