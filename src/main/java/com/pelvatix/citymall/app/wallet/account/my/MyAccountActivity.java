/*
 * Read-only view of the wallet account: onCreate binds views, attaches itself to the presenter and
 * asks it to load, and the presenter answers through showWalletInfo. The group logo comes from the
 * cached current user rather than the wallet data, so it appears before the load finishes. Text
 * fields are copied as received; the four images go through showImage, which decides both the
 * row's visibility and whether an image is loaded.
 */
package com.pelvatix.citymall.app.wallet.account.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.glide.GlideImageView;

/**
 * 我的账户: the authenticated wallet account of the group as the server holds it. Each image row
 * is shown only when that image was submitted.
 */
@Route(path = "/activity/wallet/account/my")
public class MyAccountActivity extends BaseLoadActivity implements MyAccountView {

    @BindView(R.id.img_groupLogoUrl)
    GlideImageView mGroupLogoUrl;
    @BindView(R.id.txt_bank_account)
    TextView mBankAccount;
    @BindView(R.id.txt_company_name)
    TextView mCompanyName;
    @BindView(R.id.txt_unit)
    TextView mUnit;
    @BindView(R.id.txt_business_address)
    TextView mBusinessAddress;
    @BindView(R.id.txt_license_address)
    TextView mLicesnAddress;
    @BindView(R.id.txt_industry)
    TextView mIndustry;
    @BindView(R.id.img_license)
    GlideImageView mLicense;
    @BindView(R.id.img_busidoor)
    GlideImageView mBusiDoor;
    @BindView(R.id.img_busienv)
    GlideImageView mBusiEnv;
    @BindView(R.id.img_busicounter)
    GlideImageView mBusiCounter;
    @BindView(R.id.ll_img_license)
    LinearLayout mLLImgLicense;
    @BindView(R.id.ll_img_busidoor)
    LinearLayout mLLImgBusiDoor;
    @BindView(R.id.ll_img_busienv)
    LinearLayout mLLImgBusiEnv;
    @BindView(R.id.ll_img_busicounter)
    LinearLayout mLLImgBusiCounter;

    private Unbinder unbinder;
    private MyAccountPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_account_my);
        unbinder = ButterKnife.bind(this);
        presenter = MyAccountPresenterImpl.newInstance();
        // Attached before loadWalletInfo so the presenter has a view to deliver the result to.
        presenter.attachView(this);
        // Taken from the cache straight away, independent of the wallet request.
        mGroupLogoUrl.setImageURL(CacheStore.getCurrentUser().getGroupLogoUrl());
        presenter.loadWalletInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        unbinder.unbind();
    }

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        // Values are shown as received; for the unit, the name is shown rather than a code.
        mBankAccount.setText(walletInfo.getBankAccount());
        mCompanyName.setText(walletInfo.getCompanyName());
        mUnit.setText(walletInfo.getSettleUnitName());
        mBusinessAddress.setText(walletInfo.getBusinessAddress());
        mLicesnAddress.setText(walletInfo.getLicenseAddress());
        mIndustry.setText(walletInfo.getIndustryName());
        showImage(mLLImgLicense, mLicense, walletInfo.getImgLicense());
        showImage(mLLImgBusiDoor, mBusiDoor, walletInfo.getImgBusiDoor());
        showImage(mLLImgBusiEnv, mBusiEnv, walletInfo.getImgBusiEnv());
        showImage(mLLImgBusiCounter, mBusiCounter, walletInfo.getImgBusiCounter());
    }

    private void showImage(LinearLayout row, GlideImageView image, String url) {
        // Null and empty urls both hide the row, and the image is loaded only when the row is
        // visible, so a hidden row never starts a request.
        row.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            image.setImageURL(url);
        }
    }
}
