/*
 * Adds page refresh and next-page loading to the base presenter contract.
 */
package com.pelvatix.citymall.app.invoice.detail.shop;

import com.pelvatix.citymall.base.Presenter;

public interface RelevanceShopPresenter extends Presenter<RelevanceShopView> {

  void refresh();

  void loadMore();

}
