/*
 * Shows category names in the left list and colours the selected one. The selection is compared by
 * category id, so another object with the same id also highlights. With no selection, the item
 * with id 0 is highlighted.
 */
package com.pelvatix.citymall.app.main.home.union;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.greendao.ProductCategory;

import java.util.List;

public class UnionCatogaryAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {
    private ProductCategory selectedCategory;

    public UnionCatogaryAdapter(@Nullable List<ProductCategory> data) {
        super(R.layout.list_item_main_category_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategory item) {
        helper.setText(R.id.txt_categoryName, item.getCategoryName());

        long categoryID = item.getCategoryID();
        boolean isSelected;
        if (selectedCategory != null) {
            isSelected = categoryID == selectedCategory.getCategoryID();
        } else {
            // 未选择时高亮“全部分类”
            isSelected = categoryID == 0L;
        }
        // Opaque ARGB colours: the first for the selected row, the second for all other rows.
        int selectColor = isSelected ? 0xFFED5655 : 0xFF222222;
        helper.setTextColor(R.id.txt_categoryName, selectColor);
    }

    public ProductCategory getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(ProductCategory selectedCategory) {
        // Only stores the value; the caller must call notifyDataSetChanged for rows to recolour.
        this.selectedCategory = selectedCategory;
    }
}
