/*
 * Declares what the balance form screen can ask of its presenter: loading categories and the
 * balance list, paging through it, and exporting it by email.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import com.pelvatix.citymall.base.Presenter;

public interface BalanceFormPresenter extends Presenter<BalanceFormView> {

  void loadCategories();

  void refreshList();

  void exportBalance(String email);

  void loadBalanceList(boolean requestLoading);

  int getPageSize();

  void loadNextPage();

  void reloadFirstPage();

  int getFirstPage();
}
