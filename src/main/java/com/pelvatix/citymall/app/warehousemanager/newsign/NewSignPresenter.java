/*
 * Runs the warehouse keyword search for the new-sign screen. searchWarehouse wraps the keyword in
 * a request and calls the warehouse API using the project's schedulers. It unwraps the reply with
 * DataMapper and hands the group list to the attached view. attachView must be called before
 * searchWarehouse, because every callback reads the view field. A loading indicator goes up on
 * subscribe and comes down when the stream ends.
 */
package com.pelvatix.citymall.app.warehousemanager.newsign;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseSearchReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

public class NewSignPresenter implements Presenter {

    private NewSignView view;

    /**
     * The Disposable is unused; the parameter only matches the consumer that doOnSubscribe
     * expects.
     */
    private void showLoading(Disposable d) throws Exception {
        view.showLoading2();
    }

    /**
     * Hides the indicator only while the view still reports itself active, because doFinally can
     * fire after the screen has gone.
     */
    private void hideLoading() throws Exception {
        if (view.isActive()){
            view.hideLoading();
        }
    }

    public static NewSignPresenter newInstance() {
        return new NewSignPresenter();
    }

    @Override
    public void start() {
    }

    public void attachView(NewSignView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    public void searchWarehouse(String searchParam) {
        BaseReq<WarehouseSearchReq> baseReq = new BaseReq<>();
        WarehouseSearchReq searchReq = new WarehouseSearchReq();
        searchReq.setSearchParam(searchParam);
        baseReq.setData(searchReq);
        // doFinally runs after both success and failure, so the loading indicator is cleared on
        // either path.
        WarehouseApi.service.searchWarehouseApply(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(it -> showLoading(it))
                .doFinally(() -> hideLoading())
                .subscribe(new ApiObserver<WarehouseApplyResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Failure messages are shown as a toast only while the view is active;
                        // otherwise they are dropped.
                        if (view.isActive()){
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(WarehouseApplyResp resp) {
                        // A null response is ignored, which leaves whatever results were already
                        // on screen.
                        if (view.isActive() && resp != null){
                            view.showSearchResult(resp.getGroupInfos());
                        }
                    }
                });
    }
}
