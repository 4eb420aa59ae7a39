/*
 * Lists deposit lines in a vertical RecyclerView, each row showing a product name with its spec,
 * an editable quantity and the sale unit. setData puts in a new adapter, or clears it on empty
 * input. The adapter first copies each bean's quantity into its raw field. It then writes edits
 * from the quantity field straight back into the matching bean, so the caller's list objects hold
 * the current quantities.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDepositBean;
import com.pelvatix.citymall.common.DensityUtils;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class OrderConfirmDepositList extends RecyclerView {

    public OrderConfirmDepositList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderConfirmDepositList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOverScrollMode(View.OVER_SCROLL_NEVER);

        LinearLayoutManager layout = new LinearLayoutManager(context);
        setLayoutManager(layout);
        SimpleHorizontalDecoration deco = new SimpleHorizontalDecoration(0, DensityUtils.dp2px(5));
        addItemDecoration(deco);
    }

    public void setData(List<OrderDepositBean> data) {
        // Null or empty data clears the adapter, so rows from an earlier call are not left on
        // screen.
        if (data == null || data.size() == 0) {
            setAdapter(null);
            return;
        }

        setAdapter(new DepositAdapter(data));
    }

    class DepositAdapter extends BaseQuickAdapter<OrderDepositBean, DepositAdapter.DepositViewHolder> {

        DepositAdapter(@Nullable List<OrderDepositBean> data) {
            super(R.layout.list_item_order_confirm_deposit, data);

            if (CollectionUtils.isEmpty(data)) {
                return;
            }

            // Saves each starting quantity as the raw value before any edit, so the original can
            // still be read after the user changes productNum.
            for (OrderDepositBean bean : data) {
                bean.setRawProductNum(bean.getProductNum());
            }
        }

        private void updateProductNum(int index, double num) {
            // Any index out of range is ignored, including -1 when the holder has no adapter
            // position.
            if (index < 0 || index >= getItemCount()) {
                return;
            }

            OrderDepositBean bean = getData().get(index);
            bean.setProductNum(num);
        }

        class DepositViewHolder extends BaseViewHolder {

            public DepositViewHolder(View view) {
                super(view);
                EditText etv = getView(R.id.iocd_edit_num);
                // The watcher is added once per holder, not in convert, so a recycled row does not
                // collect extra watchers. The bean it edits comes from the tag that convert sets.
                etv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Example: typing 2.5 stores 2.5, and clearing the field stores 0.
                        int index = (int) getView(R.id.iocd_edit_num).getTag();
                        // Empty input counts as 0. Input that is not yet a number, such as "." or "-", is skipped.
                        double num;
                        try {
                            num = Double.parseDouble(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        updateProductNum(index, num);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }

        @Override
        protected void convert(DepositViewHolder helper, OrderDepositBean item) {
            // The tag must be set before the setText below. That setText fires onTextChanged,
            // which reads this tag to pick the bean and writes the formatted quantity back into
            // it.
            helper.getView(R.id.iocd_edit_num).setTag(helper.getAdapterPosition());

            if (TextUtils.isEmpty(item.getProductSpec())) {
                helper.setText(R.id.iocd_name_spec, item.getProductName());
            } else {
                // Example: name Rice with spec 5kg shows as Rice（5kg）, with full-width brackets.
                helper.setText(R.id.iocd_name_spec, String.format("%s（%s）", item.getProductName(), item.getProductSpec()));
            }

            helper.setText(R.id.iocd_edit_num, CollectionUtils.formatNumber(item.getProductNum()));
            helper.setText(R.id.iocd_unit, item.getSaleUnitName());
        }
    }
}
