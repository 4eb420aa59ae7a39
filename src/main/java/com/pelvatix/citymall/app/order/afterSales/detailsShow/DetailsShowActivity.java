/*
 * Shows one after-sales refund record and lets the user act on it. onCreate injects the route
 * extras, binds views, builds the list adapter with a head bar and a footer, then asks the
 * presenter to load the record. The presenter calls onRecordLoaded, which stores the record and
 * redraws the title, items, head bar, footer and action buttons. Each action or price edit goes
 * through the presenter, and its success calls onDataChanged, which reloads the record and runs
 * the same redraw.
 */
package com.pelvatix.citymall.app.order.afterSales.detailsShow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.MyApplication;
import com.pelvatix.citymall.app.groupinfo.GroupInfoDetailView;
import com.pelvatix.citymall.app.order.afterSales.common.AfterSalesTexts;
import com.pelvatix.citymall.app.order.afterSales.common.DetailsAdapter;
import com.pelvatix.citymall.app.order.afterSales.operation.OperationActivity;
import com.pelvatix.citymall.app.order.detail.OrderDetailActivity;
import com.pelvatix.citymall.app.order.OrderStatusText;
import com.pelvatix.citymall.app.submit.ReturnTarget;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;
import com.pelvatix.citymall.bean.order.afterSales.OperationParam;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.PhoneUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.widgets.order.afterSales.AfterSalesActionsView;
import com.pelvatix.citymall.widgets.order.afterSales.AfterSalesAuditWindow;
import com.pelvatix.citymall.widgets.order.afterSales.DetailsShowHeadBar;
import com.pelvatix.citymall.widgets.order.afterSales.ModifyUnitPriceDialog;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.pelvatix.citymall.wigdet.pricemanager.RejectDialog;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

/**
 * This route path is the same string launchWithQuery builds, so changing one means changing the
 * other.
 */
@Route(path = "/activity/afterSales/details/show")
public class DetailsShowActivity extends BaseLoadActivity implements DetailsShowView, GroupInfoDetailView {

    @BindView(R.id.sds_list)
    RecyclerView listView;

    @BindView(R.id.sds_header)
    HeaderBar mHeaderBar;
    @BindView(R.id.sds_actions)
    AfterSalesActionsView mActionsView;

    /**
     * idOrNo and queryByNo are filled from the "object" and "asNo" extras by injection in
     * onCreate. They are reused unchanged on every reload.
     */
    @Autowired(name = "object", required = true)
    String idOrNo;
    @Autowired(name = "asNo")
    boolean queryByNo;

    /**
     * Null until the first load succeeds, then replaced on every reload. onActionClick and
     * onBackPressed skip their work while it is null.
     */
    OrderListResp.RecordsBean record;


    private DetailsAdapter adapter;
    private DetailsShowHeadBar headBar;
    private View footerView;

    private DetailsShowPresenter presenter;

    /**
     * True when the logged-in purchaser id equals the record's shipper id. It is recomputed in
     * refreshView and decides price editing, head bar and action display, and whether group info
     * is fetched.
     */
    private boolean isShipper;

    private Unbinder unbinder;

    /**
     * Stays null until showGroupInfo runs; while it is null, each record load calls loadGroupInfo
     * again.
     */
    private String groupPhone;


    public static void launch(Activity context, String idOrNo) {
        launchWithQuery(context, idOrNo, false);
    }

    /**
     * Opens this screen for a result with request code 1331, passing the id and flag under the
     * keys the injector reads, with a LoginInterceptor given to setProvider.
     */
    public static void launchWithQuery(Activity context, @NonNull String idOrNo, boolean queryByNo) {
        ARouter.getInstance()
                .build("/activity/afterSales/details/show")
                .withString("object", idOrNo)
                .withBoolean("asNo", queryByNo)
                .setProvider(new LoginInterceptor())
                .navigation(context, 1331);
    }

