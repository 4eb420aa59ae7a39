/*
 * Screen callbacks the presenter drives: showStatus after the status fetch, showSubmitSuccess
 * after a submit.
 */
package com.pelvatix.citymall.app.suppplier.status;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.supplier.SupplierStatusResp;

public interface SupplierStatusView extends LoadView {

    void showStatus(SupplierStatusResp response);

    void showSubmitSuccess(boolean isAddNearShop);
}
