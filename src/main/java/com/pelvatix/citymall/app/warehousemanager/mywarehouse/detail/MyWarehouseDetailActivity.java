/*
 * Shows one warehouse group's details and its shop list, opened through ARouter with a
 * GroupInfoBean extra. onCreate binds views, injects groupInfo and builds the list. It then has a
 * new MyWarehouseDetailPresenter fetch the detail by groupInfo's group ID, and the presenter calls
 * back into showWarehouseDetail to fill the header and list and store the response. The manage
 * button forwards that stored response to the shop-management route. groupInfo's active flag
 * decides whether that button shows and whether shop taps open a shop detail.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.pelvatix.citymall.app.warehousemanager.detail.shop.WarehouseDetailShopActivity;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail.MyWarehouseShopDetailActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;

/**
 * Class: 我的仓库详情
 */
@Route(extras = 1, path = "/activity/user/warehouseManager/myDetail")
public class MyWarehouseDetailActivity extends BaseLoadActivity implements MyWarehouseDetailView {

    @BindView(R.id.img_imagePath)
    GlideImageView mImgImagePath;
    @BindView(R.id.txt_groupName)
    TextView mTxtGroupName;
    @BindView(R.id.txt_linkman)
    TextView mTxtLinkman;
    @BindView(R.id.txt_groupArea)
    TextView mTxtGroupArea;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_manager)
    TextView mTxtManager;


    /**
     * Filled from the "parcelable" extra by the generated injector. initView, the item click
     * handler and the initial detail load all read it.
     */
    @Autowired(name = "parcelable")
    WarehouseDetailResp.GroupInfoBean groupInfo;

    private WarehouseDetailShopActivity.WarehouseDetailShopAdapter shopAdapter;
    /**
     * Holds the last non-null response passed to showWarehouseDetail; it is null until one
     * arrives.
     */
    private WarehouseDetailResp warehouseDetail;

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new WarehouseDetailShopActivity.WarehouseDetailShopAdapter(null);
        shopAdapter.setOnItemClickListener(this::onShopItemClick);
        mRecyclerView.setAdapter(shopAdapter);
        // A warehouseActive value of 1 hides the manage button, and any other value, such as 0,
        // shows it. onShopItemClick applies the same test to ignore taps.
        mTxtManager.setVisibility(groupInfo.getWarehouseActive() == 1 ? View.GONE : View.VISIBLE);
    }

    private void onShopItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (groupInfo.getWarehouseActive() == 1) {
            return;
        }
        WarehouseDetailResp.ShopsBean item = (WarehouseDetailResp.ShopsBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Writes the group ID onto the adapter's own item before passing it to the shop detail
        // screen.
        item.setGroupID(groupInfo.getGroupID());
        MyWarehouseShopDetailActivity.start(item);
    }

    @OnClick({R.id.txt_manager, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_manager:
                // Sends the stored response to the route that ManagerWarehouseShopActivity
                // declares. The value is null if no detail has been shown yet.
                RouterUtils.navigateWithParcelableAndFinish("/activity/user/warehouseManager/detail/managerShop",this,warehouseDetail);
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showWarehouseDetail(WarehouseDetailResp warehouseDetail) {
        if (warehouseDetail == null) {
            return;
        }
        this.warehouseDetail = warehouseDetail;
        // This local comes from the server response and shadows the injected field, which keeps
        // its original value.
        WarehouseDetailResp.GroupInfoBean groupInfo = warehouseDetail.getGroupInfo();
        if (groupInfo != null) {
            mImgImagePath.setImageURL(groupInfo.getLogoUrl());
            mTxtGroupName.setText(groupInfo.getGroupName());
            mTxtLinkman.setText(String.format("联系人：%s / %s",
                    groupInfo.getLinkman(),
                    DensityUtils.formatMobile(groupInfo.getMobile())));
            // An empty or null area shows the fallback text instead.
            mTxtGroupArea.setText(String.format("所在地区：%s",
                    TextUtils.isEmpty(groupInfo.getGroupArea()) ? "暂未提供" : groupInfo.getGroupArea()));
        }
        // Runs even when the response has no group info, so the shop list still updates.
        shopAdapter.setNewData(warehouseDetail.getShops());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_warehouse_manager_detail);
        ButterKnife.bind(this);
        // Injection must come after binding and before initView, because initView and the load
        // below both read groupInfo.
        ARouter.getInstance().inject(this);
        initView();
        // Only this local holds the presenter. attachView must come before the load, because the
        // load's callbacks use the view.
        MyWarehouseDetailPresenter presenter = MyWarehouseDetailPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
        presenter.loadWarehouseDetail(groupInfo.getGroupID());
    }
}
