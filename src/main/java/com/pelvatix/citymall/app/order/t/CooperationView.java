/*
 * View contract for the cooperation screen, extending LoadView with callbacks that show a list of
 * CooperationResp, hideLoading4, and an error given as a String.
 */
package com.pelvatix.citymall.app.order.t;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.supplier.CooperationResp;

import java.util.List;

public interface CooperationView extends LoadView {

  void showCooperations(List<CooperationResp> resp);

  void hideLoading4();

  void showError(String name);
}
