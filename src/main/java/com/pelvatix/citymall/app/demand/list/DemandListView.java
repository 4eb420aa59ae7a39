/*
 * Display contract the presenter feeds: isLoadMore true appends the page, and false replaces the
 * whole list.
 */
package com.pelvatix.citymall.app.demand.list;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.demand.DemandListBean;

import java.util.List;

public interface DemandListView extends LoadView {
  void showDemandList(List<DemandListBean> demands, boolean isLoadMore);
}
