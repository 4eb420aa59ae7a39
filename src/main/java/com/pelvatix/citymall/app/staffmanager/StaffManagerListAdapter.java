/*
 * Binds each StaffResp to a list_item_staff row: the avatar loads from its URL, and the row shows
 * name, login phone, shop count and role count. The row's content area and remove button are
 * registered as child click targets, which the activity's OnItemChildClickListener handles.
 */
package com.pelvatix.citymall.app.staffmanager;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.staff.StaffResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class StaffManagerListAdapter extends BaseItemDraggableAdapter<StaffResp, BaseViewHolder> {
    StaffManagerListAdapter() {
        // Starts with no data; rows arrive later through setNewData and addData.
        super(R.layout.list_item_staff, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffResp item) {
        GlideImageView imgEmployeeImg = helper.getView(R.id.img_employeeImg);
        imgEmployeeImg.setImageURL(item.getEmployeeImg());
        helper.setText(R.id.txt_employeeName, item.getEmployeeName())
                .setText(R.id.txt_loginPhone, item.getLoginPhone())
                .setText(R.id.txt_shopAccount, "负责" + item.getShopAccount() + "个门店")
                .setText(R.id.txt_roles, "拥有岗位" + (item.getRoles() != null ? item.getRoles().size() : "0") + "个")
                .addOnClickListener(R.id.content)
                .addOnClickListener(R.id.btn_remove);
    }
}
