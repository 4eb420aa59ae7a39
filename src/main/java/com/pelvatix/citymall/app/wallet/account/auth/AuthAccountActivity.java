/*
 * Hosts the wallet account authorization flow as a ViewPager of step fragments, one page per
 * AuthStep constant in declaration order. The presenter is created and started in onCreate and
 * reports back through showWalletInfo. The first such call stores the WalletInfo and only then
 * builds the pager, because each fragment reads that object from this activity in its own
 * onCreate. Fragments move the flow forward through onAuthDone and backward through the back
 * button. Presenter results (messages, OCR, areas) and picker results go to whichever page is
 * current.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshWalletStatus;
import com.pelvatix.citymall.bean.wallet.AreaBean;
import com.pelvatix.citymall.bean.wallet.AreaListReq;
import com.pelvatix.citymall.bean.wallet.BankListBean;
import com.pelvatix.citymall.bean.wallet.OcrImageResp;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SuccessDialog;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import lib.image.picker.ImagePickerUtils;

/**
 * Acts both as the presenter's view (AuthView) and as the controller that every step fragment
 * calls back into (AuthCallback).
 */
@Route(path = "/activity/wallet/account/auth")
public class AuthAccountActivity extends BaseLoadActivity implements AuthView, AuthCallback {

    @BindView(R.id.waa_header_bar)
    HeaderBar mHeaderBar;
    @BindView(R.id.waa_view_pager)
    ViewPager mViewPager;

    private AuthPresenter presenter;
    /**
     * Null until setupViewPager runs from the first showWalletInfo call, so the methods that look
     * up the current page depend on that call having happened.
     */
    private AuthPagerAdapter pagerAdapter;

    /**
     * Shared with the step fragments through getWalletInfo; null until the first showWalletInfo
     * call, and afterwards updated in place rather than replaced.
     */
    private WalletInfo walletInfo;

    /**
     * Called only from the first showWalletInfo branch; the adapter creates fragments that read
     * walletInfo in their onCreate, so this must follow the walletInfo assignment.
     */
    private void setupViewPager() {
        mHeaderBar.setLeftBtnClick(this::onHeaderBackClick);
        pagerAdapter = new AuthPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Keeps the header title in step with the page; e.g. after paging to position 1 the header
     * shows the title of the second AuthStep constant.
     */
    @OnPageChange
    void onPageSelected(int position) {
        mHeaderBar.setHeaderTitle(pagerAdapter.getPageTitle(position).toString());
    }

    private void onHeaderBackClick(View v) {
        onBackPressed();
    }

    /**
     * which is the index of the pressed button in the order passed to setButtons, so only the
     * first button (index 0) closes the activity; the dialog is dismissed either way.
     */
    private void onLeaveDialogResult(SuccessDialog dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            finish();
        }
    }

    /**
     * Shown only when back is pressed on the first step; it is not cancelable, so the user must
     * pick one of the two buttons.
     */
    private void showLeaveDialog() {
        SuccessDialog.Builder builder = SuccessDialog.builder(this);
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        builder.setMessageTitle("确定要离开吗");
        builder.setMessage("离开后将不能保存您当前所做的更改");
        builder.setCancelable(false);
        builder.setButtons(this::onLeaveDialogResult, "去意已决", "暂不离开");
        builder.create().show();
    }

    /**
     * First call: substitutes an empty WalletInfo for null, fills a missing settle unit name from
     * the cached user's purchaser name, shows the protocol dialog when there is no settle unit ID,
     * and builds the pager. Later calls accept only info carrying a settle unit ID. They copy its
     * fields onto the existing object so fragments holding that reference see them, then submit
     * again. Any other later call shows a retry toast.
     */
    @Override
    public void showWalletInfo(WalletInfo info) {
        if (walletInfo == null) {
            if (info == null) {
                info = new WalletInfo();
            }
            walletInfo = info;
            String groupName = CacheStore.getCurrentUser().getPurchaserName();
            if (TextUtils.isEmpty(walletInfo.getSettleUnitName())) {
                walletInfo.setSettleUnitName(groupName);
            }
            if (TextUtils.isEmpty(walletInfo.getSettleUnitID())) {
                new WalletProtocolDialog(this).show();
            }
            // The group name is always overwritten with the purchaser name, whereas the settle
            // unit name falls back to it only when empty.
            walletInfo.setGroupName(groupName);
            setupViewPager();
        } else if (info != null && !TextUtils.isEmpty(info.getSettleUnitID())) {
            walletInfo.setSpMerchantNo(info.getSpMerchantNo());
            walletInfo.setAuditLimitDate(info.getAuditLimitDate());
            walletInfo.setGroupID(info.getGroupID());
            walletInfo.setSyncBankStatus(info.getSyncBankStatus());
            walletInfo.setOutUserID(info.getOutUserID());
            walletInfo.setSettleUnitName(info.getSettleUnitName());
            walletInfo.setOutUserID(info.getOutUserID());
            walletInfo.setOpenPayStatus(info.getOpenPayStatus());
            walletInfo.setSettleUnitID(info.getSettleUnitID());
            walletInfo.setUserType(info.getUserType());
            walletInfo.setNormalStageStatus(info.getNormalStageStatus());
            // The copy is followed by a submit, so this branch both refreshes the stored info and
            // continues the authorization.
            presenter.submitAuth();
        } else {
            showToast("请点击按钮重试");
        }
    }

