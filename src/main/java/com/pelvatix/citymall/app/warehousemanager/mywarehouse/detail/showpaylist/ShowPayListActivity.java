/*
 * Shows which pay methods and account period apply, chosen by how the screen was opened. One of
 * the two static starters puts either a pay status or a settlement into the route, and ARouter
 * injection fills the fields. The presenter then loads the data and calls showPayResult, and
 * finish hands back the edited account period only after that call has filled the view.
 * isGroupMode (whether a pay status came in) decides the editable state, the pay-type codes and
 * the titles.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.showpaylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.paymanage.PayManageBean;
import com.pelvatix.citymall.bean.paymanage.PayResp;
import com.pelvatix.citymall.bean.paymanage.SettlementBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehousePayStatus;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseSettlementBean;
import com.pelvatix.citymall.widgets.AccountPayView;
import com.pelvatix.citymall.wigdet.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算方式: the pay ways that apply to a shop of a 代仓 company. Opened either with the shop's pay
 * status (the owner collects, so the owner's own settlement applies and its account period can be
 * changed here and is handed back as "bean") or with the settlement the 代仓 company set (it
 * collects, so everything is shown read-only).
 */
@Route(path = "/activity/warehouse/pay/list")
public class ShowPayListActivity extends BaseLoadActivity implements ShowPayListView {

    @BindView(R.id.ll_payTerm)
    LinearLayout mLlPayTerm;
    @BindView(R.id.txt_account_title)
    TextView mTxtAccountTitle;
    @BindView(R.id.wpl_account_pay)
    AccountPayView mAccountPay;
    @BindView(R.id.list_view)
    RecyclerView mListView;
    @BindView(R.id.header_bar)
    HeaderBar mHeader;

    /**
     * The group whose settlement is shown: the purchaser with a pay status, the 代仓 company with a
     * settlement.
     */
    @Autowired(name = "groupId")
    String groupId;
    @Autowired(name = "bean")
    WarehousePayStatus payStatus;
    @Autowired(name = "wareBean")
    WarehouseSettlementBean wareSettlement;

    private ShowPayListPresenter presenter;
    private PayMethodAdapter adapter;
    /**
     * Set once showPayResult has filled the view; until then finish returns no result.
     */
    private boolean settlementShown;

    /**
     * The caller gets the updated pay status back as its activity result for this requestCode.
     */
    public static void startWithPayStatus(Activity activity, int requestCode, String groupId, WarehousePayStatus payStatus) {
        ARouter.getInstance().build("/activity/warehouse/pay/list")
                .withString("groupId", groupId)
                .withParcelable("bean", payStatus)
                .navigation(activity, requestCode);
    }

    public static void startWithSettlement(Activity activity, int requestCode, String groupId, WarehouseSettlementBean settlement) {
        ARouter.getInstance().build("/activity/warehouse/pay/list")
                .withString("groupId", groupId)
                .withParcelable("wareBean", settlement)
                .navigation(activity, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_show_pay_list);
        // Injection must come before isGroupMode below, which reads the injected payStatus.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        mHeader.setHeaderTitle("结算方式");
        mListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayMethodAdapter(null);
        mListView.setAdapter(adapter);
        // Stays hidden until showPayResult finds account-period code 2 among the ways.
        mLlPayTerm.setVisibility(View.GONE);
        mAccountPay.setEditable(isGroupMode());

        presenter = ShowPayListPresenterImpl.newInstance();
        presenter.attachView(this);
        presenter.loadSettlement();
    }

    /**
     * With a pay status the chosen account period goes back to the caller.
     */
    @Override
    public void finish() {
        // Without the settlementShown check, backing out before the data arrived would write the
        // view's unfilled values into the pay status.
        if (payStatus != null && mAccountPay != null && settlementShown) {
            payStatus.setPayTermType(mAccountPay.getPayTermType());
            payStatus.setPayTerm(mAccountPay.getPayTerm());
            setResult(RESULT_OK, new Intent().putExtra("bean", payStatus));
        }
        super.finish();
    }

    @Override
    public boolean isGroupMode() {
        return payStatus != null;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    /**
     * The pay status codes its pay types as 1 在线支付, 2 账期支付, 3 货到付款; the company's
     * settlement codes its ways as 1 货到付款, 2 账期支付, 3 线上支付, 4 卡支付.
     */
    @Override
    public void showPayResult(PayResp payResp, SettlementBean settlementBean) {
        // Example in group mode: pay type "1,2" gives codes [1, 2], so the enabled methods are
        // listed for online code 1 and the account-period row is shown. In settlement mode a way
        // of "3" shows only the online methods and hides the row.
        String ways;
        String onlineCode;
        String termType;
        int term;
        if (isGroupMode()) {
            ways = payStatus.getPayType();
            onlineCode = "1";
            // A shop without its own account period starts from the group's one.
            boolean ownTerm = !TextUtils.isEmpty(payStatus.getPayTermType()) || settlementBean == null;
            // When settlementBean is null, the shop's own, possibly empty, type and term are kept,
            // so a null settlement is never read.
            termType = ownTerm ? payStatus.getPayTermType() : settlementBean.getPayTermType();
            term = ownTerm ? payStatus.getPayTerm() : settlementBean.getPayTerm();
        } else {
            // Without a settlement, every way is empty: no methods, a hidden period row and a term
            // of 0.
            ways = wareSettlement == null ? null : wareSettlement.getSettlementWay();
            onlineCode = "3";
            termType = wareSettlement == null ? null : wareSettlement.getPayTermType();
            term = wareSettlement == null ? 0 : wareSettlement.getPayTerm();
        }
        List<String> codes = new ArrayList<>();
        if (!TextUtils.isEmpty(ways)) {
            // Codes are split on commas and trimmed, so "1, 3" yields "1" and "3"; an empty or
            // null string yields no codes.
            for (String code : ways.split(",")) {
                codes.add(code.trim());
            }
        }

        List<PayManageBean> methods = new ArrayList<>();
        // Only methods whose status is "1" are listed, and only when the online code is among the
        // ways.
        if (codes.contains(onlineCode) && payResp != null && payResp.getRecords() != null) {
            for (PayManageBean bean : payResp.getRecords()) {
                if (TextUtils.equals("1", bean.getStatus())) {
                    methods.add(bean);
                }
            }
        }
        // An empty list replaces any earlier rows, for example when online pay is not among the
        // ways.
        adapter.setNewData(methods);

        mLlPayTerm.setVisibility(codes.contains("2") ? View.VISIBLE : View.GONE);
        mTxtAccountTitle.setText(isGroupMode() ? "账期支付" : "账期支付（代仓公司设置）");
        // The term is set even when its row is hidden, so finish still reads it back.
        mAccountPay.setPayTerm(termType, term);
        settlementShown = true;
    }

    /**
     * One row per enabled method, showing its name.
     */
    private static class PayMethodAdapter extends BaseQuickAdapter<PayManageBean, BaseViewHolder> {

        PayMethodAdapter(@Nullable List<PayManageBean> data) {
            super(R.layout.list_item_warehouse_pay_method, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayManageBean item) {
            helper.setText(R.id.txt_payMethodName, item.getPayMethodName());
        }
    }
}
