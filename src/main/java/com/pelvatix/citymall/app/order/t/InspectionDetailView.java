/*
 * View contract for inspection detail: it renders an InspectionDetailResp and supplies, through
 * getId, the ID the presenter should load.
 */
package com.pelvatix.citymall.app.order.t;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.inspection.InspectionDetailResp;

public interface InspectionDetailView extends LoadView {
  void showDetail(InspectionDetailResp spuInfo);

  String getId();
}
