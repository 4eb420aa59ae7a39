/*
 * Binds each warehouse group to a row of list_item_warehouse_my_warehouse, showing the logo, name,
 * contact with a masked mobile number, and area. It registers the remove button and the content
 * area as child-click targets that the activity handles.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.List;

public class MyWarehouseListAdapter extends BaseItemDraggableAdapter<WarehouseDetailResp.GroupInfoBean, BaseViewHolder> {
    MyWarehouseListAdapter(@Nullable List<WarehouseDetailResp.GroupInfoBean> _data) {
        super(R.layout.list_item_warehouse_my_warehouse, _data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseDetailResp.GroupInfoBean item) {
        GlideImageView imageView = helper.getView(R.id.img_imagePath);
        imageView.setImageURL(item.getLogoUrl());

        // The divider shows on every row but the last: with 5 rows, position 4 plus 1 equals
        // getItemCount, so that row's divider is hidden.
        helper.setText(R.id.txt_groupName, item.getGroupName())
                .setText(R.id.txt_linkman, "联系人：" + item.getLinkman() + " / " + DensityUtils.maskMobile(item.getMobile()))
                .setText(R.id.txt_groupArea, "所在地区：" + item.getGroupArea())
                .setGone(R.id.view_divider, helper.getAdapterPosition() + 1 != getItemCount())
                .addOnClickListener(R.id.btn_remove)
                .addOnClickListener(R.id.ll_content);
    }
}
