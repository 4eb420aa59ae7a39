/*
 * Screen contract for the warehouse product presenter. On top of LoadView's loading, toast and
 * error calls, it supplies the selected sub and third category IDs that filter product and export
 * requests. It receives categories, product pages, export results and the opened warehouse.
 */
package com.pelvatix.citymall.app.warehousemanager.productmanager;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenResp;

import java.util.List;

public interface WarehouseProductView extends LoadView {

    void onExportSuccess(String email);

    void refreshList();

    void showExportError(String message);

    String getThirdCategoryId();

    String getSubCategoryId();

    /**
     * append is false for page 1, which replaces the list, and true for every later page.
     */
    void showProducts(List<ProductBean> data, boolean append);

    void setSecondLevelVisible(boolean visible);

    void showCategories(SelfProductCategoryBean data);

    void showExportPermissionDenied();

    void onWarehouseOpened(WarehouseOpenResp data, UserBean user, PurchaseShop shop);
}
