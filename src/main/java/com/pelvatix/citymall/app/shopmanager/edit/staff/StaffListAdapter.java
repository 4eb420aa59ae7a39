/*
 * Shows staff rows whose whole item view is a TextView: the text is the employee's name and the
 * selected state follows the item's select flag.
 */
package com.pelvatix.citymall.app.shopmanager.edit.staff;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.staff.StaffResp;

public class StaffListAdapter extends BaseQuickAdapter<StaffResp, BaseViewHolder> {
    StaffListAdapter() {
        super(R.layout.list_item_select_staff);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffResp item) {
        // The cast requires the root of list_item_select_staff to be a TextView.
        TextView view = (TextView) helper.itemView;
        view.setSelected(item.isSelect());
        view.setText(item.getEmployeeName());
    }
}
