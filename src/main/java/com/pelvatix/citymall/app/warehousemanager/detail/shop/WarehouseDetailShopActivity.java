/*
 * Shows the shops of one warehouse detail, received through the router, as a vertical list with a
 * back button. The screen depends on the "parcelable" extra: onCreate injects it and at once hands
 * its shop list to the nested adapter, which renders one row per shop.
 */
package com.pelvatix.citymall.app.warehousemanager.detail.shop;

import android.os.Bundle;
import android.view.View;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.List;

@Route(path = "/activity/user/warehouseManager/detail/shop", extras = 1)
public class WarehouseDetailShopActivity extends BaseLoadActivity {

    /**
     * Filled by router injection from the extra named "parcelable"; it must be non-null before the
     * adapter is built.
     */
    @Autowired(name = "parcelable")
    WarehouseDetailResp warehouseDetail;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_detail_shop);
        ButterKnife.bind(this);
        // Injection has to run before the next lines, because the adapter reads warehouseDetail; a
        // missing extra leaves it null and getShops would then throw.
        ARouter.getInstance().inject(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(new WarehouseDetailShopAdapter(warehouseDetail.getShops()));
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    public static class WarehouseDetailShopAdapter extends BaseQuickAdapter<WarehouseDetailResp.ShopsBean, BaseViewHolder> {
        public WarehouseDetailShopAdapter(@Nullable List<WarehouseDetailResp.ShopsBean> data) {
            super(R.layout.list_item_warehouse_manager_detail_shop, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WarehouseDetailResp.ShopsBean item) {
            ((GlideImageView) helper.getView(R.id.img_imagePath)).setImageURL(item.getLogoUrl());
            // Each row shows the name, the contact and formatted mobile joined by " / ", and the
            // address. The second argument of setGone is visibility, so the divider shows on every
            // row but the last; e.g. with 3 items, position 2 hides it because 2 + 1 == 3.
            helper.setText(R.id.txt_shopName, item.getShopName())
                    .setText(R.id.txt_shopPhone, item.getLinkman() + " / " + DensityUtils.formatMobile(item.getMobile()))
                    .setText(R.id.txt_shopAddress, item.getShopAddress())
                    .setGone(R.id.view_divider, !(helper.getAdapterPosition() + 1 == getItemCount()));
        }
    }
}
