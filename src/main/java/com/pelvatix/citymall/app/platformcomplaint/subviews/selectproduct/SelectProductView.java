/*
 * Contract the presenter relies on: showProducts receives the loaded lines and getSubBillNo
 * supplies the order number to load.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.selectproduct;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;

import java.util.List;

public interface SelectProductView extends LoadView {

  /** 展示商品 */
  void showProducts(List<OrderDetailBean> products);

  String getSubBillNo();
}
