/*
 * Contract for one kind of after-sales operation: its screen texts, its re-apply mode and builders
 * for the submit and after-sales requests, each subclass of BaseOperation using its own bill type.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

import com.pelvatix.citymall.bean.order.afterSales.AfterSalesReq;
import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;
import com.pelvatix.citymall.bean.order.afterSales.OperationSubmitReq;

import java.util.List;

public interface OperationPolicy extends OperationTexts {
    boolean isReApply();

    OperationSubmitReq createSubmitRequest(List<DetailsBean> detailsBeans, String imgUrl, String explain, String reason);

    AfterSalesReq createAfterSalesRequest();
}
