/*
 * Loads the warehouse group list for a WarehouseRecommendView. attachView must be called first,
 * and then start issues one request and hands the view either the result or an error message. A
 * loading indicator is shown when the request is subscribed and hidden when it ends, whether it
 * succeeds or fails.
 */
package com.pelvatix.citymall.app.warehousemanager.recommend;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;

import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class WarehouseRecommendPresenter implements Presenter {
    private WarehouseRecommendView view;

    static WarehouseRecommendPresenter newInstance() {
        return new WarehouseRecommendPresenter();
    }

    /**
     * The view is passed to CollectionUtils.checkNotNull before it is stored, because every later
     * callback dereferences it.
     */
    public void attachView(WarehouseRecommendView view1) {
        CollectionUtils.checkNotNull(view1);
        view = view1;
    }

    @Override
    public void start() {
        loadWarehouses();
    }

    /**
     * The request body wraps a QuotationReq with no fields set. DataMapper turns the response into
     * the list that reaches onSuccess. Both result callbacks and hideLoading check view.isActive()
     * first, so nothing is pushed to a view that reports itself inactive.
     */
    public void loadWarehouses() {
        BaseReq<QuotationReq> list = new BaseReq<>();
        list.setData(new QuotationReq());
        WarehouseApi.service.getWarehouseGroupInfos(list)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<List<WarehouseDetailResp.GroupInfoBean>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<WarehouseDetailResp.GroupInfoBean> data) {
                        if (view.isActive()) {
                            view.showRecommendList(data);
                        }
                    }
                });

    }

    /**
     * The Disposable parameter and the throws clause let this method serve as the RxJava consumer
     * for doOnSubscribe.
     */
    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }


}
