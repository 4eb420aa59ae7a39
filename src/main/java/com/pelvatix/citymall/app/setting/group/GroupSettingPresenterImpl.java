/*
 * Fetches the current user's group parameters for the types the view asks for and hands the list
 * to the view. It also sends a single on/off change and caches that value once the request
 * succeeds. attachView must run before start or updateParam, since both read the view field. Both
 * requests do nothing when no user is cached, and each shows loading on subscribe and hides it
 * when the stream ends.
 */
package com.pelvatix.citymall.app.setting.group;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.login.GroupParameReq;
import com.pelvatix.citymall.api.AccountApi;
import com.pelvatix.citymall.api.LoginApi;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;
import lib.common.base.utils.CollectionUtils;

class GroupSettingPresenterImpl implements GroupSettingPresenter {
    private GroupSettingView view;

    private GroupSettingPresenterImpl() {
    }

    public static GroupSettingPresenterImpl newInstance() {
        return new GroupSettingPresenterImpl();
    }

    @Override
    public void attachView(GroupSettingView view) {
        CollectionUtils.requireNonNull(view);

        this.view = view;
    }

    @Override
    public void updateParam(int parameType, boolean enabled) {
        // The purchaser id of the cached user serves as the group id for the request.
        UserBean user = CacheStore.getCurrentUser();
        if (user != null) {
            GroupParams param = new GroupParams();
            param.setGroupID(user.getPurchaserID());
            param.setParameType(parameType);
            // 2 = enabled, 1 = disabled
            param.setParameValue(enabled ? 2 : 1);
            BaseReq<GroupParams> req = new BaseReq<>();
            req.setData(param);
            // The request runs through the shared schedulers and DataMapper before the
            // ApiObserver's onSuccess or onFailure receives it.
            AccountApi.Instance.queryGroupParams(req)
                    .compose(RxSchedulers.applySchedulersOnly())
                    .map(new DataMapper<>())
                    .doOnSubscribe(this::showUpdateLoading)
                    .doFinally(this::hideUpdateLoading)
                    .subscribe(new ApiObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            // The cached value uses the same 2/1 encoding that was sent, and it is
                            // written only on success, so a failed update leaves the local cache
                            // unchanged.
                            CacheStore.saveGroupParam(parameType, enabled ? 2 : 1);
                            view.onUpdateSuccess(enabled);
                        }

                        @Override
                        public void onFailure(UseCaseException e) {
                            // Toasts and the failure callback go only to a view that is still
                            // active, so a closed screen is not touched.
                            if (view.isActive()) {
                                view.showToast(e.getMessage());
                                view.onUpdateFailed();
                            }
                        }
                    });
        }
    }

    @Override
    public void start() {
        UserBean user = CacheStore.getCurrentUser();
        if (user != null) {
            GroupParameReq arg = new GroupParameReq();
            arg.setGroupID(user.getPurchaserID());
            // The view decides which parameter types to query and supplies them as a single
            // string.
            arg.setParameTypes(view.getParameTypes());
            BaseReq<GroupParameReq> req = new BaseReq<>();
            req.setData(arg);
            LoginApi.Instance.getGroupParameters(req)
                    .compose(RxSchedulers.applySchedulersOnly())
                    .map(new DataMapper<>())
                    .doOnSubscribe(this::showLoading)
                    .doFinally(this::hideLoading)
                    .subscribe(new ApiObserver<List<GroupParams>>() {
                        @Override
                        public void onSuccess(List<GroupParams> groupParams) {
                            view.showGroupParams(groupParams);
                        }

                        @Override
                        public void onFailure(UseCaseException e) {
                            if (view.isActive()) {
                                view.showToast(e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * The disposable is ignored; the signature only has to match the Consumer that doOnSubscribe
     * expects.
     */
    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Runs from doFinally after success, failure or disposal, so the loading indicator is hidden
     * in every case while the view is active.
     */
    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Shows the same loading indicator as the initial load, used while an update is in flight.
     */
    private void showUpdateLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideUpdateLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
