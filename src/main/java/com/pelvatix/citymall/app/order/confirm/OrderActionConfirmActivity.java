/*
 * Shows an order's line items for inspection and either confirms receipt or sends the buyer to
 * payment, depending on the confirm button's current label. onCreate injects the order, then binds
 * views, then builds the list adapter and the presenter, because both of those read the injected
 * order. Confirming copies the adapter's inspection items into a shared request, may ask the user
 * to accept changed quantities, and submits the request through the presenter. The stored reply
 * then decides whether to pay or finish. Once a confirmation has succeeded, leaving the screen
 * reports RESULT_OK to the caller.
 */
package com.pelvatix.citymall.app.order.confirm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.PayBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDepositBean;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;
import com.pelvatix.citymall.bean.order.rejectOrConfirm.RejectOrConfirmReq;
import com.pelvatix.citymall.bean.order.rejectOrConfirm.RejectOrConfirmResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SuccessDialog;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/activity/order/info/confirm")
public class OrderActionConfirmActivity extends BaseLoadActivity implements OrderConfirmView2 {

    private OrderConfirmPresenter presenter;
    private ListItemOrderCheckAdapter adapter;

    @BindView(R.id.oac_bar)
    HeaderBar mHeaderBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.oac_confirm)
    TextView mTextView;

    /**
     * Order passed under the "parcelable" extra; initViews and initPresenter dereference it, so a
     * missing extra ends in a NullPointerException during onCreate.
     */
    @Autowired(name = "parcelable", required = true)
    OrderResp order;
    /**
     * 验货请求数据
     */
    private RejectOrConfirmReq confirmReq = new RejectOrConfirmReq();
    /**
     * Last server reply to a confirmation; buildPayBean returns null until it is set, so goToPay
     * does nothing before a successful submission.
     */
    private RejectOrConfirmResp confirmResp;
    /**
     * Set by a successful confirmation so that onBackPressed reports RESULT_OK.
     */
    private boolean resultChanged;

    /**
     * 创建支付跳转参数
     *
     * @param order 订单对象
     */
    private PayBean buildPayBean(OrderResp order) {
        PayBean payBean;
        if (order != null && confirmResp != null) {
            // A zero total leaves nothing to pay, so the screen closes instead of opening payment;
            // any other value, negative included, goes on to build the bean.
            if (confirmResp.getTotalAmount() == 0) {
                onBackPressed();
                return null;
            }

            payBean = new PayBean();
            payBean.setTotalPrice(CollectionUtils.formatAmount(confirmResp.getTotalAmount()));
            String payee = order.getPayee();
            payBean.setPayee(payee);
            // Each list holds exactly one entry because this screen pays a single sub-bill.
            payBean.setmSubBillIDs(new ArrayList<>(Collections.singletonList(order.getSubBillID())));
            // Order pay type 1 maps to "2", and every other value maps to "1".
            payBean.setPayType(order.getPayType() == 1 ? "2" : "1");
            payBean.setShopName(new ArrayList<>(Collections.singletonList(order.getSupplyShopName())));
            PayBean.GroupList groupList = new PayBean.GroupList();
            // Group fields come from the activity's own order field rather than the parameter;
            // both callers pass that same field, so the two agree.
            groupList.setAgencyID(this.order.getAgencyID());
            String groupId = this.order.getGroupID();
            groupList.setGroupID(groupId);
            groupList.setPayee(this.order.getPayee());
            groupList.setPurchaserID(this.order.getPurchaserID());
            groupList.setShipperType(String.valueOf(this.order.getShipperType()));
            payBean.setGroupList(new ArrayList<>(Collections.singletonList(groupList)));
        } else {
            return null;
        }
        return payBean;
    }

    /**
     * 跳转至支付界面
     *
     * @param orderResp 订单
     */
    private void goToPay(OrderResp orderResp) {
        PayBean payBean = buildPayBean(orderResp);
        if (payBean != null) {
            // Request code 1 is the one onActivityResult checks to close this screen after
            // payment.
            RouterUtils.navigateWithParcelableForResult("/activity/order/pay", this, 1, payBean);
        }
    }

    private void initPresenter() {
        // Only the sub-bill ID is set here; the item list is filled by hasInspectionChanges, which
        // always runs before any submission.
        confirmReq.setSubBillID(order.getSubBillID());
        presenter = OrderConfirmPresenter.newInstance();
        presenter.attachView(this);
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ListItemOrderCheckAdapter(order.getDetailList());
        recyclerView.setAdapter(adapter);

        mHeaderBar.setLeftBtnClick(this::onBackClicked);
    }

    /**
     * Copies the adapter's inspection items into the shared request and reports a change when any
     * item's inspected count differs from its adjustment count, or when any deposit's product
     * count differs from its raw count. Items are paired by index, so the adapter must return one
     * item per detail in the same order; a shorter list throws IndexOutOfBoundsException. Example:
     * adjustment 5 with inspection 4 returns true.
     */
    private boolean hasInspectionChanges() {
        List<RejectOrConfirmReq.RejectOrConfirmItem> list = adapter.getConfirmItems();
        confirmReq.setList(list);
        boolean hasChanges = false;
        for (int i = 0; i < order.getDetailList().size(); i++) {
            OrderDetailBean detailBean = order.getDetailList().get(i);
            RejectOrConfirmReq.RejectOrConfirmItem confirmReq = list.get(i);

            // 验货校验
            if (detailBean.getAdjustmentNum() != confirmReq.getInspectionNum()) {
                hasChanges = true;
            }
            // 原料校验
            List<OrderDepositBean> depositList = detailBean.getDepositList();
            // Deposits are scanned only while no change has been found yet, since one change
            // already decides the result.
            if (depositList != null && !hasChanges) {
                for (OrderDepositBean depositBean : depositList) {
                    if (depositBean.getProductNum() != depositBean.getRawProductNum()) {
                        hasChanges = true;
                        break;
                    }
                }
            }
        }
        return hasChanges;
    }

    /**
     * 验货提示框_结果事件
     *
     * @param dialog 弹出框
     * @param closeDialog 确认
     */
    private void onModifyDialogResult(SuccessDialog dialog, int closeDialog) {
        // The dialog is dismissed for either button; only a result of 1 submits.
        dialog.dismiss();
        if (closeDialog == 1) {
            submitConfirm();
        }
    }

    /**
     * 跳转至支付提示框_结果事件
     *
     * @param dialog 弹出框
     * @param closeDialog 确认
     */
    private void onPayDialogResult(SuccessDialog dialog, int closeDialog) {
        dialog.dismiss();
        if (closeDialog == 1) {
            goToPay(order);
        }
    }

    /**
     * 跳转至上一次界面事件
     * @param leftButton 返回按钮
     */
    private void onBackClicked(View leftButton) {
        onBackPressed();
    }

    /**
     * Alert dialog 构建 span 内容
     *
     * @param message 提示
     * @return SpannableString
     */
    private SpannableString highlightAmount(String message) {
        SpannableString spannableString = SpannableString.valueOf(message);
        // Colors and enlarges the text from the first yen sign to the end; the message must
        // contain "¥", or indexOf returns -1 and setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ED5655")), message.indexOf("¥"), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), message.indexOf("¥"), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @OnClick(R.id.oac_confirm)
    public void confirm() {
        // The label selects the action: "立即支付" pays, "确认收货" checks for inspection changes, and any
        // other label does nothing. onRejectOrConfirmLoaded switches the label to "立即支付", so a
        // later tap goes straight to payment.
        if ("立即支付".equals(mTextView.getText())) {
            goToPay(order);
        } else if ("确认收货".equals(mTextView.getText())) {
            // Changed quantities need the user's approval in a dialog before they are submitted;
            // an unchanged list is submitted at once.
            if (hasInspectionChanges()) {
                SuccessDialog.Builder builder = SuccessDialog.builder(this);
                builder.setTitleImage(R.drawable.ic_dialog_failure);
                builder.setStateImage(R.drawable.ic_dialog_state_failure);
                builder.setMessageTitle("确定要修改验货吗？");
                builder.setMessage("您已经修改了部分验货数量\n确认后按照验货数量计算订单金额");
                builder.setButtons(this::onModifyDialogResult, "取消修改", "确认提交");
                builder.create().show();
            } else {
                submitConfirm();
            }
        }
    }

    /**
     * 提交验货单
     */
    private void submitConfirm() {
        presenter.submitConfirm(confirmReq);
    }

    @Override
    public void onRejectOrConfirmLoaded(RejectOrConfirmResp resp) {
        // The reply is stored for buildPayBean and the result is marked changed before any
        // navigation, so every way of leaving reports RESULT_OK.
        confirmResp = resp;
        resultChanged = true;
        mTextView.setText("立即支付");

        // Pay type 1 opens payment at once. Type 3 with a positive total asks whether to pay the
        // difference. Every other case shows a toast and closes. Example: type 3 with total 12.5
        // shows a message ending in ¥12.5 and waits; type 3 with total 0 closes.
        if (resp.getPayType() == 1) {
            goToPay(order);
        } else {
            if (resp.getPayType() == 3) {
                double orderInspectionAmount = resp.getTotalAmount();
                if (orderInspectionAmount > 0) {
                    String message = "由于您已支付的金额小于最终验货金额\n需补差价¥" + (orderInspectionAmount);
                    SuccessDialog.Builder builder = SuccessDialog.builder(this);
                    builder.setTitleImage(R.drawable.ic_dialog_failure);
                    builder.setStateImage(R.drawable.ic_dialog_state_failure);
                    builder.setMessageTitle("该订单需要补差价");
                    builder.setMessage(highlightAmount(message));
                    builder.setButtons(this::onPayDialogResult, "我再看看", "支付差价");
                    builder.create().show();
                    // Returning keeps the screen open while the dialog waits for the user.
                    return;
                }
            }
            showToast("验货完成");
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1 whose "result" extra is true closes this
        // screen.
        if (resultCode == RESULT_OK && requestCode == 1 && data.getBooleanExtra("result", false)) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if(resultChanged){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_action_confirm);
        // Injection must precede initViews and initPresenter, which read the order; binding must
        // precede initViews, which uses the bound views.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
    }
}
