/*
 * Starts a keyword search for suppliers and reports to an attached SupplierSearchView.
 */
package com.pelvatix.citymall.app.order.search;

import com.pelvatix.citymall.base.Presenter;

public interface SupplierSearchPresenter extends Presenter<SupplierSearchView> {
  void searchSupplier(String key);
}
