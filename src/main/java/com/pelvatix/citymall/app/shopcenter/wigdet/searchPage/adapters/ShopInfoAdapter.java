/*
 * Fills each shop search result row from a SearchShopResp: logo, name, main business scope,
 * opening hours and a marker shown for inactive shops.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.shop.SearchShopResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.List;

/**
 * 业务范围：搜索页面
 * 说明：供应商数据适配器
 */
public class ShopInfoAdapter extends BaseQuickAdapter<SearchShopResp, BaseViewHolder> {

    public ShopInfoAdapter(@Nullable List<SearchShopResp> data) {
        super(R.layout.list_item_search_shop_info, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SearchShopResp item) {
        GlideImageView shopImg = helper.getView(R.id.shop_img);
        shopImg.setImageURL(item.getLogoUrl());
        TextView shopName = helper.getView(R.id.shop_name);
        // The shop name wins unless it is null or empty, then the supply shop name is shown.
        shopName.setText(TextUtils.isEmpty(item.getShopName()) ? item.getSupplyShopName() : item.getShopName());
        TextView shopScope = helper.getView(R.id.shop_scope);
        shopScope.setText("主营范围：" + item.getCategory());
        TextView shopTime = helper.getView(R.id.shop_time);
        // Only the start time decides whether hours show; the end time is appended as is.
        if (!TextUtils.isEmpty(item.getBusinessStartTime())) {
            // Both branches set visibility because a recycled row keeps whatever the previous item
            // left.
            shopTime.setVisibility(View.VISIBLE);
            shopTime.setText("营业时间：" + item.getBusinessStartTime() + "-" + item.getBusinessEndTime());
        }else {
            shopTime.setVisibility(View.GONE);
        }
        // Only isActive 0 shows the stop marker; any other value, such as 1, hides it.
        if (item.getIsActive() == 0) {
            helper.getView(R.id.shop_stop).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.shop_stop).setVisibility(View.GONE);
        }

    }

}
