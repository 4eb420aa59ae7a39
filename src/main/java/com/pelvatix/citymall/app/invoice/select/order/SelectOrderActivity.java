/*
 * Loads the billable orders and refunds for the shops chosen in the previous step, shows the
 * totals, then forwards the request to the input step. The presenter is built from the request's
 * shop IDs and pulls the group ID and business dates through the view getters. onOrdersLoaded
 * stores the invoice amount, which next later writes into makeReq together with every loaded bill
 * ID.
 */
package com.pelvatix.citymall.app.invoice.select.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeReq;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderBean;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票第三步：所选门店在业务日期内可开票的订单和退款单，以及开票金额，再去填写发票信息。
 */
@Route(path = "/activity/invoice/select/order")
public class SelectOrderActivity extends BaseLoadActivity implements SelectOrderView {

    @BindView(R.id.iso_total_amount)
    TextView mTotalAmount;
    @BindView(R.id.iso_order_amount)
    TextView mOrderAmount;
    @BindView(R.id.iso_refund_amount)
    TextView mRefundAmount;
    @BindView(R.id.iso_bottom_amount)
    TextView mBottomAmount;
    @BindView(R.id.iso_list_view)
    RecyclerView mListView;
    @BindView(R.id.iso_next)
    TextView mNext;
    @BindView(R.id.iso_bottom_group)
    Group mBottomGroup;

    @Autowired(name = "parcelable")
    InvoiceMakeReq makeReq;

    private SelectOrderAdapter adapter;
    /**
     * Set only from the response, so it stays 0 until onOrdersLoaded runs.
     */
    private double invoiceAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_select_order);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        adapter = new SelectOrderAdapter();
        mListView.addItemDecoration(new SimpleHorizontalDecoration(
                ContextCompat.getColor(this, R.color.border_eee), DensityUtils.dpToPx(1)));
        mListView.setAdapter(adapter);
        // The bottom bar stays hidden until a non-empty order list arrives.
        mBottomGroup.setVisibility(View.GONE);
        SelectOrderPresenter presenter = SelectOrderPresenterImpl.create(makeReq.getShopIDList());
        presenter.attachView(this);
        presenter.start();
    }

    /**
     * 带上全部单据和开票金额去填写发票信息
     */
    public void next(View view) {
        // Every loaded bill is taken, because this screen has no per-row selection.
        List<String> billIds = new ArrayList<>();
        for (InvoiceOrderBean bean : adapter.getData()) {
            billIds.add(bean.getBillID());
        }
        makeReq.setBillIDList(billIds);
        // Uses the invoice amount from the server response, not a sum of the rows.
        makeReq.setInvoiceAmount(invoiceAmount);
        RouterUtils.navigateWithParcelable("/activity/invoice/input", makeReq);
    }

    /**
     * 供应商集团
     */
    @Override
    public String getShopId() {
        // Returns the request's group ID; the presenter receives it through this getter.
        return makeReq.getGroupID();
    }

    @Override
    public String getStartTime() {
        // The business dates pass through exactly as stored in the request.
        return makeReq.getBusinessBeginDate();
    }

    @Override
    public String getEndTime() {
        return makeReq.getBusinessEndDate();
    }

    @Override
    public void onOrdersLoaded(InvoiceOrderResp response) {
        // All three totals come straight from the response, and the invoice amount is shown both
        // at the top and in the bottom bar.
        invoiceAmount = response.getInvoinceAmount();
        mTotalAmount.setText(String.format("¥%s", CollectionUtils.formatAmount(response.getInvoinceAmount())));
        mOrderAmount.setText(String.format("¥%s", CollectionUtils.formatAmount(response.getOrderAmount())));
        mRefundAmount.setText(String.format("¥%s", CollectionUtils.formatAmount(response.getRefundAmount())));
        mBottomAmount.setText(String.format("¥%s", CollectionUtils.formatAmount(response.getInvoinceAmount())));
        adapter.setNewData(response.getList());
        // An empty or null list hides the bottom bar and shows the no-billable-orders view
        // instead.
        if (CollectionUtils.isEmpty(response.getList())) {
            mBottomGroup.setVisibility(View.GONE);
            adapter.setEmptyView(EmptyView.builder(this).setTips2("没有可开票的订单").build());
        } else {
            mBottomGroup.setVisibility(View.VISIBLE);
        }
    }
}
