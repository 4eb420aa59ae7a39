/*
 * Shows one order's supplier, number, amount, products, order date and inspection date, and starts
 * the after-sales flow for that order. onCreate injects the order, binds the views and fills them,
 * which also creates the presenter, and only then wires the click handlers, so every click finds a
 * presenter. Replies come back through EntryView: aging info fills the provisions text, and a
 * refund-access answer either opens OperationActivity or shows a tip.
 */
package com.pelvatix.citymall.app.order.afterSales.entry;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.afterSales.operation.OperationActivity;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.afterSales.AgingResp;
import com.pelvatix.citymall.bean.order.afterSales.OperationParam;
import com.pelvatix.citymall.wigdet.CommodityThumbnailView;

import java.util.Date;
import java.util.List;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

@Route(path = "/activity/afterSales/entry")
public class EntryActivity extends BaseLoadActivity implements EntryView {

    /**
     * Injected in onCreate from the "parcelable" extra. initData and every click handler read it.
     */
    @Autowired(name = "parcelable", required = true)
    OrderResp order;

    @BindView(R.id.supplier_name) TextView supplierName;
    @BindView(R.id.order_number) TextView orderNumber;
    @BindView(R.id.total_pay_amount) TextView totalPayAmount;
    @BindView(R.id.view_product) CommodityThumbnailView orderCommodityThumbnails;
    @BindView(R.id.order_create_date) TextView orderCreateView;
    @BindView(R.id.order_verify_date) TextView orderVerifyDate;
    @BindView(R.id.return_button_wrapper) LinearLayout returnButtonWrapper;
    @BindView(R.id.return_deposit_wrapper) LinearLayout returnDepositButtonWrapper;
    @BindView(R.id.txt_supplier_provisions) TextView supplierProvisions;

    private EntryPresenter presenter;

    private void bindClickListeners() {
        returnButtonWrapper.setOnClickListener(this::onReturnClick);
        returnDepositButtonWrapper.setOnClickListener(this::onReturnDepositClick);
        supplierName.setOnClickListener(this::onSupplierClick);
    }

    /**
     * With no injected order, no request is sent. Otherwise the presenter is asked for the
     * return-period rules of the order's group.
     */
    private void requestAgingInfo() {
        if (order == null) return;
        presenter.requestAgingInfo(order.getGroupID());
    }

    private void initData() {
        supplierName.setText(order.getSupplyShopName());
        orderNumber.setText("订单号： " + order.getSubBillNo());
        totalPayAmount.setText("¥" + order.getTotalAmount());
        orderCommodityThumbnails.setOrderStyle(true);
        orderCommodityThumbnails.setOrderDetailListData(order.getDetailList());

        // Both timestamps are parsed as yyyyMMddHHmmss and re-rendered as yyyy-MM-dd HH:mm:ss. The
        // numeric create time is turned into a string first.
        Date signTime = DateUtils.parseDate(order.getSignTime(), "yyyyMMddHHmmss");
        String verifyDate = DateUtils.formatDate(signTime, "yyyy-MM-dd HH:mm:ss");

        Date createTime = DateUtils.parseDate(String.valueOf(order.getSubBillCreateTime()), "yyyyMMddHHmmss");
        String createDate = DateUtils.formatDate(createTime, "yyyy-MM-dd HH:mm:ss");

        orderCreateView.setText("订货日期：" + createDate);
        orderVerifyDate.setText("验货日期：" + verifyDate);

        // The presenter must exist before requestAgingInfo runs and before the click listeners are
        // bound, because both paths call it.
        presenter = new EntryPresenterImpl();
        presenter.attachView(this);

        requestAgingInfo();
    }

    /**
     * Refund type 3 is answered through openReturnOperation and type 4 through
     * openDepositOperation. OperationActivity then receives mode 1 or mode 2 for them.
     */
    private void onReturnClick(View view) {
        presenter.checkRefundAccess(3, order.getSubBillID());
    }

    private void onReturnDepositClick(View view) {
        presenter.checkRefundAccess(4, order.getSubBillID());
    }

    private void onSupplierClick(View view) {
        ShopCenterActivity.startShopCenter(order.getGroupID(), order.getSupplyShopID());
    }

    @Override
    public void showTips(String tips) {
        showToast(tips);
    }

    @Override
    public void openDepositOperation() {
        OperationActivity.start(OperationParam.initFromRawOrderResp(order), 2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_entry);
        // Injection and view binding must both precede initData, which reads order and writes to
        // the bound views.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        initData();
        bindClickListeners();
    }

    @Override
    public void openReturnOperation() {
        OperationActivity.start(OperationParam.initFromRawOrderResp(order), 1);
    }

    @Override
    public void showAgingInfo(AgingResp data) {
        // Each record adds its category, its day count as formatted by
        // CollectionUtils.formatNumber, and a "；" separator. The last separator is then removed.
        // For two records the text ends "…B类商品15天内退货。". With no records it is just the prefix
        // followed by "退货。".
        StringBuilder sb = new StringBuilder();
        sb.append("本供应商支持");
        List<AgingResp.RecordsBean> records = data.getRecords();
        for (AgingResp.RecordsBean record : records) {
            sb.append(record.getCategoryName())
                    .append("类商品")
                    .append(CollectionUtils.formatNumber(record.getNum()))
                    .append("天内；");
        }
        // drop the separator after the last category, if any
        int index = sb.lastIndexOf("；");
        if (index >= 0) sb.deleteCharAt(index);
        sb.append("退货。");
        supplierProvisions.setText(sb.toString());
    }
}
