/*
 * Shows the outcome of a submitted order and, for online payment, starts the payment flow.
 * onCreate injects the routed OrderAddResp, binds views and fills the adapter with one header row
 * followed by one row per sub-bill. buildPayBean later reads those same adapter rows to build the
 * payment request, so the adapter data is the state shared between display and payment. Payment is
 * opened automatically after the first layout, or again from the pay button. A positive result
 * from the payment screen, or finding nothing to pay, sends the user to the order list.
 */
package com.pelvatix.citymall.app.order.add.success;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.PayBean;
import com.pelvatix.citymall.bean.order.WrapperSuccessOrder;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddResp;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The path is what callers navigate to, and they must supply the result under the "parcelable"
 * key.
 */
@Route(path = "/activity/order/info/add/commitSuccess", extras = 1)
public class OrderActionAddSuccessActivity extends BaseLoadActivity {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_message)
    TextView mTxtMessage;
    @BindView(R.id.txt_pay)
    TextView mTxtPay;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Autowired(name = "parcelable", required = true)
    OrderAddResp addResult;

    private OrderActionAddSuccessAdapter adapter;

    /**
     * The back key is swallowed because super is not called, so the user can leave only through
     * the three buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_commit_success);
        // Injection has to happen before showResult, which reads addResult. The layout must be set
        // before ButterKnife binds, or the views could not be found.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // The adapter starts with no data, and showResult supplies the rows afterwards.
        adapter=new OrderActionAddSuccessAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        showResult();
    }

    public void showResult() {
        // When the response has no orders, the layout's default texts stay and the list stays
        // empty.
        if (CollectionUtils.isEmpty(addResult.getList())) {
            return;
        }
        // pay type 3 is online payment
        boolean isOnlinePay = addResult.getPayType() == 3;
        if (isOnlinePay) {
            mTxtTitle.setText("请尽快完成需在线支付的订单");
            // The sizes are applied only on the online-pay path, and the other path keeps the
            // layout's default text sizes.
            mTxtTitle.setTextSize(20);
            mTxtMessage.setText("非在线支付订单已提交成功");
            mTxtMessage.setTextSize(12);
            mTxtPay.setVisibility(View.VISIBLE);
        } else {
            mTxtTitle.setText("订单提交成功");
            mTxtMessage.setText("供应商会尽快给您配送");
        }
        List<WrapperSuccessOrder> list=new ArrayList<>();
        WrapperSuccessOrder head=new WrapperSuccessOrder(true,addResult.getShopName());
        head.setAmount(addResult.getAmount());
        head.setPayType(addResult.getPayType());
        head.setSubbillNum(addResult.getSubbillNum());
        list.add(head);
        if (!CollectionUtils.isEmpty(addResult.getList())) {
            for (OrderAddResp.OrderAddBean bean: addResult.getList()) {
                WrapperSuccessOrder wBen=new WrapperSuccessOrder(bean);
                // Every row copies the response-level pay type, and buildPayBean filters on that
                // copy.
                wBen.setPayType(addResult.getPayType());
                list.add(wBen);
            }
        }
        adapter.setNewData(list);
        if (isOnlinePay) {
            // Posting delays payment until the current work on the main thread, including
            // onCreate, has finished and the views are attached.
            mTxtPay.post(OrderActionAddSuccessActivity.this::goToPay);
        }
    }

    @OnClick({R.id.text_main, R.id.text_order, R.id.txt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_pay:
                goToPay();
                break;
            case R.id.text_main:
                ARouter.getInstance()
                        .build("/activity/home/main")
                        .withBoolean("reload",true)
                        .navigation(this);
                break;
            case R.id.text_order:
                OrderMainActivity.start(this,true);
                break;
        }
    }
    /**
     * Returns null, and so skips payment, when the adapter is empty or nothing qualifies. Because
     * all rows share one pay type, either every sub-bill row is collected or none is.
     */
    private PayBean buildPayBean() {
        if (adapter == null || CollectionUtils.isEmpty(adapter.getData())) {
            return null;
        }
        PayBean payBean = new PayBean();
        ArrayList<String> subBillIds = new ArrayList<>();
        ArrayList<String> shopNames = new ArrayList<>();
        double amount = 0d;
        String payeeType = null;
        List<PayBean.GroupList>groupLists=new ArrayList<>();
        for (WrapperSuccessOrder head : adapter.getData()) {
            if (!head.isHeader && head.getPayType() == 3) {
                subBillIds.add(head.t.getSubBillID());
                amount += head.t.getTotalAmount();
                // Payee becomes "1" if any collected row has payee "1", and otherwise stays null.
                if (TextUtils.equals("1", head.t.getPayee())) {
                    payeeType = "1";
                }
                shopNames.add(head.t.getSupplyShopName());
                PayBean.GroupList groupList= new PayBean.GroupList();
                groupList.setAgencyID(head.t.getAgencyID());
                groupList.setGroupID(head.t.getGroupID());
                groupList.setPayee(head.t.getPayee());
                groupList.setPurchaserID(head.t.getPurchaserID());
                groupList.setShipperType(String.valueOf(head.t.getShipperType()));
                groupLists.add(groupList);
            }
        }
        // A zero total, for example when the pay type is not 3, opens the order list instead of
        // the payment screen.
        if (amount == 0d) {
            OrderMainActivity.start(this,true);
            return null;
        }
        // For example, two rows of 10.5 and 4.5 give an amount of 15.0, which is formatted here as
        // the total price.
        payBean.setTotalPrice(CollectionUtils.formatMoney(amount));
        payBean.setPayee(payeeType);
        payBean.setmSubBillIDs(subBillIds);
        payBean.setPayType("1");
        payBean.setShopName(shopNames);
        payBean.setGroupList(groupLists);
        return payBean;
    }

    private void goToPay() {
        PayBean payBean = buildPayBean();
        if (payBean != null) {
            // Request code 1 is the value onActivityResult checks for.
            RouterUtils.navigateWithParcelableForResult("/activity/order/pay", this, 1, payBean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The order list opens only when the payment screen reports result true. Otherwise the
            // user stays here and can tap pay again.
            if (data.getBooleanExtra("result", false)) {
                OrderMainActivity.start(this,true);
            }
        }
    }
}
