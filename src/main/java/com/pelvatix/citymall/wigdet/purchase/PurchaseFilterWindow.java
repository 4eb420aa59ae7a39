/*
 * A popup window, 80% of the screen wide and full height, holding a supplier filter group and one
 * filter group per category. All groups are built once in the constructor from filterResp. Reset
 * clears the selections in every group and leaves the window open. Confirm collects the supplier
 * ids and the category ids from every category group, passes both lists to the listener, and then
 * dismisses the window.
 */
package com.pelvatix.citymall.wigdet.purchase;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.widget.FadePopupWindow;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.purchase.PurchaseFilterResp;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFilterWindow extends FadePopupWindow {
    @BindView(R.id.supply)
    PurchaseFilterView mSupply;
    @BindView(R.id.txt_reset)
    TextView mTxtReset;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_category_container)
    LinearLayout mLlCategoryContainer;
    private PurchaseFilterResp filterResp;
    private PurchaseFilterWindow.OnConfirmListener listener;

    public PurchaseFilterWindow(BaseLoadActivity context, PurchaseFilterResp filterResp) {
        super(context);
        // populateCategories builds its child views from this activity, so it is assigned before
        // that call.
        this.activity = context;
        this.filterResp = filterResp;
        View contentView = View.inflate(context, R.layout.window_purchase_select, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        int width = DensityUtils.getScreenWidth(context);
        // Example: a screen 1080 px wide gives a window width of 864 px.
        setWidth((int) (width * 0.8f));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs after bind, because it fills the bound supplier view and category container.
        populateCategories();
    }

    private List<String> getSelectedCategories() {
        List<String> selectedCategories = new ArrayList<>();
        if (null != mLlCategoryContainer) {
            // The container mixes filter groups with spacer views; the type check skips the
            // spacers.
            for (int i = 0; i < mLlCategoryContainer.getChildCount(); i++) {
                if (mLlCategoryContainer.getChildAt(i) instanceof PurchaseFilterView) {
                    selectedCategories.addAll(((PurchaseFilterView) mLlCategoryContainer.getChildAt(i)).getSelectedIds());
                }
            }
        }
        return selectedCategories;
    }

    private void populateCategories() {
        // The supplier group is always filled. A null supply list hides its expand label.
        mSupply.setData("供应商", filterResp.getSupply());
        if (!CollectionUtils.isEmpty(filterResp.getList2())) {
            // Builds one group per entry of getList2, listing the entries of getList3 whose parent
            // id equals that entry's id. An entry with no matching children still gets an empty
            // group.
            for (ProductCategory category : filterResp.getList2()) {
                List<ProductCategory> child = new ArrayList<>();
                // Groups and spacers are added only inside this branch, so an empty getList3
                // leaves the container without any category groups.
                if (!CollectionUtils.isEmpty(filterResp.getList3())) {
                    for (ProductCategory subCategory : filterResp.getList3()) {
                        if (category.getCategoryID() == subCategory.getCategoryPID()) {
                            child.add(subCategory);
                        }
                    }
                    PurchaseFilterView view = new PurchaseFilterView(activity);
                    view.setData(category.getCategoryName(), child);
                    mLlCategoryContainer.addView(view);
                    View lineView = new View(activity);
                    // A 10dp spacer follows each group; dip2px converts that height to pixels for
                    // the current screen density.
                    lineView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(activity, 10.0F)));
                    mLlCategoryContainer.addView(lineView);
                }
            }
        }
    }

    private void resetCategories() {
        if (null != mLlCategoryContainer) {
            for (int i = 0; i < mLlCategoryContainer.getChildCount(); i++) {
                if (mLlCategoryContainer.getChildAt(i) instanceof PurchaseFilterView) {
                    ((PurchaseFilterView) mLlCategoryContainer.getChildAt(i)).reset();
                }
            }
        }
    }

    public void setListener(PurchaseFilterWindow.OnConfirmListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.txt_reset, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_reset:
                // Resetting keeps the window open
                mSupply.reset();
                // The supplier group is reset separately, since it sits outside the category
                // container.
                resetCategories();
                return;
            case R.id.txt_confirm:
                // Both lists are newly built and may be empty but are never null. With no
                // listener, confirm only dismisses the window.
                if (null != listener) {
                    listener.onConfirm(mSupply.getSelectedIds(), getSelectedCategories());
                }
                break;
        }
        dismiss();
    }

    /**
     * Receives the supplier ids and the category ids selected when confirm is tapped.
     */
    public interface OnConfirmListener {
        void onConfirm(List<String> supplyIds, List<String> categoryIds);
    }
}
