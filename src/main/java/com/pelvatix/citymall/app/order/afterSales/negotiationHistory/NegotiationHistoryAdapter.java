/*
 * Binds one negotiation-history entry per list row: logo image, group name, handler with formatted
 * handle time, handle log, and an optional show log.
 */
package com.pelvatix.citymall.app.order.afterSales.negotiationHistory;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.negotiationHistory.NegotiationHistoryResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.DateUtils;

import java.util.List;

public class NegotiationHistoryAdapter
        extends BaseQuickAdapter<NegotiationHistoryResp.NegotiationHistoryBean, BaseViewHolder> {
    /**
     * Package-private, with a fixed row layout. The data may be null until setNewData supplies a
     * list.
     */
    NegotiationHistoryAdapter(@Nullable List<NegotiationHistoryResp.NegotiationHistoryBean> data) {
        super(R.layout.list_item_after_sales_negotiation_history, data);
    }

    /**
     * Called once per row. The show-log view is visible only when that log is non-empty, and each
     * "$%$" then becomes a line break, so "a$%$b" shows as two lines. The dollar signs are escaped
     * because replaceAll takes a regular expression. The handle time is converted to a string
     * before DateUtils.formatTime.
     */
    @Override
    protected void convert(BaseViewHolder helper, NegotiationHistoryResp.NegotiationHistoryBean item) {
        GlideImageView img = helper.getView(R.id.inh_img);
        img.setImageURL(item.getLogoUrl());

        // the server separates log lines with "$%$"
        helper.setText(R.id.inh_name, item.getGroupName())
                .setText(R.id.inh_handler, item.getHandleBy() + " " + DateUtils.formatTime(String.valueOf(item.getHandleTime())))
                .setText(R.id.inh_handle_log, item.getHandleLog())
                .setGone(R.id.inh_show_log, !TextUtils.isEmpty(item.getShowLog()))
                .setText(R.id.inh_show_log, TextUtils.isEmpty(item.getShowLog()) ? "" : item.getShowLog().replaceAll("\\$%\\$", "\n"));
    }
}
