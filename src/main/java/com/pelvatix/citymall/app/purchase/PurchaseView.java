/*
 * Callbacks a purchase screen supplies to the code that drives it, covering loading, messages,
 * refresh completion, price and filter display, category lists and purchase lists.
 */
package com.pelvatix.citymall.app.purchase;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.purchase.PurchaseFilterResp;
import com.pelvatix.citymall.bean.purchase.PurchaseListResp;
import com.pelvatix.citymall.bean.purchase.WrapperPurchaseList;

import java.util.List;

/**
 * purchase View
 */
public interface PurchaseView extends LoadView {

    void showEmpty();

    void showPriceInfo(String productTitle, String depositTitle, String depositPrice);

    void showFilter(PurchaseFilterResp purchaseFilterResp);


    void showCategories(List<ProductCategory> categories);

    /**
     * Only isSearching and getOrder read state back from the view, and every other method pushes
     * data or state into it.
     */
    boolean isSearching();

    void finishRefresh();


    void showLoading();

    void hideLoading();

    void showMessage(String message);


    void setSearchText(String s);

    /**
     * The same spec is passed with both a flat list here and a grouped list below.
     */
    void showPurchaseList(List<PurchaseListResp> purchases, ProductBean.SpecsBean specBean);

    void showPurchaseGroups(List<WrapperPurchaseList> purchasesGroups, ProductBean.SpecsBean specBean);

    void onRefreshComplete();

    OrderResp getOrder();

    /**
     * Redraws the shown list after a quantity changed.
     */
    void notifyDataChanged();

    /**
     * Asks for an e-mail address when the export finds none bound.
     */
    void showBindEmail();
}
