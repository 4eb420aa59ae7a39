/*
 * Sends one password-reset request per submit, built from the attached view's fields, and reports
 * the result back to that view. attachView must run before submit, because submit reads view
 * directly. Both steps use the same endpoint; flag tells them apart and is passed back to
 * onStepDone on success.
 */
package com.pelvatix.citymall.app.wallet.card.resetpwd;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WalletApi;

import io.reactivex.disposables.Disposable;

public class ResetPwdPresenterImpl implements ResetPwdPresenter {
    private ResetPwdView view;

    public static ResetPwdPresenterImpl newInstance() {
        return new ResetPwdPresenterImpl();
    }

    @Override
    public void submit(int flag) {
        // Both password keys carry the same value. On step 1 the password fields are still hidden,
        // so whatever they hold is sent.
        BaseMapReq requestBody = BaseMapReq.newBuilder()
                // 密码
                .put("checkPassword", view.getNewPassword())
                .put("password", view.getNewPassword())
                // 验证码
                .put("code", view.getVerifyCode())
                // 卡ID
                .put("id", view.getCardId())
                // 标识字符
                .put("flag", String.valueOf(flag))
                .put("loginPhone", view.getPhone())
                .create();
        // The loading indicator appears on subscribe and is hidden in doFinally, after both
        // success and failure.
        WalletApi.service.bindBankCard(requestBody)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Each callback checks isActive so a closed screen is not updated.
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object s) {
                        if (view.isActive()) {
                            view.onStepDone(flag);
                        }
                    }
                });
    }

    @Override
    public void attachView(ResetPwdView view) {
        this.view = view;
    }

    private void showLoading(@SuppressWarnings("unused") Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
