/*
 * Callbacks that update the activity: category data, product pages where continuous marks an
 * appended page, a stock check result, and separate errors for the category load and the product
 * load.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.order.orderAdd.StockCheckResp;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;

import java.util.List;

public interface ProductListForOrderView extends LoadView {

    void showLoadError(String errorMessage);

    /**
     * <ol>
     * <li>flag = true，库存全部不足，弹窗提示去修改数量</li>
     * <br>
     * <li>flag = false， 并且有库存不足的商品时：弹窗提示，按钮为修改数量，继续提交</li>
     * <br>
     * <li>若flag＝false，并且没有有库存不足的商品时：跳转到下单页</li>
     * </ol>
     */
    void showStockCheck(StockCheckResp resp);

    void showProductError(String errorTxt);

    void showProducts(List<ProductBean> data, boolean continuous);

    void showCategories(SelfProductCategoryBean categories);
}
