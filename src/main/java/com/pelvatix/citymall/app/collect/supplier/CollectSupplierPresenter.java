/*
 * Saved-supplier list operations: reload page one, fetch the next page, and remove one saved shop.
 */
package com.pelvatix.citymall.app.collect.supplier;

import com.pelvatix.citymall.base.Presenter;

public interface CollectSupplierPresenter extends Presenter<CollectSupplierView> {
    void loadData(boolean loading);

    void loadMore();

    void removeCollect(String shopId);
}
