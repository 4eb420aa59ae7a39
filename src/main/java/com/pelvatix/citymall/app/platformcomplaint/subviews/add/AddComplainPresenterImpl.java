/*
 * Drives the complaint form by building requests from the view's type and the cached current user,
 * sending them through ComplainApi.service, and pushing results back to the view. attachView must
 * run before any other call, because every method reads the single view field without a null
 * check. Each response callback checks view.isActive() first, so a result arriving after the
 * screen has gone is dropped. addComplain and cancelComplain fill the caller's AddComplainReq in
 * place with purchaser data, wrap it in a BaseReq, and show a loading state from subscription
 * until the stream ends.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import android.text.TextUtils;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.complain.AddComplainReq;
import com.pelvatix.citymall.bean.complain.AddComplainResp;
import com.pelvatix.citymall.bean.complain.ComplainTypeListReq;
import com.pelvatix.citymall.bean.complain.ComplainTypeListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.ComplainApi;
import com.pelvatix.citymall.api2.ImageUploader;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddComplainPresenterImpl implements AddComplainPresenter {

    /**
     * Set only by attachView and shared by all request builders and callbacks.
     */
    private AddComplainView view;

    /**
     * Package-private factory returning a fresh presenter with no view attached yet.
     */
    static AddComplainPresenterImpl newInstance() {
        return new AddComplainPresenterImpl();
    }

    @Override
    public void attachView(AddComplainView view) {
        this.view = view;
    }

    @Override
    public void notifyError(String error) {
        ImageUploader.upload(view, error, view::showError);
    }

    @Override
    public void loadComplainTypes() {
        BaseReq<ComplainTypeListReq> req = new BaseReq<>();
        ComplainTypeListReq complainTypeListReq = new ComplainTypeListReq();
        // The view's type string is sent as the request name, so attachView must have run before
        // this call.
        complainTypeListReq.setName(view.getType());
        req.setData(complainTypeListReq);
        ComplainApi.service
                .getComplainTypes(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<List<ComplainTypeListResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive())
                            view.showError(e);
                    }

                    @Override
                    public void onSuccess(List<ComplainTypeListResp> complainTypeListResps) {
                        if (view.isActive())
                            view.showComplainTypes(complainTypeListResps);
                    }
                });
    }

    @Override
    public void addComplain(AddComplainReq addComplainReq) {
        // Without a cached user nothing is sent and the view gets no callback, so no loading or
        // error is shown.
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null)
            return;
        BaseReq<AddComplainReq> req = new BaseReq<>();
        // Fixed source codes are written into the caller's request object, which is changed in
        // place.
        addComplainReq.setSource(1);
        addComplainReq.setSourceClient(2);
        addComplainReq.setPurchaserID(userBean.getPurchaserID());
        addComplainReq.setPurchaserName(userBean.getPurchaserName());
        // Shop id and name are added only when the view's type equals this exact string;
        // TextUtils.equals also accepts a null type, which simply skips the shop fields.
        if (TextUtils.equals(view.getType(), "PlatformComplaintTypeEnum")) {
            addComplainReq.setPurchaserShopID(userBean.getShopID());
            addComplainReq.setPurchaserShopName(userBean.getShop().getShopName());
        }
        req.setData(addComplainReq);

        ComplainApi.service.addComplain(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showAddLoading)
                .doFinally(this::hideAddLoading)
                .subscribe(new ApiObserver<AddComplainResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(AddComplainResp addComplainResp) {
                        if (view.isActive())
                            view.showAddResult(addComplainResp);
                    }
                });
    }

    private void showAddLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Hides loading only while the view is active, so a closed screen is not touched.
     */
    private void hideAddLoading() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    @Override
    public void cancelComplain(AddComplainReq addComplainReq) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null)
            return;
        BaseReq<AddComplainReq> req = new BaseReq<>();
        addComplainReq.setSource(1);
        addComplainReq.setSourceClient(2);
        addComplainReq.setPurchaserID(userBean.getPurchaserID());
        addComplainReq.setPurchaserName(userBean.getPurchaserName());
        // Unlike addComplain, shop id and name are always filled here, whatever the view's type.
        addComplainReq.setPurchaserShopID(userBean.getShopID());
        addComplainReq.setPurchaserShopName(userBean.getShop().getShopName());
        req.setData(addComplainReq);

        // Sent to appendComplain rather than addComplain; the response body is not read.
        ComplainApi.service.appendComplain(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showCancelLoading)
                .doFinally(this::hideCancelLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object s) {
                        // Reports success through the same view method as addComplain, passing
                        // null since there is no typed response.
                        if (view.isActive())
                            view.showAddResult(null);
                    }
                });
    }

    private void showCancelLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideCancelLoading() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }
}
