/*
 * Binds a product's menu entries into a list. Each row shows the menu image, the menu name and its
 * product count followed by a fixed text suffix.
 */
package com.pelvatix.citymall.app.main.category.productDetail.adapters;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.List;

public class MenuListAdapter extends BaseQuickAdapter<ProductBean.MenuBean, BaseViewHolder> {
    public MenuListAdapter(@Nullable List<ProductBean.MenuBean> data) {
        super(R.layout.view_item_product_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.MenuBean item) {

        GlideImageView imgMenu = helper.getView(R.id.img_menu);
        TextView txtName = helper.getView(R.id.txt_name);
        TextView txtNum = helper.getView(R.id.txt_num);

        imgMenu.setImageURL(item.getImgUrl());
        txtName.setText(item.getMenuName());
        // String.valueOf turns the count into text before the suffix is appended.
        txtNum.setText(String.valueOf(item.getProductNum())+"种食材");
    }
}
