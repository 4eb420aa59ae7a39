package com.pelvatix.citymall.app.marketprice.fragments.CountryPrice;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.marketprice.CountryInCreaseResp;
import com.pelvatix.citymall.bean.marketprice.CountryPriceRankResp;
import com.pelvatix.citymall.bean.marketprice.CountryProductTypeBean;

import java.util.List;

/**
 * Callbacks the presenter uses to hand results back. Errors for the list requests arrive through
 * the inherited showError, while type-list failures use onProductTypeError.
 */
public interface CountryPriceView extends LoadView {
    void onIncreaseLoaded(CountryInCreaseResp increaseRsp);
    void onRankLoaded(CountryPriceRankResp priceRankRsp);
    void onProductTypeError();
    void onProductTypesLoaded(List<CountryProductTypeBean> productTypes);
}
