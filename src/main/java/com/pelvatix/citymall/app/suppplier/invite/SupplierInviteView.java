/*
 * Callbacks the supplier invite presenter uses to show list pages and read the search keyword.
 */
package com.pelvatix.citymall.app.suppplier.invite;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.demand.SupplierListResp;

import java.util.List;

public interface SupplierInviteView extends LoadView {
  void showSupplierList(List<SupplierListResp> list, boolean isLoadMore);

  String getSearchKeyword();
}
