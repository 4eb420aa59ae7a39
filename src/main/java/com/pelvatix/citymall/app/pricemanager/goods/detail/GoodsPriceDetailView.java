/*
 * Detail screen contract: the LoadView callbacks plus delivery of the loaded per-shop price list.
 */
package com.pelvatix.citymall.app.pricemanager.goods.detail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.pricemanager.PriceGoodsDetailResp;

import java.util.List;

public interface GoodsPriceDetailView extends LoadView {

    void showGoodsList(List<PriceGoodsDetailResp> goodsList);
}