    /**
     * Only the change-price child view is handled; other child clicks are ignored. The dialog is
     * prefilled from the tapped item, and its confirm callback sends the entered price with that
     * item's id.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.ird_change_price) {
            DetailsBean bean = (DetailsBean) baseQuickAdapter.getItem(position);
            // BaseQuickAdapter.getItem returns null for an out-of-range position, so a stale
            // position opens nothing.
            if (bean == null) return;
            ModifyUnitPriceDialog dialog = new ModifyUnitPriceDialog(this);
            dialog.setProductName(bean.getProductName());
            dialog.setProductSpec(bean.getProductSpec());
            dialog.setProductPrice(bean.getProductPrice());
            dialog.setOnConfirmListener(price -> onPriceConfirmed(bean, price));
            dialog.show();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onPriceConfirmed(DetailsBean detailsBean, String price) {
        updateProductPrice(price, detailsBean.getId());
    }

    /**
     * Runs before any record exists, so the adapter starts with no data and refreshView later
     * swaps in the real list. The head bar and footer stay attached for the whole activity and are
     * refilled on each load, not recreated.
     */
    private void initViews() {
        mHeaderBar.setLeftBtnClick(this::onBackClick);
        adapter = new DetailsAdapter(record == null ? null : record.getDetailList());
        listView.addItemDecoration(new SimpleHorizontalDecoration(Color.WHITE, DensityUtils.dp2px(5)));
        listView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        headBar = new DetailsShowHeadBar(this);
        adapter.addHeaderView(headBar);
        // listView is passed only for layout params with attachToRoot false, because the adapter
        // adds the footer itself.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_refund_detail_footer, listView, false);
        adapter.addFooterView(footerView);
    }

    /**
     * Returns quietly until a record exists. isShipper is computed first because the adapter, head
     * bar and action view all read it.
     */
    private void refreshView() {
        if (record == null) return;
        // Example: purchaser id "1024" and shipper id 1024 give "1024".equals("1024"), so
        // isShipper is true. Any other id makes this user a non-shipper.
        isShipper = UserSession.getPurchaserId().equals(String.valueOf(record.getShipperID()));
        mHeaderBar.setHeaderTitle(AfterSalesTexts.refundTypeText(record.getRefundBillType()) + "详情");
        adapter.setRefundBillType(record.getRefundBillType());
        // Prices are editable only when the record allows modification and this user is the
        // shipper.
        adapter.setModifiable(record.canModify() && isShipper);
        adapter.setNewData(record.getDetailList());
        headBar.bindRecord(record, isShipper);
        fillFooter(footerView);
        mActionsView.showActions(record.getButtonList(), isShipper);
    }

    /**
     * Needs a non-null record. Optional groups are only switched to visible here, so a group whose
     * condition fails keeps whatever visibility it already has.
     */
    private void fillFooter(View footerView) {
        TextView refundTypeTxt = footerView.findViewById(R.id.rdf_refund_type);
        // billSource 1 picks the first label; any other value picks the second.
        refundTypeTxt.setText(record.getBillSource() == 1 ? "快速退款" : "自由退款");
        TextView refundHowTxt = footerView.findViewById(R.id.rdf_type);
        refundHowTxt.setText(AfterSalesTexts.refundTypeText(record.getRefundBillType()));
        String reasonStr = record.getRefundReasonDesc();
        if (!TextUtils.isEmpty(reasonStr)) {
            View reasonGroup = footerView.findViewById(R.id.rdf_refund_reason_group);
            reasonGroup.setVisibility(View.VISIBLE);
            TextView reasonTxt = footerView.findViewById(R.id.rdf_refund_reason);
            reasonTxt.setText(reasonStr);
        }
        // The amount group shows for every refund type except 5. The price-difference group below
        // shows only for type 2.
        if (record.getRefundBillType() != 5) {
            View amountGroup = footerView.findViewById(R.id.rdf_refund_amount_group);
            amountGroup.setVisibility(View.VISIBLE);
            TextView amountTxt = footerView.findViewById(R.id.rdf_refund_amount);
            amountTxt.setText("¥" + CollectionUtils.formatMoney(record.getTotalAmount()));
        }
        if (record.getRefundBillType() == 2) {
            View diffPriceGroup = footerView.findViewById(R.id.rdf_diff_price_group);
            diffPriceGroup.setVisibility(View.VISIBLE);
            TextView priceDiffTxt = footerView.findViewById(R.id.rdf_diff_price);
            priceDiffTxt.setText("¥" + CollectionUtils.formatMoney(record.getPriceDifferences()));
        }

        TextView applyTimeTxt = footerView.findViewById(R.id.rdf_create_time);
        // The create time is turned into a string before DateUtils formats it.
        applyTimeTxt.setText(DateUtils.formatDateTime(String.valueOf(record.getRefundBillCreateTime())));

        TextView subBillNoTxt = footerView.findViewById(R.id.rdf_related_bill_number);
        subBillNoTxt.setText(record.getSubBillNo());

        // The related-bill link is wired for every record, whatever its billSource, and opens the
        // order detail for the sub-bill id.
        footerView.findViewById(R.id.rdf_view_related_bill).setOnClickListener(this::openSubBill);

        if (record.getBillSource() == 1) {
            View subBillGroup = footerView.findViewById(R.id.rdf_related_bill_group);
            subBillGroup.setVisibility(View.VISIBLE);
            TextView subBillAmountTxt = footerView.findViewById(R.id.rdf_related_bill_amount);
            subBillAmountTxt.setText("¥" + CollectionUtils.formatMoney(record.getSubBillInspectionAmount()));
        }

        String payTypeText = OrderStatusText.getPayTypeName(record.getPayType());
        String payMethodText = OrderStatusText.getPayMethodName(record.getPaymentWay());
        // Shown only for billSource 1 with a non-empty pay type name. Example: type "A" with
        // method "B" gives "A（B）", and an empty method gives just "A".
        if (!TextUtils.isEmpty(payTypeText) && record.getBillSource() == 1) {
            View payMethodGroup = footerView.findViewById(R.id.rdf_pay_method_group);
            payMethodGroup.setVisibility(View.VISIBLE);
            TextView payMethodTxt = footerView.findViewById(R.id.rdf_pay_method);
            payMethodTxt.setText(payMethodText.length() > 0 ? payTypeText + "（" + payMethodText + "）" : payTypeText);
        }

        String refundIdStr = record.getRefundBillNo();
        if (!TextUtils.isEmpty(refundIdStr)) {
            View refundIdGroup = footerView.findViewById(R.id.rdf_refund_id_group);
            refundIdGroup.setVisibility(View.VISIBLE);
            TextView refundIdTxt = footerView.findViewById(R.id.rdf_refund_id);
            refundIdTxt.setText(refundIdStr);
        }

        // Salesman details need both a sale info object and billSource 1.
        if (record.getSaleInfoVo() != null && record.getBillSource() == 1) {
            View saleGroup = footerView.findViewById(R.id.rdf_sale_group);
            saleGroup.setVisibility(View.VISIBLE);
            TextView nameTxt = footerView.findViewById(R.id.rdf_sale_name);
            nameTxt.setText(record.getSaleInfoVo().getSalesmanName());
            TextView phoneTxt = footerView.findViewById(R.id.rdf_sale_phone);
            phoneTxt.setText(PhoneUtils.formatPhone(record.getSaleInfoVo().getSalesmanPhone()));
        }
    }

