/*
 * Actions the activity calls: fetch categories, request product pages for a filter, refresh, load
 * more, retry, and submit the chosen lines for a stock check. getPageSize tells the view when load
 * more should stop.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.category.ProductListReq;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddReq;
import com.pelvatix.citymall.bean.shop.FetchSelfProductCategoryReq;

public interface ProductListForOrderPresenter extends Presenter<ProductListForOrderView> {

    void requestProductList(ProductListReq req, boolean showLoading);

    /**
     * 刷新
     */
    void refreshProducts();

    /**
     * 检查库存并开始下单
     */
    void submitOrder(OrderAddReq req);

    void fetchCategories(FetchSelfProductCategoryReq req);

    /**
     * 上拉加载
     */
    void loadMoreProducts();

    /**
     * 重试
     */
    void retryLoad();

    /**
     * @return 每页请求的商品数
     */
    int getPageSize();
}
