/*
 * A titled group of selectable tags in a flow layout that lists either supplier entries or product
 * categories. setData shows the title and creates a new adapter over the list. The adapter shows
 * at most two tags until the expand label is tapped. getSelectedIds turns the flow layout's
 * selected positions back into items and returns supplier ids, or category ids as strings. reset
 * asks the adapter to report no preselection and redraws. The adapter exists only after setData,
 * so setData must run before getSelectedIds, reset or an expand tap.
 */
package com.pelvatix.citymall.wigdet.purchase;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.purchase.PurchaseFilterResp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFilterView extends LinearLayout {

    @BindView(R.id.txt_open)
    TextView mTxtSupplyOpen;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Created in setData and replaced by every later call; it stays null until then.
     */
    private FilterAdapter adapter;
    private Context context;

    public PurchaseFilterView(Context context) {
        super(context);
        init(context);
    }

    public PurchaseFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor path ends here exactly once, because the two-argument constructor
     * delegates to the three-argument one. The layout is inflated into its own group, and that
     * group is added as this view's single child, so the bound views live inside it.
     */
    private void init(Context context) {
        this.context = context;
        ViewGroup contentView = (ViewGroup) View.inflate(context, R.layout.view_purchase_filter, null);
        ButterKnife.bind(this, contentView);
        addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public List<String> getSelectedIds() {
        List<String> selectedIds = new ArrayList<>();
        // The selected list holds adapter positions. While collapsed, these can only be 0 or 1.
        if (!CollectionUtils.isEmpty(mFlowLayout.getSelectedList())) {
            for (Integer id : mFlowLayout.getSelectedList()) {
                // Items of any other type are skipped. For example, if positions 0 and 2 of a
                // category list are selected, two category id strings are returned, in the order
                // the selected set iterates.
                if (adapter.getItem(id) instanceof PurchaseFilterResp.SupplyBean) {
                    selectedIds.add(((PurchaseFilterResp.SupplyBean) adapter.getItem(id)).getSupplyID());
                } else if (adapter.getItem(id) instanceof ProductCategory) {
                    selectedIds.add(String.valueOf(((ProductCategory) adapter.getItem((int) id)).getCategoryID()));
                }
            }
        }
        return selectedIds;
    }

    public void reset() {
        // Passing null makes setSelected return false for every item, so the redraw shows no item
        // as preselected.
        adapter.setSelectedIds(null);
        adapter.notifyDataChanged();
    }

    @OnClick({R.id.txt_open})
    public void onViewClicked() {
        // The label's current text serves as the expanded flag. Tapping while it shows the first
        // text expands the list and swaps in the second text; any other text collapses the list.
        if (TextUtils.equals("展开", mTxtSupplyOpen.getText())) {
            mTxtSupplyOpen.setText("收起");
            adapter.setExpanded(true);
        } else {
            mTxtSupplyOpen.setText("展开");
            adapter.setExpanded(false);
        }
        // A redraw is needed so the adapter's new getCount takes effect.
        adapter.notifyDataChanged();
    }

    @SuppressWarnings("unchecked")
    public <T> void setData(String title, List<T> data) {
        mTxtTitle.setText(title);
        adapter = new FilterAdapter(context, data);
        mFlowLayout.setAdapter(adapter);
        // The expand label appears only when there are more than two items, since the collapsed
        // count is capped at two. Null data hides it.
        mTxtSupplyOpen.setVisibility(null != data && data.size() > 2 ? VISIBLE : GONE);
    }

    private static class FilterAdapter<T> extends TagAdapter<T> {
        private LayoutInflater inflater;
        /**
         * Comma-separated ids. setSelected splits this string on commas to count entries and does
         * a text match against it.
         */
        private String selectedIds;
        private boolean expanded;

        FilterAdapter(Context context, List<T> data) {
            super(data);
            this.inflater = LayoutInflater.from(context);
        }

        private void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public View getView(FlowLayout parent, int position, T data) {
            // Category items show the category name and supplier items show the supplier name. Any
            // other type keeps the layout's default text.
            TextView view = (TextView) inflater.inflate(R.layout.view_item_purchase_filter, parent, false);
            if (data instanceof ProductCategory) {
                view.setText(((ProductCategory) data).getCategoryName());
            } else if (data instanceof PurchaseFilterResp.SupplyBean) {
                view.setText(((PurchaseFilterResp.SupplyBean) data).getSupplyName());
            }
            return view;
        }

        // Nothing is preselected when no ids are given or when every shown item would be selected
        @Override
        public boolean setSelected(int position, T data) {
            if (data instanceof ProductCategory) {
                if (null == selectedIds || selectedIds.split(",").length == getCount()) {
                    return false;
                }
                // getCount is the visible count, so collapsed ids "3,5" over five items split into
                // 2 entries, equal to the count of 2, and nothing is preselected.
                return null != selectedIds && selectedIds.contains(String.valueOf(((ProductCategory) data).getCategoryID()));
            } else if (data instanceof PurchaseFilterResp.SupplyBean) {
                if (null == selectedIds || selectedIds.split(",").length == getCount()) {
                    return false;
                }
                return null != selectedIds && selectedIds.contains(((PurchaseFilterResp.SupplyBean) data).getSupplyID());
            }
            return false;
        }

        void setSelectedIds(String selectedIds) {
            this.selectedIds = selectedIds;
        }

        // Collapsed state shows at most two items
        @Override
        public int getCount() {
            // Example: with five items, the count is 2 while collapsed and 5 while expanded. With
            // two or fewer items, the real size is returned in either state.
            if (super.getCount() > 2) {
                return expanded ? super.getCount() : 2;
            }
            return super.getCount();
        }
    }
}
