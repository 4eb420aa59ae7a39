/*
 * Callback the supplier search presenter delivers results to; toasts, activity state and lifecycle
 * owner come from LoadView.
 */
package com.pelvatix.citymall.app.order.search;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.orderSearch.OrderSearchKeywordResp;

public interface SupplierSearchView extends LoadView {

  void showSuppliers(OrderSearchKeywordResp data);

}
