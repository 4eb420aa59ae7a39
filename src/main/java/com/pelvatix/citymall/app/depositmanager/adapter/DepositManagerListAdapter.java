/*
 * Binds each supplier's deposit record to one list row: the supplier name, a total line whose
 * amount is colored red, and a nested vertical list of that record's deposit products built by
 * DepositProductListAdapter. Tapping a product opens the return screen at route
 * "/activity/deposit/manager/return" and passes the tapped entry of the same row's deposit list as
 * a Parcelable.
 */
package com.pelvatix.citymall.app.depositmanager.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListResp;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class DepositManagerListAdapter extends BaseQuickAdapter<DepositManagerListResp.RecordsBean, BaseViewHolder> {
    public DepositManagerListAdapter(@Nullable List<DepositManagerListResp.RecordsBean> data) {
        super(R.layout.list_item_deposit_manager_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositManagerListResp.RecordsBean item) {
        TextView supplierName = helper.getView(R.id.supplier_name);
        TextView depositPrice = helper.getView(R.id.deposit_price);
        supplierName.setText(item.getSupplyShopName());

        // The label before the currency sign is five characters long, so the span below starts at
        // index 5 and colors only the sign and the amount; changing the label text means changing
        // that index.
        StringBuffer sb = new StringBuffer();
        sb.append("押金总额：");
        sb.append("\u00A5");
        sb.append(CollectionUtils.formatAmount(item.getDepositAmount()));
        SpannableString spannableString = new SpannableString(sb);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ED5655")), 5, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        depositPrice.setText(spannableString);

        RecyclerView recyclerView = helper.getView(R.id.deposit_product_list);
        // A new layout manager and product adapter are created on every bind, so a recycled row
        // never keeps the previous record's products.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DepositProductListAdapter adapter = new DepositProductListAdapter(item.getDepositList());
        // The lambda captures this row's item, and position indexes the same list handed to the
        // nested adapter, so the two stay aligned.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            RouterUtils.navigateWithParcelable("/activity/deposit/manager/return", item.getDepositList().get(position));
        });
        recyclerView.setAdapter(adapter);
    }
}
