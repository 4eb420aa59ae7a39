/*
 * Binds each role record to one checkbox row showing the role name, whose checked state both
 * mirrors and writes back the record's select flag. The selection therefore lives in the data
 * list, not in the views.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.staff.RoleResp;

import java.util.List;

public class RoleListAdapter extends BaseQuickAdapter<RoleResp.RecordsBean, BaseViewHolder> {

    RoleListAdapter(@Nullable List<RoleResp.RecordsBean> data) {
        super(R.layout.list_item_shop_manager_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleResp.RecordsBean item) {
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        // clear the old listener so recycled views do not write into the new item
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(item.isSelect());
        cbSelect.setText(item.getRoleName());
        // This listener is registered only after setChecked, so the initial state is not echoed
        // back. Later taps update the record that the confirm step reads.
        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelect(isChecked));
    }
}
