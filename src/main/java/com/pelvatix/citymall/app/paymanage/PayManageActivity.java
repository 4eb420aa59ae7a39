/*
 * Shows the group's pay settings and hands each one to its own setting screen. The presenter is
 * attached and started in onCreate and answers through showSettlement or onSettlementFailed, and
 * through showPayRecords. showSettlement fills the three status texts and keeps the SettlementBean
 * that the row clicks read; showPayRecords keeps the online pay methods. A row click opens the
 * method screen or the account screen with the current values as route extras, always under
 * REQUEST_SETTING. When that screen returns RESULT_OK, start runs again and everything reloads.
 */
package com.pelvatix.citymall.app.paymanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail.MyWarehouseShopDetailActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.paymanage.PayManageBean;
import com.pelvatix.citymall.bean.paymanage.SettlementBean;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.wigdet.SuccessDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 集团支付设置: which pay types the group accepts (online, cash on delivery, account period) and
 * the online pay methods. Each row opens its setting screen; a saved change reloads this one.
 */
@Route(path = "/activity/pay/manage", extras = 1)
public class PayManageActivity extends BaseLoadActivity implements PayManageView {

    /**
     * Both setting screens use this code, so onActivityResult cannot tell which one saved, and any
     * save reloads everything.
     */
    private static final int REQUEST_SETTING = 100;

    @BindView(R.id.txt_payOnline)
    TextView mTxtPayOnline;
    @BindView(R.id.txt_payCash)
    TextView mTxtPayCash;
    @BindView(R.id.txt_payTermType)
    TextView mTxtPayTermType;

    private Unbinder unbinder;
    private PayManagePresenter presenter;
    /**
     * Null until the presenter delivers settings, and null again after a failed load. The row
     * clicks return early while it is null, so no setting screen opens without the current state.
     */
    private SettlementBean settlement;
    /**
     * Replaced as a whole by showPayRecords. It is sent to the method screen as a new ArrayList
     * because the extra must be Serializable and the declared List type is not.
     */
    private List<PayManageBean> payMethods = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_manage);
        unbinder = ButterKnife.bind(this);
        presenter = PayManagePresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A setting screen left with back returns RESULT_CANCELED, Android's default, so only a
        // save triggers the reload.
        if (requestCode == REQUEST_SETTING && resultCode == RESULT_OK) {
            presenter.start();
        }
    }

    @OnClick({R.id.rl_payterm, R.id.rl_cash, R.id.rl_online, R.id.txt_alert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_online:
                if (settlement == null) return;
                // The keys "parcelable" and "isChecked" match the Autowired names in
                // PayMethodManageActivity. Its result comes back under REQUEST_SETTING.
                ARouter.getInstance().build("/activity/manage/method")
                        .withSerializable("parcelable", new ArrayList<>(payMethods))
                        .withBoolean("isChecked", isOn(settlement.getOnlinePayment()))
                        .setProvider(new LoginInterceptor())
                        .navigation(this, REQUEST_SETTING);
                break;
            case R.id.rl_cash:
                if (settlement == null) return;
                // Cash on delivery has no settlement period, so the period type is null and the
                // day is 0; the day reaches the account screen as the string "0".
                openAccountSetting("3", null, 0, isOn(settlement.getCashPayment()));
                break;
            case R.id.rl_payterm:
                if (settlement == null) return;
                openAccountSetting("2", settlement.getPayTermType(), settlement.getPayTerm(),
                        isOn(settlement.getAccountPayment()));
                break;
            case R.id.txt_alert:
                SuccessDialog.builder(this)
                        .setMessageTitle("支付设置说明")
                        .setMessage("开启的支付方式将在下单结算时提供给门店使用，关闭后门店下单时不能再选择该支付方式")
                        .setButton((dialog, which) -> dialog.dismiss(), "我知道了")
                        .create()
                        .show();
                break;
        }
    }

    /**
     * The account screen takes the pay type ("2" account period, "3" cash on delivery), the
     * settlement period and whether the type is on, as object0 to object3.
     */
    private void openAccountSetting(String payType, String payTermType, int payTerm, boolean checked) {
        ARouter.getInstance().build("/activity/manage/account")
                .withString("object0", payType)
                .withString("object1", payTermType)
                .withString("object2", String.valueOf(payTerm))
                .withBoolean("object3", checked)
                .setProvider(new LoginInterceptor())
                .navigation(this, REQUEST_SETTING);
    }

    private static boolean isOn(String flag) {
        // TextUtils.equals accepts null, so a missing flag counts as off. Any value other than
        // "1", including "0", also means off.
        return TextUtils.equals(flag, "1");
    }

    @Override
    public void showSettlement(SettlementBean settlement) {
        this.settlement = settlement;
        mTxtPayOnline.setText(isOn(settlement.getOnlinePayment()) ? "已开启" : "未开启");
        mTxtPayCash.setText(isOn(settlement.getCashPayment()) ? "已开启" : "未开启");
        // Example: accountPayment "1", payTermType "周结" and payTerm 3 give "周结 " followed by
        // getWeekDay(3). The same flag with another type and payTerm 15 gives that type followed
        // by " 每月15号". With the flag off no period is shown.
        if (!isOn(settlement.getAccountPayment())) {
            mTxtPayTermType.setText("未开启");
        } else if (TextUtils.equals("周结", settlement.getPayTermType())) {
            mTxtPayTermType.setText(settlement.getPayTermType() + " "
                    + MyWarehouseShopDetailActivity.getWeekDay(settlement.getPayTerm()));
        } else {
            mTxtPayTermType.setText(settlement.getPayTermType() + " 每月" + settlement.getPayTerm() + "号");
        }
    }

    @Override
    public void onSettlementFailed() {
        settlement = null;
        mTxtPayOnline.setText("");
        mTxtPayCash.setText("");
        mTxtPayTermType.setText("");
    }

    @Override
    public void showPayRecords(List<PayManageBean> records) {
        // Cleared first so that a reload never duplicates methods. A null answer leaves an empty
        // list, which the method screen then receives.
        payMethods.clear();
        if (records != null) {
            payMethods.addAll(records);
        }
    }
}
