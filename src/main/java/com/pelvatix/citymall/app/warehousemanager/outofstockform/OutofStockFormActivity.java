/*
 * Shows a paged, sortable table of the products a chosen company delivered short, with total lack
 * amount and rate. showGroups receives the companies, builds the company popup and selects the
 * first one; onCompanySelected then resets the shop filter and asks the presenter for shops and
 * detail rows. The presenter reads every filter back through the getters at the bottom (company,
 * shop, dates, product name, sort column and order, shop search). Lists arrive through
 * showShopPage and showDetailList in pages, and load-more stays on only while a page came back
 * with exactly 20 rows. Every filter change ends in reloadDetails, which refuses to load until a
 * company is set.
 */
package com.pelvatix.citymall.app.warehousemanager.outofstockform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.warehousemanager.OutStockDetailListReq;
import com.pelvatix.citymall.bean.warehousemanager.OutStockDetailListResp;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseGroupBean;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseShopBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.HeaderMenuPopup;
import com.pelvatix.citymall.wigdet.SupplierCallbackDefaults;
import com.pelvatix.citymall.wigdet.SupplierSelectWindow;
import com.pelvatix.citymall.wigdet.SyncHorizontalScrollView;
import com.pelvatix.citymall.wigdet.daterange.DateRangePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 代仓缺货商品明细表: the products a 代仓 company delivered short, filtered by company, shop, date
 * range and product name, sorted by a column, and exported by e-mail.
 */
@Route(path = "/activity/warehouse/out/stock/form", extras = 1)
public class OutofStockFormActivity extends BaseLoadActivity implements OutStockFormView {

    private HeaderBar mHeaderBar;
    private View mLlFilter;
    private TextView mTxtCompany;
    private ImageView mImgCompany;
    private TextView mTxtShop;
    private ImageView mImgShop;
    private TextView mTxtTime;
    private ImageView mImgTime;
    private EditText mEdtSearch;
    private TextView mTxtTotalLackAmount;
    private TextView mTxtTotalLackRate;
    private SmartRefreshLayout mRefreshLayout;

    private OutofStockFormPresenter presenter;
    private OutStockFormAdapter adapter;
    private SupplierSelectWindow<WareHouseGroupBean> companyPopup;
    private SupplierSelectWindow<WareHouseShopBean.ShopListBean> shopPopup;
    private DateRangePicker datePopup;
    private HeaderMenuPopup exportMenu;

