/*
 * Operations the local price screen asks of its presenter: load markets for a province, load
 * kinds, and page through prices, where refresh restarts at page one and loadNextPage advances.
 */
package com.pelvatix.citymall.app.marketprice.fragments.LocalPrice;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.marketprice.LocalPriceReq;

public interface LocalPricePresenter extends Presenter<LocalPriceView> {
   void loadMarkets(String provinceCode);

   void loadLocalPrices(LocalPriceReq request, boolean isLoadMore);

   int getPageSize();

   void refreshLocalPrices(LocalPriceReq request, boolean isLoadMore);

   void loadNextPage(LocalPriceReq request);

   void loadKinds();
}
