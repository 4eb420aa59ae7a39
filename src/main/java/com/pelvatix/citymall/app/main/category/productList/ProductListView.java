/*
 * View contract that receives a page of products with its page number, plus an error signal that
 * carries no details.
 */
package com.pelvatix.citymall.app.main.category.productList;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

public interface ProductListView extends LoadView{

  void showProducts(List<ProductBean> list, int pageNum);

  void showError();
}
