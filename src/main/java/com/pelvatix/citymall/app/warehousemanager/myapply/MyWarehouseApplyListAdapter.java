/*
 * Binds each GroupInfoBean row of the my-apply list. It sets the logo, group name, contact line
 * with formatted mobile, area, a coloured status label and the divider. The status label follows
 * getStatus, then getWarehouseActive can replace it.
 */
package com.pelvatix.citymall.app.warehousemanager.myapply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.List;

public class MyWarehouseApplyListAdapter extends BaseItemDraggableAdapter<WarehouseDetailResp.GroupInfoBean, BaseViewHolder> {

    /**
     * A null list is allowed. The activity starts with null and fills the list later.
     */
    MyWarehouseApplyListAdapter(@Nullable List<WarehouseDetailResp.GroupInfoBean> data) {
        super(R.layout.list_item_warehouse_my_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseDetailResp.GroupInfoBean item) {
        ((GlideImageView) helper.getView(R.id.img_imagePath)).setImageURL(item.getLogoUrl());
        helper.setText(R.id.txt_groupName, item.getGroupName())
                .setText(R.id.txt_linkman, "联系人：" + item.getLinkman() + " / " + DensityUtils.formatMobile(item.getMobile()))
                .setText(R.id.txt_groupArea, "所在地区：" + item.getGroupArea());
        TextView textView = helper.getView(R.id.txt_status);
        // Statuses 2, 1 and 0 map to their own text and colour. Any other value leaves the label
        // empty in the default grey.
        String statusStr = "";
        int statusColor = 0xFFAEAEAE;
        int color = statusColor;
        if (item.getStatus() == 2) {
            statusStr = "已同意";
            color = statusColor;
        } else if (item.getStatus() == 1) {
            statusStr = "未同意";
            color = 0xFFED5655;
        } else if (item.getStatus() == 0) {
            statusStr = "待同意";
            color = 0xFFF6BB42;
        }
        textView.setText(statusStr);
        textView.setTextColor(color);
        // When the warehouse-active value is 1, the label is forced visible, grey and set to its
        // stopped text, whatever the status gave.
        if (item.getWarehouseActive() == 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(0xFFAEAEAE);
            textView.setText("已停止");
        }
        // The divider shows on every row except the one whose position plus one equals the item
        // count. With 3 items, rows 0 and 1 show it and row 2 hides it.
        helper.setGone(R.id.view_divider, helper.getAdapterPosition() + 1 != getItemCount());
    }
}
