/*
 * Presenter contract for an inspection detail screen, whose single call asks it to load the
 * detail.
 */
package com.pelvatix.citymall.app.order.t;

import com.pelvatix.citymall.base.Presenter;

public interface InspectionDetailPresenter extends Presenter<InspectionDetailView> {
  void loadDetail();
}
