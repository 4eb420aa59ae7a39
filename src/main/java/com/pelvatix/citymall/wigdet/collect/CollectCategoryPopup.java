/*
 * Shows a full-screen dimmed popup of category tags in a flow layout, each labelled with a name
 * and a count. The category list is fixed when the popup is built. When a tag is selected, its
 * position is turned into the matching category bean and passed to the registered listener.
 * Tapping the backdrop dismisses the popup, and clearSelection lets the caller reset the
 * highlighted tag.
 */
package com.pelvatix.citymall.wigdet.collect;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;
import com.pelvatix.citymall.bean.collect.CollectProductTabResp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import lib.common.base.utils.CollectionUtils;

public class CollectCategoryPopup extends AdjustedPopupWindow implements View.OnClickListener {
    private CategorySelectListener selectListener;
    /**
     * Holds the tag adapter, so the positions the flow layout reports index into it.
     */
    private CategoryFlowAdapter categories;

    public CollectCategoryPopup(Activity context, List<CollectProductTabResp.CategoryInfoBean> categories) {
        super(context);
        View contentView = View.inflate(activity, R.layout.window_collect_cateogy, null);
        contentView.setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xbb000000));

        TagFlowLayout flowLayout = contentView.findViewById(R.id.flowLayout);
        this.categories = new CategoryFlowAdapter(context, categories);
        flowLayout.setAdapter(this.categories);
        // After each change the layout reports the set of selected positions.
        flowLayout.setOnSelectListener(this::onTagSelected);
    }

    /**
     * An empty set, as when the last tag is deselected, is ignored. Otherwise only the first
     * position from the set's iterator is used, and the popup stays open.
     */
    private void onTagSelected(Set set) {
        if (CollectionUtils.isEmpty(set)) {
            return;
        }
        if (selectListener != null) {
            selectListener.onCategorySelected(categories.getItem((Integer) set.iterator().next()));
        }
    }

    /**
     * Passing no positions gives the adapter an empty selection, so every tag shows as unselected.
     */
    public void clearSelection() {
        if (categories != null) {
            categories.setSelectedList();
        }
    }

    public void setSelectListener(CategorySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    private static class CategoryFlowAdapter extends TagAdapter<CollectProductTabResp.CategoryInfoBean> {
        private LayoutInflater inflater;

        CategoryFlowAdapter(Context context, List<CollectProductTabResp.CategoryInfoBean> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void setSelectedList(int... positions) {
            super.setSelectedList(positions);
        }

        @Override
        public View getView(FlowLayout parent, int position, CollectProductTabResp.CategoryInfoBean bean) {
            // Inflated with attachToRoot false so that the flow layout adds the view itself.
            TextView tv = (TextView) inflater.inflate(R.layout.view_item_collect_category_filter, parent, false);
            // E.g. the name "Tea" with a count of 3 renders as "Tea(3)".
            tv.setText(String.format(Locale.getDefault(), "%s(%d)", bean.getCategoryThreeName(), bean.getCategoryThreeNum()));
            return tv;
        }
    }

    public interface CategorySelectListener {
        void onCategorySelected(CollectProductTabResp.CategoryInfoBean item);
    }
}
