/*
 * Renders each balance record as a striped row showing the goods name, the description with its
 * unit, and two formatted amounts.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseBalanceListResp.RecordBean;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class BalanceListAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

  public BalanceListAdapter(Activity activity, @Nullable List<RecordBean> data) {
    super(R.layout.list_item_warehours_balance, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, RecordBean item) {
    TextView txtName = helper.getView(R.id.txt_name);
    TextView txtModel = helper.getView(R.id.txt_unit);
    TextView txtQcMoney = helper.getView(R.id.txt_qc_money);
    TextView txtQmMoney = helper.getView(R.id.txt_qm_money);

    txtName.setText(item.getGoodsName());
    // Description and unit are joined with a slash, so a description "500g" with unit "bag" shows
    // as "500g/bag".
    txtModel.setText(item.getGoodsDesc() + "/" + item.getStandardUnit());
    // Both amounts are formatted by CollectionUtils.formatMoney and prefixed with a yuan sign.
    txtQcMoney.setText("¥" + CollectionUtils.formatMoney(item.getQcamount()));
    txtQmMoney.setText("¥" + CollectionUtils.formatMoney(item.getQmamount()));

    // Even layout positions are white and odd ones light grey, so rows 0, 2 and 4 are white. The
    // layout position also counts any header views the adapter holds.
    helper.getView(R.id.ll_item).setBackgroundColor(Color.parseColor(
        helper.getLayoutPosition() % 2 == 0
            ? "#ffffff" : "#FAFAFA"));
  }
}
