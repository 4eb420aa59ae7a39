/*
 * Shows a paged, pull-to-refresh list of bills with a money total, filtered by date range,
 * settlement status, supplier group and shop, and exports them by email. All filters write into
 * one shared BillListReq. Each filter popup's confirm callback updates its label, edits that
 * request and asks the presenter to refresh, and the presenter answers through the BillListView
 * callbacks such as showBills, showShops and showExportResult. onCreate must bind views and attach
 * the presenter before initViews runs. initViews sets the default one-month range and status,
 * builds the status and date filters, asks for suppliers and shops, and runs the first query. The
 * supplier and shop popups exist only after their presenter callbacks arrive, so toggling and
 * dismissing them checks for null first.
 */
package com.pelvatix.citymall.app.billmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.billmanage.adapter.BillListAdapter;
import com.pelvatix.citymall.app.billmanage.widget.BillDateRangeDialog;
import com.pelvatix.citymall.app.billmanage.subviews.BillInfoActivity;
import com.pelvatix.citymall.app.staffmanager.edit.StaffManagerEditActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;
import com.pelvatix.citymall.bean.bill.BillListReq;
import com.pelvatix.citymall.bean.bill.BillListResp;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.event.RefreshBill;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.ExportDialog;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.HeaderMenuPopup;
import com.pelvatix.citymall.wigdet.SupplierCallbackDefaults;
import com.pelvatix.citymall.wigdet.SupplierSelectWindow;
import com.pelvatix.citymall.wigdet.daterange.DateRangePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 对账单页面
 *
 */
@Route(path = "/activity/mine/bill/", extras = 1)
public class BillListActivity extends BaseLoadActivity implements BillListView {
    /**
     * Created and attached in onCreate before initViews; filter, refresh, paging and export
     * requests all go through it.
     */
    private BillListPresenter presenter;
    private Unbinder unbinder;
    /**
     * One request object is shared by all filters, paging and export, and each filter edits only
     * its own fields. Every refresh therefore carries all active filters at once.
     */
    private BillListReq billListReq = new BillListReq();
    /**
     * Starts with no data; showBills later fills or appends to it.
     */
    private BillListAdapter billListAdapter = new BillListAdapter(null, 1);
    private EmptyView emptyView;
    /**
     * Built on the first tap of the header's right button and reused after that.
     */
    private HeaderMenuPopup exportMenu;
    /**
     * Remembers which export item was chosen, so that handleEmailInput repeats the same kind of
     * export once an email is entered.
     */
    private boolean detailExport;

    /**
     * Null until showSupplyers runs, and rebuilt on each such call.
     */
    private SupplierSelectWindow<QuotationSupplierResp.GroupListBean> supplierPopup;
    /**
     * Null until the first showShops call that is not a load-more; later pages are appended to the
     * same window.
     */
    private SupplierSelectWindow<ShopResp> shopPopup;

    /**
     * Single-choice status filter; a list position plus one is the settlement status sent in the
     * request.
     */
    private SupplierSelectWindow<String> statusPopup;
    private BillDateRangeDialog datePopup;

    @BindView(R.id.headerBar) HeaderBar mHeaderBar;
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    /**
     * The bar under which every filter popup opens.
     */
    @BindView(R.id.filter_layout) LinearLayout mFilterLayout;
    @BindView(R.id.select_date_container) LinearLayout mSelectDateContainer;
    @BindView(R.id.select_date_text) TextView mSelectDateText;
    @BindView(R.id.select_date_arrow) ImageView mSelectDateArrow;
    @BindView(R.id.select_status_container) LinearLayout mSelectStatusContainer;
    @BindView(R.id.select_status_text) TextView mSelectStatusText;
    @BindView(R.id.select_status_arrow) ImageView mSelectStatusArrow;
    @BindView(R.id.select_supplyer_container) LinearLayout mSelectSupplyerContainer;
    @BindView(R.id.select_supplyer_text) TextView mSelectSupplyerText;
    @BindView(R.id.select_supplyer_arrow) ImageView mSelectSupplyerArrow;
    @BindView(R.id.select_shop_container) LinearLayout mSelectShopContainer;
    @BindView(R.id.select_shop_text) TextView mSelectShopText;
    @BindView(R.id.select_shop_arrow) ImageView mSelectShopArrow;

