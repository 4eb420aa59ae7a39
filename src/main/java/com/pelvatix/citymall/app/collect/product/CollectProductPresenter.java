/*
 * Declares what CollectProductFragment asks of its presenter: tab data for the filter popups, list
 * reloads, removing or buying selected products, and spec quantity changes.
 */
package com.pelvatix.citymall.app.collect.product;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

public interface CollectProductPresenter extends Presenter<CollectProductView> {
    /**
     * The fragment passes 1 for the category popup and 2 for the all filter.
     */
    void queryTabs(int requestType);
    void loadProducts(boolean showLoading);
    void cancelCollect(List<ProductBean> products);
    void purchaseProducts(List<ProductBean> products);
    void increaseSpec(ProductBean.SpecsBean specsBean);
    void removeSpec(ProductBean.SpecsBean specsBean);
}
