/*
 * Shows the result of a submitted order and leads the user on to pay for any online-pay sub-bills.
 * onCreate injects the routed OrderCommitResp and hands it to CommitSuccessPresenter, which
 * fetches the per-shop order list and calls back showCommitResult. That method sets the texts and
 * buttons depending on whether a pay type 3 entry exists. It flattens each shop entry into a
 * header row followed by its sub-bill rows for OrderSuccessAdapter, and starts the pay flow by
 * itself when online payment is pending. buildPayBean later reads those rows back from the
 * adapter, so it depends on showCommitResult having filled it.
 */
package com.pelvatix.citymall.app.main.cart.confirm.success;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.OrderCommitListResp;
import com.pelvatix.citymall.bean.cart.OrderCommitResp;
import com.pelvatix.citymall.bean.cart.PayBean;
import com.pelvatix.citymall.bean.cart.WrapperSuccessOrder;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/activity/order/commitSuccess", extras = 1)
public class CommitSuccessActivity extends BaseLoadActivity
        implements CommitSuccessView {
    @BindView(R.id.header_bar)
    HeaderBar mHeader;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_message)
    TextView mTxtMessage;
    @BindView(R.id.txt_pay)
    TextView mTxtPay;
    @BindView(R.id.text_main)
    TextView mTextMain;
    @BindView(R.id.text_order)
    TextView mTextOrder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set by ARouter.inject from the intent extra "parcelable"; it stays null if that extra is
     * missing.
     */
    @Autowired(name = "parcelable", required = true)
    OrderCommitResp commitResp;
    private OrderSuccessAdapter adapter;
    /**
     * True when the first pay type 3 entry spans more than one distinct group ID; buildPayBean
     * passes it on to the pay screen.
     */
    private boolean multiGroupOnline;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_commit_success);
        // Injection must come before commitOrder below, which reads commitResp.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        CommitSuccessPresenter presenter = CommitSuccessPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
        // The result arrives later through showCommitResult; a null commitResp makes this return
        // without sending a request.
        presenter.commitOrder(commitResp);

        // Starts empty; showCommitResult replaces its rows with setNewData.
        adapter = new OrderSuccessAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showCommitResult(List<OrderCommitListResp> result) {
        // A null or empty list leaves the layout's default texts and an empty list on screen.
        if (CollectionUtils.isEmpty(result))
            return;
        Set<String> groupId = new HashSet<>();
        boolean hasOnlinePay = false;
        // Only the first online-pay entry is inspected for its group IDs
        for (OrderCommitListResp item : result) {
            if (item.getPayType() == 3) {
                hasOnlinePay = true;
                // Duplicate group IDs collapse in the set, so two sub-bills of one group count
                // once.
                for (OrderCommitListResp.ListBean listBean : item.getList()) {
                    groupId.add(listBean.getGroupID());
                }
                break;
            }
        }
        if (hasOnlinePay) {
            mTxtTitle.setText("请尽快完成需在线支付的订单");
            mTxtTitle.setTextSize(20);
            mTxtMessage.setText("非在线支付订单已提交成功");
            mTxtMessage.setTextSize(12);
            mTxtPay.setVisibility(View.VISIBLE);
            mTextMain.setVisibility(View.GONE);
            mTextOrder.setVisibility(View.GONE);

            // The header's right button lets the user leave without paying, through goToHome.
            mHeader.setRightBtnVisible(true);
            mHeader.setRightText("暂不支付    ");
            mHeader.setRightBtnClick(this::goToHome);
        } else {
            mTxtTitle.setText("订单提交成功");
            mTxtMessage.setText("供应商会尽快给您配送");
        }

        List<WrapperSuccessOrder> datalist = new ArrayList<>();
        if (!CollectionUtils.isEmpty(result)) {
            for (OrderCommitListResp item : result) {
                // Each shop entry becomes one header row carrying amount, pay type and sub-bill
                // count, followed by one row per sub-bill; for example, two shops with 2 and 1
                // sub-bills give the rows H, S, S, H, S.
                WrapperSuccessOrder head = new WrapperSuccessOrder(true, item.getShopName());
                head.setAmount(item.getAmount());
                head.setPayType(item.getPayType());
                head.setSubbillNum(item.getSubbillNum());
                datalist.add(head);
                if (!CollectionUtils.isEmpty(item.getList())) {
                    for (OrderCommitListResp.ListBean datum : item.getList()) {
                        WrapperSuccessOrder order = new WrapperSuccessOrder(datum);
                        datalist.add(order);
                    }
                }
            }
        }
        adapter.setNewData(datalist);
        if (hasOnlinePay) {
            // post queues goToPay to run after this method returns on the UI thread, so the
            // adapter rows and multiGroupOnline below are already set when buildPayBean reads
            // them.
            mTxtPay.post(this::goToPay);
        }
        // Example: group IDs "A", "A", "B" leave a set of size 2, so this is true.
        multiGroupOnline = groupId.size() > 1;
    }

    // Collects the online-pay sub-bills that still have an amount to pay
    private PayBean buildPayBean() {
        // Returns null until showCommitResult has loaded rows.
        if (adapter == null || CollectionUtils.isEmpty(adapter.getData()))
            return null;

        PayBean payBean = new PayBean();
        ArrayList<String> subbillID = new ArrayList<>();
        ArrayList<String> shopName = new ArrayList<>();
        List<PayBean.GroupList> groupLists = new ArrayList<>();
        double payAmount = 0.0;
        String payee = null;
        for (WrapperSuccessOrder item : adapter.getData()) {
            // The isHeader test comes first, so header rows are skipped before item.t is read;
            // only pay type 3 sub-bills with a nonzero total are collected.
            if (!item.isHeader && item.t.getPayType() == 3 && item.t.getTotalAmount() != 0.0) {
                subbillID.add(item.t.getSubBillID());
                // Example: totals of 12.5 and 7.5 sum to 20.0, which formatNumber turns into the
                // total price below.
                payAmount += item.t.getTotalAmount();
                // payee stays null unless at least one collected row has payee "1".
                if (TextUtils.equals("1", item.t.getPayee()))
                    payee = "1";
                shopName.add(item.t.getSupplyShopName());
                PayBean.GroupList groupList = new PayBean.GroupList();
                groupList.setAgencyID(item.t.getAgencyID());
                groupList.setGroupID(item.t.getGroupID());
                groupList.setPayee(item.t.getPayee());
                groupList.setPurchaserID(item.t.getPurchaserID());
                groupList.setShipperType(String.valueOf(item.t.getShipperType()));
                groupLists.add(groupList);
            }
        }
        // With nothing left to pay, the order list opens instead and null is returned, so goToPay
        // does not navigate.
        if (payAmount == 0) {
            OrderMainActivity.start(CommitSuccessActivity.this, true);
            return null;
        }

        payBean.setShopName(shopName);
        payBean.setTotalPrice(CollectionUtils.formatNumber(payAmount));
        payBean.setPayee(payee);
        payBean.setmSubBillIDs(subbillID);
        payBean.setPayType("1");
        payBean.setMutipleGroupOnline(multiGroupOnline);
        payBean.setGroupList(groupLists);
        return payBean;
    }

    @OnClick({R.id.txt_pay, R.id.text_main, R.id.text_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_pay:
                goToPay();
                break;
            case R.id.text_main:
                ARouter.getInstance().build("/activity/home/main")
                        .withBoolean("reload", true)
                        .navigation(this);
                break;
            case R.id.text_order:
                OrderMainActivity.start(this, true);
                break;
            default:
                break;
        }
    }

    /**
     * Request code 1 matches the check in onActivityResult.
     */
    private void goToPay() {
        PayBean payBean = buildPayBean();
        if (payBean != null)
            RouterUtils.navigateWithParcelableForResult("/activity/order/pay",
                    this, 1, payBean);
    }

    /**
     * Clears the activities above home, then opens the order list on top of home once navigation
     * has arrived.
     */
    private void goToHome(View view) {
        ARouter.getInstance().build("/activity/home/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .setProvider(new LoginInterceptor())
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        OrderMainActivity.start(CommitSuccessActivity.this, true);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // 不允许退出
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pay-screen result whose "result" extra is true opens the order list;
        // otherwise the user stays on this screen.
        if (resultCode == RESULT_OK && requestCode == 1) {
            boolean result = data.getBooleanExtra("result", false);
            if (result) {
                OrderMainActivity.start(CommitSuccessActivity.this, true);
            }
        }
    }
}