    /**
     * The title changes with the status filter; the amount beside it is set in showBills.
     */
    @BindView(R.id.money_title) TextView mMoneyTitle;
    @BindView(R.id.money) TextView mBillMoney;

    /**
     * Summary export clears detailExport and sends an empty email string; handleEmailInput
     * supplies a real address if the user is later asked for one.
     */
    private void onExportSummaryClick(View v) {
        exportMenu.dismiss();
        detailExport = false;
        presenter.exportBills(billListReq, false, "");
    }

    /**
     * Same as the summary export, except that the detail flag is set and passed as true.
     */
    private void onExportDetailClick(View v) {
        exportMenu.dismiss();
        detailExport = true;
        presenter.exportBills(billListReq, true, "");
    }

    /**
     * Both menu entries share one icon and differ only in label and handler.
     */
    private List<HeaderMenuPopup.MenuItem2> buildExportOptions() {
        return Arrays.asList(
                new HeaderMenuPopup.MenuItem2(
                        R.drawable.ic_purchase_add_export,
                        "导出对账单",
                        this::onExportSummaryClick
                ),
                new HeaderMenuPopup.MenuItem2(
                        R.drawable.ic_purchase_add_export,
                        "导出明细对账单",
                        this::onExportDetailClick
                )
        );
    }

    /**
     * Anchored to the header's img_right view with END gravity, so the menu drops down from the
     * right side.
     */
    private void showExportMenu(View view) {
        if (exportMenu == null) {
            exportMenu = new HeaderMenuPopup(this, this::buildExportOptions);
        }
        exportMenu.showAsDropDownWithGravity(findViewById(R.id.img_right), Gravity.END);
    }

    /**
     * Used by the network-error empty view; it reissues the current request with all filters
     * unchanged.
     */
    private void onRetryClick(View view) {
        presenter.queryBills(billListReq);
    }

