/*
 * Performs the server logout for the settings screen. logout reads the cached current user, builds
 * a request carrying its token and subscribes to it. Loading is shown on subscribe and hidden when
 * the stream ends. On success the view is told to log out, and on failure it shows the error
 * message. attachView must be called before logout, because every callback uses the stored view.
 */
package com.pelvatix.citymall.app.setting;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.login.LogoutReq;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SettingPresenterImpl implements SettingPresenter {
    private SettingView view;

    public static SettingPresenter create() {
        return new SettingPresenterImpl();
    }

    /**
     * Wraps the user's token in a LogoutReq inside a BaseReq, applies the project's scheduler
     * transformer and maps the response through DataMapper. It is static and needs no attached
     * view.
     */
    public static Observable<Object> requestLogout(UserBean currentUser) {

        BaseReq<LogoutReq> param = new BaseReq<>();
        LogoutReq logout = new LogoutReq();
        logout.setAccessToken(currentUser.getToken());
        param.setData(logout);
        return LoginApi.Instance.logout(param)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    @Override
    public void attachView(SettingView view) {
        this.view = view;
    }

    @Override
    public void logout() {
        UserBean currentUser = CacheStore.getCurrentUser();
        // With no cached user, nothing is sent and the view gets neither a loading indicator nor a
        // callback.
        if (currentUser == null) {
            return;
        }

        requestLogout(currentUser).doOnSubscribe(this::onLogoutStart)
                .doFinally(this::onLogoutEnd)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // The isActive checks keep callbacks from touching a screen that finished
                        // during the request.
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (view.isActive()) {
                            view.onLogout();
                        }
                    }
                });
    }

    private void onLogoutStart(Disposable d) throws Exception {
        view.showLoading2();
    }

    /**
     * doFinally runs after success, failure or disposal, so the loading started in onLogoutStart
     * is hidden here whenever the view is still active.
     */
    private void onLogoutEnd() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
