/*
 * Runs the unbind-main-account flow against the account API and reports each outcome to the
 * attached view. Each request is wrapped in a BaseReq, sent through AccountApi.Instance, and then
 * observed with an ApiObserver that splits success from failure. attachView must run before any
 * request method, because every callback reads the view field. unbindMainAccount fills in the
 * group ID from the cached user and shows a loading indicator while the request runs. logout
 * reuses SettingPresenterImpl.requestLogout.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import com.pelvatix.citymall.app.setting.SettingPresenterImpl;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.account.CheckIdentifyCodeReq;
import com.pelvatix.citymall.bean.account.UnbindMainAccountReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.AccountApi;
import com.pelvatix.citymall.cache.CacheStore;

import io.reactivex.disposables.Disposable;

public class UnbindMainAccountPresenterImpl implements UnbindMainAccountPresenter {

    /**
     * Set only by attachView and read by every callback, so it is null until a view is attached.
     */
    private UnbindMainAccountView view;

    /**
     * Package-private factory, so only classes in this package create the presenter.
     */
    static UnbindMainAccountPresenterImpl newInstance() {
        return new UnbindMainAccountPresenterImpl();
    }

    @Override
    public void attachView(UnbindMainAccountView view) {
        this.view = view;
    }

    @Override
    public void logout() {
        // With no cached user nothing is requested, and onLogout is never called.
        UserBean user = CacheStore.getCurrentUser();
        if (user != null) {
            SettingPresenterImpl.requestLogout(user)
                    .subscribe(new ApiObserver<Object>() {
                        @Override
                        public void onFailure(UseCaseException e) {
                            if (view.isActive()) {
                                view.showToast(e.getMessage());
                                // A failure still logs out locally, so the screen is not left
                                // waiting.
                                view.onLogout();
                            }
                        }

                        @Override
                        public void onSuccess(Object bean) {
                            if (view.isActive()) {
                                view.onLogout();
                            }
                        }
                    });
        }
    }

    @Override
    public void checkIdentifyCode(CheckIdentifyCodeReq checkIdentifyCodeReq) {
        // The response body is never used: the view only receives a boolean, true on success, or
        // false after a toast with the error message.
        BaseReq<CheckIdentifyCodeReq> request = new BaseReq<>();
        request.setData(checkIdentifyCodeReq);

        AccountApi.Instance.checkIdentifyCode(request)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException err) {
                        view.showToast(err.getMessage());
                        view.setCheckCodeResult(false);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        view.setCheckCodeResult(true);
                    }
                });
    }

    /**
     * These two helpers declare throws Exception so they fit RxJava's Consumer and Action lambdas
     * used in unbindMainAccount's chain.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        view.showLoading2();
    }
    /**
     * doFinally runs after success, failure or disposal, possibly after the screen is gone, so the
     * loading indicator is hidden only while the view is active.
     */
    private void hideLoadingIfActive() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void unbindMainAccount(UnbindMainAccountReq unbindMainAccountReq) {
        BaseReq<UnbindMainAccountReq> request = new BaseReq<>();

        UserBean userBean = CacheStore.getCurrentUser();
        // With no cached user nothing is sent, no loading is shown and the view gets no callback.
        if (null == userBean) {
            return;
        }

        // This overwrites any caller-supplied group ID with the cached user's purchaser ID, and it
        // mutates the object that was passed in.
        unbindMainAccountReq.setGroupID(userBean.getPurchaserID());
        request.setData(unbindMainAccountReq);

        AccountApi.Instance.unbindMainAccount(request)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe((disposable) -> showLoadingOnSubscribe(disposable))
                .doFinally(() -> hideLoadingIfActive())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException err) {
                        // Failure only shows a toast; setUnbindResult(false) is never called here,
                        // so the view hears only about success.
                        view.showToast(err.getMessage());
                    }

                    @Override
                    public void onSuccess(Object rsp) {
                        view.setUnbindResult(true);
                    }
                });
    }
}
