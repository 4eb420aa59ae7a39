/*
 * Shows a paged list of warehouse statements filtered by shop, settlement status and date range,
 * all held in one BillListReq that each filter change edits in place before asking the presenter
 * to reload. Popups for each filter are toggled from the filter bar; the status and date popups
 * are built during setup, while the shop popup exists only once the presenter delivers its first
 * shop page. Results come back through the BillListView callbacks, which fill or extend the
 * adapter, update the total amount and switch paging on or off. The export menu sends the same
 * request for a summary or detailed export and, if no email is bound, asks for one and retries
 * with it.
 */
package com.pelvatix.citymall.app.warehousemanager.warehousebill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;
import com.pelvatix.citymall.bean.bill.BillListReq;
import com.pelvatix.citymall.bean.bill.BillListResp;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.event.RefreshBill;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseShopBean;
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
 * 对账单列表页
 */
@Route(path = "/activity/warehouse/bill/", extras = 1)
public class WarehouseBillListActivity extends BaseLoadActivity implements BillListView {
    /**
     * Released in onDestroy; the binding can be undone only once.
     */
    private Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.headerbar)
    HeaderBar mHeaderBar;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.filter_layout)
    LinearLayout mFilterLayout;
    @BindView(R.id.select_shop_text)
    TextView mSelectShopText;
    @BindView(R.id.select_date_text)
    TextView mSelectDateText;
    @BindView(R.id.select_status_text)
    TextView mSelectStatusText;
    @BindView(R.id.select_shop_arrow)
    ImageView mSelectShopArrow;
    @BindView(R.id.select_date_arrow)
    ImageView mSelectDateArrow;
    @BindView(R.id.select_status_arrow)
    ImageView mSelectStatusArrow;
    @BindView(R.id.select_shop_container)
    LinearLayout mSelectShopContainer;
    @BindView(R.id.select_date_container)
    LinearLayout mSelectDateContainer;
    @BindView(R.id.select_status_container)
    LinearLayout mSelectStatusContainer;
    @BindView(R.id.money_text)
    TextView mMoneyTitle;
    @BindView(R.id.bill_money)
    TextView mBillMoney;

    /**
     * Single query object shared by every filter, refresh, paging and export call; setDefaultQuery
     * fills it before the first load, and each popup changes it in place rather than building a
     * new one.
     */
    private BillListReq billRequest = new BillListReq();

    private BillDateRangeDialog datePopup;
    private SupplierSelectWindow<String> statusPopup;
    /**
     * Stays null until showShopList first runs, which is why togglePopup and dismissPopups check
     * for null.
     */
    private SupplierSelectWindow<WareHouseShopBean.ShopListBean> shopPopup;

    private BillListPresenter presenter;

    /**
     * Starts with no data and is filled by showBillList; its empty view is set only for an empty
     * first page or a network error.
     */
    private BillListAdapter billAdapter = new BillListAdapter(null, 0);
    private EmptyView emptyView;

    private HeaderMenuPopup exportMenu;
    /**
     * Remembers which export item was chosen, so the retry from the email dialog repeats the same
     * kind of export.
     */
    private boolean detailedExport;

    @OnClick({R.id.select_shop_container,
            R.id.select_date_container,
            R.id.select_status_container
    })
    public void onClick(View v) {
        // Routes the three filter-bar containers, whose clicks the binding class forwards here, to
        // their popups.
        switch (v.getId()) {
            case R.id.select_shop_container:
                togglePopup(shopPopup);
                break;
            case R.id.select_date_container:
                togglePopup(datePopup);
                break;
            case R.id.select_status_container:
                togglePopup(statusPopup);
                break;
        }
    }

    /**
     * Handed to the popup as a supplier in showExportMenu; the first item exports a summary, the
     * second a detailed statement.
     */
    private List<HeaderMenuPopup.MenuItem2> buildExportMenuItems() {
        return Arrays.asList(
                new HeaderMenuPopup.MenuItem2(R.drawable.ic_purchase_add_export,
                        "导出对账单",
                        this::exportSummaryBill),
                new HeaderMenuPopup.MenuItem2(R.drawable.ic_purchase_add_export,
                        "导出明细对账单",
                        this::exportDetailBill)
        );
    }

    private void showExportMenu(View v) {
        // Created on the first tap only and reused afterwards.
        if (exportMenu == null) {
            exportMenu = new HeaderMenuPopup(this, this::buildExportMenuItems);
        }
        // Anchored to the header's right image found by id, not to the view passed in.
        exportMenu.showAsDropDownWithGravity(
                findViewById(R.id.img_right),
                Gravity.END
        );
    }

    private void exportSummaryBill(View v) {
        exportMenu.dismiss();
        detailedExport = false;
        // This first attempt sends an empty email; handleExportEmail repeats the call with an
        // address typed by the user.
        presenter.exportBills(billRequest, false, "");
    }

    private void exportDetailBill(View v) {
        exportMenu.dismiss();
        detailedExport = true;
        presenter.exportBills(billRequest, true, "");
    }

    /**
     * Retry handler for the network-error empty view: reruns the first-page load with the current
     * filters and ignores the view it receives.
     */
    private void reloadBills(View v) {
        presenter.loadBills(billRequest);
    }


    @Override
    public void showError(UseCaseException e) {
        super.showError(e);
        // Only network-level errors switch the empty view to its retry state; other levels get
        // just the base class handling.
        if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
            emptyView.setNetError(this::reloadBills);
            billAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Accepts null because the shop popup is created late; a tap on an open popup closes it, a tap
     * on a closed one opens it under the filter bar.
     */
    private void togglePopup(AdjustedPopupWindow p) {
        if (p == null) {
            return;
        }

        if (p.isShowing()) {
            p.dismiss();
        } else {
            p.showBelowView(mFilterLayout);
        }
    }

    private void updateShopArrow(boolean expand) {
        mSelectShopArrow.setSelected(expand);
        // Rotating by -180 turns the arrow over while the popup is open, and the selected state
        // restyles arrow and label together.
        mSelectShopArrow.setRotation(expand ? -180 : 0);
        mSelectShopText.setSelected(expand);
    }

    private void updateDateArrow(boolean expand) {
        mSelectDateArrow.setSelected(expand);
        mSelectDateArrow.setRotation(expand ? -180 : 0);
        mSelectDateText.setSelected(expand);
    }

    private void updateStatusArrow(boolean expand) {
        mSelectStatusArrow.setSelected(expand);
        mSelectStatusArrow.setRotation(expand ? -180 : 0);
        mSelectStatusText.setSelected(expand);
    }

    /**
     * Closes whichever filter popups are open, checking each for null first.
     */
    private void dismissPopups() {
        if (shopPopup != null && shopPopup.isShowing()) {
            shopPopup.dismiss();
        }
        if (statusPopup != null && statusPopup.isShowing()) {
            statusPopup.dismiss();
        }
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
        }
    }

    /**
     * Options are listed in code order: onConfirm maps index 0 to status 1, index 1 to 2 and index
     * 2 to 3.
     */
    private void initStatusPopup() {
        List<String> strings = new ArrayList<>();
        strings.add("未结算");
        strings.add("已结算");
        strings.add("部分结算");
        statusPopup = new SupplierSelectWindow<>(this, strings, new SupplierSelectWindow.SupplierCallback<String>() {
            @Override
            public String getName(String item) {
                return item;
            }

            @Override
            public void onConfirm(List<Integer> selects) {
                // The popup is single-select, so only the first chosen index is read.
                mSelectStatusText.setText(strings.get(selects.get(0)));
                // settlement status codes start at 1
                billRequest.setSettlementStatus(selects.get(0) + 1);
                presenter.filterBills(billRequest);
                // Index 0 titles the total as unsettled and any other index as settled;
                // showBillList picks the matching amount from the status code.
                mMoneyTitle.setText(selects.get(0)==0?"未结算总计":"已结算总计");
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
            public boolean isMultiSelect() {
                return false;
            }

            @Override
            public boolean hasSelectAll() {
                return false;
            }

            @Override
            public boolean isSearchable() {
                // Search behaviour is left to SupplierCallbackDefaults.
                return SupplierCallbackDefaults.isSearchable(this);
            }

            @Override
            public String getSearchHint() {
                return SupplierCallbackDefaults.getSearchHint(this);
            }

            @Override
            public void onSearch(String keyword) {
                SupplierCallbackDefaults.onSearch(this, keyword);
            }
        });
        statusPopup.setListHeight(-2);
        // Preselects index 0 to match the status 1 written by setDefaultQuery.
        statusPopup.selectPosition(0);
    }

    /**
     * Default filter: status 1 and a range from one month before now to today, both as eight-digit
     * yyyyMMdd strings. Calendar.add clamps the day when the earlier month is shorter, so day 31
     * becomes that month's last day.
     */
    private void setDefaultQuery() {
        billRequest.setSettlementStatus(1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH,-1);

        billRequest.setStartTime(sdf.format(calendar.getTime()));
        billRequest.setEndTime(sdf.format(date));
    }

    private void initDatePopup() {
        datePopup = new BillDateRangeDialog(this, new BillDateRangeDialog.DateRangeCallback() {
            @Override
            public void onDismiss() {
                updateDateArrow(false);
            }

            @Override
            public void onShow() {
                updateDateArrow(true);
                dismissPopups();
            }

            @Override
            public DateRangePicker.DateRangeListener getRange() {
                return new DateRangePicker.DateRangeListener() {
                    @Override
                    public void onRangeSelected(com.haibin.calendarview.Calendar startDate,
                                                    com.haibin.calendarview.Calendar endDate) {
                        // Both ends null means the selection was cleared, and the default range
                        // from setDefaultQuery is restored while the chosen status is kept.
                        if (endDate == null && startDate == null) {
                            mSelectDateText.setText("日期筛选");
                            Integer status = billRequest.getSettlementStatus();
                            setDefaultQuery();
                            // setDefaultQuery forces the status back to 1, so the value saved just
                            // before is written again.
                            billRequest.setSettlementStatus(status);
                            presenter.filterBills(billRequest);
                        } else if (endDate != null && startDate != null) {
                            // The picker's millisecond times are turned into java.util.Calendar
                            // values and then into yyyyMMdd strings for the request.
                            Calendar cal = Calendar.getInstance();
                            Calendar cal1 = Calendar.getInstance();
                            cal.setTimeInMillis(startDate.getTimeInMillis());
                            String start = DateUtils.format(cal.getTime(), "yyyyMMdd");
                            cal1.setTimeInMillis(endDate.getTimeInMillis());
                            String end = DateUtils.format(cal1.getTime(), "yyyyMMdd");
                            billRequest.setStartTime(start);
                            billRequest.setEndTime(end);
                            presenter.filterBills(billRequest);
                            // The label shows only the start of the range.
                            mSelectDateText.setText(start);
                        }
                    }
                };
            }
        });

        // Must follow the assignment above, since setDefaultDateRange writes into datePopup.
        setDefaultDateRange();
    }

    /**
     * Presets the picker to the same one-month window as setDefaultQuery, with endCal holding the
     * earlier date and passed first. Calendar.MONTH counts from 0, so +1 passes months as 1 to 12:
     * January's 0 is sent as 1.
     */
    private void setDefaultDateRange() {
        Calendar calendar = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        endCal.add( Calendar.MONTH,-1);
        datePopup.setDateRange(endCal.get(Calendar.YEAR),
                endCal.get(Calendar.MONTH) + 1,
                endCal.get(Calendar.DATE),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE));
    }

    /**
     * Order matters: query defaults come first so the popups and the first load see them, the
     * empty view exists before any load can report an error, and the shop load starts before the
     * bill load.
     */
    private void initViews() {
        setDefaultQuery();
        emptyView = EmptyView.builder(this).build();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(billAdapter);

        // Only the detail button of a row opens the statement; taps on other child views are
        // ignored.
        billAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.button_detail) {
                BillListResp.RecordsBean b = (BillListResp.RecordsBean) adapter.getItem(position);
                // Skips a position that has no item.
                if (b == null) {
                    return;
                }
                // Opens the statement by its id, with 0 as the second argument.
                BillInfoActivity.launch(b.getId(), 0);
            }
        });
        // Pull-to-refresh reloads page one through filterBills; reaching the end asks for the next
        // page with the same request.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.loadMoreBills(billRequest);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.filterBills(billRequest);
            }
        });
        mHeaderBar.setRightBtnClick(this::showExportMenu);

        // The shop popup is built later, in showShopList, when this load answers.
        presenter.loadShops();
        initStatusPopup();
        initDatePopup();
        presenter.loadBills(billRequest);
    }

    /**
     * Handles both buttons of the missing-email dialog: action 1 checks the typed address and
     * retries the export with the remembered detail flag, any other action just closes the dialog.
     */
    private void handleExportEmail(ExportDialog dialog, int action) {
        // second button: bind and export
        if (action == 1) {
            String email = dialog.getInputText();
            // Returning before dismiss keeps the dialog open, so the user can correct the address
            // after either toast.
            if (TextUtils.isEmpty(email)) {
                showToast("邮箱不能为空");
                return;
            }
            if (!StaffManagerEditActivity.isValidEmail(email)) {
                showToast("邮箱格式不正确");
                return;
            }

            // The retry reuses the current filter request together with the typed address.
            presenter.exportBills(billRequest, detailedExport, email);
        }
        dialog.dismiss();
    }

    @Override
    public void showEmailNotBound() {
        // Not cancelable, so the dialog closes only through handleExportEmail.
        ExportDialog.Builder builder = ExportDialog.builder(this);
        builder.setImageRes(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setTitle("您还没绑定邮箱");
        builder.setTwoButtons(this::handleExportEmail,
                "让我想想",
                "绑定并导出");
        builder.create().show();
    }

    @Override
    public void showExportSuccess(ExportResp resp) {
        ExportDialog.Builder builder = ExportDialog.builder(this);
        builder.setImageRes(R.drawable.ic_dialog_state_success);
        builder.setCancelable(false);
        builder.setTitle("导出成功");
        // Shows the email carried in the export response.
        builder.setMessage("已发送至邮箱\n" + resp.getEmail());
        builder.setOneButton((dialog, which) -> dialog.dismiss(), "我知道了");
        builder.create().show();
    }

    @Override
    public void showBillList(BillListResp resp, boolean isLoadMore) {
        // A load-more page is appended only when it has records, and an empty one leaves the list
        // as it is. A first page replaces the data, and an empty first page shows the empty tips
        // and clears the list.
        if (isLoadMore && resp.getRecords().size() > 0) {
            billAdapter.addData(resp.getRecords());
        } else if (!isLoadMore) {
            if (resp.getRecords().size() == 0) {
                emptyView.setTipsTitle("咿，您还没有对账单哦");
                billAdapter.setEmptyView(emptyView);
                billAdapter.setNewData(null);
            } else {
                billAdapter.setNewData(resp.getRecords());
            }
        }
        // Paging stays on only while a page comes back full: with a page size of 20, 20 records
        // keep it on and 13 turn it off.
        mSmartRefreshLayout.setEnableLoadMore(resp.getRecords().size() == presenter.getPageSize());
        // The total shown follows the status: 1 shows the unsettled total, any other status the
        // settled total, matching the title set in the status popup.
        if (billRequest.getSettlementStatus()==1){
            mBillMoney.setText("¥" + CollectionUtils.formatAmount(resp.getTotalNoSettlementAmount()));
        }else{
            mBillMoney.setText("¥"+CollectionUtils.formatAmount(resp.getTotalSettlementAmount()));
        }
    }

    /**
     * Views are bound and the presenter attached before initViews, because setup reads bound
     * fields and calls the presenter right away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehourse_bill_list);
        unbinder = ButterKnife.bind(this);
        presenter = new WarehouseBillPresenter();
        presenter.attachView(this);
        // Checking first avoids EventBus throwing on a second register; a sticky RefreshBill
        // posted earlier is delivered as soon as this registers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Clears the bound views and their listeners, then drops the event subscription.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showExportError(String err) {
        ExportDialog.Builder builder = ExportDialog.builder(this);
        builder.setImageRes(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setTitle("导出失败");
        builder.setMessage(err);
        builder.setOneButton((dialog, which) -> dialog.dismiss(), "稍后再试");
        builder.create().show();
    }

    @Override
    public void showShopList(WareHouseShopBean shop, boolean isLoadMore) {
        if (shopPopup == null) {
            shopPopup = new SupplierSelectWindow<>(this, shop.getShopList(), new SupplierSelectWindow.SupplierCallback<WareHouseShopBean.ShopListBean>() {
                @Override
                public String getName(WareHouseShopBean.ShopListBean item) {
                    return item.getShopName();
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
                    return false;
                }

                @Override
                public boolean hasSelectAll() {
                    return false;
                }

                @Override
                public boolean isSearchable() {
                    return SupplierCallbackDefaults.isSearchable(this);
                }

                @Override
                public String getSearchHint() {
                    return SupplierCallbackDefaults.getSearchHint(this);
                }

                @Override
                public void onSearch(String keyword) {
                    SupplierCallbackDefaults.onSearch(this, keyword);
                }

                @Override
                public void onConfirm(List<Integer> selects) {
                    // Reads the chosen shop from the popup's current data, which may have grown
                    // through load-more, and stores its ID as the shop filter.
                    billRequest.setShopIDs(shopPopup.getData().get(selects.get(0)).getShopID());
                    mSelectShopText.setText(shopPopup.getData().get(selects.get(0)).getShopName());
                    presenter.filterBills(billRequest);
                }
            });
            // Popup paging goes through the presenter's shop calls; refresh is switched off below
            // while load-more stays on.
            shopPopup.setOnRefreshListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    presenter.loadMoreShops();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    presenter.refreshShops();
                }
            });
            shopPopup.setLoadMoreEnabled(true);
            shopPopup.setRefreshEnabled(false);
        } else {
            List<WareHouseShopBean.ShopListBean> shopList = shop.getShopList();
            if (isLoadMore) {
                shopPopup.addData(shopList);
            } else {
                shopPopup.setNewData(shopList);
            }
        }
        // Ends the popup's loading indicator after every page, first or later.
        shopPopup.finishRefresh();
    }

    /**
     * Any RefreshBill reloads page one with the current filters.
     */
    @Subscribe(sticky = true)
    public void subscribe(RefreshBill refreshBill) {
        presenter.loadBills(billRequest);
    }
}