    /**
     * Shippers skip the request, so groupPhone stays null for them and contactShipper does
     * nothing.
     */
    private void loadGroupInfo() {
        if (!isShipper) {
            presenter.getGroupInfo(record.getGroupID());
        }
    }

    private void initPresenter() {
        // The presenter flag is true only when the application's return target is
        // AFTER_SALES_CHECK_LIST. The presenter passes it on as the first argument of
        // queryRefundDetail.
        boolean isCSCheck = ((MyApplication) getApplication()).getReturnTarget() == ReturnTarget.AFTER_SALES_CHECK_LIST;
        presenter = DetailsShowPresenterImpl.create(isCSCheck);
        presenter.attachView(this);
        presenter.loadRefundDetail(idOrNo, queryByNo);
    }

    private void updateProductPrice(String price, String detailId) {
        // Sends the new price with the detail id and the record id. Success reloads the record
        // through onDataChanged.
        presenter.updateProductPrice(price, detailId, record.getId());
    }

    /**
     * The dialog is dismissed for either button. Only button 1 submits the rejection, with the
     * typed text as the remark.
     */
    private void onRejectConfirmed(RejectDialog dialog, int btn) {
        dialog.dismiss();
        if (btn == 1) {
            rejectRefund(dialog.getContent());
        }
    }

    /**
     * Operation 5 with no tag, and the reason travels as the remark. Every operation sender here
     * passes the record's id, status and type as currently shown.
     */
    private void rejectRefund(String reason) {
        presenter.submitRefundOperation(5, null, record.getId(), record.getRefundBillStatus(), record.getRefundBillType(), reason);
    }

    /**
     * The audit window's first string goes in as the tag and the second as the remark.
     */
    private void auditRefund(String reason, String remark) {
        presenter.submitRefundOperation(1, reason, record.getId(), record.getRefundBillStatus(), record.getRefundBillType(), remark);
    }

    private void closeRefund(String reason) {
        presenter.submitRefundOperation(7, null, record.getId(), record.getRefundBillStatus(), record.getRefundBillType(), reason);
    }

    /**
     * Same flow as onRejectConfirmed, but it submits operation 7.
     */
    private void onCloseConfirmed(RejectDialog dialog, int btn) {
        dialog.dismiss();
        if (btn == 1) {
            closeRefund(dialog.getContent());
        }
    }

    public void cancelRefund() {
        presenter.submitRefundOperation(6, null, record.getId(), record.getRefundBillStatus(), record.getRefundBillType(), null);
    }

