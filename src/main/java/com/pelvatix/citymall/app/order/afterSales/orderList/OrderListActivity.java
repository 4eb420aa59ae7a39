/*
 * Lists after-sales refund records and routes item taps to details, cancel, re-apply or the
 * supplier shop. Records either come fixed from the caller through the "parcelable" route extra
 * and are shown without refresh or paging, or are paged in by OrderListPresenterImpl through
 * showRecords. Each tap stores its record in selectedRecord, and later replies (reloadRecord,
 * updateRecord, the result for request 1331) replace that same record in the adapter, so they rely
 * on it still being set.
 */
package com.pelvatix.citymall.app.order.afterSales.orderList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.afterSales.common.BillListAdapter;
import com.pelvatix.citymall.app.order.afterSales.detailsShow.DetailsShowActivity;
import com.pelvatix.citymall.app.order.afterSales.operation.OperationActivity;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.app.submit.ReturnTarget;
import com.pelvatix.citymall.app.submit.ReturnTargetProvider;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.order.afterSales.OperationParam;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/activity/afterSales/order/list", extras = 1)
public class OrderListActivity extends BaseLoadActivity implements OrderListView, ReturnTargetProvider {

    /**
     * Non-null only when the caller passed records; it decides between the fixed and the paged
     * mode.
     */
    @Autowired(name = "parcelable")
    OrderListResp orderListResp;

    private OrderListPresenter presenter;
    private BillListAdapter adapter;
    private OrderListResp.RecordsBean selectedRecord;
    private Unbinder unbinder;
    @BindView(R.id.sol_refresh_view)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.sol_list)
    RecyclerView mListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_order_list);
        // Injection must come before initList and initListeners, which read orderListResp to
        // choose the mode.
        ARouter.getInstance().inject(this);
        // Binding needs the content view set above and must precede initList, which uses
        // mListView.
        unbinder = ButterKnife.bind(this);
        initList();
        initListeners();
        presenter = OrderListPresenterImpl.create();
        presenter.attachView(this);
        // Only the paged mode loads from the server; fixed records get pure scroll mode, which
        // turns off pull-to-refresh and load-more.
        if (orderListResp == null) {
            presenter.start();
        } else {
            mRefreshLayout.setEnablePureScrollMode(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, so no view access may follow destroy.
        unbinder.unbind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with reload=true refetches only the selected record, not the whole list.
        boolean reload = intent.getBooleanExtra("reload", false);
        if (reload) {
            reloadRecord();
        }
    }

    private void initListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Records handed in through the intent are shown as they are, without paging
        if (orderListResp != null) {
            return;
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

        });
    }

    private void initList() {
        mListView.addItemDecoration(new SimpleHorizontalDecoration(0, DensityUtils.dip2px(5)));
        // In the paged mode the adapter starts without data, so the empty view shows until
        // showRecords fills it.
        List<OrderListResp.RecordsBean> records = orderListResp != null ? orderListResp.getRecords() : null;
        adapter = new BillListAdapter(records);
        EmptyView.EmptyViewBuilder emptyViewBuilder = EmptyView.builder(this);
        emptyViewBuilder.setTips2("咿，这里什么都没有哦");
        adapter.setEmptyView(emptyViewBuilder.build());
        mListView.setAdapter(adapter);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Kept in a field because cancel, reload and the activity result act on it after
        // asynchronous work; a null item ends the tap.
        selectedRecord = (OrderListResp.RecordsBean) adapter.getItem(position);
        if (selectedRecord == null) {
            return;
        }
        // The thumbnail and the details button both open details; other ids are ignored.
        switch (view.getId()) {
            case R.id.asb_thumbnail_wrapper:
            case R.id.after_sales_actions_details:
                openDetails();
                break;
            case R.id.after_sales_actions_cancel:
                cancelRefund();
                break;
            case R.id.after_sales_actions_reapply:
                reapplyRefund();
                break;
            case R.id.asb_supplier_btn:
                openSupplierShop();
                break;
            default:
                break;
        }
    }

    @Override
    public void reloadRecord() {
        // Asks the presenter for a fresh copy of the selected record; the reply arrives in
        // updateRecord.
        presenter.fetchRecord(selectedRecord.getId());
    }

    @Override
    public void showRecords(List<OrderListResp.RecordsBean> records, boolean appendMode) {
        // appendMode is true for page 2 and later, so page 1 replaces the list and later pages
        // extend it.
        if (!appendMode) {
            adapter.setNewData(records);
        } else {
            adapter.addData(records);
        }
    }

    @Override
    public void hideLoading() {
        // Closes both the refresh and the load-more indicators along with the base loader.
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void cancelRefund() {
        presenter.cancelRefund(selectedRecord);
    }

    public void reapplyRefund() {
        int operationType;
        OperationParam param;
        // Bill type 3 re-applies as operation type 1 and type 4 as type 2, both with params built
        // from the record; any other type does nothing.
        if (selectedRecord.getRefundBillType() == 3) {
            param = OperationParam.initFromAfterSalesOrderResp(selectedRecord);
            operationType = 1;
        } else if (selectedRecord.getRefundBillType() == 4) {
            param = OperationParam.initFromAfterSalesOrderResp(selectedRecord);
            operationType = 2;
        } else {
            return;
        }
        OperationActivity.start(param, operationType);
    }

    public void openDetails() {
        DetailsShowActivity.launch(this, this.selectedRecord.getId());
    }

    public void openSupplierShop() {
        ShopCenterActivity.startShopCenter(selectedRecord.getGroupID(), selectedRecord.getSupplyShopID());
    }

    @Override
    public void updateRecord(OrderListResp.RecordsBean record) {
        // Swaps out the stored selected record itself rather than looking the record up by id.
        adapter.replaceBill(selectedRecord, record);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1331 with RESULT_OK and data carries an updated record under the
        // "parcelable" extra; it replaces the selected record.
        if (requestCode == 1331
                && resultCode == Activity.RESULT_OK && data != null) {
            OrderListResp.RecordsBean record = data.getParcelableExtra("parcelable");
            adapter.replaceBill(this.selectedRecord, record);
        }
    }

    @Override
    public ReturnTarget getReturnTarget() {
        // Reports this screen as AFTER_SALES_LIST to anything that asks a ReturnTargetProvider.
        return ReturnTarget.AFTER_SALES_LIST;
    }

}
