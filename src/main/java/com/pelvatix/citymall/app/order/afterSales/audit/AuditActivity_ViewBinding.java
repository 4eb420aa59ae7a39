/*
 * Binds the audit screen's views into AuditActivity's fields and wires the shop and date buttons
 * to the activity's selectShop and selectDate handlers. The constructor looks up each view by id
 * under the given root and throws if any required one is absent. unbind then releases everything,
 * and may run only once per binding.
 */
package com.pelvatix.citymall.app.order.afterSales.audit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.TriangleView;

public class AuditActivity_ViewBinding implements Unbinder {
    private AuditActivity target;
    /**
     * Kept only so unbind can detach the click listener; the button itself is never stored on the
     * activity.
     */
    private View shopButton;
    private View dateButton;

    @UiThread
    public AuditActivity_ViewBinding(final AuditActivity target, View source) {
        this.target = target;
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.asc_header, "field 'mHeader'", HeaderBar.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.asc_tab, "field 'mTab'", SlidingTabLayout.class);
        target.mShop = Utils.findRequiredViewAsType(source, R.id.asc_shop, "field 'mShop'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.asc_date, "field 'mDate'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.asc_pager, "field 'mPager'", ViewPager.class);
        target.mShopArrow = Utils.findRequiredViewAsType(source, R.id.asc_shop_arrow, "field 'mShopArrow'", TriangleView.class);
        target.mDateArrow = Utils.findRequiredViewAsType(source, R.id.asc_date_arrow, "field 'mDateArrow'", TriangleView.class);
        View view = Utils.findRequiredView(source, R.id.asc_shop_btn, "method 'selectShop'");
        this.shopButton = view;
        // The debouncing listener ignores further taps until it re-enables itself, so a rapid
        // double tap calls selectShop once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectShop(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.asc_date_btn, "method 'selectDate'");
        this.dateButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectDate(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled first, so a second call reaches the
        // throw below instead of clearing the fields twice.
        AuditActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mHeader = null;
            target.mTab = null;
            target.mShop = null;
            target.mDate = null;
            target.mPager = null;
            target.mShopArrow = null;
            target.mDateArrow = null;
            // Listeners are removed before the references are dropped, so the buttons no longer
            // hold anonymous listeners that point back at the activity.
            this.shopButton.setOnClickListener(null);
            this.shopButton = null;
            this.dateButton.setOnClickListener(null);
            this.dateButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
