/*
 * Drives the settlement step of wallet authentication by calling WalletApi and handing each
 * successful result to one AuthView method. attachView must run before any other call, because
 * each observer is built from the stored view. start() loads the wallet info. submitAuth() either
 * registers a settlement unit name first or submits the full info.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.text.TextUtils;

import com.pelvatix.citymall.bean.wallet.AreaBean;
import com.pelvatix.citymall.bean.wallet.AreaListReq;
import com.pelvatix.citymall.bean.wallet.OcrImageResp;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ResultWrapper;
import com.pelvatix.citymall.api2.ImageUploader;
import com.pelvatix.citymall.api2.WalletApi;

import java.util.List;

class SettlementPresenter implements AuthPresenter {
    private AuthView view;

    private SettlementPresenter() {
    }

    public static SettlementPresenter newInstance() {
        return new SettlementPresenter();
    }

    @Override
    public void start() {
        // If no view is attached yet, null is passed to the observer and the success callback
        // would fail on view.
        WalletApi.queryWalletInfo(new ActivityObserver<WalletInfo>(view) {
            @Override
            public void onSuccess(WalletInfo walletInfo) {
                view.showWalletInfo(walletInfo);
            }
        });
    }

    @Override
    public void attachView(AuthView view) {
        this.view = view;
    }

    private void submitSettleUnitName(String name) {
        WalletApi.addSettleUnit(name, new ActivityObserver<ResultWrapper<Object>>(view) {
            @Override
            public void onSuccess(ResultWrapper<Object> o) {
                // After a unit is added, this reloads the wallet info rather than submitting auth.
                // Auth is only sent by a later submitAuth call.
                SettlementPresenter.this.start();
            }
        });
    }

    @Override
    public void submitAuth() {
        WalletInfo info = view.getWalletInfo();
        // TextUtils.isEmpty treats null and "" alike, so an info with no unit ID of either kind
        // takes the registration path.
        if (TextUtils.isEmpty(info.getSettleUnitID())) {
            submitSettleUnitName(info.getSettleUnitName());
        } else {
            WalletApi.submitWalletInfo(info, new ActivityObserver<Object>(view) {
                @Override
                public void onSuccess(Object walletInfo) {
                    view.onAuthSuccess();
                }
            });
        }
    }

    @Override
    public void ocrImage(int side, String imageUrl) {
        WalletApi.ocrImage(side, imageUrl, new ActivityObserver<OcrImageResp>(view) {
            @Override
            public void onSuccess(OcrImageResp ocrImageResp) {
                view.showOcrResult(ocrImageResp);
            }
        });
    }

    @Override
    public void uploadImage(String imagePath) {
        // Upload progress and results are handled inside ImageUploader, and text messages are
        // routed to view.showMessage.
        ImageUploader.upload(view, imagePath, view::showMessage);
    }

    @Override
    public void loadAreaList(AreaListReq req) {
        WalletApi.queryAreaList(req, new ActivityObserver<List<AreaBean>>(view) {
            @Override
            public void onSuccess(List<AreaBean> areaList) {
                view.showAreaList(areaList);
            }
        });
    }
}
