/*
 * Contract for the quotation list's presenter: supplier loading, paging, refresh and keyword
 * search, with results reported back through QuotationView.
 */
package com.pelvatix.citymall.app.pricemanager.quotation;

import com.pelvatix.citymall.base.Presenter;

public interface QuotationPresenter extends Presenter<QuotationView> {

  void loadSuppliers(boolean toExpand);

  void loadQuotationList(boolean dismissLoading);

  void refreshQuotationList(boolean isLoadMore);

  void searchQuotations(String keyWord);
}
