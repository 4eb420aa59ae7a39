/*
 * Lists stock per product, either for one chosen warehouse or for a searched name, with
 * pull-to-refresh and paging. The screen keeps its state in its views. The selected group and
 * house IDs are tags on the title, and the search name is the result bar's text;
 * StockQueryPresenter reads both back through the StockQueryView getters. queryMode decides which
 * presenter call a refresh or load-more gesture makes. A search result switches it to MODE_GROUP,
 * and picking a warehouse switches it back to MODE_WAREHOUSE.
 */
package com.pelvatix.citymall.app.warehousemanager.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
import com.pelvatix.citymall.bean.warehousemanager.StockQueryBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.ContextOptionsWindow;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.collect.CollectAllPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/user/warehouseManager/stockQuery", extras = 1)
public class StockQueryActivity extends BaseLoadActivity implements StockQueryView {
    public static int MODE_GROUP = 1;

    /**
     * Holds the int default of 0, which is also queryMode's starting value, so a new screen starts
     * in warehouse mode.
     */
    public static int MODE_WAREHOUSE;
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
    @BindView(R.id.img_menu)
    ImageView mImgMenu;

    private StockQueryPresenter presenter;

    private StockQueryListAdapter adapter;

    private int queryMode = StockQueryActivity.MODE_WAREHOUSE;

    /**
     * Built once, on the first non-empty warehouse list.
     */
    private CollectAllPopup<WarehouseListResp> warehousePicker;

    private ContextOptionsWindow menuWindow;

