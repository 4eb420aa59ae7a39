/*
 * View contract for the inspection list; it renders an InspectionListResp and supplies the status
 * and keyword filters the presenter queries with.
 */
package com.pelvatix.citymall.app.order.t;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.inspection.InspectionListResp;

public interface InspectionListView extends LoadView {
  void showList(InspectionListResp resp);

  String getStatus();

  String getKeyword();

}
