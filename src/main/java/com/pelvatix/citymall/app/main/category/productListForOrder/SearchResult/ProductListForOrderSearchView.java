/*
 * View side of the search results: showProducts gets each page's products with the page number
 * they came from.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder.SearchResult;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

public interface ProductListForOrderSearchView extends LoadView {
    void showProducts(List<ProductBean> list, int pageNum);

}
