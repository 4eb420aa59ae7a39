/*
 * Shows one tab of after-sales bills in a pull-to-refresh list and turns taps on a bill's action
 * buttons into presenter calls. A tap first stores the tapped bill in selectedRecord, and the
 * dialog, submit and refresh paths all read that field, so a tap must come before them. The
 * presenter created in onCreate is started from loadData, can read the current filter and status
 * through the getters, and reports back through onRecordsLoaded, onBillChanged, hideLoading and
 * the export callbacks. Filter changes, bill changes and export requests arrive through update as
 * an Observer.
 */
package com.pelvatix.citymall.app.order.afterSales.audit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.afterSales.common.BillListAdapter;
import com.pelvatix.citymall.app.order.afterSales.detailsShow.DetailsShowActivity;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.app.staffmanager.edit.StaffManagerEditActivity;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.widgets.order.afterSales.AfterSalesAuditWindow;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.ExportDialog;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.pelvatix.citymall.wigdet.pricemanager.RejectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AuditFragment extends BaseLazyFragment implements AfterSalesAuditPresenter, Observer {
    private BillListAdapter adapter;
    @BindView(R.id.srl_list)
    RecyclerView mListView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshView;
    private AfterSalesAuditView presenter;
    private OrderListResp.RecordsBean selectedRecord;
    Unbinder unbinder;
    private String date;
    private String keyword;
    private String shopId;
    /**
     * Status this tab is limited to, or null for no status filter; set once from the "type"
     * argument in onCreate.
     */
    private Integer type;

    public static AuditFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        AuditFragment fragment = new AuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the bill at pos before dispatching on the tapped view's id; if that entry is null
     * nothing opens, but selectedRecord is still overwritten with null.
     */
    private void onChildClick(BaseQuickAdapter adapter2, View view, int pos) {
        this.selectedRecord = this.adapter.getData().get(pos);
        if (this.selectedRecord != null) {
            switch (view.getId()) {
                case R.id.after_sales_actions_close:
                    showCloseDialog();
                    return;
                case R.id.after_sales_actions_customer_service:
                    showAuditWindow(this.selectedRecord.getId());
                    return;
                case R.id.after_sales_actions_finance:
                    submitFinance();
                    return;
                case R.id.after_sales_actions_reject:
                    showRejectDialog();
                    return;
                case R.id.asb_supplier_btn:
                    openShopCenter();
                    return;
                case R.id.asb_thumbnail_wrapper:
                    openDetails();
                    return;
                default:
                    return;
            }
        }
    }

    public void openShopCenter() {
        ShopCenterActivity.startShopCenter(this.selectedRecord.getGroupID(), this.selectedRecord.getSupplyShopID());
    }

    public void showRejectDialog() {
        RejectDialog.Builder builder = RejectDialog.newBuilder(getActivity());
        builder.setButtons((dialog, which) -> onRejectConfirmed(dialog, which), "容我再想想", "确认驳回");
        builder.setHint("可输入驳回理由，选填");
        builder.setMaxEms(200);
        builder.build().show();
    }

    public void showCloseDialog() {
        RejectDialog.Builder builder = RejectDialog.newBuilder(requireActivity());
        builder.setTitle("您确定要关闭退款么？");
        builder.setTip("关闭后钱款将不再退还采购商");
        builder.setHint("备注信息");
        builder.setMaxEms(50);
        builder.setButtons((dialog, which) -> onCloseConfirmed(dialog, which), "容我再想想", "确认关闭");
        builder.build().show();
    }

    private void onRejectConfirmed(RejectDialog dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed in either case; only button index 1 sends the typed text as the
        // reason.
        if (which == 1) {
            submitReject(dialog.getContent());
        }
    }

    private void onCloseConfirmed(RejectDialog dialog, int which) {
        dialog.dismiss();
        if (which == 1) {
            submitCancelled(dialog.getContent());
        }
    }

    public void showAuditWindow(String billId) {
        AfterSalesAuditWindow window = AfterSalesAuditWindow.create(getActivity());
        // Editing is allowed only when the bill itself permits it and it has no sub-bill ids; for
        // example, a modifiable bill with two sub-bills opens read-only.
        window.setCanModify(this.selectedRecord.canModify() && CollectionUtils.size(this.selectedRecord.getSubBillID()) == 0);
        window.setBillId(billId);
        // Submitting the window sends the chosen helper id and remark through submitAudit for the
        // bill still held in selectedRecord.
        window.setOnSubmitListener((helperId, remark) -> submitAudit(helperId, remark));
        window.showAtLocation(getView(), 17, 0, 0);
    }

    public void openDetails() {
        DetailsShowActivity.launch(getActivity(), this.selectedRecord.getId());
    }

    private void submitCancelled(String message) {
        // Each submit method passes its own fixed action code with the selected bill's id, refund
        // status and refund type; only submitAudit supplies a helper id, and submitFinance sends
        // no message.
        this.presenter.doAction(7, this.selectedRecord.getId(), this.selectedRecord.getRefundBillStatus(), this.selectedRecord.getRefundBillType(), null, message);
    }

    private void submitReject(String message) {
        this.presenter.doAction(5, this.selectedRecord.getId(), this.selectedRecord.getRefundBillStatus(), this.selectedRecord.getRefundBillType(), null, message);
    }

    private void submitAudit(String helperId, String remark) {
        this.presenter.doAction(1, this.selectedRecord.getId(), this.selectedRecord.getRefundBillStatus(), this.selectedRecord.getRefundBillType(), helperId, remark);
    }

    public void submitFinance() {
        this.presenter.doAction(4, this.selectedRecord.getId(), this.selectedRecord.getRefundBillStatus(), this.selectedRecord.getRefundBillType(), null, null);
    }

    void submitExport(String email) {
        // Exports with the current filter and this tab's status; email is null when triggered from
        // update and is the address typed into the bind dialog otherwise.
        this.presenter.export(email, this.shopId, this.type, this.date, this.keyword);
    }

    /**
     * Keeps the list consistent with the tab's status after a bill changes. For example, on a tab
     * with type 2, a bill whose new status is 2 is replaced in place and one now at status 3 is
     * removed. If it was the only row, the list is reset through onRecordsLoaded so the empty view
     * appears.
     */
    private void refreshItem(OrderListResp.RecordsBean newRecord) {
        Integer num = this.type;
        if (num == null || num.intValue() == newRecord.getRefundBillStatus()) {
            this.adapter.replaceBill(this.selectedRecord, newRecord);
        } else if (this.adapter.getData().size() > 1) {
            this.adapter.removeBill(this.selectedRecord);
        } else {
            onRecordsLoaded(null, false);
        }
    }

    private void initListeners() {
        // Pull-down and pull-up both go to the presenter; the spinners are stopped in hideLoading.
        this.mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                AuditFragment.this.presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                AuditFragment.this.presenter.refresh();
            }
        });
        this.adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onChildClick(baseQuickAdapter, view, position));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = BillListPresenter.newInstance();
        this.presenter.attachView(this);
        if (getArguments() != null) {
            // 0 means no status filter
            int value = getArguments().getInt("type");
            // For example, newInstance(3) gives type 3, while newInstance(0) leaves type null,
            // which refreshItem treats as matching every status.
            this.type = value == 0 ? null : Integer.valueOf(value);
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached while mListView is still bound, because unbind below nulls that
        // field; calling unbind first would make setAdapter throw a NullPointerException.
        this.adapter = null;
        this.mListView.setAdapter(null);
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_simple_refresh_list, container, false);
        this.unbinder = ButterKnife.bind(this, contentView);
        this.adapter = new BillListAdapter(null, true);
        this.mListView.addItemDecoration(new SimpleHorizontalDecoration(0, DensityUtils.dpToPx(5)));
        this.mListView.setAdapter(this.adapter);
        initListeners();
        return contentView;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both are finished because the same hideLoading ends either a refresh or a load-more, and
        // the fragment does not track which one is running.
        this.mRefreshView.finishRefresh();
        this.mRefreshView.finishLoadMore();
    }

    @Override
    public void update(Observable o, Object arg) {
        // filter changed: reload with the new conditions
        if (arg instanceof AuditFilter) {
            AuditFilter filter = (AuditFilter) arg;
            this.shopId = filter.getShopId();
            this.date = filter.getDate();
            this.keyword = filter.getKeyword();
            // The fields are set before the forced load, so the getters below already return the
            // new conditions when it runs.
            setForceLoad(true);
            tryLazyLoad();
        }
        // a bill changed: update the visible list in place, otherwise reload later
        if (arg instanceof OrderListResp.RecordsBean) {
            // A hidden tab, or one where no bill was tapped, cannot match the change to a row, so
            // it is only marked to reload next time.
            if (!isVisibleToUser() || this.selectedRecord == null) {
                setForceLoad(true);
            } else {
                refreshItem((OrderListResp.RecordsBean) arg);
            }
        }
        // Every observing tab receives the request, but only the visible one exports, and it
        // passes a null email.
        if (arg instanceof String && "export".equals(arg) && isVisibleToUser()) {
            submitExport(null);
        }
    }

    @Override
    public String getKeyword() {
        return this.keyword;
    }

    @Override
    public String getShopId() {
        return this.shopId;
    }

    @Override
    public String getDate() {
        return this.date;
    }

    @Override
    public void refresh() {
        // Reloads the bill last tapped in the list, so a row must have been tapped first.
        this.presenter.reloadBill(this.selectedRecord.getId());
    }

    @Override
    public Integer getRefundStatus() {
        return this.type;
    }

    @Override
    public void onBillChanged(OrderListResp.RecordsBean bill) {
        // The change is forwarded only when hosted by AuditActivity; under any other activity it
        // is dropped.
        if (getActivity() instanceof AuditActivity) {
            ((AuditActivity) getActivity()).notifyBillChanged(bill);
        }
    }

    @Override
    public void onRecordsLoaded(List<OrderListResp.RecordsBean> data, boolean append) {
        // A load-more page is added after the rows already shown and never installs the empty
        // view.
        if (append) {
            this.adapter.addData(data);
            return;
        }
        // The empty view is built only once per adapter, the first time a non-appended load is
        // empty, and later loads reuse it.
        if (CollectionUtils.isEmpty(data) && this.adapter.getEmptyView() == null) {
            BillListAdapter billListAdapter = this.adapter;
            EmptyView.EmptyViewBuilder builder = EmptyView.builder(getActivity());
            builder.setTips2("咿，这里什么都没有哦");
            billListAdapter.setEmptyView(builder.build());
        }
        this.adapter.setNewData(data);
    }

    @Override
    public void exportSuccess(String email) {
        ExportDialog.Builder builder = ExportDialog.builder(getActivity());
        builder.setImageRes(R.drawable.ic_dialog_state_success);
        builder.setCancelable(false);
        builder.setTitle("导出成功");
        builder.setMessage("已发送至邮箱\n" + email);
        builder.setOneButton((dialog, which) -> dialog.dismiss(), "我知道了");
        builder.create().show();
    }

    @Override
    public void exportFailure(String message) {
        ExportDialog.Builder builder = ExportDialog.builder(getActivity());
        builder.setImageRes(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setTitle("导出失败");
        builder.setMessage(message);
        builder.setOneButton((dialog, which) -> dialog.dismiss(), "稍后再试");
        builder.create().show();
    }

    @Override
    public void bindEmail() {
        ExportDialog.Builder builder = ExportDialog.builder(getActivity());
        builder.setImageRes(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setTitle("您还没绑定邮箱");
        builder.setTwoButtons((dialog, which) -> checkEmailAndExport(dialog, which), "让我想想", "绑定并导出");
        builder.create().show();
    }

    @Override
    protected void loadData() {
        this.presenter.start();
    }

    /**
     * Only button 1 checks the email: an empty or malformed address shows a toast and returns
     * before dismiss, so the dialog stays open for another try. A valid address exports and then
     * closes the dialog, and any other button just closes it.
     */
    private void checkEmailAndExport(ExportDialog dialog, int which) {
        if (which == 1) {
            String email = dialog.getInputText();
            if (TextUtils.isEmpty(email)) {
                showToast("邮箱不能为空");
                return;
            }
            if (!StaffManagerEditActivity.isValidEmail(email)) {
                showToast("邮箱格式不正确");
                return;
            }
            submitExport(email);
        }
        dialog.dismiss();
    }
}
