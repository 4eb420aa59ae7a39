/*
 * Sends the password change request and then logs the user out. attachView must run before
 * submitChangePwd, which reads the three passwords from the view, wraps them in a BaseReq and
 * calls AccountApi. Loading is shown on subscribe and hidden on finish. On success the view calls
 * back into clearUserData, which requests logout for the cached user and, on success or failure,
 * tells an active view the user is logged out.
 */
package com.pelvatix.citymall.app.setting.accountmanager.changepwd;

import com.pelvatix.citymall.app.setting.SettingPresenterImpl;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.account.ChangePwdReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.AccountApi;

import io.reactivex.disposables.Disposable;

public class ChangePwdPresenterImpl implements ChangePwdPresenter {

    /**
     * Set only by attachView; each method below dereferences it.
     */
    private ChangePwdView view;

    @Override
    public void attachView(ChangePwdView view) {
        this.view = view;
    }

    @Override
    public void submitChangePwd() {
        BaseReq<ChangePwdReq> req = new BaseReq<>();
        ChangePwdReq data = new ChangePwdReq();
        data.setFlag(0);
        data.setLoginPWD(view.getOldPassword());
        data.setNewLoginPWD(view.getNewPassword());
        data.setCheckLoginPWD(view.getCheckPassword());
        req.setData(data);
        // DataMapper turns the response into data or an error for ApiObserver, doOnSubscribe shows
        // loading and doFinally hides it on either outcome.
        AccountApi.Instance.changePassword(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        view.onChangePwdSuccess();
                    }

                    @Override
                    public void onFailure(UseCaseException exception) {
                        if (view.isActive()) {
                            view.showToast(exception.getMessage());
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Guarded so that a closed screen is not asked to hide its loading indicator.
     */
    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    // Logs the user out after the password change so they sign in again with the new password
    @Override
    public void clearUserData() {
        UserBean bean = CacheStore.getCurrentUser();
        // With no cached user no request is sent, so onUserLoggedOut is never called.
        if (null != bean) {
            SettingPresenterImpl.requestLogout(bean).subscribe(new ApiObserver<Object>() {
                @Override
                public void onFailure(UseCaseException exception) {
                    if (view.isActive()) {
                        view.showToast(exception.getMessage());
                        view.onUserLoggedOut();
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    if (view.isActive()) {
                        view.onUserLoggedOut();
                    }
                }
            });
        }
    }
}
