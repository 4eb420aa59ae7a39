/*
 * Binds category entries to list rows and highlights the row whose id equals an id kept in
 * SelfProductCategoryCache. The mode given to the constructor picks that id: mode 2 uses the
 * current shop id, any other mode the current supplier id.
 */
package com.pelvatix.citymall.app.shopcenter.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.shopcenter.SelfProductCategoryCache;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;

import java.util.List;

public class ProductCategoryAdapter extends BaseQuickAdapter<SelfProductCategoryBean.LevelBean, BaseViewHolder> {

    private int mode;

    public ProductCategoryAdapter(@Nullable List<SelfProductCategoryBean.LevelBean> data, int mode) {
        super(R.layout.list_item_shop_info_category, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfProductCategoryBean.LevelBean item) {
        // findViewById on that view returns the view itself, since it carries that id.
        TextView text = helper.getView(R.id.shop_info_category_text)
                .findViewById(R.id.shop_info_category_text);
        text.setText(item.getCategoryName());
        String color = "#999999";
        String id;
        // mode 2 marks the current item with the selected state and white text
        if (2 == mode)
            id = SelfProductCategoryCache.getCurrentShopId();
        else
            id = SelfProductCategoryCache.getCurrentSupplierId();
        // TextUtils.equals counts two null ids as equal.
        if (TextUtils.equals(id, item.getId())) {
            color = "#ED5655";
            if (2 == mode) {
                color = "#ffffff";
                text.setSelected(true);
            }
        } else if (2 == mode) {
            text.setSelected(false);
        }
        text.setTextColor(Color.parseColor(color));
    }
}
