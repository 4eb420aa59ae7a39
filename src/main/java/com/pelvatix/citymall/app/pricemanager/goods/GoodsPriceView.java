/*
 * Everything the goods presenter needs from its page: the current filter values and keyword,
 * access to the supplier cache, and the callbacks that show goods, suppliers, export results and
 * the bind-email prompt.
 */
package com.pelvatix.citymall.app.pricemanager.goods;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.pricemanager.PriceGoodsResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;

import java.util.List;

public interface GoodsPriceView extends LoadView {

    boolean isSearchMode();


    String getCategoryIds();

    String getStartDate();

    String getEndDate();

    String getSupplierId();

    /**
     * Paired with syncSupplierGroups, so a fetched list can be stored and reused.
     */
    List<QuotationSupplierResp.GroupListBean> getCachedSupplierGroups();

    void syncSupplierGroups(List<QuotationSupplierResp.GroupListBean> groups);

    void showSupplierPicker(List<QuotationSupplierResp.GroupListBean> groups);

    void showGoodsList(List<PriceGoodsResp.ProductListBean> data);

    void showExportSuccess(String email);

    void showExportFailure(String message);

    String getSearchKeyword();

    void showBindEmailDialog();
}
