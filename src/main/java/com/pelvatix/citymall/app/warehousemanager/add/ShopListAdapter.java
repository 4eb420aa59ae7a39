/*
 * Lists shops as check boxes and writes each tick straight into that shop's ShopResp, then tells
 * the listener so the screen can recount its selection from the data.
 */
package com.pelvatix.citymall.app.warehousemanager.add;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.shop.ShopResp;

import java.util.List;

/**
 * 门店选择列表: one check box per shop. Ticking it changes the ShopResp itself and tells the
 * screen, which then recounts its selection.
 */
public class ShopListAdapter extends BaseQuickAdapter<ShopResp, BaseViewHolder> {

    /**
     * May be null; then ticks still update the shop, but no one is told.
     */
    private final ShopSelectionListener listener;

    public ShopListAdapter(@Nullable List<ShopResp> data, ShopSelectionListener listener) {
        super(R.layout.list_item_shop_manager_edit, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopResp item) {
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        // Detached first, so that binding a recycled row does not report a change.
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(item.isSelect());
        cbSelect.setText(item.getShopName());
        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The tick is stored on the item, so a recycled row shows it again when convert runs.
            item.setSelect(isChecked);
            if (listener != null) {
                listener.onSelectionChanged();
            }
        });
    }

    public interface ShopSelectionListener {
        void onSelectionChanged();
    }
}
