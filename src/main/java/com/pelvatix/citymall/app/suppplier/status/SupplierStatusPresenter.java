/*
 * Presenter contract for the supplier status screen, adding a submit call for the cooperation
 * request.
 */
package com.pelvatix.citymall.app.suppplier.status;

import com.pelvatix.citymall.base.Presenter;

public interface SupplierStatusPresenter extends Presenter<SupplierStatusView> {

    void submit(boolean isAddNearShop, boolean isRevalidation);
}
