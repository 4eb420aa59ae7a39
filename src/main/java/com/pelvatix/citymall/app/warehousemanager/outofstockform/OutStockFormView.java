/*
 * Screen contract for the out-stock report: it supplies the filters the presenter reads for each
 * request and receives groups, shop pages and detail pages.
 */
package com.pelvatix.citymall.app.warehousemanager.outofstockform;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.OutStockDetailListResp;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseGroupBean;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseShopBean;

import java.util.List;

public interface OutStockFormView extends LoadView {
    void showGroups(List<WareHouseGroupBean> data);

    /**
     * append is true when the page number is above 1; false means replace the current list.
     */
    void showShopPage(WareHouseShopBean shopPage, boolean append);

    int getSortBy();

    String getShopId();

    String getDate();

    String getEndDate();

    String getGroupId();

    String getProductName();

    int getOrder();

    void showDetailList(OutStockDetailListResp data, boolean append);

    String getSearchParams();
}
