/*
 * Fetches one warehouse group's detail for the current user and pushes it to a
 * MyWarehouseDetailView. attachView must be called first, because the loading, result and error
 * callbacks all use the view. start has an empty body, so the fetch runs only when
 * loadWarehouseDetail is called.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

public class MyWarehouseDetailPresenter implements Presenter {

    private MyWarehouseDetailView view;

    /**
     * Runs on subscription; the Disposable argument is not used.
     */
    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Runs through doFinally after success, failure or disposal. It skips the view once the view
     * is no longer active.
     */
    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    static MyWarehouseDetailPresenter newInstance() {
        return new MyWarehouseDetailPresenter();
    }

    public void loadWarehouseDetail(String groupId) {
        // Without a cached user, nothing is requested and no loading is shown.
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        BaseReq<WarehouseDetailReq> request = new BaseReq<>();
        WarehouseDetailReq data = new WarehouseDetailReq();
        // The request pairs the user's purchaser ID with the requested group ID.
        data.setPurchaserID(userBean.getPurchaserID());
        data.setGroupID(groupId);
        request.setData(data);
        WarehouseApi.service.getWarehouseDetail(request)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<WarehouseDetailResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // A failure only shows the error message as a toast; the screen keeps
                        // whatever it already showed.
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(WarehouseDetailResp managerList) {
                        // Results that arrive for an inactive view are dropped.
                        if (view.isActive()) {
                            view.showWarehouseDetail(managerList);
                        }
                    }
                });
    }

    public void attachView(MyWarehouseDetailView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {

    }
}
