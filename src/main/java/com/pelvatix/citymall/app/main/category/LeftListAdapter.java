/*
 * Renders each top-level category as a bare TextView, styled by the state code in the Pair that
 * the fragment maintains.
 */
package com.pelvatix.citymall.app.main.category;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.common.Pair;

import java.util.List;

public class LeftListAdapter extends BaseQuickAdapter<Pair<Integer, ProductCategory>, BaseViewHolder> {

    LeftListAdapter(List<Pair<Integer, ProductCategory>> data) {
        super(R.layout.list_item_main_category_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<Integer, ProductCategory> item) {
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.getSecond().getCategoryName());
        // state: 1 selected, 2 item above the selected one, 3 item below the selected one
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), item.getFirst() == 1 ? R.color.colorPrimary : R.color.text_222));
        // Selected rows use the activity background color with primary-colored text, the rows
        // above and below use the top and bottom drawables, and 0 or any other code gets plain
        // white.
        if (item.getFirst() == 1) {
            textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.base_activity_bg));
        } else if (item.getFirst() == 2){
            textView.setBackgroundResource(R.drawable.bg_main_category_select_top);
        } else if (item.getFirst() == 3){
            textView.setBackgroundResource(R.drawable.bg_main_category_select_bottom);
        } else {
            textView.setBackgroundColor(Color.WHITE);
        }

    }

}
