package com.pelvatix.citymall.app.marketprice.fragments.CountryPrice;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.marketprice.CountryInCreaseReq;
import com.pelvatix.citymall.bean.marketprice.CountryPriceRankReq;
import com.pelvatix.citymall.bean.marketprice.CountryProductTypeReq;

/**
 * request* and load* take the same request and loading flag. The fragment uses request* for
 * pull-to-refresh and load* elsewhere. Type loading has no flag.
 */
public interface CountryPricePresenter extends Presenter<CountryPriceView> {
    void requestIncrease(CountryInCreaseReq req,boolean showLoading);
    void requestPriceRank(CountryPriceRankReq req,boolean showLoading);
    void loadIncrease(CountryInCreaseReq req,boolean showLoading);
    void loadPriceRank(CountryPriceRankReq req,boolean showLoading);
    void loadProductTypes(CountryProductTypeReq req);
}
