/*
 * Screen listing stock log entries, filtered by warehouse (group plus house), operation date
 * range, business type, shop and a search keyword. Each filter choice is written into view tags on
 * the header TextViews. The getter methods read those tags back for the presenter, and every
 * change triggers presenter.loadFirstPage(true). Pull-to-refresh and load-more call the presenter
 * without a dialog. showStockLogs replaces or appends rows and turns load-more on only after a
 * full page, and hideLoading also ends the refresh layout's animations. The presenter is created,
 * attached and started in onCreate, after the views are bound and set up.
 */
package com.pelvatix.citymall.app.warehousemanager.stocklogcat;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.OptionsBean;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.BusinessTypeBean;
import com.pelvatix.citymall.bean.warehousemanager.StockLogcatBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.wigdet.ContextOptionsWindow;
import com.pelvatix.citymall.wigdet.SyncHorizontalScrollView;
import com.pelvatix.citymall.wigdet.daterange.DateRangePicker;
import com.pelvatix.citymall.wigdet.collect.CollectAllPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements StockLogcatView, so the presenter reads filters from and pushes results into this
 * activity.
 */
@Route(path = "/activity/user/warehouseManager/stockLogcatQuery", extras = 1)
public class StockLogcatQueryActivity extends BaseLoadActivity implements StockLogcatView {
    @BindView(R.id.txt_group)
    TextView mTxtGroup;
    @BindView(R.id.img_group)
    ImageView mImgGroup;
    @BindView(R.id.ll_group)
    RelativeLayout mLlGroup;
    @BindView(R.id.txt_createTime)
    TextView mTxtCreateTime;
    @BindView(R.id.img_createTime)
    ImageView mImgCreateTime;
    @BindView(R.id.ll_createTime)
    RelativeLayout mLlCreateTime;
    @BindView(R.id.txt_businessType)
    TextView mTxtBusinessType;
    @BindView(R.id.img_businessType)
    ImageView mImgBusinessType;
    @BindView(R.id.ll_businessType)
    RelativeLayout mLlBusinessType;
    @BindView(R.id.img_menu)
    ImageView mImgMenu;
    @BindView(R.id.img_shop)
    ImageView mImgShop;
    @BindView(R.id.txt_shop)
    TextView mTxtShop;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.scroll_title)
    SyncHorizontalScrollView mScrollTitle;
    @BindView(R.id.scroll_content)
    SyncHorizontalScrollView mScrollContent;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_divider)
    View mViewDivider;
    /**
     * Created in onCreate after initViews. The refresh listeners installed there call it, so they
     * must not fire before then.
     */
    private StockLogcatPresenter presenter;
    private ContextOptionsWindow menuWindow;
    private StockQueryListAdapter adapter;
    private DateRangePicker datePicker;

    /**
     * Each picker popup is built on its first display and reused afterwards, so its item list is
     * fixed from that first display on.
     */
    private CollectAllPopup<BusinessTypeBean> businessTypePicker;
    private CollectAllPopup<WarehouseListResp> warehousePicker;
    private CollectAllPopup<PurchaseShop> shopPicker;

    /**
     * Dismiss listener that undoes the selected state and the -180 arrow rotation set when the
     * warehouse picker opens.
     */
    private void resetGroupArrow() {
        mTxtGroup.setSelected(false);
        mImgGroup.setSelected(false);
        mImgGroup.setRotation(0);
    }

    private void initViews() {
        // Each scroll view is linked to the other so the column titles and the rows scroll
        // horizontally together.
        mScrollTitle.setScrollView(mScrollContent);
        mScrollContent.setScrollView(mScrollTitle);
        mEdtSearch.setOnEditorActionListener(this::onEditorActionSearch);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false means no loading dialog; the refresh layout's own animation gives the
                // feedback, and hideLoading stops it.
                presenter.loadNextPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadFirstPage(false);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first showStockLogs call fills it.
        adapter = new StockQueryListAdapter(null);
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * Reloads from page 1 only for the keyboard's search action, but returns true for every
     * action, so all editor actions are consumed here.
     */
    private boolean onEditorActionSearch(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.loadFirstPage(true);
        }
        return true;
    }

    @Override
    public String getGroupId() {
        // Null until a warehouse is chosen. After the picker's "all" entry is chosen it is an
        // empty string, which the presenter gets as is.
        return mTxtGroup != null && mTxtGroup.getTag(R.id.date_start) != null ? (String) mTxtGroup.getTag(R.id.date_start) : null;
    }

    @Override
    public String getHouseId() {
        // Reads the house ID that onGroupSelected stores next to the group ID on the same view.
        return mTxtGroup != null && mTxtGroup.getTag(R.id.date_end) != null ? (String) mTxtGroup.getTag(R.id.date_end) : null;
    }

    @Override
    public String getShopId() {
        // Set by onShopSelected; null until a shop is picked.
        return mTxtShop != null && mTxtShop.getTag() != null ? (String) mTxtShop.getTag() : null;
    }

    @Override
    public String getCreateTimeStart() {
        // The compact eight-digit date strings written by onDateRangeSelected, or empty after the
        // range is cleared.
        return mTxtCreateTime != null && mTxtCreateTime.getTag(R.id.date_start) != null ? (String) mTxtCreateTime.getTag(R.id.date_start) : null;
    }

    @Override
    public String getCreateTimeEnd() {
        return mTxtCreateTime != null && mTxtCreateTime.getTag(R.id.date_end) != null ? (String) mTxtCreateTime.getTag(R.id.date_end) : null;
    }

    @Override
    public String getBusinessType() {
        return mTxtBusinessType != null && mTxtBusinessType.getTag() != null ? (String) mTxtBusinessType.getTag() : null;
    }

    @Override
    public String getSearchKey() {
        // Trimmed, so a keyword of only spaces searches as empty.
        return mEdtSearch.getText().toString().trim();
    }

    @Override
    public void showWarehouses(List<WarehouseListResp> houses, boolean show) {
        if (CollectionUtils.isEmpty(houses)) return;
        mTxtGroup.setSelected(true);
        mImgGroup.setSelected(true);
        mImgGroup.setRotation(-180);
        if (warehousePicker == null) {
            List<WarehouseListResp> mutableHouses = CollectionUtils.toMutableList(houses);
            if (!CollectionUtils.isEmpty(mutableHouses)) {
                // Prepended head entry with no group ID; onGroupSelected treats an empty group ID
                // as clearing the warehouse filter.
                WarehouseListResp head = new WarehouseListResp();
                head.setGroupName("全部");
                head.setHouseName("全部仓库");
                mutableHouses.add(0, head);
            }
            // The label matches the "group - house" text that onGroupSelected writes into the
            // header.
            warehousePicker = new CollectAllPopup<>(this, w -> String.format("%s - %s", w.getGroupName(), w.getHouseName()));
            warehousePicker.setItems(mutableHouses);
            warehousePicker.setSelectionCallback(this::onGroupSelected);
            warehousePicker.setOnDismissListener(this::resetGroupArrow);
        }
        if (show) warehousePicker.showBelowView(mViewDivider);
    }

    @Override
    public void showBusinessTypes(List<BusinessTypeBean> businessTypes) {
        if (CollectionUtils.isEmpty(businessTypes)) return;
        mTxtBusinessType.setSelected(true);
        mImgBusinessType.setSelected(true);
        mImgBusinessType.setRotation(-180);
        if (businessTypePicker == null) {
            businessTypePicker = new CollectAllPopup<>(this, BusinessTypeBean::getBusinessName);
            businessTypePicker.setItems(businessTypes);
            businessTypePicker.setSelectionCallback(this::onBusinessTypeSelected);
            businessTypePicker.setOnDismissListener(this::resetBusinessTypeArrow);
        }
        // Unlike the warehouse picker, this one is shown on every call that has data.
        businessTypePicker.showBelowView(mViewDivider);
    }

    @Override
    public void showStockLogs(List<StockLogcatBean> logs, boolean load) {
        if (load) {
            // load is true for later pages, which are appended after the rows already shown.
            adapter.addData(logs);
        } else {
            adapter.setNewData(logs);
        }
        // Load-more stays on only when exactly 20 rows arrived: 20 may mean more pages, 13 means
        // the last page, and null disables it.
        mRefreshLayout.setEnableLoadMore(logs != null && logs.size() == 20);
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more animation, whichever started the request.
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_stock_logcat_query);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();

        presenter = StockLogcatPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    @OnClick({R.id.img_back, R.id.ll_group, R.id.ll_createTime, R.id.ll_businessType, R.id.img_menu, R.id.ll_shop})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_menu:
                if (menuWindow == null) {
                    menuWindow = new ContextOptionsWindow(this);
                    List<OptionsBean> options = new ArrayList<>();
                    // The menu has one option, which is why onMenuItemClick acts only on position
                    // 0.
                    options.add(new OptionsBean(R.drawable.ic_purchase_add_export, "导出库存日志"));
                    menuWindow.setOptions(options);
                    menuWindow.setOnItemClickListener(this::onMenuItemClick);
                }
                menuWindow.showWithGravity(mImgMenu, 0, 0, Gravity.RIGHT);
                break;
            case R.id.ll_businessType:
                presenter.loadBusinessTypes(true);
                break;
            case R.id.ll_createTime:
                showDatePicker();
                break;
            case R.id.ll_group:
                presenter.loadWarehouses(true);
                break;
            case R.id.ll_shop:
                showShopPicker();
                break;
            default:
                break;
        }
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View v, int position) {
        if (position == 0) {
            // Starts the export with an empty address string.
            presenter.exportStockLogs("");
        }
    }

    private void onBusinessTypeSelected(BusinessTypeBean businessType) {
        mTxtBusinessType.setText(businessType.getBusinessName());
        // The tag holds the business type code, while the text shows its display name.
        mTxtBusinessType.setTag(businessType.getBusinessType());
        presenter.loadFirstPage(true);
    }

    private void resetBusinessTypeArrow() {
        mTxtBusinessType.setSelected(false);
        mImgBusinessType.setSelected(false);
        mImgBusinessType.setRotation(0);
    }

    /**
     * Both ends null clears the date filter to empty tags and reloads. Both ends set shows the two
     * dots-separated dates on two lines, stores the compact yyyyMMdd forms as tags and reloads.
     * With only one end set, nothing changes and no reload happens.
     */
    private void onDateRangeSelected(com.haibin.calendarview.Calendar start, com.haibin.calendarview.Calendar end) {
        if (start == null && end == null) {
            mTxtCreateTime.setText("操作日期");
            mTxtCreateTime.setTag(R.id.date_start, "");
            mTxtCreateTime.setTag(R.id.date_end, "");
            presenter.loadFirstPage(true);
        } else if (start != null && end != null) {
            // The picker's calendar is converted through epoch milliseconds into
            // java.util.Calendar so DateUtils can format it.
            Calendar startCal = Calendar.getInstance();
            startCal.setTimeInMillis(start.getTimeInMillis());
            String strStart = DateUtils.formatDate(startCal.getTime(), "yyyy.MM.dd");
            Calendar endCal = Calendar.getInstance();
            endCal.setTimeInMillis(end.getTimeInMillis());
            String strEnd = DateUtils.formatDate(endCal.getTime(), "yyyy.MM.dd");
            mTxtCreateTime.setText(String.format("%s\n%s", strStart, strEnd));
            mTxtCreateTime.setTag(R.id.date_start, DateUtils.formatDate(startCal.getTime(), "yyyyMMdd"));
            mTxtCreateTime.setTag(R.id.date_end, DateUtils.formatDate(endCal.getTime(), "yyyyMMdd"));
            presenter.loadFirstPage(true);
        }
    }

    private void resetDateArrow() {
        mTxtCreateTime.setSelected(false);
        mImgCreateTime.setSelected(false);
        mImgCreateTime.setRotation(0);
    }

    /**
     * Flips the arrow before showing; the dismiss listener set up once here flips it back.
     */
    public void showDatePicker() {
        mTxtCreateTime.setSelected(true);
        mImgCreateTime.setSelected(true);
        mImgCreateTime.setRotation(-180);
        if (datePicker == null) {
            datePicker = new DateRangePicker(this);
            datePicker.setOnRangeSelectedListener(this::onDateRangeSelected);
            datePicker.setOnDismissListener(this::resetDateArrow);
        }
        datePicker.showAt(mViewDivider);
    }

    /**
     * Returns before touching the header when there is no cached user or the user has no shops.
     * The picker keeps the shop list it had on first display.
     */
    public void showShopPicker() {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        if (CollectionUtils.isEmpty(user.getPurchaseShops())) return;
        mTxtShop.setSelected(true);
        mImgShop.setSelected(true);
        mImgShop.setRotation(-180);
        if (shopPicker == null) {
            shopPicker = new CollectAllPopup<>(this, PurchaseShop::getShopName);
            shopPicker.setItems(user.getPurchaseShops());
            shopPicker.setSelectionCallback(this::onShopSelected);
            shopPicker.setOnDismissListener(this::resetShopArrow);
        }
        shopPicker.showBelowView(mViewDivider);
    }

    private void onShopSelected(PurchaseShop shop) {
        mTxtShop.setText(shop.getShopName());
        // The tag holds the shop ID that getShopId later returns.
        mTxtShop.setTag(shop.getShopID());
        presenter.loadFirstPage(true);
    }

    private void resetShopArrow() {
        mTxtShop.setSelected(false);
        mImgShop.setSelected(false);
        mImgShop.setRotation(0);
    }

    private void onGroupSelected(WarehouseListResp house) {
        // On the group view, the date_start/date_end tags hold the group ID and the house ID
        if (TextUtils.isEmpty(house.getGroupID())) {
            mTxtGroup.setText("仓库");
            mTxtGroup.setTag(R.id.date_start, "");
            mTxtGroup.setTag(R.id.date_end, "");
        } else {
            mTxtGroup.setText(String.format("%s - %s", house.getGroupName(), house.getHouseName()));
            mTxtGroup.setTag(R.id.date_start, house.getGroupID());
            // The house ID comes from house.getId(), stored under date_end.
            mTxtGroup.setTag(R.id.date_end, house.getId());
        }
        presenter.loadFirstPage(true);
    }

    public class StockQueryListAdapter extends BaseQuickAdapter<StockLogcatBean, BaseViewHolder> {

        StockQueryListAdapter(@Nullable List<StockLogcatBean> data) {
            super(R.layout.list_item_warehouse_stock_logcat, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockLogcatBean item) {
            // Rows alternate by layout position: even rows white, odd rows light grey.
            helper.setBackgroundColor(R.id.rootView, Color.parseColor(
                    helper.getLayoutPosition() % 2 == 0 ? "#FFFFFFFF" : "#FFFAFAFA"))
                    .setText(R.id.txt_productName, item.getProductName())
                    .setText(R.id.txt_productCode, item.getProductCode())
                    .setText(R.id.txt_houseName, item.getHouseName())
                    .setText(R.id.txt_businessTypeName, item.getBusinessTypeName())
                    .setText(R.id.txt_inOrOut, StockLogcatBean.getInOrOutStr(item.getInOrOut()) + CollectionUtils.formatNumber(item.getStockChange()))
                    .setText(R.id.txt_businessNo, item.getBusinessNo())
                    .setText(R.id.txt_createTime, item.getCreateTime())
                    .setText(R.id.txt_source, StockLogcatBean.getSource(item.getSource()));
        }
    }
}
