/*
 * Requests the detail screen makes of its presenter: load a refund record, change a product price,
 * submit a refund operation, and fetch group info.
 */
package com.pelvatix.citymall.app.order.afterSales.detailsShow;

import com.pelvatix.citymall.base.Presenter;

public interface DetailsShowPresenter extends Presenter<DetailsShowView> {
    void loadRefundDetail(String identifier, boolean isSubBillNo);

    void updateProductPrice(String price, String specId, String refundBillId);

    void submitRefundOperation(int operation, String tag, String partyBillId, int refundBillStatus, int refundBillType, String remark);

    void getGroupInfo(String groupId);
}
