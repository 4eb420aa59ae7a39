/*
 * Renders product category names as list items in one of two looks, chosen by style. With style 2,
 * the checked flag drives the text view's selected state, with white text when checked and dark
 * grey otherwise. Any other style leaves the selected state alone and uses red text for checked
 * items and light grey for unchecked ones.
 */
package com.pelvatix.citymall.app.main.home.ownhall;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.greendao.ProductCategory;

import java.util.List;

public class OwnHallCategoryAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {

    private int style;

    OwnHallCategoryAdapter(@Nullable List<ProductCategory> data, int style) {
        super(R.layout.list_item_shop_info_category, data);
        this.style = style;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategory item) {
        TextView textView = helper.getView(R.id.shop_info_category_text);
        textView.setText(item.getCategoryName());
        String color;
        if (item.getIsChecked()) {
            if (2 == style) {
                textView.setSelected(true);
                color = "#FFFFFF";
            } else {
                color = "#ED5655";
            }
        } else {
            if (2 == style) {
                textView.setTextColor(Color.parseColor("#222222"));
                textView.setSelected(false);
                // Returns early because the colour was already set just above, so the shared
                // setTextColor at the end is skipped.
                return;
            }else {
                color = "#999999";
            }
        }
        textView.setTextColor(Color.parseColor(color));
    }
}
