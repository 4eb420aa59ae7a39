/*
 * Lets the presenter read the request IDs and send back detail pages, screen closing and group
 * deletion.
 */
package com.pelvatix.citymall.app.suppplier.my.detail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.supplier.SupplierDetailResp;

public interface SupplierDetailView extends LoadView {

    String getCooperationId();

    String getGroupId();

    void showDetail(SupplierDetailResp detailResp, boolean isLoadMore);

    void closeView();

    void onGroupDeleted();
}
