/*
 * Presenter contract for a paged inspection list, covering loadMore and refresh, a refreshing
 * flag, and the current page number and size.
 */
package com.pelvatix.citymall.app.order.t;

import com.pelvatix.citymall.base.Presenter;

public interface InspectionListPresenter extends Presenter<InspectionListView> {
  void loadMore();

  void refresh();

  void setRefreshing(boolean refreshing);

  int getPageNo();

  int getPageSize();
}
