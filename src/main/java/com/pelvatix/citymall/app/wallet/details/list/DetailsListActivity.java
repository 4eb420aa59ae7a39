/*
 * Shows the wallet records of one settle unit in a pull-to-refresh list, narrowed by an optional
 * date range. The presenter does the loading: start, refresh and loadMore ask it for data, and it
 * reads the settle unit id and range back through the DetailsListView getters. It then pushes the
 * rows into showRecords and ends every load with hideLoading. Tapping a record opens the detail
 * screen with that record as a parcelable, and the header's right button starts the e-mail export.
 */
package com.pelvatix.citymall.app.wallet.details.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.wallet.DetailsRecordWrapper;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.ExportDialog;
import com.pelvatix.citymall.wigdet.ExportDialogHelper;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.daterange.DateRangePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Date;
import java.util.List;

/**
 * 钱包明细: the records of a settle unit (the "object" extra) grouped by month, filtered by a date
 * range, and exported to e-mail from the header.
 */
@Route(path = "/activity/wallet/details/list")
public class DetailsListActivity extends BaseLoadActivity implements DetailsListView {

    @BindView(R.id.wdl_refresh)
    SmartRefreshLayout wdlRefresh;
    @BindView(R.id.wdl_list)
    RecyclerView wdlList;
    @BindView(R.id.wdl_header)
    HeaderBar mHeaderBar;
    @BindView(R.id.wdl_empty)
    EmptyView mEmptyView;
    @BindView(R.id.wdl_filter)
    ImageView wdlFilter;

    /**
     * Filled by ARouter in onCreate, and read back by the presenter through getSettleUnitId.
     */
    @Autowired(name = "object")
    String settleUnitId;

    private Unbinder unbinder;
    private DetailsListPresenter presenter;
    private DetailsListAdapter adapter;
    private DateRangePicker datePicker;
    /**
     * Both dates are null until a range is picked and are only ever set together in
     * onDateRangeSelected.
     */
    private Date beginDate;
    private Date endDate;
    /**
     * Rows shown before the last load, so a load that adds nothing ends the loading of more.
     */
    private int lastCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection must come before presenter.start, because the presenter asks for
        // settleUnitId.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_wallet_details_list);
        // The views only exist after this bind, so every listener below must be set after it.
        unbinder = ButterKnife.bind(this);
        presenter = DetailsListPresenterImpl.newInstance();
        presenter.attachView(this);

        // The export starts with no e-mail; if the server finds none bound, showExportEmptyError
        // asks for one and sends the export again.
        mHeaderBar.setRightBtnClick(v -> presenter.exportToEmail(null));
        wdlList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DetailsListAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            DetailsRecordWrapper item = (DetailsRecordWrapper) adapter.getItem(position);
            // Month header rows carry no record and ignore taps; record rows pass item.t, which
            // the detail screen reads under "parcelable".
            if (!item.isHeader) {
                RouterUtils.navigateWithParcelable("/activity/wallet/details/show", item.t);
            }
        });
        wdlList.setAdapter(adapter);
        wdlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
        // The first load starts only after the adapter and listeners are in place, so its result
        // has somewhere to go.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.wdl_filter)
    void filter() {
        // The picker is built once and reused, so its window and listener are set up a single
        // time.
        if (datePicker == null) {
            datePicker = new DateRangePicker(this);
            datePicker.initWindow();
            datePicker.setOnRangeSelectListener(this::onDateRangeSelected);
        }
        // This preselects the current range; on the first open both dates are null.
        datePicker.setSelectRange(beginDate, endDate);
        datePicker.showAsDropDown(mHeaderBar);
    }

    private void onDateRangeSelected(Date start, Date end) {
        beginDate = start;
        endDate = end;
        // A new range restarts loading from the first page, and the presenter reads the dates back
        // through the getters.
        presenter.start();
    }

    /**
     * Every load hands over all records gathered since the first page, so the list is replaced
     * each time.
     */
    @Override
    public void showRecords(List<DetailsRecordWrapper> recordGroups, boolean toRefresh) {
        adapter.setNewData(recordGroups);
        int count = 0;
        // Only record rows are counted, so month headers never keep load-more on or hide the empty
        // view.
        for (DetailsRecordWrapper item : recordGroups) {
            if (!item.isHeader) {
                count++;
            }
        }
        // A refresh always allows more pages. After it, if a load-more goes from 20 rows to 35,
        // loading stays on; if the next one still gives 35, then 35 > 35 is false and loading more
        // turns off.
        wdlRefresh.setEnableLoadMore(toRefresh || count > lastCount);
        lastCount = count;
        // An empty range or settle unit shows the empty view with its tip instead of a blank list.
        mEmptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        if (count == 0) {
            mEmptyView.setTipsTitle("暂无明细记录");
        }
    }

    @Override
    public boolean isDateRangeSet() {
        // Both ends are needed before the range counts as set.
        return beginDate != null && endDate != null;
    }

    @Override
    public Date getBeginDate() {
        return beginDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    /**
     * A chosen range is shown as one header over all its records.
     */
    @Override
    public boolean isSummaryHeaderShown() {
        // Only the start date is checked, because the picker handler always sets both dates at
        // once.
        return beginDate != null;
    }

    @Override
    public String getSettleUnitId() {
        return settleUnitId;
    }

    @Override
    public void showExportSuccess(String email) {
        ExportDialog.builder(this)
                .setImageRes(R.drawable.ic_dialog_state_success)
                .setCancelable(false)
                .setTitle("导出成功")
                .setMessage("已发送至邮箱\n" + email)
                .setOneButton((dialog, which) -> dialog.dismiss(), "我知道了")
                .create()
                .show();
    }

    @Override
    public void showToast3(String text) {
        showToast(text);
    }

    /**
     * The server answers so when the account has no e-mail bound: one is asked for and the export
     * is sent again with it.
     */
    @Override
    public void showExportEmptyError() {
        // The entered e-mail goes straight to exportToEmail, so the export runs again with it.
        ExportDialogHelper.showEmailBindDialog(this, presenter::exportToEmail);
    }

    @Override
    public void hideLoading() {
        // Both spinners are stopped whichever load ran, so neither a refresh nor a load-more stays
        // spinning after a failure.
        super.hideLoading();
        wdlRefresh.finishRefresh();
        wdlRefresh.finishLoadMore();
    }
}
