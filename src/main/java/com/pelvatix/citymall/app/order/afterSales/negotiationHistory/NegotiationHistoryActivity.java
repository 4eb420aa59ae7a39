/*
 * Lists the negotiation history of one after-sales record. onCreate injects the record, sets the
 * layout, binds the list, installs an empty spaced adapter and then starts the request. The
 * presenter answers through showHistory, which replaces the adapter's data.
 */
package com.pelvatix.citymall.app.order.afterSales.negotiationHistory;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.bean.order.negotiationHistory.NegotiationHistoryResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;

@Route(path = "/activity/afterSales/negotiationHistory")
public class NegotiationHistoryActivity extends BaseLoadActivity implements NegotiationHistoryView {

    /**
     * requestHistory reads this record for both request ids, so it must be injected before that
     * call.
     */
    @Autowired(name = "parcelable", required = true)
    OrderListResp.RecordsBean record;

    @BindView(R.id.anh_list) RecyclerView anhList;

    private NegotiationHistoryAdapter adapter;

    private void requestHistory() {
        // The presenter is not kept in a field; it is created, attached and used once here.
        NegotiationHistoryPresenterImpl presenter = NegotiationHistoryPresenterImpl.newInstance();
        presenter.attachView(this);
        // The record's id is sent as the refund bill id, together with its sub-bill id.
        presenter.requestNegotiationHistory(record.getId(), record.getSubBillID());
    }

    private void initRecyclerView() {
        // Items are spaced 5 dp apart, converted to pixels for the decoration.
        int itemSpace = DensityUtils.dpToPx(5);
        anhList.addItemDecoration(new SimpleHorizontalDecoration(0, itemSpace));
        // The adapter starts with no data until showHistory fills it.
        adapter = new NegotiationHistoryAdapter(null);
        anhList.setAdapter(adapter);
    }

    @Override
    public void showHistory(NegotiationHistoryResp data) {
        adapter.setNewData(data.getList());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_after_sales_negotiation_history);
        ButterKnife.bind(this);
        initRecyclerView();
        requestHistory();
    }
}
