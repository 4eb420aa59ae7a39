/*
 * Builds a registration request from the values a RegisterView exposes, wraps it in a BaseReq and
 * sends it through LoginApi, showing loading while the call runs. attachView must be called before
 * register, since every step reads the stored view. Results and errors go back to the view only
 * while it reports itself active.
 */
package com.pelvatix.citymall.app.user.register;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.register.RegisterReq;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;

import io.reactivex.disposables.Disposable;

public class RegisterPresenterImpl implements RegisterPresenter {

    private RegisterView view;

    @Override
    public void attachView(RegisterView view) {
        this.view = view;
    }

    @Override
    public void register() {
        RegisterReq req = new RegisterReq();
        req.setLoginPWD(view.getPassword());
        req.setCheckCode(view.getVerifyCode());
        req.setLoginPhone(view.getPhone());
        req.setCheckLoginPWD(view.getCheckPassword());
        req.setGroupName(view.getCompanyName());
        // The recommend code is sent as the operation group id.
        req.setOperationGroupID(view.getRecommendCode());
        req.setLinkman(view.getLinkman());
        req.setGroupAddress(view.getAddress());
        // The area bean must be non-null here; its codes and names fill the six group location
        // fields.
        ShopInfoResp.ShopAreaDtoBean shopAreaDtoBean = view.getShopArea();
        req.setGroupCityCode(shopAreaDtoBean.getShopCityCode());
        req.setGroupDistrictCode(shopAreaDtoBean.getShopDistrictCode());
        req.setGroupProvinceCode(shopAreaDtoBean.getShopProvinceCode());
        req.setGroupCity(shopAreaDtoBean.getShopCity());
        req.setGroupDistrict(shopAreaDtoBean.getShopDistrict());
        req.setGroupProvince(shopAreaDtoBean.getShopProvince());

        BaseReq<RegisterReq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        LoginApi.Instance
                .register(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::hideLoadingOnFinally)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (view.isActive()) {
                            // The success payload is cast to BaseResp, and onRegisterResult then
                            // checks isSuccess itself.
                            view.onRegisterResult((BaseResp) o);
                        }
                    }

                    @Override
                    public void onFailure(UseCaseException throwable) {
                        if (view.isActive()) {
                            view.showError(throwable);
                        }
                    }
                });
    }

    /**
     * Each view callback is skipped when the view is no longer active.
     */
    private void hideLoadingOnFinally() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        if (view.isActive()) {
            view.showLoading2();
        }
    }
}
