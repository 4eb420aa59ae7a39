/*
 * Shows wallet detail records as a sectioned list, with one layout for records and another for
 * section headers built from DetailsRecordWrapper items. Binding of header rows is handled here
 * directly, and each created holder is tagged to tell headers from records.
 */
package com.pelvatix.citymall.app.wallet.details.list;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.wallet.DetailsRecordWrapper;

public class DetailsListAdapter extends BaseSectionQuickAdapter<DetailsRecordWrapper, BaseViewHolder> {
    public DetailsListAdapter() {
        // Starts with no data; records arrive later through the base adapter's data methods.
        super(R.layout.list_item_wallet_details, R.layout.list_item_wallet_details_header, null);
    }

    @Override

    protected void convert(BaseViewHolder helper, DetailsRecordWrapper item) {
        // The record itself sits in item.t; the balance text gets a fixed label prefix before the
        // value.
        helper
            .setText(R.id.iwd_time, item.t.getAccountTime())
            .setText(R.id.iwd_delta, item.t.getDelta())
            .setText(R.id.iwd_balance, "余额：" + item.t.getTransAfterBalance())
            .setText(R.id.iwd_label, item.t.getTransTypeDesc())
        ;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DetailsRecordWrapper item) {
        ((TextView) helper.itemView).setText(item.header);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final int type = getDefItemViewType(position);
        // Header rows span the full width and are bound here, with the adapter's own header views
        // subtracted from the position to index the data list.
        if (type == SECTION_HEADER_VIEW) {
            setFullSpan(holder);
            convertHead(holder, getItem(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Each view carries a Boolean tag: true for section headers, false for records.
        holder.itemView.setTag(viewType == SECTION_HEADER_VIEW);
        return holder;
    }
}
