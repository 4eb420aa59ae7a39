/*
 * Renders each warehouse group row with a logo, a name, a contact line with a masked phone number,
 * and an area. Each row also has a divider and a recommend view, and how the recommend view
 * behaves depends on mode.
 */
package com.pelvatix.citymall.app.warehousemanager.recommend;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.List;

public class WarehouseRecommendListAdapter extends BaseItemDraggableAdapter<WarehouseDetailResp.GroupInfoBean, BaseViewHolder> {


    /**
     * mode 为 1 时隐藏推荐按钮
     */
    private int mode;

    /**
     * Leaves mode at its default of 0, so the recommend view stays clickable.
     */
    WarehouseRecommendListAdapter(@Nullable List<WarehouseDetailResp.GroupInfoBean> data) {
        super(R.layout.list_item_recommend_warehouse, data);
    }

    public WarehouseRecommendListAdapter(@Nullable List<WarehouseDetailResp.GroupInfoBean> data, int mode) {
        super(R.layout.list_item_recommend_warehouse, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseDetailResp.GroupInfoBean item) {
        ((GlideImageView) helper.getView(R.id.img_imagePath)).setImageURL(item.getLogoUrl());

        // The divider shows on every row except the one where position + 1 equals getItemCount.
        // With 3 rows and nothing else counted, positions 0 and 1 show it and position 2 hides it.
        helper
                .setText(R.id.txt_groupName, item.getGroupName())
                .setText(R.id.txt_linkman, String.format("联系人：%s / %s", item.getLinkman(), DensityUtils.maskMobile(item.getMobile())))
                .setText(R.id.txt_groupArea, "所在地区：" + item.getGroupArea())
                .setGone(R.id.view_divider, helper.getAdapterPosition() + 1 != getItemCount())
        ;

        if (1 == mode) {
            helper.setGone(R.id.txt_recommend, false);
        } else {
            // Registering the view is what lets the hosting activity's child-click listener
            // receive taps on it. In mode 1 the view gets no such registration.
            helper.addOnClickListener(R.id.txt_recommend);
        }
    }
}