    /**
     * Stays null until a company is chosen; reloadDetails, the shop filter and export all stop
     * with a toast while it is empty.
     */
    private String groupId;
    private String shopId;
    /**
     * date and endDate hold yyyyMMdd strings, and are both null when no date filter is set.
     */
    private String date;
    private String endDate;
    /**
     * Keyword typed in the shop popup's search, handed to the presenter through getSearchParams;
     * it is cleared when the company changes.
     */
    private String shopSearch;
    /**
     * Starts sorted by order number, ascending, which matches the order-number title marked as
     * selected in initViews.
     */
    private int sortBy = OutStockDetailListReq.SORTBY.ORDER_NUMBER;
    private int order = OutStockDetailListReq.ORDER.UP;
    /**
     * The single column title currently shown as selected; onSortTitleClick moves the selection
     * from it to the newly tapped title.
     */
    private TextView sortTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_out_stock_form);
        initViews();
        presenter = OutStockFormPresenter.newInstance();
        presenter.attachView(this);
        presenter.start2();
    }

    private void initViews() {
        mHeaderBar = findViewById(R.id.header_bar);
        mLlFilter = findViewById(R.id.ll_filter);
        mTxtCompany = findViewById(R.id.txt_company);
        mImgCompany = findViewById(R.id.img_company);
        mTxtShop = findViewById(R.id.txt_shop);
        mImgShop = findViewById(R.id.img_shop);
        mTxtTime = findViewById(R.id.txt_time);
        mImgTime = findViewById(R.id.img_time);
        mEdtSearch = findViewById(R.id.edt_search);
        mTxtTotalLackAmount = findViewById(R.id.txt_total_lack_amount);
        mTxtTotalLackRate = findViewById(R.id.txt_total_lack_rate);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        mHeaderBar.setRightBtnClick(this::showExportMenu);
        // companyPopup is null until showGroups receives a non-empty list, so taps before that do
        // nothing.
        findViewById(R.id.rl_company).setOnClickListener(v -> togglePopup(companyPopup));
        findViewById(R.id.rl_shop).setOnClickListener(this::onShopFilterClick);
        findViewById(R.id.rl_time).setOnClickListener(v -> showDatePicker());
        // The listener returns true for every editor action; only the search action hides the
        // keyboard and reloads with the trimmed text.
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                DensityUtils.hideKeyboard(this);
                reloadDetails();
            }
            return true;
        });

        SyncHorizontalScrollView scrollTitle = findViewById(R.id.scroll_title);
        SyncHorizontalScrollView scrollContent = findViewById(R.id.scroll_content);
        // Each scroll view is given the other, so the title row and the content columns are linked
        // in both directions.
        scrollTitle.setScrollView(scrollContent);
        scrollContent.setScrollView(scrollTitle);
        // Each sortable column title carries the sort code it stands for.
        bindSortTitle(R.id.txt_title_code, OutStockDetailListReq.SORTBY.PRODUCT_CODE);
        bindSortTitle(R.id.txt_title_order_number, OutStockDetailListReq.SORTBY.ORDER_NUMBER);
        bindSortTitle(R.id.txt_title_order_amount, OutStockDetailListReq.SORTBY.ORDER_AMOUNT);
        bindSortTitle(R.id.txt_title_send_number, OutStockDetailListReq.SORTBY.SEND_NUMBER);
        bindSortTitle(R.id.txt_title_lack_number, OutStockDetailListReq.SORTBY.OUT_STOCK_NUMBER);
        bindSortTitle(R.id.txt_title_lack_amount, OutStockDetailListReq.SORTBY.OUT_STOCK_AMOUNT);
        bindSortTitle(R.id.txt_title_lack_rate, OutStockDetailListReq.SORTBY.OUT_STOCK_RATE);
        // Must be the title of the initial sortBy, or the highlight would not match the sort
        // actually sent.
        sortTitle = findViewById(R.id.txt_title_order_number);
        sortTitle.setSelected(true);

        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data; the empty view with 暂无缺货商品 covers a list with no rows.
        adapter = new OutStockFormAdapter(null);
        adapter.setEmptyView(EmptyView.builder(this).setTipsTitle2("暂无缺货商品").build());
        recyclerView.setAdapter(adapter);
        // Load-more fetches the next page of rows; refresh starts again at page 1.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreDetails();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshDetails();
            }
        });
    }

    private void bindSortTitle(int id, int sortCode) {
        TextView title = findViewById(id);
        // The tapped view is passed on so onSortTitleClick can move the highlight to it.
        title.setOnClickListener(v -> onSortTitleClick((TextView) v, sortCode));
    }

    /**
     * A second tap on the sorted column turns the order round; a tap on another column sorts by it
     * from the top.
     */
    private void onSortTitleClick(TextView title, int sortCode) {
        // Example: sorted by order number ascending, tapping that title again gives descending;
        // tapping the lack amount title instead sets OUT_STOCK_AMOUNT with DOWN and moves the
        // highlight to it.
        if (sortBy == sortCode) {
            order = order == OutStockDetailListReq.ORDER.UP ? OutStockDetailListReq.ORDER.DOWN : OutStockDetailListReq.ORDER.UP;
        } else {
            sortBy = sortCode;
            order = OutStockDetailListReq.ORDER.DOWN;
            sortTitle.setSelected(false);
            sortTitle = title;
            sortTitle.setSelected(true);
        }
        reloadDetails();
    }

    private void reloadDetails() {
        if (TextUtils.isEmpty(groupId)) {
            showToast("请先选择代仓公司");
            return;
        }
        presenter.refreshDetails();
    }

    /**
     * A null popup means its data has not arrived yet, so the tap is ignored.
     */
    private void togglePopup(SupplierSelectWindow<?> popup) {
        if (popup == null) {
            return;
        }
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showBelowView(mLlFilter);
        }
    }

    private void onShopFilterClick(View v) {
        if (TextUtils.isEmpty(groupId)) {
            showToast("请先选择代仓公司");
            return;
        }
        togglePopup(shopPopup);
    }

    private void showDatePicker() {
        // The picker is built once, on first use, and its listeners are attached only then.
        if (datePopup == null) {
            datePopup = new DateRangePicker(this);
            datePopup.setOnRangeSelectedListener(this::onDateRangeSelected);
            datePopup.setOnDismissListener(() -> updateArrow(mTxtTime, mImgTime, false));
        }
        // Any open popup is closed first, so only one filter panel shows at a time.
        dismissPopups();
        updateArrow(mTxtTime, mImgTime, true);
        datePopup.showBelowView(mLlFilter);
    }

    /**
     * Both ends null clear the date filter; one end alone is ignored.
     */
    private void onDateRangeSelected(com.haibin.calendarview.Calendar start, com.haibin.calendarview.Calendar end) {
        // A null end is checked explicitly, so a single chosen day without an end changes nothing
        // and does not reload.
        if (start == null && end == null) {
            date = null;
            endDate = null;
            mTxtTime.setText("日期");
        } else if (start != null && end != null) {
            // The calendar-view values are turned into millis and then into java.util.Calendar,
            // because DateUtils.formatDate takes a Date.
            Calendar startCal = Calendar.getInstance();
            startCal.setTimeInMillis(start.getTimeInMillis());
            Calendar endCal = Calendar.getInstance();
            endCal.setTimeInMillis(end.getTimeInMillis());
            date = DateUtils.formatDate(startCal.getTime(), "yyyyMMdd");
            endDate = DateUtils.formatDate(endCal.getTime(), "yyyyMMdd");
            // The filter button shows the two ends on two lines in yyyy.MM.dd form, while the
            // request uses yyyyMMdd.
            mTxtTime.setText(String.format("%s\n%s", DateUtils.formatDate(startCal.getTime(), "yyyy.MM.dd"),
                    DateUtils.formatDate(endCal.getTime(), "yyyy.MM.dd")));
        } else {
            return;
        }
        reloadDetails();
    }

    private void dismissPopups() {
        if (companyPopup != null && companyPopup.isShowing()) {
            companyPopup.dismiss();
        }
        if (shopPopup != null && shopPopup.isShowing()) {
            shopPopup.dismiss();
        }
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
        }
    }

    private void updateArrow(TextView text, ImageView arrow, boolean expand) {
        text.setSelected(expand);
        arrow.setSelected(expand);
        // Expanded arrows are turned round by 180 degrees; collapsed ones return to 0.
        arrow.setRotation(expand ? -180 : 0);
    }

    private void showExportMenu(View v) {
        // The menu is built once and holds a single export entry.
        if (exportMenu == null) {
            exportMenu = new HeaderMenuPopup(this, () -> Arrays.asList(
                    new HeaderMenuPopup.MenuItem2(R.drawable.ic_purchase_add_export, "导出缺货商品明细表", this::onExportClick)));
        }
        exportMenu.showAsDropDownWithGravity(v, Gravity.END);
    }

    private void onExportClick(View v) {
        exportMenu.dismiss();
        if (TextUtils.isEmpty(groupId)) {
            showToast("请先选择代仓公司");
            return;
        }
        presenter.exportDetail("");
    }

    private void onCompanySelected(WareHouseGroupBean group) {
        // shopId becomes null, which the label shows as 全部门店, and the shop list and detail rows
        // both reload for the new company.
        groupId = group.getGroupID();
        mTxtCompany.setText(group.getGroupName());
        // The shops belong to the company, so the shop filter starts again.
        shopId = null;
        shopSearch = null;
        mTxtShop.setText("全部门店");
        presenter.refreshShops();
        presenter.refreshDetails();
    }

    @Override
    public void showGroups(List<WareHouseGroupBean> groups) {
        // With an empty list the popup is not built and groupId stays unset, so every load and
        // export stays refused.
        if (CollectionUtils.isEmpty(groups)) {
            return;
        }
        companyPopup = new SupplierSelectWindow<>(this, groups, new SupplierSelectWindow.SupplierCallback<WareHouseGroupBean>() {
            @Override
            public boolean isMultiSelect() {
                return false;
            }

            @Override
            public boolean isSearchable() {
                return SupplierCallbackDefaults.isSearchable(this);
            }

            @Override
            public String getName(WareHouseGroupBean item) {
                return item.getGroupName();
            }

            @Override
            public void onConfirm(List<Integer> selectedPositions) {
                // Single select, so only the first selected position is used.
                onCompanySelected(groups.get(selectedPositions.get(0)));
            }

            @Override
            public void onShow() {
                // Opening this popup closes any other filter popup first.
                dismissPopups();
                updateArrow(mTxtCompany, mImgCompany, true);
            }

            @Override
            public void onDismiss() {
                updateArrow(mTxtCompany, mImgCompany, false);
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
            public boolean hasSelectAll() {
                return false;
            }
        });
        // The first company is chosen at once, so the report opens with data.
        companyPopup.selectPosition(0);
        onCompanySelected(groups.get(0));
    }

    @Override
    public void showShopPage(WareHouseShopBean shopPage, boolean append) {
        // A null page gives a null list, which turns load-more off below.
        List<WareHouseShopBean.ShopListBean> shops = shopPage == null ? null : shopPage.getShopList();
        // The first page builds the popup; later pages either append or replace its data.
        if (shopPopup == null) {
            shopPopup = new SupplierSelectWindow<>(this, shops, new SupplierSelectWindow.SupplierCallback<WareHouseShopBean.ShopListBean>() {
                @Override
                public boolean isMultiSelect() {
                    return false;
                }

                @Override
                public boolean isSearchable() {
                    return true;
                }

                @Override
                public String getName(WareHouseShopBean.ShopListBean item) {
                    return item.getShopName();
                }

                @Override
                public void onConfirm(List<Integer> selectedPositions) {
                    // The shop is taken from the popup's current data, not from the first page's
                    // list, because later pages replace or extend that data.
                    WareHouseShopBean.ShopListBean shop = shopPopup.getData().get(selectedPositions.get(0));
                    shopId = shop.getShopID();
                    mTxtShop.setText(shop.getShopName());
                    reloadDetails();
                }

                @Override
                public void onShow() {
                    dismissPopups();
                    updateArrow(mTxtShop, mImgShop, true);
                }

                @Override
                public void onDismiss() {
                    updateArrow(mTxtShop, mImgShop, false);
                }

                @Override
                public String getSearchHint() {
                    return "搜索门店名称";
                }

                @Override
                public void onSearch(String keyword) {
                    // The keyword is kept for getSearchParams, and the shop list starts again from
                    // page 1 with it.
                    shopSearch = keyword;
                    presenter.refreshShops();
                }

                @Override
                public boolean hasSelectAll() {
                    return false;
                }
            });
            // Load-more fetches the next page of shops; refresh starts again at page 1.
            shopPopup.setOnRefreshListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    presenter.loadMoreShops();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    presenter.refreshShops();
                }
            });
            // Pull-to-refresh is off in the shop popup; only load-more is used there.
            shopPopup.setRefreshEnabled(false);
        } else if (append) {
            shopPopup.addData(shops);
        } else {
            shopPopup.setNewData(shops);
            // Replaced data clears the selection, since old positions no longer point at the same
            // shops.
            shopPopup.setSelectedPositions(new ArrayList<>());
        }
        // Exactly 20 shops keeps load-more on; for example 7, 0 or a null list turns it off.
        shopPopup.setLoadMoreEnabled(shops != null && shops.size() == 20);
        shopPopup.finishRefresh();
    }

    @Override
    public void showDetailList(OutStockDetailListResp data, boolean append) {
        List<OutStockDetailListResp.OutStockDetailBean> records = data == null ? null : data.getRecords();
        // An appended null page adds nothing, while a replaced null page empties the table.
        if (append) {
            if (records != null) {
                adapter.addData(records);
            }
        } else {
            adapter.setNewData(records);
        }
        // Load-more stays on only after a full page of 20 rows.
        mRefreshLayout.setEnableLoadMore(records != null && records.size() == 20);
        // The totals are left unchanged when no response data arrived.
        if (data != null) {
            mTxtTotalLackAmount.setText("缺货总金额：¥" + CollectionUtils.formatAmount(CollectionUtils.toDouble(data.getTotalDeliveryLackAmount())));
            // An empty rate is shown as 0.
            mTxtTotalLackRate.setText("缺货率：" + (TextUtils.isEmpty(data.getTotalDeliveryLackRate()) ? "0" : data.getTotalDeliveryLackRate()));
        }
    }

    /**
     * Both indicators are ended, since either a refresh or a load-more may have been running.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getSortBy() {
        return sortBy;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public String getShopId() {
        return shopId;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    /**
     * Returns an empty string when the search box is blank or holds only spaces.
     */
    @Override
    public String getProductName() {
        return mEdtSearch.getText().toString().trim();
    }

    @Override
    public String getSearchParams() {
        return shopSearch;
    }
}