    @Override
    public WalletInfo getWalletInfo() {
        return walletInfo;
    }

    @Override
    public void showMessage(String message) {
        // On a FragmentPagerAdapter, instantiateItem returns the fragment already held for that
        // position, so this reaches the page on screen rather than making a new one; every step
        // fragment must implement AuthFormView for the cast.
        AuthFormView page = (AuthFormView) pagerAdapter.instantiateItem(
                mViewPager, mViewPager.getCurrentItem()
        );
        page.showNotice(message);
    }

    /**
     * Fragment requests pass straight to the presenter; its answers come back through
     * showOcrResult and showAreaList, which target whichever page is current when they arrive.
     */
    @Override
    public void ocrImage(int side, String imageUrl) {
        presenter.ocrImage(side, imageUrl);
    }

    @Override
    public void loadAreaList(AreaListReq areaListReq) {
        presenter.loadAreaList(areaListReq);
    }

    @Override
    public void showOcrResult(OcrImageResp ocrImageResp) {
        // Same current-page lookup as showMessage.
        AuthFormView page = (AuthFormView) pagerAdapter.instantiateItem(
                mViewPager, mViewPager.getCurrentItem()
        );
        page.showOcrImage(ocrImageResp);
    }

    @Override
    public void showAreaList(List<AreaBean> areaBeans) {
        AuthFormView page = (AuthFormView) pagerAdapter.instantiateItem(
                mViewPager, mViewPager.getCurrentItem()
        );
        page.showAreas(areaBeans);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_account_auth);
        ButterKnife.bind(this);
        presenter = SettlementPresenter.newInstance();
        // The view is attached before start; the pager is not built here but in the first
        // showWalletInfo call.
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onBackPressed() {
        // Positions equal AuthStep ordinals because the adapter lists AuthStep.values() in order.
        // Back on TYPE asks before leaving, back on SUCCESS behaves like the forward action, and
        // any other step goes one page back.
        int current = mViewPager.getCurrentItem();

        if (current == AuthStep.TYPE.ordinal()) {
            showLeaveDialog();
        } else if (current == AuthStep.SUCCESS.ordinal()) {
            onAuthDone();
        } else {
            // smoothScroll is true only when current is BASE, so only that backward move animates.
            mViewPager.setCurrentItem(current - 1, current == AuthStep.BASE.ordinal());
        }
    }

    @Override
    public void onAuthDone() {
        // Forward counterpart of onBackPressed. On SETTLEMENT it submits instead of paging, and
        // the page changes only when the presenter calls onAuthSuccess. On SUCCESS it navigates to
        // a route, and otherwise it moves one page on, animated only when leaving TYPE.
        int current = mViewPager.getCurrentItem();
        if (current == AuthStep.SETTLEMENT.ordinal()) {
            presenter.submitAuth();
        } else if (current == AuthStep.SUCCESS.ordinal()) {
            RouterUtils.navigate("/activity/wallet/enter/new");
        } else {
            mViewPager.setCurrentItem(current + 1, current == AuthStep.TYPE.ordinal());
        }
    }

    @Override
    public void onAuthSuccess() {
        // Posts RefreshWalletStatus(false) for subscribers outside this screen before jumping
        // directly to the SUCCESS page.
        EventBus.getDefault().post(new RefreshWalletStatus(false));
        mViewPager.setCurrentItem(AuthStep.SUCCESS.ordinal());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // For this request code only the first returned image path is passed to
            // uploadImage.
            if (requestCode == 0x102) {
                List<String> images = ImagePickerUtils.getImagePaths(data);
                if (!CollectionUtils.isEmpty(images)) {
                    presenter.uploadImage(images.get(0));
                }
            } else {
                // Every other request code is treated as a bank selection whose BankListBean
                // arrives under the "bankIntent" extra and goes to the current page.
                AuthFormView page = (AuthFormView) pagerAdapter.instantiateItem(
                        mViewPager, mViewPager.getCurrentItem()
                );
                page.showBankList((BankListBean) data.getParcelableExtra("bankIntent"));
            }
        }
    }

    /**
     * Positions map to AuthStep.values() in declaration order, which the ordinal comparisons in
     * onBackPressed and onAuthDone rely on.
     */
    private class AuthPagerAdapter extends FragmentPagerAdapter {

        private final AuthStep[] pages = AuthStep.values();

        public AuthPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Fragment getItem(int position) {
            try {
                // Builds the step's fragment class through its no-argument constructor and
                // attaches this activity as controller before returning, so the controller is set
                // before the fragment's onCreate reads walletInfo; any exception from construction
                // or the cast yields null.
                BaseAuthFragment fragment = (BaseAuthFragment) pages[position].getFragmentClass().newInstance();
                fragment.attachController(AuthAccountActivity.this);
                return fragment;
            } catch (Exception e) {
                return null;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pages[position].getTitle();
        }
    }
}
