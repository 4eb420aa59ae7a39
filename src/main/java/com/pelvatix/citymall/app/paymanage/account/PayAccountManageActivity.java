/*
 * Lets the user switch one pay type of the group on or off and submit the new status. The route
 * fields, filled by inject in onCreate, give the type, the period and the saved state. toggle
 * compares the switch with that saved state to show or hide the save bar. toSave submits only the
 * type and "1" or "0". A successful save finishes with RESULT_OK so the caller reloads.
 */
package com.pelvatix.citymall.app.paymanage.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.paymanage.PayManagePresenter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ResultWrapper;
import com.pelvatix.citymall.widgets.AccountPayView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.kyleduo.switchbutton.SwitchButton;

import lib.common.base.utils.CollectionUtils;

/**
 * Switches one pay type of the group on or off: "2" account period, which also shows its
 * settlement period, or "3" cash on delivery. The save bar appears once the switch differs from
 * the saved state.
 */
@Route(path = "/activity/manage/account", extras = 1)
public class PayAccountManageActivity extends BaseLoadActivity implements PayAccountManageView {

    @BindView(R.id.switch_pay_type)
    SwitchButton mSwitchPayType;
    @BindView(R.id.ll_button_bottom)
    LinearLayout mLlButtonBottom;
    @BindView(R.id.header_bar)
    HeaderBar mHeaderBar;
    @BindView(R.id.pma_account_pay)
    AccountPayView mAccountPay;

    @Autowired(name = "object0")
    String payType;
    @Autowired(name = "object1")
    String payTermType;
    @Autowired(name = "object2")
    String payTerm;
    /**
     * The saved state as received. It never changes here, so toggle always compares against what
     * was last loaded.
     */
    @Autowired(name = "object3")
    boolean checked;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view setup below, which reads payType, payTerm and checked.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_pay_account_manage);
        unbinder = ButterKnife.bind(this);

        boolean accountPay = TextUtils.equals(payType, "2");
        mHeaderBar.setHeaderTitle(accountPay ? "账期支付" : "货到付款");
        // Sets the state without firing toggle, so the save bar starts hidden.
        mSwitchPayType.setCheckedNoEvent(checked);
        mLlButtonBottom.setVisibility(View.GONE);
        // The period is only shown. toSave sends no period, so it cannot be changed from this
        // screen.
        mAccountPay.setEditable(false);
        mAccountPay.setPayTerm(payTermType, CollectionUtils.parseInt(payTerm));
        mAccountPay.setVisibility(accountPay && checked ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnCheckedChanged(R.id.switch_pay_type)
    void toggle(boolean isChecked) {
        // Example: with the saved state on, turning the switch off shows the bar; turning it on
        // again hides it, since nothing would change.
        mLlButtonBottom.setVisibility(isChecked != checked ? View.VISIBLE : View.GONE);
        mAccountPay.setVisibility(TextUtils.equals(payType, "2") && isChecked ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.txt_save)
    void toSave() {
        // The static presenter call needs no attached view. The observer calls onSaveSuccess only
        // when the request succeeds.
        PayManagePresenter.submitPayStatus(payType, mSwitchPayType.isChecked() ? "1" : "0",
                new ActivityObserver<ResultWrapper<Object>>(this) {
                    @Override
                    public void onSuccess(ResultWrapper<Object> result) {
                        onSaveSuccess();
                    }
                });
    }

    @Override
    public void onSaveSuccess() {
        showToast("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading5() {
        hideLoading();
    }
}