    /**
     * Shows the search entry and hides the result bar. After this, getSearchName returns null,
     * because it reads text only while the result bar is visible.
     */
    private void showSearchBar() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }

    private void initRefreshAndList() {
        // Both gestures pass false to the presenter, whereas reloads driven by the screen, such as
        // a warehouse selection or a search, pass true.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (queryMode == MODE_GROUP) {
                    presenter.loadNextPurchaserPage(false);
                } else if (queryMode == MODE_WAREHOUSE) {
                    presenter.loadNextPage(false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (queryMode == MODE_GROUP) {
                    presenter.refreshStockList(false);
                } else if (queryMode == MODE_WAREHOUSE) {
                    presenter.reloadStockPage(false);
                }
            }
        });

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StockQueryListAdapter(null);
        adapter.setOnItemClickListener((adapter1, view, position) -> openDetail(adapter1, view, position));
        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        adapter.setEmptyView(builder.build());
        mRecyclerview.setAdapter(adapter);

    }

    /**
     * Reads the row from the adapter field rather than from adapter1. It passes the current group
     * and house IDs, which stay null until a warehouse has been set on the title.
     */
    private void openDetail(BaseQuickAdapter adapter1, View view, int position) {
        StockQueryDetailActivity.navigate(getGroupId(), getHouseId(), adapter.getItem(position));
    }

    public class StockQueryListAdapter extends BaseQuickAdapter<StockQueryBean, BaseViewHolder> {

        StockQueryListAdapter(@Nullable List<StockQueryBean> data) {
            super(R.layout.list_item_warehouse_stock_query, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockQueryBean item) {
            ((GlideImageView) helper.getView(R.id.img_imagePath)).setImageURL(item.getImgUrl());

            // A null or empty specs list prints 0, and otherwise the count is printed, so 3 specs
            // give 规格数：3种. The divider hides only on the row where position + 1 equals
            // getItemCount.
            helper
                    .setText(R.id.txt_productName, item.getProductName())
                    .setText(R.id.txt_specsSize, "规格数：" + (CollectionUtils.isEmpty(item.getSpecs()) ? "0" : item.getSpecs().size()) + "种")
                    .setText(R.id.txt_standardUnitName, "标准单位：" + item.getStandardUnitName())
                    .setText(R.id.txt_totalStock, "总库存：" + CollectionUtils.formatNumber(item.getTotalStock()))
                    .setText(R.id.txt_occupiedStock, "占用：" + CollectionUtils.formatNumber(item.getOccupiedStock()))
                    .setText(R.id.txt_usableStock, "可用：" + CollectionUtils.formatNumber(item.getUsableStock()))
                    .setGone(R.id.view_divider, helper.getAdapterPosition() + 1 != getItemCount())
            ;
        }
    }

    /**
     * Only the first option, the export entry added in onViewClicked, triggers an action.
     */
    private void onMenuItemClick(BaseQuickAdapter adapter1, View view, int position) {
        if (position == 0) {
            presenter.exportStock("");
        }

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_stock_query);
        ButterKnife.bind(this);
        initRefreshAndList();

        // The view is attached before start. Next, the warehouse list is fetched with false, and
        // the first stock page is loaded with true.
        presenter = StockQueryPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
        presenter.loadWarehouses(false);
        presenter.reloadStockPage(true);
    }


    @OnClick({R.id.fl_search, R.id.img_back, R.id.img_search_close, R.id.txt_search, R.id.ll_title, R.id.img_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
            case R.id.txt_search:
                // onActivityResult checks for request code 101. The simple class name is passed as
                // the object argument.
                RouterUtils.navigateWithObjectForResult("/activity/user/shop/search",
                        this,
                        101,
                        StockQueryActivity.class.getSimpleName());
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_menu:
                // The menu holds a single export option, and its listener is set once when the
                // window is created.
                if (menuWindow == null) {
                    menuWindow = new ContextOptionsWindow(this);
                    List<OptionsBean> options = new ArrayList<>();
                    options.add(new OptionsBean(R.drawable.ic_purchase_add_export, "导出库存数据"));
                    menuWindow.setOptions(options);
                    menuWindow.setOnItemClickListener((adapter, view1, position) -> onMenuItemClick(adapter, view1, position));
                }
                menuWindow.showWithGravity(mImgMenu, 0, 0, 5);
                break;
            // The search entry is restored before the refresh, so getSearchName returns null for
            // this reload.
            case R.id.img_search_close:
                showSearchBar();
                presenter.refreshStockList(true);
                break;
            // Tapping the title requests the warehouse list again, this time with true instead of
            // onCreate's false.
            case R.id.ll_title:
                presenter.loadWarehouses(true);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return with data for request 101 counts. The
        // REMARK extra becomes the search text. The mode switches before the refresh, so later
        // gestures use the group calls.
        if (requestCode == 101 && data != null) {
            String result = data.getStringExtra("REMARK");

            showSearchResult(result);
            queryMode = MODE_GROUP;
            presenter.refreshStockList(true);
        }
    }

    private void showSearchResult(String result) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(result);
    }

    /**
     * The group ID is stored as a tag under the R.id.date_start key and the house ID under
     * R.id.date_end. showWarehouseList and onWarehouseSelected always set both together.
     */
    @Override
    public String getGroupId() {
        if (mTxtTitle.getTag(R.id.date_start) != null) {
            return (String) mTxtTitle.getTag(R.id.date_start);
        }
        return null;
    }

    @Override
    public String getHouseId() {
        if (mTxtTitle.getTag(R.id.date_end) != null) {
            return (String) mTxtTitle.getTag(R.id.date_end);
        }
        return null;
    }

    @Override
    public void showStockList(List<StockQueryBean> list, boolean appendMode) {
        if (appendMode) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }

        // A page of exactly 20 rows leaves load-more on. Any other size, such as 13 rows or an
        // empty page, turns it off, and so does null.
        mRefreshLayout.setEnableLoadMore(list != null && list.size() == 20);
    }

    /**
     * Returns null when no search is active, and otherwise the result text, trimmed.
     */
    @Override
    public String getSearchName() {
        if (mRlSearchResult.getVisibility() == View.VISIBLE) {
            return mTxtSearch.getText().toString().trim();
        }
        return null;
    }

    /**
     * Ends both the refresh and the load-more animation, since either gesture may have started the
     * request.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showWarehouseList(List<WarehouseListResp> data, boolean showPop) {
        // A null or empty list changes nothing. The picker stays unbuilt, and a title tap shows no
        // popup until a non-empty list arrives.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        // Only the first non-empty list fills the picker, and later calls reuse it unchanged and
        // act only on showPop. The first entry becomes the default selection, and its names and
        // IDs go straight onto the title. onWarehouseSelected is not called here, so no stock
        // reload is triggered.
        if (warehousePicker == null) {
            warehousePicker = new CollectAllPopup<>(this, warehouseListResp -> String.format("%s - %s", warehouseListResp.getGroupName(), warehouseListResp.getHouseName()));
            warehousePicker.setItems(data);
            warehousePicker.setSelectionCallback(resp -> onWarehouseSelected(resp));
            WarehouseListResp defaultItem = data.get(0);
            warehousePicker.setSelectedItem(defaultItem);

            mTxtTitle.setText(String.format("%s - %s", defaultItem.getGroupName(), defaultItem.getHouseName()));
            mTxtTitle.setTag(R.id.date_start, defaultItem.getGroupID());
            mTxtTitle.setTag(R.id.date_end, defaultItem.getId());
        }

        if (showPop) {
            warehousePicker.showBelowView(findViewById(R.id.view_divider));
        }
    }

    /**
     * Clears any search, writes the chosen warehouse into the title text and tags, switches to
     * MODE_WAREHOUSE and reloads the first page. For example, group A with house B shows as A - B.
     */
    private void onWarehouseSelected(WarehouseListResp resp) {
        showSearchBar();
        mTxtTitle.setText(String.format("%s - %s", resp.getGroupName(), resp.getHouseName()));
        mTxtTitle.setTag(R.id.date_start, resp.getGroupID());
        mTxtTitle.setTag(R.id.date_end, resp.getId());
        queryMode = MODE_WAREHOUSE;
        presenter.reloadStockPage(true);
    }
}
