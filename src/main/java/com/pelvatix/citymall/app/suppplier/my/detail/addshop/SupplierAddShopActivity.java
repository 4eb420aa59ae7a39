/*
 * Lets the user pick shops from a paged, pull-to-refresh list and confirm them, with the action
 * type in the incoming ShopReq choosing the title, the confirm label and which presenter call the
 * confirm button makes. Selection is held twice: as the select flag on each loaded ShopResp and in
 * the selectedShops set. onSelectionChanged brings the two into line after every toggle,
 * select-all or page load, so picks survive reloads and searches. Searching happens on a separate
 * screen, and the keyword it returns is shown in a result bar. The presenter reads that keyword
 * back through getSearchKeyword on each load and calls back through SupplierAddShopView to show
 * pages and navigate.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.addshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.suppplier.my.detail.info.SupplierDetailInfoActivity;
import com.pelvatix.citymall.app.warehousemanager.add.ShopListAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshSupplierDetail;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import lib.common.base.utils.CollectionUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/user/supplier/detail/addShop", extras = 1)
public class SupplierAddShopActivity extends BaseLoadActivity implements SupplierAddShopView, ShopListAdapter.ShopSelectionListener {
    /**
     * Injected in onCreate before anything reads it; updateTitle, the confirm label and every
     * confirm branch dereference it.
     */
    @Autowired(name = "parcelable")
    ShopReq shopReq;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.rl_search_result)
    RelativeLayout mRlSearchResult;

    @BindView(R.id.cb_all_select)
    CheckBox mCbAllSelect;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    private EmptyView emptyView;

    /**
     * Shops selected across all pages and searches loaded so far; HashSet membership uses ShopResp
     * equality, so a reloaded row counts as selected only if it equals an instance already held.
     */
    private Set<ShopResp> selectedShops;
    private ShopListAdapter shopAdapter;

    private SupplierAddShopPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_detail_add_shop);
        // Must run before initViews and presenter creation, both of which read shopReq.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        selectedShops = new HashSet<>();
        initViews();
        presenter = SupplierAddShopPresenter.create(shopReq);
        presenter.attachView(this);
        presenter.start();
    }

    private String getConfirmTextFormat() {
        // Only "addCooperation" gets the shorter label; every other action type uses the longer
        // one, with %d filled by the selection count.
        return TextUtils.equals("addCooperation", shopReq.getActionType()) ? "确认(%d)" : "确定选择并同意申请(%d)";
    }

    @OnClick({R.id.fl_search, R.id.txt_search, R.id.img_search_close, R.id.txt_confirm, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
            case R.id.txt_search: {
                // Request code 101 is the one onActivityResult matches to receive the chosen
                // keyword.
                RouterUtils.navigateWithObjectForResult("/activity/user/shop/search", this, 101, SupplierAddShopActivity.class.getSimpleName());
                break;
            }
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search_close: {
                // Hiding the result bar first makes getSearchKeyword return null, so the reload
                // fetches page 1 without a keyword.
                showSearchEntry();
                presenter.reloadShops(true);
                break;
            }
            case R.id.txt_confirm: {
                // An action type matching none of the three branches makes the button do nothing;
                // "normal" first asks the presenter for a group parameter that then picks
                // verification or direct submission.
                if (TextUtils.equals("addCooperation", shopReq.getActionType())) {
                    presenter.addShops(new ArrayList<>(selectedShops));
                } else if (TextUtils.equals("normal", shopReq.getActionType())) {
                    presenter.checkGroupParams();
                } else if (TextUtils.equals("allCooperationShop", shopReq.getActionType())) {
                    //门店同意授权
                    presenter.agreeShops(new ArrayList<>(selectedShops));
                }
                break;
            }
        }
    }

    private void showSearchEntry() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }

    private void initViews() {
        updateTitle();

        // The button's enabled state and the select-all listener are not set here; both wait for
        // the first onSelectionChanged after a page arrives.
        mTxtConfirm.setText(String.format(Locale.getDefault(), getConfirmTextFormat(), 0));

        mRefreshLayout.setOnRefreshLoadMoreListener(new ShopRefreshListener());

        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("暂时没有采购商门店");
        emptyView = builder.build();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the activity is also passed as the ShopSelectionListener whose
        // onSelectionChanged the adapter can call.
        shopAdapter = new ShopListAdapter(null, this);
        shopAdapter.setOnItemClickListener(this::onShopItemClick);
        mRecyclerView.setAdapter(shopAdapter);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    private void onShopItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopResp shop = (ShopResp) adapter.getItem(position);
        if (shop != null) {
            // The flag is flipped first so onSelectionChanged sees it when updating the set, then
            // only this row is redrawn.
            shop.setSelect(!shop.isSelect());
            onSelectionChanged();
            shopAdapter.notifyItemChanged(position);
        }
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        selectAll(isChecked);
    }

    /**
     * Touches only rows already loaded into the adapter, so shops on pages not yet fetched stay
     * unselected.
     */
    private void selectAll(boolean select) {
        if (!CollectionUtils.isEmpty(shopAdapter.getData())) {
            for (ShopResp shop : shopAdapter.getData()) {
                shop.setSelect(select);
            }
        }

        onSelectionChanged();

        shopAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionChanged() {
        // Walks every loaded row, adding ticked ones to the set and removing unticked ones; shops
        // in the set but not in the current list, such as picks from an earlier search, are left
        // in place. allSelect ends true only for a non-empty list with every row ticked. Example:
        // set empty, 3 rows loaded, 2 ticked gives a set of 2, a label showing 2 and a cleared
        // checkbox.
        boolean allSelect = false;
        if (!CollectionUtils.isEmpty(shopAdapter.getData())) {
            allSelect = true;
            for (ShopResp shop : shopAdapter.getData()) {
                if (shop.isSelect()) {
                    selectedShops.add(shop);
                } else {
                    selectedShops.remove(shop);
                    allSelect = false;
                }
            }
        }

        mTxtConfirm.setText(String.format(Locale.getDefault(), getConfirmTextFormat(), selectedShops.size()));
        mTxtConfirm.setEnabled(selectedShops.size() != 0);

        // Detached before setChecked so the programmatic change does not fire onSelectAllChanged,
        // which would overwrite every row's flag; the listener is first attached here, so the
        // checkbox does nothing until this has run once.
        mCbAllSelect.setOnCheckedChangeListener(null);
        mCbAllSelect.setChecked(allSelect);
        mCbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);
    }

    private void updateTitle() {
        mTxtTitle.setText(TextUtils.equals("addCooperation", shopReq.getActionType()) ? "管理新增合作门店" : "选择新增合作门店");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the search request with returned data counts; the keyword comes back under "REMARK"
        // and is shown before the reload because getSearchKeyword reads the result bar's
        // visibility.
        if (requestCode == 101 && data != null) {
            showSearchResult(data.getStringExtra("REMARK"));

            presenter.reloadShops(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // Also ends any pull-to-refresh or load-more animation, since the presenter hides loading
        // when each list request finishes.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void showSearchResult(String keyword) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(keyword);
    }

    @Override
    public void onAddSuccess() {
        EventBus.getDefault().post(new RefreshSupplierDetail());

        finish();
    }

    @Override
    public void openSupplierDetail() {
        SupplierDetailInfoActivity.navigateBySource(shopReq.getSource());
    }

    @Override
    public void submitSupplierEdit() {
        presenter.submitEdit(new ArrayList<>(selectedShops));
    }

    @Override
    public void goToVerification() {
        // Puts the selection into shopReq so the verification screen receives it along with the
        // group data.
        shopReq.setShopList(new ArrayList<>(selectedShops));

        RouterUtils.navigateWithParcelable("/activity/user/supplier/add/verification", shopReq);
    }

    @Override
    public void showShops(List<ShopResp> shops, boolean showMore) {
        // Re-marks incoming shops already in the set, keeping earlier picks ticked after a reload
        // or search.
        if (!CollectionUtils.isEmpty(selectedShops) && !CollectionUtils.isEmpty(shops)) {
            for (ShopResp shop : shops) {
                if (selectedShops.contains(shop)) {
                    shop.setSelect(true);
                }
            }
        }

        // The presenter passes true for any page past the first, so later pages append and page 1
        // replaces the list.
        if (showMore) {
            shopAdapter.addData(shops);
        } else {
            shopAdapter.setNewData(shops);
        }

        shopAdapter.setEmptyView(emptyView);

        // 20 matches the presenter's page size: a full page may have more after it, a shorter one
        // is the last. Example: a page of 13 rows disables load-more.
        mRefreshLayout.setEnableLoadMore(shops != null && shops.size() == 20);

        onSelectionChanged();
    }

    @Override
    public void openSupplierDetailAfterAgree() {
        SupplierDetailInfoActivity.navigateBySource(shopReq.getSource());
    }

    @Override
    public String getSearchKeyword() {
        // Null while the search entry is showing; the presenter passes this value on as the search
        // parameter.
        return mRlSearchResult.getVisibility() == View.VISIBLE ? mTxtSearch.getText().toString().trim() : null;
    }

    /**
     * onLoadMore asks for the next page and onRefresh reloads page 1. Neither shows the loading dialog.
     */
    private class ShopRefreshListener implements OnRefreshLoadMoreListener {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            presenter.loadNextPage(false);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            presenter.reloadShops(false);
        }
    }
}
