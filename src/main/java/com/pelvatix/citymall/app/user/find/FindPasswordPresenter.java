/*
 * Builds a password-reset request from the four values the view exposes and sends it through
 * LoginApi. A loading indicator shows on subscribe and hides when the stream ends. attachView must
 * run before resetPassword, because resetPassword and its callbacks dereference view. Results
 * reach the view only while view.isActive() is true.
 */
package com.pelvatix.citymall.app.user.find;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.FindReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

public class FindPasswordPresenter implements Presenter<FindPasswordView> {
    /**
     * Set by attachView and read by every request and callback afterwards.
     */
    private FindPasswordView view;

    static FindPasswordPresenter newInstance() {
        return new FindPasswordPresenter();
    }

    public void attachView(FindPasswordView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {

    }

    public void resetPassword() {
        BaseReq<FindReq> req = new BaseReq<>();
        FindReq findReq = new FindReq();

        // Values are read at call time and sent unchecked. The activity only enables the confirm
        // button once all four values are non-empty.
        findReq.setCheckCode(view.getYzmCode());
        findReq.setCheckLoginPWD(view.getConfirmPassword());
        findReq.setLoginPWD(view.getPassword());
        findReq.setLoginPhone(view.getPhone());

        req.setData(findReq);

        // The stream applies the shared schedulers, unwraps the response through DataMapper, shows
        // loading on subscribe and hides it in doFinally. The outcome goes to onFailure with the
        // error message or to onSuccess.
        LoginApi.Instance.findPassword(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        if (view.isActive()) {
                            view.showSuccessDialog();
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * doFinally runs after success, failure or disposal, so the indicator is hidden in every case,
     * but only while the view is still active.
     */
    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
