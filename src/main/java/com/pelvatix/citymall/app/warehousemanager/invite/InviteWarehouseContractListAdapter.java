/*
 * Renders one invitation row per warehouse group: the logo, the name, the contact with formatted
 * mobile, and the area, then a status area chosen from the group's status and warehouseActive
 * values.
 */
package com.pelvatix.citymall.app.warehousemanager.invite;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.List;

public class InviteWarehouseContractListAdapter extends BaseItemDraggableAdapter<WarehouseDetailResp.GroupInfoBean, BaseViewHolder> {

    InviteWarehouseContractListAdapter(@Nullable List<WarehouseDetailResp.GroupInfoBean> data) {
        super(R.layout.list_item_warehouse_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseDetailResp.GroupInfoBean item) {
        ((GlideImageView) helper.getView(R.id.img_imagePath)).setImageURL(item.getLogoUrl());
        helper.setText(R.id.txt_groupName, item.getGroupName())
                .setText(R.id.txt_linkman, "联系人：" + item.getLinkman() + " / " + DensityUtils.formatMobile(item.getMobile()))
                .setText(R.id.txt_groupArea, "所在地区：" + item.getGroupArea());

        TextView txtStatus = helper.getView(R.id.txt_status);
        // Status 0 shows the agree button instead of a status label and registers that button for
        // child clicks; the second argument of setGone is visibility.
        if (item.getStatus() == 0) {
            helper.setGone(R.id.txt_status, false)
                    .setGone(R.id.txt_agree, true)
                    .addOnClickListener(R.id.txt_agree);
        } else {
            helper.setGone(R.id.txt_status, true)
                    .setGone(R.id.txt_agree, false);
            // For example, status 2 reads as agreed and 1 as refused, and any other non-zero value
            // gets empty grey text.
            if (item.getStatus() == 2) {
                txtStatus.setText("已同意");
            } else if (item.getStatus() == 1) {
                txtStatus.setText("已拒绝");
            } else {
                txtStatus.setText("");
                txtStatus.setTextColor(0xffaeaeae);
            }
            // warehouseActive 1 overrides the text above with a grey stopped label, and this
            // applies only when status is non-zero.
            if (item.getWarehouseActive() == 1) {
                helper.setGone(R.id.txt_status, true)
                        .setGone(R.id.txt_agree, false);
                txtStatus.setTextColor(0xffaeaeae);
                txtStatus.setText("已停止");
            }
        }
        // The divider is hidden only on the last row.
        helper.setGone(R.id.view_divider, !(helper.getAdapterPosition() + 1 == getItemCount()));
    }
}
