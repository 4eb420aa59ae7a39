/*
 * Renders each operation-log entry as a timeline row whose tags and spacing depend on where the
 * row sits in the list.
 */
package com.pelvatix.citymall.app.billmanage.log;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.bill.BillLogBean;

import lib.common.base.utils.DateUtils;

public class BillLogAdapter extends BaseQuickAdapter<BillLogBean, BaseViewHolder> {

    /**
     * Starts with no data; the list is supplied later through the adapter's data setters.
     */
    BillLogAdapter() {
        super(R.layout.item_bill_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillLogBean item) {
        // Row 0 is the current entry, so its current tag shows while the earlier tag is removed.
        // Every row but the last keeps the bottom padding.
        int pos = helper.getAdapterPosition();
        helper.setText(R.id.ibl_label, item.getOperateName())
                .setText(R.id.ibl_desc, item.getOperateLog())
                .setVisible(R.id.ibl_current_tag, pos == 0)
                .setGone(R.id.ibl_earlier_tag, pos > 0)
                .setGone(R.id.ibl_stress, !TextUtils.isEmpty(item.getShowLog()))
                .setText(R.id.ibl_stress, item.getShowLog())
                .setText(R.id.ibl_time, DateUtils.formatTime(item.getCreateTime()))
                .setGone(R.id.ibl_extra, !TextUtils.isEmpty(item.getCreateBy()))
                .setGone(R.id.ibl_bottom_padding, pos < mData.size() - 1)
                .setText(R.id.ibl_extra, "操作人：" + item.getCreateBy());
    }
}
