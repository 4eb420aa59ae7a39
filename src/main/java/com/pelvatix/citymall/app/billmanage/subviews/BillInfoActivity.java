/*
 * Fetches one statement by id and source through BillApi, keeps the reply in billInfo, and paints
 * the summary, status and list from it. Confirming or objecting goes through BillActionDialog and
 * confirmBill, whose success posts RefreshBill. This page stays registered on EventBus for its
 * lifetime and reloads on that event, so the status and action bar show the new state.
 */
package com.pelvatix.citymall.app.billmanage.subviews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.api.BillApi;
import com.pelvatix.citymall.app.billmanage.adapter.BillInfoAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.bill.BillConfirmReq;
import com.pelvatix.citymall.bean.bill.BillInfoReq;
import com.pelvatix.citymall.bean.bill.BillInfoResp;
import com.pelvatix.citymall.bean.event.RefreshBill;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.widgets.bill.BillActionDialog;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 对账单详情: the statement's summary and its orders and refunds. An unconfirmed statement can be
 * confirmed or objected to; the PDF and the operation log open from here.
 */
@Route(path = "/activity/mine/bill/detail")
public class BillInfoActivity extends BaseLoadActivity {

    /**
     * Statement id, set from the launch extras by ARouter.inject.
     */
    @Autowired(name = "id")
    String id;
    /**
     * 1 from the statement list, 0 from the warehouse statement list; sent with the request.
     */
    @Autowired(name = "source")
    int source;

    private TextView mGroupName;
    private TextView mShopName;
    private TextView mBillNo;
    private TextView mPeriod;
    private TextView mCreateTime;
    private TextView mPaymentDay;
    private TextView mStatus;
    private TextView mTotalAmount;
    private TextView mIncome;
    private TextView mRefund;
    private TextView mObjection;
    private View mActions;
    private BillInfoAdapter adapter;
    /**
     * Null until the first successful load; the dialog, PDF and log handlers all return early
     * while it is null.
     */
    private BillInfoResp billInfo;
    /**
     * The dialog opened last; onActionConfirm reads its input and dismisses it.
     */
    private BillActionDialog actionDialog;

