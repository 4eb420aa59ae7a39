/*
 * Lets the user type an amount to withdraw from the injected wallet and submit it. The wallet
 * fills the hint and the frozen-amount line. A text watcher keeps the entry in money format and
 * enables the submit button. Submit checks the amount against the available balance, then the
 * presenter sends the request, reading the settle unit id and amount back through the WithdrawView
 * getters. On success, a RefreshWalletStatus event is posted and the screen closes.
 */
package com.pelvatix.citymall.app.wallet.withdraw;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshWalletStatus;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.wigdet.SuccessDialog;

import lib.common.base.utils.CollectionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现: withdraws an amount of the available balance of the wallet handed over as the "parcelable"
 * extra.
 */
@Route(path = "/activity/wallet/withdraw")
public class WithdrawActivity extends BaseLoadActivity implements WithdrawView {

    @BindView(R.id.edt_cash)
    EditText mEdtCash;
    @BindView(R.id.txt_money_frozen)
    TextView mMoneyFrozen;
    @BindView(R.id.txt_cash)
    TextView mSubmit;

    @Autowired(name = "parcelable")
    WalletInfo walletInfo;

    private Unbinder unbinder;
    private WithdrawPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // walletInfo is read just below, so the injection has to come first.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_wallet_withdraw);
        unbinder = ButterKnife.bind(this);
        presenter = WithdrawPresenterImpl.newInstance();
        presenter.attachView(this);

        mEdtCash.setHint("可提现金额 ¥" + CollectionUtils.formatAmount(walletInfo.getAvailableBalance()));
        mMoneyFrozen.setText("冻结金额 ¥" + CollectionUtils.formatAmount(walletInfo.getFrozenAmount()));
        // Submit stays disabled until something is typed; after that, onAmountChanged toggles it.
        mSubmit.setEnabled(false);
        mEdtCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountChanged(s.toString());
            }
        });
    }

    /**
     * Like the recharge amount: an edit that breaks the money format loses its last character.
     */
    private void onAmountChanged(String money) {
        // Submit is enabled by length alone; whether the amount is positive or within the balance
        // is checked only on click.
        mSubmit.setEnabled(money.length() > 0);
        if (money.length() > 0 && !CollectionUtils.isMoneyFormat(money)) {
            String newMoney = money.substring(0, money.length() - 1);
            // setText fires afterTextChanged again with the shorter text, so characters keep being
            // dropped from the end until the text passes the format check or is empty.
            mEdtCash.setText(newMoney);
            // setText moves the cursor, so it is put back at the end of the text.
            mEdtCash.setSelection(newMoney.length());
        }
    }

    @OnClick({R.id.txt_cash, R.id.txt_money_all, R.id.txt_why})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.txt_money_all:
                // The whole available balance is filled in as an amount string, which passes
                // through the same format check as typed text.
                String all = CollectionUtils.toAmount(walletInfo.getAvailableBalance());
                mEdtCash.setText(all);
                mEdtCash.setSelection(mEdtCash.getText().length());
                break;
            case R.id.txt_why:
                SuccessDialog.builder(this)
                        .setMessageTitle("为什么有冻结金额")
                        .setMessage("冻结金额为尚未完成结算的款项，结算完成后即可提现")
                        .setButton((dialog, which) -> dialog.dismiss(), "我知道了")
                        .create()
                        .show();
                break;
            case R.id.txt_cash:
                // The typed text is parsed again here, so the checks use the same value the
                // presenter will read through getAmount.
                double amount = CollectionUtils.parseAmount(getAmount());
                if (amount <= 0) {
                    showToast("请输入提现金额");
                } else if (amount > walletInfo.getAvailableBalance()) {
                    showToast("提现金额不能大于可提现金额");
                } else {
                    // Reached only for an amount above zero and no more than the available
                    // balance.
                    presenter.submitWithdraw();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public String getSettleUnitId() {
        return walletInfo.getSettleUnitID();
    }

    @Override
    public String getAmount() {
        return mEdtCash.getText().toString();
    }

    @Override
    public void onWithdrawSuccess() {
        showToast("提现申请已提交");
        // Posting the event lets EventBus subscribers of RefreshWalletStatus reload the balance
        // after it has changed.
        EventBus.getDefault().post(new RefreshWalletStatus(false));
        finish();
    }
}
