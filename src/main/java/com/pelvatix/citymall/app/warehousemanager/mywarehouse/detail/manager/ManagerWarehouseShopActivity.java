/*
 * Lets the user pick which active shops a warehouse group should serve, then submits that choice.
 * onCreate binds views, injects the WarehouseDetailResp, starts the presenter (which immediately
 * loads shops) and builds the list. showShops then preselects every shop and drops inactive ones.
 * Row taps, the select-all box and list loads all end in onSelectionChanged, which recomputes the
 * confirm count, whether confirm is enabled, and the select-all check. Confirm sends the group
 * info and the selected shop IDs to the presenter, and a successful apply shows a toast and closes
 * the screen.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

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
import com.pelvatix.citymall.app.warehousemanager.add.ShopListAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Class: 仓库代仓库门店
 */
@Route(extras = 1, path = "/activity/user/warehouseManager/detail/managerShop")
public class ManagerWarehouseShopActivity extends BaseLoadActivity implements
        ManagerWarehouseShopView, ShopListAdapter.ShopSelectionListener{

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.cb_all_select)
    CheckBox mCbAllSelect;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;

    /**
     * Sent by MyWarehouseDetailActivity on this route. If it is null, confirm does nothing.
     */
    @Autowired(name = "parcelable")
    WarehouseDetailResp warehouseDetail;

    private ShopListAdapter shopListAdapter;
    private ManagerWarehouseShopPresenter presenter;

    /**
     * Collects the IDs of selected rows in list order. The result is empty when the list is empty
     * or nothing is selected.
     */
    private List<String> getSelectedShopIds() {
        List<String> shopIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(shopListAdapter.getData())) {
            for (ShopResp shopResp : shopListAdapter.getData()) {
                if (shopResp.isSelect()) {
                    shopIds.add(shopResp.getShopID());
                }
            }
        }
        return shopIds;
    }

    private void initView() {
        // This is the first select-all handler; onSelectionChanged later swaps in
        // onSelectAllCheckedChanged, which behaves the same way.
        mCbAllSelect.setOnCheckedChangeListener(this::onAllSelectToggled);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        shopListAdapter = new ShopListAdapter(null, this);
        shopListAdapter.setOnItemClickListener(this::onShopItemClick);
        mRecyclerview.setAdapter(shopListAdapter);
    }

    private void onSelectAllCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        selectAll(isChecked);
    }

    private void onAllSelectToggled(CompoundButton buttonView, boolean isChecked) {
        selectAll(isChecked);
    }

    private void onShopItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopResp shopResp = (ShopResp) adapter.getItem(position);
        if (shopResp != null) {
            // Toggles the tapped shop, refreshes the count and the checkbox, then redraws only
            // that row.
            shopResp.setSelect(!shopResp.isSelect());
            onSelectionChanged();
            shopListAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Sets every row to the same state, so the whole list is redrawn. With no data, only the
     * summary is refreshed.
     */
    private void selectAll(boolean select) {
        if (!CollectionUtils.isEmpty(shopListAdapter.getData())) {
            for (ShopResp shopResp : shopListAdapter.getData()) {
                shopResp.setSelect(select);
            }
        }
        onSelectionChanged();
        shopListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionChanged() {
        // selectAll starts true and selectOne starts false, so an empty list leaves the box
        // checked and confirm disabled with a count of 0. For example, three shops with two
        // selected give selectAll false, selectOne true and "确认(2)".
        boolean selectAll = true;
        boolean selectOne = false;
        if (!CollectionUtils.isEmpty(shopListAdapter.getData())) {
            for (ShopResp shopResp : shopListAdapter.getData()) {
                if (!shopResp.isSelect()) {
                    selectAll = false;
                } else {
                    selectOne = true;
                }
            }
        }
        mTxtConfirm.setText(String.format(Locale.getDefault(), "确认(%d)", getSelectedShopIds().size()));
        mTxtConfirm.setEnabled(selectOne);
        // Detach the listener so setting the check state does not re-trigger select-all
        mCbAllSelect.setOnCheckedChangeListener(null);
        mCbAllSelect.setChecked(selectAll);
        // Restores a handler, so a user toggle of the box again selects or clears every row.
        mCbAllSelect.setOnCheckedChangeListener(this::onSelectAllCheckedChanged);;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_warehouse_shop);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        presenter = ManagerWarehouseShopPresenter.newInstance();
        presenter.attachView(this);
        // start() runs loadShops, whose result reaches showShops, and showShops needs the
        // shopListAdapter that initView creates.
        presenter.start();
        initView();
    }

    @OnClick({R.id.img_back, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm:
                if (warehouseDetail != null) {
                    // The group info supplies the group ID and action type that the presenter puts
                    // in the request.
                    presenter.applyWarehouseShops(warehouseDetail.getGroupInfo(), getSelectedShopIds());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showShops(List<ShopResp> shopResps) {
        // Select every shop by default and drop inactive ones
        if (!CollectionUtils.isEmpty(shopResps)) {
            // Removes items from the received list itself through the iterator, so the adapter
            // gets the filtered list. For example, shops with isActive values 1, 0 and 1 leave two
            // rows, both selected, with the box checked and "确认(2)".
            Iterator<ShopResp> iterator = shopResps.iterator();
            while (iterator.hasNext()) {
                ShopResp shopResp = iterator.next();
                shopResp.setSelect(true);
                if (shopResp.getIsActive() == 0) {
                    iterator.remove();
                }
            }
        }
        // Also runs for an empty or null list; onSelectionChanged then resets the count, confirm
        // and the box to match.
        shopListAdapter.setNewData(shopResps);
        onSelectionChanged();
    }
    @Override
    public void onApplySuccess() {
        showToast("编辑代仓门店成功");
        // The screen closes after the toast. The presenter calls this only while the view is
        // active.
        finish();
    }
}