    /**
     * Writes the extras under the keys the injector reads, so callers need not know them.
     */
    public static void launch(String id, int source) {
        ARouter.getInstance().build("/activity/mine/bill/detail")
                .withString("id", id)
                .withInt("source", source)
                .navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_info);
        // Must run before loadBill, which sends id and source.
        ARouter.getInstance().inject(this);
        initViews();
        // Registered before the first load and kept until onDestroy, so a RefreshBill posted
        // anywhere also reloads this page.
        EventBus.getDefault().register(this);
        loadBill();
    }

    private void initViews() {
        HeaderBar headerBar = findViewById(R.id.abi_header_bar);
        headerBar.setHeaderTitle("对账单详情");
        mGroupName = findViewById(R.id.abi_group_name);
        mShopName = findViewById(R.id.abi_shop_name);
        mBillNo = findViewById(R.id.abi_bill_no);
        mPeriod = findViewById(R.id.abi_period);
        mCreateTime = findViewById(R.id.abi_create_time);
        mPaymentDay = findViewById(R.id.abi_payment_day);
        mStatus = findViewById(R.id.abi_status);
        mTotalAmount = findViewById(R.id.abi_total_amount);
        mIncome = findViewById(R.id.abi_income);
        mRefund = findViewById(R.id.abi_refund);
        mObjection = findViewById(R.id.abi_objection);
        mActions = findViewById(R.id.abi_actions);
        RecyclerView listView = findViewById(R.id.abi_list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillInfoAdapter(null);
        listView.setAdapter(adapter);
        // The same number later becomes the action sent in the request.
        findViewById(R.id.abi_confirm).setOnClickListener(v -> showActionDialog(1));
        findViewById(R.id.abi_object).setOnClickListener(v -> showActionDialog(2));
        findViewById(R.id.abi_pdf).setOnClickListener(this::onPdfClick);
        findViewById(R.id.abi_log).setOnClickListener(this::onLogClick);
    }

    private void loadBill() {
        BaseReq<BillInfoReq> req = new BaseReq<>();
        BillInfoReq data = new BillInfoReq();
        data.setId(id);
        data.setSource(source);
        req.setData(data);
        ActivityObserver<BillInfoResp> observer = new ActivityObserver<BillInfoResp>(this) {
            @Override
            public void onSuccess(BillInfoResp resp) {
                showBill(resp);
            }
        };
        BillApi.Instance.getBillInfo(req)
                .compose(RxSchedulers.applyWithLoading(observer))
                .subscribe(observer);
    }

    private void showBill(BillInfoResp resp) {
        // Kept so the buttons act on the statement now shown; each reload replaces it.
        billInfo = resp;
        mGroupName.setText(resp.getGroupName());
        mShopName.setText(resp.getShopName());
        mBillNo.setText("对账单号：" + resp.getBillStatementNo());
        mPeriod.setText(String.format("账期：%s - %s",
                DateUtils.formatDate(resp.getStartPaymentDay(), "yyyyMMdd", "yyyy/MM/dd"),
                DateUtils.formatDate(resp.getEndPaymentDay(), "yyyyMMdd", "yyyy/MM/dd")));
        mCreateTime.setText("生成日期：" + DateUtils.formatDate(resp.getBillCreateTime(), "yyyyMMdd", "yyyy/MM/dd"));
        mPaymentDay.setText("预结款日：" + DateUtils.formatDate(resp.getPaymentDay(), "yyyyMMdd", "yyyy/MM/dd"));
        // Two separate flags: settlement status 2 reads as settled and any other value as
        // unsettled, while only CONFIRM_YES reads as confirmed. For example, status 1 with
        // CONFIRM_NO shows "未结算  待确认".
        mStatus.setText((resp.getSettlementStatus() == 2 ? "已结算" : "未结算")
                + "  " + (resp.getIsConfirm() == BillInfoResp.CONFIRM_YES ? "已确认" : "待确认"));
        mTotalAmount.setText("¥" + CollectionUtils.formatAmount(resp.getTotalAmount()));
        mIncome.setText("订单金额：¥" + CollectionUtils.formatAmount(resp.getTotalIncomeAmount()));
        mRefund.setText("退款金额：¥" + CollectionUtils.formatAmount(resp.getTotalRefundAmount()));
        // The objection line is visible only when the reply carries an objection reason.
        mObjection.setVisibility(TextUtils.isEmpty(resp.getObjection()) ? View.GONE : View.VISIBLE);
        mObjection.setText("异议原因：" + resp.getObjection());
        // Confirm and object are offered only while the statement is CONFIRM_NO; any other value
        // hides them.
        mActions.setVisibility(resp.getIsConfirm() == BillInfoResp.CONFIRM_NO ? View.VISIBLE : View.GONE);
        findViewById(R.id.abi_pdf).setVisibility(TextUtils.isEmpty(resp.getPdfUrl()) ? View.GONE : View.VISIBLE);
        adapter.setNewData(resp.getRecords());
    }

    /**
     * type 1 confirms the statement, type 2 objects to it with a reason.
     */
    private void showActionDialog(int type) {
        if (billInfo == null) {
            return;
        }
        // A new dialog is built for each click, and the listener captures type, so its confirm
        // submits the action the dialog was opened for.
        actionDialog = new BillActionDialog(this, v -> onActionConfirm(type));
        actionDialog.bindBill(billInfo, type);
        actionDialog.show();
    }

    private void onActionConfirm(int type) {
        String reason = actionDialog.getInputText();
        // An objection needs a reason; a confirmation goes through with whatever text the dialog
        // holds, even if empty.
        if (type == 2 && TextUtils.isEmpty(reason)) {
            showToast("请输入异议原因");
            return;
        }
        // Reached only after the check above, so an empty objection leaves the dialog open for
        // editing.
        actionDialog.dismiss();
        BaseReq<BillConfirmReq> req = new BaseReq<>();
        BillConfirmReq data = new BillConfirmReq();
        data.setId(billInfo.getId());
        data.setAction(type);
        data.setObjection(reason);
        req.setData(data);
        ActivityObserver<Object> observer = new ActivityObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                showToast(type == 1 ? "账单已确认" : "异议已提交");
                // The reload comes through this page's own RefreshBill subscriber rather than a
                // direct call.
                EventBus.getDefault().post(new RefreshBill());
            }
        };
        BillApi.Instance.confirmBill(req)
                .compose(RxSchedulers.applyWithLoading(observer))
                .subscribe(observer);
    }

    /**
     * The PDF screen takes "confirm status,pdf path,statement number" and offers the e-seal while
     * the statement is not confirmed.
     */
    private void onPdfClick(View view) {
        if (billInfo == null) {
            return;
        }
        // The three values travel as one comma-joined string: isConfirm 1, path p.pdf and number
        // B1 become "1,p.pdf,B1".
        RouterUtils.navigateWithObject("/activity/mine/bill/detail/pdf",
                billInfo.getIsConfirm() + "," + billInfo.getPdfUrl() + "," + billInfo.getBillStatementNo());
    }

    private void onLogClick(View view) {
        if (billInfo == null) {
            return;
        }
        // The whole reply is passed on; the log page reads it from the "parcelable" extra for its
        // header and id.
        RouterUtils.navigateWithParcelable("/activity/mine/bill/log", billInfo);
    }

    /**
     * Uses EventBus's default posting-thread delivery; each RefreshBill triggers a fresh fetch and
     * a full repaint.
     */
    @Subscribe
    public void subscribe(RefreshBill refreshBill) {
        loadBill();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so no reload is attempted once the page is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
