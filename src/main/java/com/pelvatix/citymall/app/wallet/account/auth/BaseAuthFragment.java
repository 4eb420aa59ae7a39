/*
 * Base for each authorization step fragment: show* calls from the activity are delegated to
 * AuthViewHelper, and the next and previous buttons drive the flow through the controller.
 * attachController must run before onCreate, which reads the shared WalletInfo from the
 * controller.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.OnClick;
import butterknife.Optional;

import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.bean.wallet.AreaBean;
import com.pelvatix.citymall.bean.wallet.BankListBean;
import com.pelvatix.citymall.bean.wallet.OcrImageResp;
import com.pelvatix.citymall.bean.wallet.WalletInfo;

import java.util.List;

public abstract class BaseAuthFragment extends BaseLazyFragment implements AuthFormView {

    protected AuthCallback controller;
    protected WalletInfo walletInfo;

    @Override
    public void showBankList(BankListBean bankListBean) {
        AuthViewHelper.fillBankList(this, bankListBean);
    }

    @Override
    public void showOcrImage(OcrImageResp ocrImageResp) {
        AuthViewHelper.fillOcrResult(this, ocrImageResp);
    }

    @Override
    public void showNotice(String noticeMessage) {
        AuthViewHelper.fillAccount(this, noticeMessage);
    }

    @Override
    public void showAreas(List<AreaBean> areaBeans) {
        AuthViewHelper.fillAreas(this, areaBeans);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walletInfo = controller.getWalletInfo();
    }

    public void attachController(AuthCallback controller) {
        this.controller = controller;
    }

    /**
     * Optional because a step layout may lack this button. Advances through onAuthDone only when
     * getAccountNumber returns an empty string; a non-empty result is shown as a toast and the
     * step stays put.
     */
    @Optional
    @OnClick
    public final void nextStep() {
        String account = getAccountNumber();
        if (TextUtils.isEmpty(account)) {
            controller.onAuthDone();
        } else {
            showToast(account);
        }
    }

    /**
     * Calls getAccountNumber without using its value, then hands off to the activity's back
     * handling, which pages back or asks before leaving.
     */
    @Optional
    @OnClick
    public final void prevStep() {
        getAccountNumber();
        requireActivity().onBackPressed();
    }
}
