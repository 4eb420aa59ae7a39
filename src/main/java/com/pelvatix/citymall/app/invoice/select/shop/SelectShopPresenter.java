package com.pelvatix.citymall.app.invoice.select.shop;

import com.pelvatix.citymall.base.Presenter;

/**
 * desc   : 选择门店列表 的presenter
 */

public interface SelectShopPresenter extends Presenter<SelectShopView> {

    /**
     * 刷新
     */
    void refresh();

    /**
     * 加载更多
     */
    void loadMore();
}
