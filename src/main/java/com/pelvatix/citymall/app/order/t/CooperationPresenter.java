/*
 * Contract for the presenter of a cooperation screen: one call queries by ssuBillID and the other
 * submits an inspection with an image URL and a remark.
 */
package com.pelvatix.citymall.app.order.t;

import com.pelvatix.citymall.base.Presenter;

public interface CooperationPresenter extends Presenter<CooperationView> {

  void queryCooperation(String ssuBillID);

  void submitInspection(String ssuBillID, String itemID, String imgUrl, String remark);
}
