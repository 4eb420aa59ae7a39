/*
 * Loads the current user's group record and passes it to the attached detail view. loadDetail
 * builds a request from the cached user's purchaser ID and sends it with a loading indicator
 * around the call. It delivers either the record or the error, but only while the view reports
 * itself active.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoReq;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.GroupInfoApi;

import io.reactivex.disposables.Disposable;

public class GroupInfoPresenterImpl implements GroupInfoDetailPresenter {

    /**
     * Must be set by attachView before loadDetail, since the loading and result callbacks
     * dereference it.
     */
    private GroupInfoDetailView view;

    public static GroupInfoPresenterImpl create() {
        return new GroupInfoPresenterImpl();
    }

    @Override
    public void attachView(GroupInfoDetailView view) {
        this.view = view;
    }

    @Override
    public void loadDetail() {
        UserBean bean = CacheStore.getCurrentUser();
        // Without a cached user no request is made, and the view receives neither data nor an
        // error.
        if (bean == null) {
            return;
        }
        BaseReq<GroupInfoReq> req = new BaseReq<>();
        GroupInfoReq groupInfoReq = new GroupInfoReq();
        groupInfoReq.setGroupID(bean.getPurchaserID());
        req.setData(groupInfoReq);
        observeLoadGroupInfo(req);
    }

    private void observeLoadGroupInfo(BaseReq<GroupInfoReq> req) {
        // The loading indicator appears on subscribe and is hidden in doFinally after success,
        // failure or disposal.
        GroupInfoApi.service.getGroupInfo(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<GroupInfoResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(GroupInfoResp data) {
                        if (view.isActive()) {
                            view.showGroupInfo(data);
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        if (view.isActive()) {
            view.showLoading2();
        }
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
