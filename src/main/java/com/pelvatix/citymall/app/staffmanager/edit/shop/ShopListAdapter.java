/*
 * Binds each ShopResp to a checkbox row showing its name, and writes check changes straight back
 * to the item's select flag that SelectShopActivity reads on confirm.
 */
package com.pelvatix.citymall.app.staffmanager.edit.shop;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.shop.ShopResp;

import java.util.List;

/********************
 * 功能说明：门店列表adapter
 ********************/

public class ShopListAdapter extends BaseQuickAdapter<ShopResp, BaseViewHolder> {


    ShopListAdapter(@Nullable List<ShopResp> data) {
        super(R.layout.list_item_shop_manager_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopResp item) {
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        // Clears the recycled row's old listener first; otherwise setChecked would copy this
        // item's state onto the previously bound item.
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(item.isSelect());
        cbSelect.setText(item.getShopName());
        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelect(isChecked));
    }


}
