/*
 * Lists the user's inspection records filtered by a date range, with pull-to-refresh, paged
 * loading, an upload entry in the header bar and tap-through to the detail screen. startDate and
 * endDate hold the filter as yyyyMMdd strings and reach the presenter through getKeyword and
 * getStatus. The presenter's page counter, read through getPageSize, decides whether showList
 * replaces or appends rows. The range starts as today, and a completed or cleared range or a
 * successful upload reloads from page one.
 */
package com.pelvatix.citymall.app.order.inspection.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.billmanage.widget.BillDateRangeDialog;
import com.pelvatix.citymall.app.order.t.InspectionListView;
import com.pelvatix.citymall.app.order.inspection.detail.InspectionDetailActivity;
import com.pelvatix.citymall.app.order.inspection.upload.InspectionUploadActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.order.inspection.InspectionListItem;
import com.pelvatix.citymall.bean.order.inspection.InspectionListResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.daterange.DateRangePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.DateUtils;

import java.util.Calendar;

@Route(path = "/activity/inspection/list")
public class InspectionListActivity extends BaseLoadActivity implements
        InspectionListView {

    public static void start() {
        RouterUtils.navigate("/activity/inspection/list");
    }

    @BindView(R.id.header_bar)
    HeaderBar mHeaderBar;
    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private com.pelvatix.citymall.app.order.t.InspectionListPresenter presenter;
    private InspectItemAdapter adapter;
    /**
     * Created in initDatePicker, which initViews calls, so onTimeClick relies on initViews having
     * run.
     */
    private BillDateRangeDialog dateRangePopup;
    /**
     * Filter bounds as yyyyMMdd, set to empty strings when the range is cleared.
     */
    private String startDate;
    private String endDate;

    /**
     * Builds the range popup whose listener applies the chosen range, then presets today;
     * initToday needs the popup to exist, so this order is required.
     */
    private void initDatePicker() {
        dateRangePopup = new BillDateRangeDialog(
                InspectionListActivity.this,
                new BillDateRangeDialog.DateRangeCallback() {

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public DateRangePicker.DateRangeListener getRange() {
                        return new DateRangePicker.DateRangeListener() {
                            @Override
                            public void onRangeSelected(com.haibin.calendarview.Calendar start, com.haibin.calendarview.Calendar end) {
                                // Clearing both ends removes the filter and shows the hint; with
                                // only one end picked, nothing changes and no request goes out.
                                if (end == null && start == null) {
                                    mTime.setText("");
                                    mTime.setHint("可进行日期筛选");
                                    endDate = "";
                                    startDate = "";
                                    // loadMore resets the presenter to page 1 before requesting,
                                    // so a new filter always starts from the first page.
                                    presenter.loadMore();
                                } else if (end != null && start != null) {
                                    // Converts the picker's calendars through their millisecond
                                    // values into yyyyMMdd for the request and yyyy/MM/dd for the
                                    // "start - end" label.
                                    Calendar startTime = Calendar.getInstance();
                                    Calendar endTime = Calendar.getInstance();
                                    startTime.setTimeInMillis(start.getTimeInMillis());
                                    startDate = DateUtils.format(startTime.getTime(), "yyyyMMdd");
                                    endTime.setTimeInMillis(end.getTimeInMillis());
                                    endDate = DateUtils.format(endTime.getTime(), "yyyyMMdd");
                                    presenter.loadMore();
                                    mTime.setText(
                                            DateUtils.format(startTime.getTime(), "yyyy/MM/dd")
                                                    + " - " + DateUtils.format(endTime.getTime(), "yyyy/MM/dd"));
                                }
                            }
                        };
                    }
                });

        initToday();
    }

    private void initToday() {
        Calendar today = Calendar.getInstance();
        // Picker months are 1-based while Calendar.MONTH is 0-based, hence the +1; start and end
        // are both today.
        dateRangePopup.setSelectRange(
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH),
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)
        );
        // Both bounds equal today's yyyyMMdd, so the first load covers only today.
        endDate = startDate = DateUtils.format(today.getTime(), "yyyyMMdd");

        String s = DateUtils.format(today.getTime(), "yyyy/MM/dd");
        mTime.setText(s);
    }

    private void initViews() {
        // The presenter's loadMore resets to page 1 and refresh advances one page, so pull-down
        // here calls loadMore and pull-up calls refresh.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        mHeaderBar.setRightBtnClick(this::onUploadClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new InspectItemAdapter(this, null);
        recyclerView.setAdapter(adapter);
        // Opens the detail screen with the tapped item's id as its routing extra.
        adapter.setOnItemClickListener((adapter, view, pos) -> {
            InspectionDetailActivity.open(((InspectionListItem) adapter.getItem(pos)).getId());
        });

        mTime.setOnClickListener(this::onTimeClick);

        initDatePicker();
    }

    private void onUploadClick(View view) {
        // Request code 100 is matched in onActivityResult.
        InspectionUploadActivity.launchForResult(this, 100);
    }

    private void onTimeClick(View view) {
        // Tapping the date label toggles the popup anchored below it.
        if (dateRangePopup.isShowing()) {
            dateRangePopup.dismiss();
        } else {
            dateRangePopup.showBelow(mTime);
        }
    }

    /**
     * Supplies endDate, which the presenter sends as endTime.
     */
    @Override
    public String getStatus() {
        return this.endDate;
    }

    /**
     * Supplies startDate, which the presenter sends as startTime.
     */
    @Override
    public String getKeyword() {
        return this.startDate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful upload reloads the list from page 1 under the current filter.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            presenter.loadMore();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_list);
        unbinder = ButterKnife.bind(this);
        presenter = InspectionListPresenter.newInstance();
        presenter.attachView(this);
        initViews();
        // The first load passes refreshing true and later loads pass false; it uses today's range
        // set during initViews, so initViews must come first.
        presenter.setRefreshing(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever kind of request just ended.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Called with each successful response; getPageNo returns the page size of 20, so load-more
     * stays enabled after a 20-item page and is turned off after a 7-item one.
     */
    @Override
    public void showList(InspectionListResp data) {
        // getPageSize returns the current page number, so page 1 replaces the data and later pages
        // append to it.
        if (presenter.getPageSize() == 1) {
            adapter.setNewData(data.getList());
            // Attaches the empty view only when the first page comes back empty.
            if (data.getList().size() == 0) {
                EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
                builder.setTipsTitle2("喔唷，居然是「 空 」的");
                EmptyView emptyView = builder.build();
                adapter.setEmptyView(emptyView);
            }
        } else {
            if (data.getList().size() > 0)
                adapter.addData(data.getList());
        }
        // a full page means more data may follow
        smartRefreshLayout.setEnableLoadMore(data.getList().size() >= presenter.getPageNo());

    }
}
