/*
 * Lets a user view and edit stock alert thresholds for the products of one warehouse. onCreate
 * binds the views, builds the presenter and asks it for the warehouse list and the first stock
 * page. The presenter reads the current query back through getGroupId, getWarehouseId and
 * getSearchKeyword, and returns results through showHouseList and showStockList. The mode field
 * decides whether refresh and load-more go to the presenter's page calls (warehouse browsing) or
 * its list calls (keyword search). Edits typed into a row are written straight into that row's
 * bean, and their positions are collected so that save can send only the changed rows.
 */
package com.pelvatix.citymall.app.warehousemanager.stockalert;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.pelvatix.citymall.bean.warehousemanager.StockQueryBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.collect.CollectAllPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/activity/warehouse/stock/alert", extras = 1)
public class StockAlertActivity extends BaseLoadActivity implements StockAlertView {

    /**
     * Request code that onActivityResult matches to pick up the keyword returned by the search
     * screen.
     */
    public static int REQUEST_CODE_SEARCH = 100;
    /**
     * Mode values: MODE_SEARCH sends refresh and load-more to the presenter's list calls,
     * MODE_HOUSE to its page calls.
     */
    public static int MODE_SEARCH = 1;
    public static int MODE_HOUSE = 0;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.rl_search_result)
    RelativeLayout mRlSearchResult;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    private CollectAllPopup<WarehouseListResp> housePicker;
    private StockAlertPresenter presenter;
    private StockAlertListAdapter adapter;
    private int mode = MODE_HOUSE;
    /**
     * Adapter positions of rows whose alert value was edited. It is created on the first edit, so
     * it can still be null when save is pressed, and it is cleared when another warehouse is
     * picked.
     */
    private Set<Integer> changedPositions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_stock_alert);
        ButterKnife.bind(this);
        initViews();
        presenter = StockAlertPresenter.newInstance();
        presenter.attachView(this);
        // With false, showHouseList only builds the picker and sets the first warehouse as the
        // current one, without opening the popup.
        presenter.loadWarehouses(false);
        presenter.refreshStockPage(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result carrying data counts as a search. The result
        // bar is made visible before the refresh so that getSearchKeyword returns the "REMARK"
        // keyword for that request.
        if (requestCode == REQUEST_CODE_SEARCH && null != data) {
            mode = MODE_SEARCH;
            showSearchResult(data.getStringExtra("REMARK"));
            presenter.refreshStockList(true);
        }
    }

    private void showSearchBar() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }

    private void initViews() {
        // Both callbacks choose the presenter call from mode, so pull-to-refresh and paging stay
        // on whichever query type is currently shown.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mode == MODE_SEARCH) presenter.loadMoreStockList(false);
                else if (mode == MODE_HOUSE) presenter.loadMoreStockPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mode == MODE_SEARCH) presenter.refreshStockList(false);
                else if (mode == MODE_HOUSE) presenter.refreshStockPage(false);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the empty view is shown until the first showStockList call.
        adapter = new StockAlertListAdapter(null);
        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        adapter.setEmptyView(builder.build());
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * Stores the picked warehouse's group id and id as tags on the title under the date_start and
     * date_end keys, where getGroupId and getWarehouseId read them. It then returns to browse mode
     * and reloads.
     */
    private void onHouseSelected(WarehouseListResp data) {
        showSearchBar();
        mTxtTitle.setText(data.getHouseName());
        mTxtTitle.setTag(R.id.date_start, data.getGroupID());
        mTxtTitle.setTag(R.id.date_end, data.getId());
        mode = MODE_HOUSE;
        presenter.refreshStockPage(true);
        // Recorded positions belong to the old list; kept, they would mark rows of the new list as
        // changed.
        if (null != changedPositions) changedPositions.clear();
    }

    private void showSearchResult(String keyword) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(keyword);
    }

    @OnClick({R.id.img_back, R.id.txt_search, R.id.img_search_close, R.id.ll_title,
            R.id.fl_search, R.id.txt_export, R.id.txt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Both the search frame and the keyword text open the search screen for a result,
            // passing this class's simple name.
            case R.id.fl_search:
            case R.id.txt_search:
                RouterUtils.navigateWithObjectForResult("/activity/user/shop/search", this,
                    REQUEST_CODE_SEARCH, StockAlertActivity.class.getSimpleName());
                break;
            case R.id.img_search_close:
                // Hiding the result bar makes getSearchKeyword return null for the refresh below.
                // mode is not changed here.
                showSearchBar();
                presenter.refreshStockList(true);
                break;
            case R.id.ll_title:
                // true makes showHouseList open the picker below the divider.
                presenter.loadWarehouses(true);
                break;
            case R.id.txt_export:
                presenter.exportStockWarnNum(null);
                break;
            case R.id.txt_save:
                // Sends the whole list together with the edited positions, which may be null if
                // nothing was edited.
                presenter.saveStockAlerts(adapter.getData(), changedPositions);
                break;
        }
    }

    @Override
    public void showHouseList(List<WarehouseListResp> data, boolean show) {
        // A null or empty list leaves the picker and the title untouched.
        if (CollectionUtils.isEmpty(data)) return;
        // The picker is built only once. Later calls reuse it without replacing its items, and
        // only the show flag has an effect.
        if (null == housePicker) {
            housePicker = new CollectAllPopup<>(this, WarehouseListResp::getHouseName);
            housePicker.setItems(data);
            housePicker.setSelectionCallback(this::onHouseSelected);
            WarehouseListResp selectedItem = data.get(0);
            housePicker.setSelectedItem(selectedItem);
            mTxtTitle.setText(selectedItem.getHouseName());
            mTxtTitle.setTag(R.id.date_start, selectedItem.getGroupID());
            mTxtTitle.setTag(R.id.date_end, selectedItem.getId());
        }
        if (show) {
            DensityUtils.hideKeyboard(this);
            housePicker.showBelowView(findViewById(R.id.view_divider));
        }
    }

    @Override
    public void showStockList(List<StockQueryBean> data, boolean isLoadMore) {
        // Load-more appends to the rows already shown; a refresh replaces them all.
        if (isLoadMore) adapter.addData(data);
        else adapter.setNewData(data);
        // a full page of 20 means more items may follow
        mRefreshLayout.setEnableLoadMore(null != data && data.size() == 20);
    }

    @Override
    public String getGroupId() {
        // The tag is set from the selected warehouse's group id and cast to String. It stays null
        // until a warehouse has been selected.
        if (null != mTxtTitle.getTag(R.id.date_start))
            return (String) mTxtTitle.getTag(R.id.date_start);
        return null;
    }

    @Override
    public String getWarehouseId() {
        if (null != mTxtTitle.getTag(R.id.date_end))
            return (String) mTxtTitle.getTag(R.id.date_end);
        return null;
    }

    @Override
    public String getSearchKeyword() {
        // The keyword counts only while the result bar is visible, so closing the search drops it
        // without clearing the text.
        if (mRlSearchResult.getVisibility() == View.VISIBLE)
            return mTxtSearch.getText().toString().trim();
        return null;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are finished, because hideLoading does not know which request, refresh
        // or load-more, has just ended.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Inner, not static, so the text watcher can write to the activity's changedPositions.
     */
    public class StockAlertListAdapter extends BaseQuickAdapter<StockQueryBean,
            BaseViewHolder> {

        StockAlertListAdapter(@Nullable List<StockQueryBean> data) {
            super(R.layout.list_item_warehouse_stock_alert, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockQueryBean item) {
            ((GlideImageView) helper.getView(R.id.img_imagePath)).setImageURL(item.getImgUrl());
            // Empty unit or usable-stock values show the "无" fallback. Setting edt_alert_value
            // here fires the row's watcher, but the text equals the bean's value, so nothing is
            // recorded.
            helper.setText(R.id.txt_productName, item.getProductName())
                    .setText(R.id.txt_specsSize, "规格：" + item.getSaleSpecNum())
                    .setText(R.id.txt_standardUnitName, "标准单位：" + (TextUtils.isEmpty(item.getStandardUnitName()) ? "无" : item.getStandardUnitName()))
                    .setText(R.id.txt_usenable_stock, "可用库存：" + (TextUtils.isEmpty(item.getUsableStock()) ? "无" : CollectionUtils.formatNumber(item.getUsableStock())))
                    .setText(R.id.edt_alert_value, item.getStockWarnNum())
                    .setText(R.id.txt_unit, !TextUtils.isEmpty(item.getStandardUnitName()) ? item.getStandardUnitName() : "无");
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
            EditText editText = baseViewHolder.getView(R.id.edt_alert_value);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String newValue = s.toString();
                    // drop the last typed character when the input is not a valid number
                    if (s.toString().length() > 0 && !CollectionUtils.isValidNumber(newValue)) {
                        editText.setText(s.subSequence(0, s.length() - 1));
                        editText.setSelection(editText.length());
                        // the callback triggered by setText records the trimmed value
                        return;
                    }
                    // Writes back only a real change: typing "15" over "10" sets the bean to "15"
                    // and records the position, while a rebind that sets the same text records
                    // nothing.
                    StockQueryBean newData = getItem(baseViewHolder.getLayoutPosition());
                    if (null != newData && !TextUtils.equals(newValue,
                            newData.getStockWarnNum())) {
                        newData.setStockWarnNum(newValue);
                        // A set, so editing the same row several times stores its position once.
                        if (null == changedPositions) changedPositions = new HashSet<>();
                        changedPositions.add(baseViewHolder.getLayoutPosition());
                    }
                }
            });
            return baseViewHolder;
        }
    }
}
