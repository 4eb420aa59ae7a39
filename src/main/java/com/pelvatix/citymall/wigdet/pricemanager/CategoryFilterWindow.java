/*
 * A full-screen popup over a dimmed backdrop that lists level-2 product categories read from
 * CacheStore and lets the user check several. Checking toggles the isChecked flag on the category
 * objects themselves, so selection state lives in the adapter's data, not in this window. Reset
 * clears every flag and keeps the window open. Confirm hands the checked categories to the
 * listener and closes. A tap on the backdrop closes without notifying anyone.
 */
package com.pelvatix.citymall.wigdet.pricemanager;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.greendao.ProductCategoryDao;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;
import com.pelvatix.citymall.cache.CacheStore;
import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterWindow extends AdjustedPopupWindow implements View.OnClickListener {

    private CategoryAdapter adapter;
    private OnConfirmListener listener;

    public CategoryFilterWindow(Activity activity) {
        super(activity);
        View view = View.inflate(activity, R.layout.window_goods_category, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // 0xBB alpha (187 of 255, about 73% opaque) black gives the dimmed scrim behind the list.
        setBackgroundDrawable(new ColorDrawable(0xBB000000));
        // Clicks on the root view reach onClick with neither button id, so tapping the backdrop
        // falls through to a plain dismiss.
        view.setOnClickListener(this);
        view.findViewById(R.id.txt_reset).setOnClickListener(this);
        view.findViewById(R.id.txt_confirm).setOnClickListener(this);
        RecyclerView listView = view.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // Only categories whose CategoryLevel equals 2 are listed.
        adapter = new CategoryAdapter(CacheStore.queryProductCategories(ProductCategoryDao.Properties.CategoryLevel.eq 
                (2)));
        listView.setAdapter(adapter);
        // The lambda's adapter parameter hides the field; toggleItem uses it for lookup and the
        // field for refreshing.
        adapter.setOnItemClickListener((adapter, view1, position) -> toggleItem(adapter, view1, position));
    }


    /**
     * Collects checked categories in list order; returns an empty list, never null, when nothing
     * is checked or there is no data.
     */
    private List<ProductCategory> getCheckedCategories() {
        List<ProductCategory> result = new ArrayList<>();
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            for (ProductCategory data : adapter.getData()) {
                if (data.getIsChecked()) {
                    result.add(data);
                }
            }
        }
        return result;
    }

    private void toggleItem(BaseQuickAdapter adapter, View view, int position) {
        ProductCategory category = (ProductCategory) adapter.getItem(position);
        if (category != null) {
            // Flips the flag on the entity itself; notifyDataSetChanged then rebinds every row so
            // convert redraws the check state.
            category.setIsChecked(!category.getIsChecked());
            this.adapter.notifyDataSetChanged();
        }
    }

    private void resetSelection() {
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            for (ProductCategory data : adapter.getData()) {
                data.setIsChecked(false);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Reset keeps the window open; the confirm button notifies and then dismisses; any other
        // view, here the backdrop, only dismisses.
        if (v.getId() == R.id.txt_reset) {
            resetSelection();
        } else {
            if (v.getId() == R.id.txt_confirm) {
                if (listener != null) {
                    // The listener runs before dismiss, while the window is still showing.
                    listener.onConfirm(getCheckedCategories());
                }
            }
            dismiss();
        }
    }

    private class CategoryAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {

        CategoryAdapter(@Nullable List<ProductCategory> data) {
            super(R.layout.item_window_goods_category, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductCategory item) {
            TextView textView = helper.getView(R.id.txt_type_name);
            ImageView imageView = helper.getView(R.id.img_select);
            textView.setText(item.getCategoryName());
            // The checked state drives both the text's selected state and the visibility of the
            // check icon, and convert sets both branches because rows are recycled.
            if (item.getIsChecked()) {
                textView.setSelected(true);
                imageView.setVisibility(View.VISIBLE);
            } else {
                textView.setSelected(false);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the checked categories in list order, possibly an empty list.
     */
    public interface OnConfirmListener {
        void onConfirm(List<ProductCategory> categories);
    }

}
