/*
 * Lists subcategory groups, each a title over a nested three-column grid of third-level
 * categories; tapping a grid item opens the product list. The nested grid and its ProductAdapter
 * are made once per row holder in onCreateDefViewHolder, and convert only swaps the grid's data,
 * so recycled rows reuse their inner adapter. itemWidth passes from the fragment through both
 * adapters to size each image.
 */
package com.pelvatix.citymall.app.main.category;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.common.Pair;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;

import java.util.List;

public class RightListAdapter extends BaseQuickAdapter<Pair<String, List<ProductCategory>>, BaseViewHolder> {

    private final int itemWidth;

    RightListAdapter(int itemWidth) {
        super(R.layout.item_main_category_right);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, Pair<String, List<ProductCategory>> item) {
        holder.setText(R.id.mcr_title, item.getFirst());
        // The cast relies on onCreateDefViewHolder having installed a ProductAdapter on this
        // holder's grid.
        RecyclerView view = holder.getView(R.id.mcr_list);
        ((ProductAdapter) view.getAdapter()).setNewData(item.getSecond());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        RecyclerView view = holder.getView(R.id.mcr_list);
        view.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        view.setAdapter(new ProductAdapter(itemWidth));
        return holder;
    }

    private static class ProductAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {

        private final int itemWidth;

        private ProductAdapter(int itemWidth) {
            super(R.layout.list_item_main_category_right);
            this.itemWidth = itemWidth;
            this.setOnItemClickListener(this::openProductList);
        }

        /**
         * Sends the item's first-level, parent and own IDs as strings, so a tapped third-level
         * category fills all three levels of the request.
         */
        private void openProductList(BaseQuickAdapter adapter, View view, int position) {
            ProductCategory bean = getItem(position);
            if (bean == null) return;
            ProductListReqParams params = new ProductListReqParams();
            params.setCategoryID(String.valueOf(bean.getCategoryFirstID()));
            params.setCategorySubID(String.valueOf(bean.getCategoryPID()));
            params.setCategoryThreeID(String.valueOf(bean.getCategoryID()));
            RouterUtils.navigateWithParcelable("/activity/category/productList", params);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductCategory item) {
            holder.setText(R.id.txt_categoryName, item.getCategoryName());
            GlideImageView imgView = holder.getView(R.id.img_categoryImage);
            imgView.setImageURL(item.getImgUrl());
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.img_categoryImage).getLayoutParams();
            // Images are square, with both sides set to itemWidth when the holder is created, so
            // convert only loads the URL.
            layoutParams.width = layoutParams.height = itemWidth;
            return holder;
        }
    }
}
