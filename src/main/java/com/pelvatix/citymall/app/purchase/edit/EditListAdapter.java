/*
 * Binds each purchase entry to a checkbox row that shows its product name. When a box is ticked,
 * the adapter stores the state on the entry's select flag and then tells the listener, so the
 * screen can recount the selection. Rows can also be dragged to reorder them.
 */
package com.pelvatix.citymall.app.purchase.edit;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.purchase.PurchaseListResp;

import java.util.List;

public class EditListAdapter extends BaseItemDraggableAdapter<PurchaseListResp, BaseViewHolder> {
  private OnSelectionChangedListener listener;

  EditListAdapter(@Nullable List<PurchaseListResp> data, OnSelectionChangedListener listener) {
    super(R.layout.list_item_purchase_edit, data);
    this.listener = listener;
  }

  @Override
  protected void convert(BaseViewHolder helper, PurchaseListResp item) {
    CheckBox checkBox = helper.getView(R.id.cb_select);
    // The old listener is removed first, because on a recycled row setChecked would otherwise
    // report the previous entry's callback as a user change.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(item.isSelect());
    checkBox.setText(item.getProductName());

    checkBox.setOnCheckedChangeListener((v, checked) -> onCheckChanged(item, v, checked));
  }

  private void onCheckChanged(PurchaseListResp item, CompoundButton v, boolean checked) {
    item.setSelect(checked);
    if (listener != null) listener.onSelectionChanged();
  }

  public interface OnSelectionChangedListener {
    void onSelectionChanged();
  }
}
