/*
 * Callbacks through which the union product presenter reads the current filters and pushes product
 * pages.
 */
package com.pelvatix.citymall.app.main.home.union;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

public interface UnionView extends LoadView {
    String getTabId();

    String getCategoryId();

    void notifyDataChanged();

    void showProducts(List<ProductBean> data, boolean loadMore);
}