    /**
     * The null check covers the supplier and shop popups before their data arrives. Tapping an
     * open filter closes it, and tapping a closed one opens it under the filter bar.
     */
    private void toggleFilterPopup(AdjustedPopupWindow popup) {
        if (popup == null) return;

        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showBelowView(mFilterLayout);
        }
    }

    /**
     * When up is true, the arrow and text are marked selected and the arrow turns by -180 degrees;
     * false restores both. The shop, status and supplier variants below do the same for their own
     * views.
     */
    private void updateDateArrow(boolean up) {
        mSelectDateArrow.setSelected(up);
        mSelectDateArrow.setRotation(up ? -180 : 0);
        mSelectDateText.setSelected(up);
    }

    private void updateShopArrow(boolean up) {
        mSelectShopArrow.setSelected(up);
        mSelectShopText.setSelected(up);
        mSelectShopArrow.setRotation(up ? -180 : 0);
    }

    private void updateStatusArrow(boolean up) {
        mSelectStatusArrow.setSelected(up);
        mSelectStatusArrow.setRotation(up ? -180 : 0);
        mSelectStatusText.setSelected(up);
    }

    private void updateSupplierArrow(boolean up) {
        mSelectSupplyerArrow.setSelected(up);
        mSelectSupplyerText.setSelected(up);
        mSelectSupplyerArrow.setRotation(up ? -180 : 0);
    }

    /**
     * Called from each popup's onShow; it dismisses whichever filter popups report themselves as
     * showing.
     */
    private void dismissPopups() {
        if ((supplierPopup != null) && supplierPopup.isShowing()) supplierPopup.dismiss();
        if (shopPopup != null && shopPopup.isShowing()) shopPopup.dismiss();
        if (statusPopup != null && statusPopup.isShowing()) statusPopup.dismiss();
        if (datePopup != null && datePopup.isShowing()) datePopup.dismiss();
    }

    /**
     * Three fixed labels; onConfirm maps their positions 0, 1 and 2 to settlement status 1, 2 and
     * 3.
     */
    private void initStatusFilter() {
        List<String> statuses = new ArrayList<>();
        statuses.add("未结算");
        statuses.add("已结算");
        statuses.add("部分结算");
        statusPopup = new SupplierSelectWindow<>(this,
                statuses,
                new SupplierSelectWindow.SupplierCallback<String>() {
                    @Override
                    public void onSearch(String keyword) {
                        SupplierCallbackDefaults.onSearch(this, keyword);
                    }

                    @Override
                    public void onShow() {
                        updateStatusArrow(true);
                        dismissPopups();
                    }

                    @Override
                    public void onDismiss() {
                        updateStatusArrow(false);
                    }

                    @Override
                    public void onConfirm(List<Integer> selectedList) {
                        // Only the first index is read because the list is single-choice. For
                        // example, position 2 sets status 3. The money title uses the settled
                        // wording for any position but 0, which matches showBills showing the
                        // unsettled amount only for status 1.
                        mSelectStatusText.setText(statuses.get(selectedList.get(0)));
                        billListReq.setSettlementStatus(selectedList.get(0) + 1);
                        presenter.refreshBills(billListReq);
                        mMoneyTitle.setText(selectedList.get(0) == 0 ? "未结算总计" : "已结算总计");
                    }

                    @Override
                    public String getName(String o) {
                        return o;
                    }

                    @Override
                    public boolean isMultiSelect() {
                        return false;
                    }

                    @Override
                    public boolean isSearchable() {
                        return SupplierCallbackDefaults.isSearchable(this);
                    }

                    @Override
                    public boolean hasSelectAll() {
                        return false;
                    }

                    @Override
                    public String getSearchHint() {
                        return SupplierCallbackDefaults.getSearchHint(this);
                    }
                });

        // Preselects position 0 to match the status 1 set by setDefaultDateRange.
        statusPopup.setListHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        statusPopup.selectPosition(0);
    }

    /**
     * Sets status 1 as well as the dates, so calling it also resets the status filter. The start
     * is one calendar month before now, and Calendar clamps the day: the 31st of a month that
     * follows a 30-day month starts on the 30th. Both ends use yyyyMMdd.
     */
    private void setDefaultDateRange() {
        billListReq.setSettlementStatus(1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        billListReq.setStartTime(dateFormat.format(calendar.getTime()));
        billListReq.setEndTime(dateFormat.format(date));
    }

    private void initDateFilter() {
        datePopup = new BillDateRangeDialog(this, new BillDateRangeDialog.DateRangeCallback() {
            @Override
            public void onShow() {
                updateDateArrow(true);
                dismissPopups();
            }

            @Override
            public void onDismiss() {
                updateDateArrow(false);
            }

            @Override
            public DateRangePicker.DateRangeListener getRange() {
                return new DateRangePicker.DateRangeListener() {
                    @Override
                    public void onRangeSelected(com.haibin.calendarview.Calendar first, com.haibin.calendarview.Calendar second) {
                        // Both ends null means the range was cleared, so dates, status label,
                        // status popup selection and money title all return to their defaults
                        // before a single refresh. A range with only one end null changes nothing.
                        if ((second == null) && (first == null)) {
                            mSelectDateText.setText("日期筛选");
                            setDefaultDateRange();
                            mSelectStatusText.setText("未结算");
                            statusPopup.setSelectedPositions(new ArrayList<>(Arrays.asList(0)));
                            mMoneyTitle.setText("未结算总计");
                            presenter.refreshBills(billListReq);
                        } else if ((second != null) && (first != null)) {
                            // Picker days are converted through their millisecond value into
                            // java.util.Calendar so DateUtils can format them as yyyyMMdd, the
                            // same form setDefaultDateRange uses.
                            Calendar startCalendar = Calendar.getInstance();
                            Calendar endCalendar = Calendar.getInstance();
                            startCalendar.setTimeInMillis(first.getTimeInMillis());
                            String startDate = DateUtils.format(startCalendar.getTime(), "yyyyMMdd");
                            endCalendar.setTimeInMillis(second.getTimeInMillis());
                            String endDate = DateUtils.format(endCalendar.getTime(), "yyyyMMdd");
                            billListReq.setStartTime(startDate);
                            billListReq.setEndTime(endDate);
                            presenter.refreshBills(billListReq);
                            // Only the start date appears on the label, although both ends go into
                            // the request.
                            mSelectDateText.setText(startDate);
                        }
                    }
                };
            }
        });

        // Must run after datePopup is created, because it configures that instance.
        initDatePickerRange();
    }

    /**
     * Limits the picker to the span from one month ago to today. Calendar.MONTH is zero-based, so
     * one is added to give months 1 to 12.
     */
    private void initDatePickerRange() {
        Calendar current = Calendar.getInstance();
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        datePopup.setDateRange(
                lastMonth.get(Calendar.YEAR),
                lastMonth.get(Calendar.MONTH) + 1,
                lastMonth.get(Calendar.DAY_OF_MONTH),
                current.get(Calendar.YEAR),
                current.get(Calendar.MONTH) + 1,
                current.get(Calendar.DAY_OF_MONTH)
        );
    }

    private void initViews() {
        // Runs first so that the initial query and the status preselection both see status 1 and
        // the default dates.
        setDefaultDateRange();
        emptyView = EmptyView.builder(this).build();
        mRecyclerView.addItemDecoration(new LineItemDecoration(DensityUtils.dp2px(10)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(billListAdapter);

        // Only the detail button reacts. The cast relies on the adapter holding RecordsBean items,
        // and the null check skips positions that have no item.
        billListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.button_detail) {
                BillListResp.RecordsBean record = (BillListResp.RecordsBean)
                        adapter.getItem(position);
                if (record != null) {
                    BillInfoActivity.launch(record.getId(), 1);
                }
            }
        });
        // onLoadMore asks the presenter for the next page; onRefresh starts again from the first page.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreBills(billListReq);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshBills(billListReq);
            }
        });

        mHeaderBar.setRightBtnClick(this::showExportMenu);
        // Supplier and shop lists are requested here; their popups are built later in
        // showSupplyers and showShops.
        presenter.loadSupplyers();
        presenter.loadShops();
        initStatusFilter();
        initDateFilter();
        // The first query is sent only after every filter holds its default.
        presenter.queryBills(billListReq);
    }

    /**
     * Validation and export happen only when which is 1. Empty or badly formed input shows a toast
     * and returns before dismiss, so the dialog stays open for correction. Any other button just
     * dismisses it. A valid address goes to exportBills along with the export kind stored earlier
     * in detailExport.
     */
    private void handleEmailInput(ExportDialog dialog, int which) {
        String message;
        if (which == 1) {
            String inputText = dialog.getInputText();
            if (TextUtils.isEmpty(inputText)) {
                message = "邮箱不能为空";
                showToast(message);
                return;
            } else if (!StaffManagerEditActivity.isValidEmail(inputText)) {
                message = "邮箱格式不正确";
                showToast(message);
                return;
            } else {
                presenter.exportBills(billListReq, detailExport, inputText);
            }
        }
        dialog.dismiss();
    }

    @OnClick({R.id.select_supplyer_container, R.id.select_shop_container, R.id.select_date_container, R.id.select_status_container})
    public void onClick(View view) {
        // Maps each filter container to its popup; ids outside these four return without any
        // effect.
        AdjustedPopupWindow popup;
        switch (view.getId()) {
            case R.id.select_date_container:
                popup = datePopup;
                break;
            case R.id.select_status_container:
                popup = statusPopup;
                break;
            case R.id.select_supplyer_container:
                popup = supplierPopup;
                break;
            case R.id.select_shop_container:
                popup = shopPopup;
                break;
            default:
                return;
        }
        toggleFilterPopup(popup);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        // Binding must come before initViews, which touches the bound views.
        unbinder = ButterKnife.bind(this);
        // The presenter must exist and be attached before initViews calls it.
        presenter = new BillListPresenterImpl();
        presenter.attachView(this);
        initViews();
        // The guard avoids registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings and ends the event subscription started in onCreate.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        ExportDialog.Builder builder = ExportDialog.builder(this);
        builder.setImageRes(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setTitle("导出失败");
        builder.setMessage(message);
        builder.setOneButton((dialog, which) -> {
            dialog.dismiss();
        }, "稍后再试");
        builder.create().show();
    }

    @Override
    public void showError(UseCaseException e) {
        // Only network-level errors replace the list's empty view with a retry view wired to
        // onRetryClick; other levels are left to the base class.
        super.showError(e);
        if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
            emptyView.setNetError(this::onRetryClick);
            billListAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showSupplyers(QuotationSupplierResp resp) {
        // Captures resp, so onConfirm reads IDs and names from this response's group list.
        supplierPopup = new SupplierSelectWindow<>(this, resp.getGroupList(),
                new SupplierSelectWindow.SupplierCallback<QuotationSupplierResp.GroupListBean>() {
                    @Override
                    public void onSearch(String keyword) {
                        SupplierCallbackDefaults.onSearch(this, keyword);
                    }

                    @Override
                    public void onShow() {
                        updateSupplierArrow(true);
                        dismissPopups();
                    }

                    @Override
                    public void onDismiss() {
                        updateSupplierArrow(false);
                    }

                    @Override
                    public boolean isMultiSelect() {
                        return true;
                    }

                    @Override
                    public boolean isSearchable() {
                        return SupplierCallbackDefaults.isSearchable(this);
                    }

                    @Override
                    public void onConfirm(List<Integer> selectedList) {
                        // An empty selection clears the group filter. Otherwise position 0 is
                        // skipped and every other selected position adds its group ID plus a
                        // comma, so positions 1 and 3 give two IDs, each followed by a comma. The
                        // label shows the name at the first selected position.
                        if (selectedList.size() == 0) {
                            billListReq.setGroupIDs("");
                            mSelectSupplyerText.setText("供应商");
                        } else {
                            StringBuilder groupIDs = new StringBuilder();
                            for (int selected : selectedList) {
                                if (selected > 0) {
                                    groupIDs.append(resp.getGroupList().get(selected).getGroupID());
                                    groupIDs.append(",");
                                }
                            }
                            billListReq.setGroupIDs(groupIDs.toString());
                            mSelectSupplyerText.setText(resp.getGroupList()
                                    .get(selectedList.get(0)).getGroupName());
                        }
                        presenter.refreshBills(billListReq);
                    }

                    @Override
                    public String getSearchHint() {
                        return SupplierCallbackDefaults.getSearchHint(this);
                    }

                    @Override
                    public String getName(QuotationSupplierResp.GroupListBean o) {
                        return o.getGroupName();
                    }

                    @Override
                    public boolean hasSelectAll() {
                        return true;
                    }
                });

    }

    @Override
    public void showShops(List<ShopResp> shops, boolean isLoadMore) {
        // Load-more pages are appended to the existing window, which must already have been built
        // by an earlier first-page call; empty pages change nothing.
        if (isLoadMore) {
            if (shops.size() > 0) {
                shopPopup.addData(shops);
            }
            return;
        }
        shopPopup = new SupplierSelectWindow<>(this, shops,
                new SupplierSelectWindow.SupplierCallback<ShopResp>() {
                    @Override
                    public void onSearch(String keyword) {
                        SupplierCallbackDefaults.onSearch(this, keyword);
                    }

                    @Override
                    public void onShow() {
                        updateShopArrow(true);
                        dismissPopups();
                    }

                    @Override
                    public void onDismiss() {
                        updateShopArrow(false);
                    }

                    @Override
                    public boolean isMultiSelect() {
                        return true;
                    }

                    @Override
                    public boolean isSearchable() {
                        return SupplierCallbackDefaults.isSearchable(this);
                    }

                    @Override
                    public void onConfirm(List<Integer> selectedList) {
                        if (selectedList.size() == 0) {
                            billListReq.setShopIDs("");
                            mSelectShopText.setText("全部门店");
                        } else {
                            // Uses the same ID rule as the supplier filter: position 0 is skipped
                            // and every ID ends with a comma. IDs come from the first-page shops
                            // list, while the label's name comes from shopPopup.getData().
                            StringBuilder shopIDs = new StringBuilder();
                            for (int selected : selectedList) {
                                if (selected > 0) {
                                    shopIDs.append(shops.get(selected).getShopID());
                                    shopIDs.append(",");
                                }
                            }
                            billListReq.setShopIDs(shopIDs.toString());
                            mSelectShopText.setText(shopPopup.getData().get(selectedList.get(0)).getShopName());
                        }
                        presenter.refreshBills(billListReq);
                    }

                    @Override
                    public String getSearchHint() {
                        return SupplierCallbackDefaults.getSearchHint(this);
                    }

                    @Override
                    public String getName(ShopResp o) {
                        return o.getShopName();
                    }

                    @Override
                    public boolean hasSelectAll() {
                        return true;
                    }
                });
        // Only load-more is wired; pulling to refresh inside the shop list does nothing.
        shopPopup.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreShops();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Paging stays on only when the first page is full; for example, with a shop page size of
        // 20, a 20-item page enables it and a 15-item page disables it.
        shopPopup.setLoadMoreEnabled(shops.size() == presenter.getShopPageSize());
    }

    @Override
    public void hideShopLoading() {
        if (shopPopup != null) {
            shopPopup.finishRefresh();
        }
    }

    @Override
    public void showExportResult(ExportResp data) {
        ExportDialog.Builder builder = ExportDialog.builder(this);
        builder.setImageRes(R.drawable.ic_dialog_state_success);
        builder.setCancelable(false);
        builder.setTitle("导出成功");
        builder.setMessage("已发送至邮箱\n"+data.getEmail());
        builder.setOneButton((dialog, which) -> {
            dialog.dismiss();
        }, "我知道了");
        builder.create().show();
    }

    @Override
    public void showExportLimitError() {
        ExportDialog.Builder builder = ExportDialog.builder(this);
        builder.setImageRes(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setTitle("您还没绑定邮箱");
        builder.setTwoButtons((dialog, which) -> {
            handleEmailInput(dialog, which);
        }, "让我想想", "绑定并导出");
        builder.create().show();
    }

    /**
     * Because the subscription is sticky, the most recent posted RefreshBill is also delivered
     * right after registration in onCreate. That re-runs the query with the current filters.
     */
    @Subscribe(sticky = true)
    public void subscribe(RefreshBill refreshBill) {
        presenter.queryBills(billListReq);
    }

    @Override
    public void showBills(BillListResp resp, boolean isLoadMore) {
        // Load-more appends non-empty pages. A first page replaces the data; an empty one installs
        // the no-bills empty view and passes null to setNewData.
        if (isLoadMore) {
            if (resp.getRecords().size() > 0) {
                billListAdapter.addData(resp.getRecords());
            }
        } else {
            if (resp.getRecords().size() == 0) {
                emptyView.setTipsTitle("咿，您还没有对账单哦");
                billListAdapter.setEmptyView(emptyView);
            }
            billListAdapter.setNewData(resp.getRecords().size() == 0 ? null :resp.getRecords());
        }
        // Load-more stays on only after a full page. For example, with a page size of 20, a
        // 20-record response keeps it on and a 19-record one turns it off.
        mSmartRefreshLayout.setEnableLoadMore(resp.getRecords().size() == presenter.getPageSize());
        // Status 1 shows the unsettled total; any other status the settled total, matching the title
        // set in the status popup.
        if (billListReq.getSettlementStatus() == 1) {
            mBillMoney.setText("¥" + CollectionUtils.formatMoney(resp.getTotalNoSettlementAmount()));
        } else {
            mBillMoney.setText("¥" + CollectionUtils.formatMoney(resp.getTotalSettlementAmount()));
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
