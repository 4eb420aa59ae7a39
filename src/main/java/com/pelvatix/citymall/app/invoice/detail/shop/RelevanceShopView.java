/*
 * Receives each page of linked shops, flagged to append to or replace the current list.
 */
package com.pelvatix.citymall.app.invoice.detail.shop;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.invoice.RelevanceShopBean;

import java.util.List;

public interface RelevanceShopView extends LoadView {

  void showShops(List<RelevanceShopBean> shops, boolean loadMore);

}
