/*
 * Binds category rows for both category lists of the warehouse product page. The level passed in
 * at construction chooses the styling. Level-2 rows change text color and the view's selected
 * state, while other levels change only the text color.
 */
package com.pelvatix.citymall.app.warehousemanager.productmanager;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;

import java.util.List;

public class WarehouseProductCategoryAdapter extends BaseQuickAdapter<SelfProductCategoryBean.LevelBean, BaseViewHolder> {

    /**
     * Fixed at construction; 2 means the horizontal second-level row, and any other value gets the
     * third-level styling.
     */
    private int level;

    WarehouseProductCategoryAdapter(@Nullable List<SelfProductCategoryBean.LevelBean> data, int level) {
        super(R.layout.list_item_shop_info_category, data);
        this.level = level;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfProductCategoryBean.LevelBean item) {
        TextView mTextView = helper.getView(R.id.shop_info_category_text);
        mTextView.setText(item.getCategoryName());
        // Every branch sets the color again, because recycled row views keep the color and
        // selected state from their previous item.
        if (item.isSelect()) {
            if (2 == level) {
                mTextView.setTextColor(Color.parseColor("#FFFFFF"));
                mTextView.setSelected(true);
            } else {
                mTextView.setTextColor(Color.parseColor("#ED5655"));
            }
        } else {
            if (2 == level) {
                mTextView.setTextColor(Color.parseColor("#222222"));
                mTextView.setSelected(false);
            } else {
                mTextView.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
