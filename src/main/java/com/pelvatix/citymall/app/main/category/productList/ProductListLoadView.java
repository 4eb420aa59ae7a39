/*
 * Load-view contract that receives one loaded list of products together with the request
 * parameters that produced it.
 */
package com.pelvatix.citymall.app.main.category.productList;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReqParams;

import java.util.List;

public interface ProductListLoadView extends LoadView {
  void onProductsLoaded(ProductListReqParams params, List<ProductBean> products);
}
