/*
 * Declares the presenter actions for one supplier group: query its parameters, delete it,
 * revalidate it or refuse it.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info.basic;

import com.pelvatix.citymall.base.Presenter;

public interface BasicInfoPresenter extends Presenter<BasicInfoView> {
  void queryGroupParams(String groupId);

  void deleteSupplier(String groupId);

  void reviseSupplier(String groupId, String name);

  void refuseSupplier(String groupId, String reply);
}
