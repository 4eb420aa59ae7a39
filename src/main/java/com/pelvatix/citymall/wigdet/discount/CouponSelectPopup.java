/*
 * Shows a panel listing the coupons of a discount plan, marks the one currently selected and
 * reports a tapped coupon to a callback. The window fills the screen with a transparent
 * background. A touch listener on its root dismisses it when a tap is released above the panel,
 * and the cancel button also dismisses it. Callers set the coupons and the current selection, then
 * register the callback. The adapter compares rows with selectedCoupon by reference when it binds
 * them.
 */
package com.pelvatix.citymall.wigdet.discount;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class CouponSelectPopup extends FadePopupWindow implements View.OnClickListener {
    private List<DiscountPlanBean.CouponBean> coupons;
    private CouponAdapter couponAdapter;
    private CouponSelectCallback selectListener;
    private View contentView;
    private DiscountPlanBean.CouponBean selectedCoupon;

    public CouponSelectPopup(Activity context) {
        super(context);
        // Shares its layout with DiscountSelectPopup.
        contentView = View.inflate(context, R.layout.window_item_discount_select, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.BasePopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        initViews();
    }

    private void initViews() {
        TextView titleView = contentView.findViewById(R.id.txt_title);
        // The title is set here, while the discount popup on the same layout leaves it unchanged.
        titleView.setText("选择优惠券");
        RecyclerView listView = contentView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // coupons is still null here, so rows appear only once setCoupons is called.
        couponAdapter = new CouponAdapter(coupons);
        couponAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        listView.setAdapter(couponAdapter);
        contentView.findViewById(R.id.txt_cancel).setOnClickListener(this);
        contentView.setOnTouchListener(new CouponTouchListener());
    }

    /**
     * Dismisses on every tap, but the selection is stored and reported only when a callback is
     * registered.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (selectListener != null) {
            selectedCoupon = couponAdapter.getItem(position);
            couponAdapter.notifyDataSetChanged();
            selectListener.onCouponSelected(selectedCoupon);
        }
    }

    public void setCoupons(List<DiscountPlanBean.CouponBean> coupons) {
        this.coupons = coupons;
        couponAdapter.setNewData(coupons);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setSelectListener(CouponSelectCallback selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Does not notify the adapter, so call it before setCoupons for the mark to show on the first
     * bind.
     */
    public void setSelectedCoupon(DiscountPlanBean.CouponBean selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    /**
     * Dismisses on release when the touch lies above the panel. With pop_layout's top at 800 px,
     * releasing at y 500 closes the popup, while releasing at y 900 keeps it open.
     */
    private class CouponTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int height = contentView.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                if (y < height) {
                    dismiss();
                }
            }
            // Consuming every event keeps the root receiving the whole gesture, including the
            // ACTION_UP it checks.
            return true;
        }
    }

    private class CouponAdapter extends BaseQuickAdapter<DiscountPlanBean.CouponBean, BaseViewHolder> {

        CouponAdapter(@Nullable List<DiscountPlanBean.CouponBean> data) {
            super(R.layout.item_discount_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscountPlanBean.CouponBean item) {
            // Every row uses the same coupon icon. The saving text is hidden when the value is
            // zero, and the check mark and the selected text state follow reference equality with
            // selectedCoupon.
            helper.setImageResource(R.id.img_ruleType, R.drawable.ic_confirm_coupon)
                    .setText(R.id.txt_type_name, item.getRuleName())
                    .setText(R.id.txt_discountValue, "预计优惠" + CollectionUtils.formatPrice(item.getDiscountValue()))
                    .setVisible(R.id.txt_discountValue, item.getDiscountValue() != 0)
                    .setVisible(R.id.img_select, selectedCoupon == item)
                    .getView(R.id.txt_type_name).setSelected(selectedCoupon == item);
        }
    }

    public interface CouponSelectCallback {
        void onCouponSelected(DiscountPlanBean.CouponBean item);
    }
}
