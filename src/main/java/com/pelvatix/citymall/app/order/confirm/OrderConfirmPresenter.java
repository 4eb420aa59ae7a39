/*
 * Sends the inspection request to the order API wrapped in a base request, and reports the outcome
 * to an attached view. attachView must be called before submitConfirm, because every callback
 * dereferences the view. A loading indicator is shown on subscribe and hidden when the stream
 * ends, whether it succeeds or fails. Results, errors and the hide call reach the view only while
 * it reports itself active, so a closed screen receives none of them.
 */
package com.pelvatix.citymall.app.order.confirm;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.order.rejectOrConfirm.RejectOrConfirmReq;
import com.pelvatix.citymall.bean.order.rejectOrConfirm.RejectOrConfirmResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.OrderApi;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

/**
 * 订单
 * —提交验货修改 P
 */
public class OrderConfirmPresenter implements Presenter {

    private OrderConfirmView2 view;

    public static OrderConfirmPresenter newInstance() {
        return new OrderConfirmPresenter();
    }

    /**
     * 提交验货单
     *
     * @param confirmReq 数据
     */
    public void submitConfirm(RejectOrConfirmReq confirmReq) {

        //数据
        BaseReq<RejectOrConfirmReq> p = new BaseReq<>();
        p.setData(confirmReq);

        // The mapper turns the raw reply into the response type that the observer receives.
        OrderApi.service.rejectOrConfirm(p)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                //preSubscribe
                .doOnSubscribe(this::showLoading)
                //postSubscribe
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<RejectOrConfirmResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(RejectOrConfirmResp result) {
                        if (view.isActive()) {
                            view.onRejectOrConfirmLoaded(result);
                        }
                    }
                });
    }

    /**
     * The Disposable is ignored, and unlike the other callbacks this one does not check whether
     * the view is active.
     */
    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    public void attachView(OrderConfirmView2 view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }
}
