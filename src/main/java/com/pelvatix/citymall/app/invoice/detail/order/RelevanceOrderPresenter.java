/*
 * Adds page refresh and next-page loading to the base presenter contract.
 */
package com.pelvatix.citymall.app.invoice.detail.order;

import com.pelvatix.citymall.base.Presenter;

interface RelevanceOrderPresenter extends Presenter<RelevanceOrderView> {

  void refresh();

  void loadMore();

}
