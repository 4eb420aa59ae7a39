/*
 * Callbacks the presenter uses to push results to the local price screen: market and kind lists or
 * their failures, and price pages flagged as appended or replacing; loading and general errors
 * come from LoadView.
 */
package com.pelvatix.citymall.app.marketprice.fragments.LocalPrice;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.marketprice.KindBean;
import com.pelvatix.citymall.bean.marketprice.LocalPriceResp;
import com.pelvatix.citymall.bean.marketprice.MarketsListBean;

import java.util.List;

public interface LocalPriceView extends LoadView {
   void showMarketError();

   void showLocalPrices(LocalPriceResp response, boolean isLoadMore);

   void showKindError();

   void showKinds(List<KindBean> list);

   void showMarkets(List<MarketsListBean> list);
}