    /**
     * Only refund types 3 and 4 can reapply. Type 3 opens the operation screen at step 1 and type
     * 4 at step 2, both with params built from the record. Any other type returns without
     * navigating.
     */
    public void reapply() {
        int stepTo = -1;
        OperationParam params;
        if (record.getRefundBillType() == 3) {
            stepTo = 1;
            params = OperationParam.initFromAfterSalesOrderResp(record);
        } else if (record.getRefundBillType() == 4) {
            stepTo = 2;
            params = OperationParam.initFromAfterSalesOrderResp(record);
        } else return;
        OperationActivity.start(params, stepTo);
    }

    /**
     * Dials only after group info has supplied a non-empty phone; otherwise the tap does nothing.
     */
    public void contactShipper() {
        if (!TextUtils.isEmpty(groupPhone)) {
            DensityUtils.callPhone(groupPhone);
        }
    }

    public void showRejectDialog() {
        RejectDialog.Builder builder = RejectDialog.newBuilder(this);
        builder.setButtons(this::onRejectConfirmed, "容我再想想", "确认驳回");
        builder.setHint("可输入驳回理由，选填");
        builder.setMaxEms(50);
        builder.build().show();
    }

    /**
     * The window may edit only when the record allows modification and the sub-bill id parses to
     * 0. Its audit callback goes to auditRefund.
     */
    public void showAuditWindow(String id) {
        AfterSalesAuditWindow window = AfterSalesAuditWindow.newInstance(this);
        window.setRefundId(id);
        window.setModifiable(record.canModify() && CollectionUtils.parseNumber(record.getSubBillID()) == 0);
        window.setOnAuditListener(this::auditRefund);
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void openFinance() {
        presenter.submitRefundOperation(4, null, record.getId(), record.getRefundBillStatus(), record.getRefundBillType(), null);
    }

    public void close() {
        RejectDialog.Builder builder = RejectDialog.newBuilder(this);
        builder.setTitle("您确定要关闭退款么？");
        builder.setTip("关闭后钱款将不再退还采购商");
        builder.setHint("备注信息");
        builder.setMaxEms(50);
        builder.setButtons(this::onCloseConfirmed, "容我再想想", "确认关闭");
        builder.build().show();
    }

    @OnClick({R.id.after_sales_actions_contact, R.id.after_sales_actions_cancel, R.id.after_sales_actions_reject,
            R.id.after_sales_actions_customer_service, R.id.after_sales_actions_finance,
            R.id.after_sales_actions_reapply, R.id.after_sales_actions_close})
    public void onActionClick(View view) {
        // Buttons can be tapped before the first load completes. Every handler below reads record,
        // so the tap is ignored until a record exists.
        if (record == null) return;
        switch (view.getId()) {
            case R.id.after_sales_actions_contact:
                contactShipper();
                break;
            case R.id.after_sales_actions_customer_service:
                showAuditWindow(record.getId());
                break;
            case R.id.after_sales_actions_finance:
                openFinance();
                break;
            case R.id.after_sales_actions_reject:
                showRejectDialog();
                break;
            case R.id.after_sales_actions_cancel:
                cancelRefund();
                break;
            case R.id.after_sales_actions_close:
                close();
                break;
            case R.id.after_sales_actions_reapply:
                reapply();
                break;
        }
    }

    @Override
    public void showGroupInfo(GroupInfoResp groupInfoResp) {
        // Stores the phone for contactShipper; onRecordLoaded checks this field so the fetch is
        // not repeated.
        groupPhone = groupInfoResp.getGroupPhone();
    }

    @Override
    public void onDataChanged() {
        // Called by the presenter after any successful operation or price change. It reloads with
        // the original idOrNo and queryByNo, so the screen redraws through onRecordLoaded.
        presenter.loadRefundDetail(idOrNo, queryByNo);
    }

    private void openSubBill(View v) {
        OrderDetailActivity.startWithActivity(this, record.getSubBillID(), "1");
    }

    @Override
    public void onRecordLoaded(OrderListResp.RecordsBean recordsBean) {
        this.record = recordsBean;
        refreshView();
        if (groupPhone == null) loadGroupInfo();
    }

    @Override
    public void onBackPressed() {
        // Hands the latest record back to the caller under "parcelable" with RESULT_OK. If nothing
        // has loaded, no result is set before finishing.
        if (record != null) {
            Intent result = new Intent();
            result.putExtra("parcelable", record);
            setResult(RESULT_OK, result);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. The layout must exist before ButterKnife binds, and injection must
        // fill idOrNo before initPresenter loads it. initViews must also create the adapter, head
        // bar and footer before any load result reaches refreshView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_details_show);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        initViews();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
