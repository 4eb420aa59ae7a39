/*
 * Presenter contract for OperationActivity, attached to an OperationView2: the screen texts plus
 * submit, image upload and loading of the return detail.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;

import java.util.List;

public interface OperationView extends Presenter<OperationView2>, OperationTexts {
    void submit(List<DetailsBean> detailList, String images, String remark, String reason);

    void uploadImage(String imagePath);

    void loadReturnDetail();
}
