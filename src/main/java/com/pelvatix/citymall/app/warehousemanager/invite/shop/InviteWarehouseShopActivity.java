/*
 * Lets the user pick shops and approve a warehouse group invite for them. onCreate binds views,
 * fills groupId from the route extras, starts the presenter that loads shops, and builds the list.
 * onShopsLoaded drops inactive shops and fills the adapter. Selection is kept in each ShopResp's
 * select flag. Item clicks and the select-all box write that flag, and onSelectionChanged reads it
 * back to update the confirm label, its enabled state and the select-all box. Confirm sends
 * groupId and the selected shop IDs to the presenter, and onInviteSuccess posts RefreshInvite and
 * closes the screen.
 */
package com.pelvatix.citymall.app.warehousemanager.invite.shop;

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
import com.pelvatix.citymall.bean.event.RefreshInvite;
import com.pelvatix.citymall.bean.shop.ShopResp;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/user/warehouseManager/inviteShop", extras = 1)
public class InviteWarehouseShopActivity extends BaseLoadActivity implements InviteWarehouseShopView,
        ShopListAdapter.ShopSelectionListener {

    /**
     * Filled by ARouter from the "object" extra. It is sent unchanged as the group ID of the
     * approval request.
     */
    @Autowired(name = "object")
    String groupId;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.cb_all_select)
    CheckBox mCbAllSelect;

    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;

    private InviteWarehouseShopPresenter presenter;
    private ShopListAdapter shopAdapter;

    /**
     * Builds a fresh list of shop IDs from the adapter's current rows, keeping rows whose select
     * flag is on, in list order. It returns an empty list when the adapter has no data.
     */
    private List<String> getSelectedShopIds() {
        List<String> ids = new ArrayList<>();
        if (!CollectionUtils.isEmpty(shopAdapter.getData())) {
            for (ShopResp resp : shopAdapter.getData()) {
                if (resp.isSelect()) {
                    ids.add(resp.getShopID());
                }
            }
        }
        return ids;
    }

    private void initViews() {
        // Both select-all handlers do the same thing. onSelectionChanged swaps between them while
        // it sets the box's state itself.
        mCbAllSelect.setOnCheckedChangeListener(this::onSelectAllChecked);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. Rows arrive later through onShopsLoaded.
        shopAdapter = new ShopListAdapter(null, this);
        shopAdapter.setOnItemClickListener(this::onItemClicked);
        mRecyclerview.setAdapter(shopAdapter);
    }

    private void onSelectAllStateChanged(CompoundButton buttonView, boolean isChecked) {
        setAllSelected(isChecked);
    }

    private void onSelectAllChecked(CompoundButton buttonView, boolean isChecked) {
        setAllSelected(isChecked);
    }

    /**
     * Tapping a row toggles that shop's flag, then refreshes the footer state and redraws the
     * whole list.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        ShopResp item = (ShopResp) adapter.getItem(position);
        if (item != null) {
            item.setSelect(!item.isSelect());
            onSelectionChanged();
            shopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets every row to the same state, then refreshes the footer and list. An empty list still
     * runs onSelectionChanged.
     */
    private void setAllSelected(boolean selected) {
        if (!CollectionUtils.isEmpty(shopAdapter.getData())) {
            for (ShopResp resp : shopAdapter.getData()) {
                resp.setSelect(selected);
            }
        }
        onSelectionChanged();
        shopAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionChanged() {
        boolean hasSelectItem = false;
        boolean hasUnSelectedItem = false;
        if (!CollectionUtils.isEmpty(shopAdapter.getData())) {
            for (ShopResp resp : shopAdapter.getData()) {
                if (resp.isSelect()) {
                    hasSelectItem = true;
                } else {
                    hasUnSelectedItem = true;
                }
            }
        }
        mTxtConfirm.setText(String.format(Locale.getDefault(), "确定选择并同意代仓(%d)",
                getSelectedShopIds().size()));
        mTxtConfirm.setEnabled(hasSelectItem);
        // detach the listener so updating the check state does not select all items again
        mCbAllSelect.setOnCheckedChangeListener(null);
        // The box is checked only when no row is unselected.
        mCbAllSelect.setChecked(!hasUnSelectedItem);
        mCbAllSelect.setOnCheckedChangeListener(this::onSelectAllStateChanged);
    }

    @Override
    public void onInviteSuccess() {
        showToast("合作成功");
        EventBus.getDefault().post(new RefreshInvite());
        finish();
    }

    @Override
    public void onShopsLoaded(List<ShopResp> shops) {
        if (!CollectionUtils.isEmpty(shops)) {
            // inactive shops cannot be chosen
            Iterator<ShopResp> it = shops.iterator();
            while (it.hasNext()) {
                if (it.next().getIsActive() == 0) {
                    it.remove();
                }
            }
        }
        shopAdapter.setNewData(shops);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_warehouse_shop);
        // Views must be bound before initViews and onSelectionChanged use them.
        ButterKnife.bind(this);
        // Injection runs after the content is set, so groupId is ready before confirm can be
        // pressed.
        ARouter.getInstance().inject(this);
        presenter = InviteWarehouseShopPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
        initViews();
    }

    @OnClick({R.id.img_back, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm:
                // Confirm is only enabled with at least one shop selected, so the ID list is not
                // empty here.
                presenter.approveInvite(groupId, getSelectedShopIds());
                break;
            default:
                break;
        }
    }
}
