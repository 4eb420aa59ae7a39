/*
 * Binds one order line per row and collects the inspected quantities typed in for a receipt
 * confirmation. confirmItems is built once, in the constructor's order, and each row finds its
 * item by the line's index in the adapter data. Text edits write into that item through the edit
 * field's tag, and the host reads the results back through getConfirmItems.
 */
package com.pelvatix.citymall.app.order.confirm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;
import com.pelvatix.citymall.bean.order.rejectOrConfirm.RejectOrConfirmReq;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.OrderConfirmDepositList;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认收货时逐行填写验货数量。每行对应一个 RejectOrConfirmItem（与明细同序），初值为发货数量；
 * 押金商品的回收数量由 OrderConfirmDepositList 直接写回明细的押金列表。
 */
public class ListItemOrderCheckAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {

    /**
     * Index-aligned with the adapter data from construction, so the data list must keep its size
     * and order afterwards. A null list leaves this empty.
     */
    private final List<RejectOrConfirmReq.RejectOrConfirmItem> confirmItems = new ArrayList<>();

    public ListItemOrderCheckAdapter(@Nullable List<OrderDetailBean> data) {
        super(R.layout.list_item_order_check, data);
        if (data != null) {
            for (OrderDetailBean bean : data) {
                confirmItems.add(RejectOrConfirmReq.RejectOrConfirmItem.copyFromDetailList(bean));
            }
        }
    }

    public List<RejectOrConfirmReq.RejectOrConfirmItem> getConfirmItems() {
        // Returns the live list, so the caller sees the latest typed values without any extra
        // step.
        return confirmItems;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        EditText numEdit = holder.getView(R.id.ioc_edit_num);
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 标签保存当前行的验货项，由 convert 在设置文字之前写入；空输入按 0 计
                RejectOrConfirmReq.RejectOrConfirmItem item = (RejectOrConfirmReq.RejectOrConfirmItem) numEdit.getTag();
                if (item != null) {
                    item.setInspectionNum(CollectionUtils.toDouble(s.toString()));
                }
            }
        });
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean item) {
        // indexOf matches with equals, so two lines that compare equal would share the first one's
        // item.
        RejectOrConfirmReq.RejectOrConfirmItem confirmItem = confirmItems.get(getData().indexOf(item));
        GlideImageView image = helper.getView(R.id.ioc_img);
        image.setImageURL(item.getImgUrl());
        helper.setText(R.id.ioc_name, item.getProductName())
                .setText(R.id.ioc_spec, item.getProductSpec())
                .setText(R.id.ioc_order_num, "订货：" + CollectionUtils.formatNum(item.getProductNum()) + item.getSaleUnitName())
                .setText(R.id.ioc_delivery_num, "发货：" + CollectionUtils.formatNum(item.getAdjustmentNum()) + item.getAdjustmentUnit())
                .setText(R.id.ioc_unit, item.getAdjustmentUnit());
        EditText numEdit = helper.getView(R.id.ioc_edit_num);
        // Clearing the tag first keeps the watcher from writing this programmatic text into the
        // item that the recycled row showed before.
        numEdit.setTag(null);
        numEdit.setText(CollectionUtils.formatNum(confirmItem.getInspectionNum()));
        numEdit.setTag(confirmItem);
        // The deposit list is shown only for lines that have deposits, but setData runs either
        // way.
        helper.setGone(R.id.ioc_deposit_list, !CollectionUtils.isEmpty(item.getDepositList()));
        OrderConfirmDepositList depositList = helper.getView(R.id.ioc_deposit_list);
        depositList.setData(item.getDepositList());
    }
}
