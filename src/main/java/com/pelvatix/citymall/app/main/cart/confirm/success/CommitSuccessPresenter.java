/*
 * Fetches the per-shop order list for a committed order and hands it to the attached
 * CommitSuccessView. attachView must run before commitOrder, because every callback reads the view
 * field. The request wraps the OrderCommitResp in a BaseReq and shows a loading state on
 * subscribe. It hides that state when the stream ends either way, and forwards the list or the
 * error message only while the view reports itself active.
 */
package com.pelvatix.citymall.app.main.cart.confirm.success;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.OrderCommitListResp;
import com.pelvatix.citymall.bean.cart.OrderCommitResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CartApi;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CommitSuccessPresenter implements Presenter<CommitSuccessView> {
    private CommitSuccessView view;

    static CommitSuccessPresenter newInstance() {
        return new CommitSuccessPresenter();
    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(CommitSuccessView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    public void commitOrder(OrderCommitResp request) {
        // A null request sends nothing, so the view never receives showCommitResult.
        if (request == null)
            return;

        BaseReq<OrderCommitResp> req = new BaseReq<>();
        req.setData(request);
        // DataMapper turns the raw response into the list; doFinally runs hideLoading after both
        // success and error.
        CartApi.Instance.getOrderCommitList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<List<OrderCommitListResp>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<OrderCommitListResp> result) {
                        if (view.isActive()) {
                            view.showCommitResult(result);
                        }
                    }
                });
    }

    /**
     * Runs as the subscription starts, before any result or error comes back.
     */
    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * The isActive check keeps a request that has already ended from updating a view that is no
     * longer active.
     */
    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
