/*
 * Shows a panel listing the discount rules of a discount plan, marks the current selection and
 * reports a tapped rule to a callback. It works like the coupon popup on the same layout, but it
 * keeps the layout's own title and picks each row's icon from the rule type. A touch released on
 * the root above the panel, or a tap on the cancel button, dismisses the window. Callers set the
 * discounts and the current selection, then register the callback. Rows are compared with
 * selectedDiscount by reference.
 */
package com.pelvatix.citymall.wigdet.discount;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;

import java.util.List;

import lib.common.base.utils.CollectionUtils;

public class DiscountSelectPopup extends FadePopupWindow implements View.OnClickListener {
    private List<DiscountPlanBean.DiscountBean> discounts;
    private DiscountAdapter discountAdapter;
    private DiscountSelectCallback selectListener;
    private View contentView;
    /**
     * Matched by reference during binding, so a rebuilt but equal bean loses the mark.
     */
    private DiscountPlanBean.DiscountBean selectedDiscount;

    public DiscountSelectPopup(Activity context) {
        super(context);
        contentView = View.inflate(context, R.layout.window_item_discount_select, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.BasePopupAnimation);
        // The background is fully transparent, so the window itself adds no dimming.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        initViews();
    }

    private void initViews() {
        RecyclerView listView = contentView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // discounts is still null here, so the list stays empty until setDiscounts is called.
        discountAdapter = new DiscountAdapter(discounts);
        discountAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        listView.setAdapter(discountAdapter);
        contentView.findViewById(R.id.txt_cancel).setOnClickListener(this);
        // Only the root gets this listener, and list rows and the cancel button handle their own
        // touches first.
        contentView.setOnTouchListener(new DiscountTouchListener());
    }

    /**
     * Closes on every tap, but stores and reports the choice only when a callback is set.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (selectListener != null) {
            selectedDiscount = discountAdapter.getItem(position);
            discountAdapter.notifyDataSetChanged();
            selectListener.onDiscountSelected(selectedDiscount);
        }
    }

    /**
     * Replaces the rows but keeps selectedDiscount, which stays marked only if the same object is
     * in the new list.
     */
    public void setDiscounts(List<DiscountPlanBean.DiscountBean> discounts) {
        this.discounts = discounts;
        discountAdapter.setNewData(discounts);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setSelectListener(DiscountSelectCallback selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Does not refresh the list, so set this before setDiscounts for the first bind to show the
     * mark.
     */
    public void setSelectedDiscount(DiscountPlanBean.DiscountBean selectedDiscount) {
        this.selectedDiscount = selectedDiscount;
    }

    private class DiscountTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int height = contentView.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                // A release above the panel dismisses it; e.g. with the top at 600, a release at y
                // 250 closes the popup.
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        }
    }

    private class DiscountAdapter extends BaseQuickAdapter<DiscountPlanBean.DiscountBean, BaseViewHolder> {

        DiscountAdapter(@Nullable List<DiscountPlanBean.DiscountBean> data) {
            super(R.layout.item_discount_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscountPlanBean.DiscountBean item) {
            // The icon comes from getRuleIcon. The saving text is hidden for a zero value, and the
            // check mark and the selected text state need reference equality.
            helper.setImageResource(R.id.img_ruleType, getRuleIcon(item.getRuleType()))
                    .setText(R.id.txt_type_name, item.getRuleName())
                    .setText(R.id.txt_discountValue, "预计优惠" + CollectionUtils.formatPrice(item.getDiscountValue()))
                    .setVisible(R.id.txt_discountValue, item.getDiscountValue() != 0)
                    .setVisible(R.id.img_select, selectedDiscount == item)
                    .getView(R.id.txt_type_name).setSelected(selectedDiscount == item);
        }

        /**
         * Maps rule types to icons: 1, 2 and 5 share one, -1 and 4 share another, and 3 has its
         * own. Any other value, e.g. 7, falls back to the default icon.
         */
        private int getRuleIcon(int ruleType) {
            switch (ruleType) {
                case 1:
                case 2:
                case 5:
                    return R.drawable.ic_ruletype_125;
                case 3:
                    return R.drawable.ic_ruletype_3;
                case -1:
                case 4:
                    return R.drawable.ic_ruletype_4;
                default:
                    return R.drawable.ic_ruletype_0;
            }
        }
    }

    public interface DiscountSelectCallback {
        void onDiscountSelected(DiscountPlanBean.DiscountBean item);
    }
}
