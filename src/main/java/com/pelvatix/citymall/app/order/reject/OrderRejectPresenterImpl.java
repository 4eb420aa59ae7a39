/*
 * Presenter for the order rejection screen. submitReject builds a reject request from the chosen
 * reason, explanation and voucher plus the order's sub-bill ID and detail lines, sends it through
 * OrderService, and reports success or the error message to the view. uploadImage uploads a proof
 * photo and passes its URL to onImageUploaded. Results reach the view only while isActive is true,
 * and attachView must run before either call.
 */
package com.pelvatix.citymall.app.order.reject;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;
import com.pelvatix.citymall.bean.order.rejectOrConfirm.RejectOrConfirmReq;
import com.pelvatix.citymall.bean.order.rejectOrConfirm.RejectOrConfirmResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api2.ImageUploader;
import com.pelvatix.citymall.network.service.OrderService;

import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRejectPresenterImpl implements OrderRejectPresenter {

    private OrderRejectView view;

    private OrderRejectPresenterImpl() {
    }

    public static OrderRejectPresenterImpl create() {
        return new OrderRejectPresenterImpl();
    }

    @Override
    public void attachView(OrderRejectView view) {
        CollectionUtils.requireNonNull(view);
        this.view = view;
    }

    @Override
    public void submitReject(int reason, String explain, String voucher, OrderResp orderResp) {
        BaseReq<RejectOrConfirmReq> req = new BaseReq<>();
        RejectOrConfirmReq rejectOrConfirmReq = new RejectOrConfirmReq();
        // The flag is fixed at 1 for every request built here.
        rejectOrConfirmReq.setFlag(1);
        rejectOrConfirmReq.setRejectExplain(explain);
        rejectOrConfirmReq.setRejectReason(reason);
        rejectOrConfirmReq.setRejectVoucher(voucher);
        rejectOrConfirmReq.setSubBillID(orderResp.getSubBillID());

        List<RejectOrConfirmReq.RejectOrConfirmItem> items = new ArrayList<>();
        // Each detail line of the order becomes one request item, and an empty detail list sends
        // an empty item list; getDetailList must not return null, or the loop throws.
        for (OrderDetailBean detailBean : orderResp.getDetailList()) {
            items.add(RejectOrConfirmReq.RejectOrConfirmItem.copyFromDetailList(detailBean));
        }
        rejectOrConfirmReq.setList(items);
        req.setData(rejectOrConfirmReq);

        // Loading is shown on subscribe and hidden in doFinally, so it ends after success, failure
        // or disposal; DataMapper turns the response into the RejectOrConfirmResp that the
        // observer receives.
        OrderService.service.rejectOrConfirm(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<RejectOrConfirmResp>() {

                    @Override
                    public void onSuccess(RejectOrConfirmResp rejectOrConfirmResp) {
                        // Both callbacks check isActive, so nothing is shown on a view that is no
                        // longer active.
                        if (view.isActive()) {
                            view.onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void uploadImage(String imgUrl) {
        // The uploaded image's URL is delivered to onImageUploaded.
        ImageUploader.upload(view, imgUrl, view::onImageUploaded);
    }

    /**
     * The Disposable parameter is unused and exists only to match doOnSubscribe; unlike
     * hideLoading, this method makes no isActive check.
     */
    private void showLoading(Disposable d) throws Exception {
        view.showLoading2();
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
