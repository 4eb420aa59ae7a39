/*
 * Sends two requests for the entry screen and turns each reply into calls on the attached
 * EntryView. Both requests return early when no current user is cached. Each wraps its parameters
 * in a BaseReq, unwraps the reply with DataMapper, shows loading on subscribe and hides it when
 * the stream ends. attachView must run before either request, because every callback reads the
 * view field.
 */
package com.pelvatix.citymall.app.order.afterSales.entry;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.order.afterSales.AccessResp;
import com.pelvatix.citymall.bean.order.afterSales.AfterSalesReq;
import com.pelvatix.citymall.bean.order.afterSales.AgingReq;
import com.pelvatix.citymall.bean.order.afterSales.AgingResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.api.OrderApi;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;

import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

public class EntryPresenterImpl implements EntryPresenter {

    private EntryView view;

    /**
     * Runs on subscribe and shows loading without the isActive check that the hide path uses.
     */
    private void showAgingLoading(Disposable d) throws Exception {
        view.showLoading2();
    }

    /**
     * Runs after success, error or disposal alike, and hides loading only while the view is
     * active.
     */
    private void hideAgingLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private void hideRefundLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private void showRefundLoading(Disposable d) throws Exception {
        view.showLoading2();
    }

    @Override
    public void checkRefundAccess(int refundBillType, String subBillId) {
        // With no cached user there is no request, no loading and no callback at all.
        if (CacheStore.getCurrentUser() == null) return;

        BaseReq<AfterSalesReq> req = new BaseReq<>();
        AfterSalesReq data = new AfterSalesReq();
        data.setRefundBillType(refundBillType);
        data.setSubBillID(subBillId);
        req.setData(data);

        OrderApi.service.getAfterSalesAccess(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showRefundLoading)
                .doFinally(this::hideRefundLoading)
                .subscribe(new ApiObserver<AccessResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // Errors are shown as a toast, and only while the view is active.
                        if (view.isActive()) view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(AccessResp resp) {
                        if (view.isActive()) {
                            // Only types 3 and 4 lead to a screen, so any other type with
                            // canRefund true does nothing. When the refund is denied, the server's
                            // tip is shown instead.
                            if (resp.getCanRefund()) {
                                if (refundBillType == 3) {
                                    view.openReturnOperation();
                                } else if (refundBillType == 4) {
                                    view.openDepositOperation();
                                }
                            } else {
                                view.showTips(resp.getTips());
                            }
                        }
                    }
                });
    }

    @Override
    public void attachView(EntryView view) {
        // Rejects a null view so that the callbacks can dereference it.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void requestAgingInfo(String groupId) {
        if (CacheStore.getCurrentUser() == null) return;

        BaseReq<AgingReq> req = new BaseReq<>();
        AgingReq data = new AgingReq();
        data.setGroupID(groupId);
        req.setData(data);

        OrderApi.service.getAging(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showAgingLoading)
                .doFinally(this::hideAgingLoading)
                .subscribe(new ApiObserver<AgingResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(AgingResp resp) {
                        // The reply reaches only an active view, so a closed screen receives
                        // nothing.
                        if (view.isActive()) view.showAgingInfo(resp);
                    }
                });
    }
}
