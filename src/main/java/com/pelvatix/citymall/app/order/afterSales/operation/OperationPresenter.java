/*
 * Drives the after-sales operation screen: a policy object picked by operation type supplies the
 * title, tips, reason label and request bodies, and this presenter sends those requests to the
 * order service and reports results to the attached view. attachView must run before start, submit
 * or uploadImage, since every callback and loading hook reads the view field. start loads the
 * return detail and then the refund reasons as two independent requests, and only the detail and
 * submit requests toggle the loader. Each response callback checks isActive first, so a screen
 * that is gone gets no updates.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.order.afterSales.AfterSalesReq;
import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;
import com.pelvatix.citymall.bean.order.afterSales.OperationParam;
import com.pelvatix.citymall.bean.order.afterSales.OperationSubmitReq;
import com.pelvatix.citymall.bean.order.afterSales.OperationSubmitResp;
import com.pelvatix.citymall.bean.order.afterSales.RefundReasonResp;
import com.pelvatix.citymall.bean.order.afterSales.ReturnDetailResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.ResponseMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api2.ImageUploader;
import com.pelvatix.citymall.network.service.OrderService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class OperationPresenter implements OperationView {

    /**
     * Chosen once in create and never replaced; every getter and request builder delegates to it.
     */
    private OperationPolicy dataSource;

    /**
     * Set by attachView; null until then.
     */
    private OperationView2 view;

    private OperationPresenter(OperationPolicy dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Called from doOnSubscribe, so the loader appears as soon as the detail request is
     * subscribed.
     */
    private void onReturnDetailStart(Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    /**
     * Called from doFinally, so it runs after success, failure or disposal alike; hiding is
     * skipped when the view is no longer active.
     */
    private void onReturnDetailEnd() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    /**
     * Same pairing as the detail hooks, kept separate for the submit request.
     */
    private void onSubmitStart(Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    private void onSubmitEnd() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    /**
     * Type 1 uses a refund operation, type 2 a deposit operation; any other type leaves no data source.
     */
    public static OperationPresenter create(int operationType, OperationParam param) {
        OperationPolicy dataSource;
        switch (operationType) {
            case 1:
                dataSource = new RefundOperation(param);
                break;
            case 2:
                dataSource = new DepositOperation(param);
                break;
            default:
                dataSource = null;
        }
        return new OperationPresenter(dataSource);
    }

    @Override
    public String getActionName() {
        return this.dataSource.getActionName();
    }

    @Override
    public void submit(List<DetailsBean> images, String reasonType, String reasonValue, String remark) {
        // The policy turns images, reason and remark into the body, which is wrapped in BaseReq
        // like the other requests in this class.
        OperationSubmitReq req = this.dataSource.createSubmitRequest(images, reasonType, reasonValue, remark);
        BaseReq<OperationSubmitReq> reqBase = new BaseReq<>();
        reqBase.setData(req);

        OrderService orderService = OrderService.service;
        // A re-application is sent through submitRefundOperation instead; otherwise this
        // submitOperation observable is subscribed. ResponseMapper then unwraps the reply into
        // OperationSubmitResp, and a failure's message is shown as a toast.
        Observable operationObservable = orderService.submitOperation(reqBase);

        (this.dataSource.isReApply() ? orderService.submitRefundOperation(reqBase) : operationObservable)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new ResponseMapper<>())
                .doOnSubscribe(disposable -> onSubmitStart(disposable))
                .doFinally(this::onSubmitEnd)
                .subscribe(new ApiObserver<OperationSubmitResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(OperationSubmitResp o) {
                        if (view.isActive()) {
                            view.onSubmitSuccess(o);
                        }
                    }
                });
    }

    @Override
    public String getReasonTypeName() {
        return this.dataSource.getReasonTypeName();
    }

    public void loadRefundReasons() {
        BaseReq<Object> baseReq = new BaseReq<>();
        baseReq.setData(new Object());
        OrderService.service
                .getRefundReasons(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new ResponseMapper<>())
                .subscribe(new ApiObserver<RefundReasonResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(RefundReasonResp item) {
                        // An empty reason list is dropped, leaving whatever the view already
                        // shows.
                        if (!(item.getList().size() > 0)) {
                            return;
                        }
                        if (view.isActive()) {
                            view.showRefundReasons(item.getList());
                        }
                    }
                });
    }

    @Override
    public void uploadImage(String imagePath) {
        // The view serves as the uploader's context and showMessage as its message callback; the
        // method reference binds to view here, so it must already be attached.
        ImageUploader.upload(this.view, imagePath, view::showMessage);
    }

    @Override
    public void loadReturnDetail() {
        BaseReq<AfterSalesReq> reqBase = new BaseReq<>();
        // The policy builds the AfterSalesReq body used for the detail lookup.
        reqBase.setData(this.dataSource.createAfterSalesRequest());
        OrderService.service
                .getReturnDetail(reqBase)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new ResponseMapper<>())
                .doOnSubscribe(this::onReturnDetailStart)
                .doFinally(this::onReturnDetailEnd)
                .subscribe(new ApiObserver<ReturnDetailResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ReturnDetailResp resp) {
                        if (view.isActive()) {
                            view.showReturnDetail(resp);
                        }
                    }
                });
    }

    @Override
    public String getTitle() {
        return this.dataSource.getTitle();
    }

    @Override
    public void attachView(OperationView2 view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public String getTipsText() {
        return this.dataSource.getTipsText();
    }

    @Override
    public void start() {
        // Detail first so its loader shows; the reasons request follows without a loader.
        loadReturnDetail();
        loadRefundReasons();
    }

}
