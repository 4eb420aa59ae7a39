/*
 * Screen contract: show formal or pending state, report a finished operation.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info.basic;

import com.pelvatix.citymall.base.LoadView;

public interface BasicInfoView extends LoadView {

  void showFormalState();

  void onOperationSuccess();

  void showPendingState();
}
