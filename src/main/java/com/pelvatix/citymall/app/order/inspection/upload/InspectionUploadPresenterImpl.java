/*
 * Presenter for the inspection upload screen, driving three network calls for one attached
 * CooperationView: loading the cooperating suppliers, uploading a picked photo and creating the
 * inspection record. Each result reaches the view through a callback. attachView has to run before
 * any of them, because the observers and the upload callback read the view field.
 */
package com.pelvatix.citymall.app.order.inspection.upload;

import com.pelvatix.citymall.app.order.t.CooperationPresenter;
import com.pelvatix.citymall.app.order.t.CooperationView;
import com.pelvatix.citymall.bean.supplier.CooperationResp;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.api2.ImageUploader;
import com.pelvatix.citymall.network.api.OrderApi;
import com.pelvatix.citymall.api2.SupplierApi;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class InspectionUploadPresenterImpl implements CooperationPresenter {

    private CooperationView view;

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static InspectionUploadPresenterImpl create() {
        return new InspectionUploadPresenterImpl();
    }

    private InspectionUploadPresenterImpl() {
    }

    @Override
    public void attachView(CooperationView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        // Requests the supplier list with the key "updateInspectionBill" and passes it unchanged
        // to showCooperations on success.
        SupplierApi.listCooperations("updateInspectionBill", new ActivityObserver<List<CooperationResp>>(view) {
            @Override
            public void onSuccess(List<CooperationResp> cooperationResps) {
                view.showCooperations(cooperationResps);
            }
        });
    }

    @Override
    public void queryCooperation(String result) {
        // Uploads the local image path and hands the resulting URL to the view's showError, which
        // adds the thumbnail.
        ImageUploader.upload(view, result, view::showError);
    }


    @Override
    public void submitInspection(String orgId, String groupName, String inspectionPhotos, String remarks) {
        // On success the response body is ignored, and hideLoading4 closes the screen.
        OrderApi.createInspectionGroup(orgId, groupName, inspectionPhotos, remarks, new ActivityObserver<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                view.hideLoading4();
            }
        });
    }
}
