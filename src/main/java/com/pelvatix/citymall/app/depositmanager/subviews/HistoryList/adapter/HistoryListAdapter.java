/*
 * Binds each return-deposit history record to a list row from one layout, showing the record's
 * creation date and a line built from its refund count and product name; the base adapter calls
 * convert once per visible record.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryList.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.depositmanager.ReturnHistoryResp;

import lib.common.base.utils.DateUtils;

import java.util.List;

public class HistoryListAdapter extends BaseQuickAdapter<ReturnHistoryResp.RecordsBean, BaseViewHolder> {

    public HistoryListAdapter(@Nullable List<ReturnHistoryResp.RecordsBean> data) {
        super(R.layout.list_item_return_deposit_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnHistoryResp.RecordsBean item) {
        TextView timeView = helper.getView(R.id.time);
        TextView contentView = helper.getView(R.id.content);
        // createTime arrives as a fourteen-digit timestamp; it is parsed with that pattern and
        // reformatted so only year, month and day remain.
        timeView.setText(DateUtils.format(DateUtils.parse(item.getCreateTime(),"yyyyMMddHHmmss"), "yyyy-MM-dd"));
        // The count and name are joined with no separator, so a count of 2 simply prefixes the
        // product name.
        contentView.setText(new StringBuffer().append(item.getRefundNum()).append(item.getProductName()));
    }
}
