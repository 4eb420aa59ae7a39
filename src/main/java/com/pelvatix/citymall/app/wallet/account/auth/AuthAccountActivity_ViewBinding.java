/*
 * Binds the activity's header bar and pager from the inflated view and forwards pager selection
 * changes to the activity's onPageSelected; unbind reverses both by clearing the fields and
 * removing the listener.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class AuthAccountActivity_ViewBinding implements Unbinder {
    private AuthAccountActivity target;

    private View pagerView;
    private ViewPager.OnPageChangeListener pagerPageChangeListener;

    @UiThread
    public AuthAccountActivity_ViewBinding(AuthAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.waa_header_bar, "field 'mHeaderBar'", HeaderBar.class);
        // Both views are required, so a missing id fails at bind time with the quoted field or
        // method named in the message.
        view = Utils.findRequiredView(source, R.id.waa_view_pager, "field 'mViewPager' and method 'onPageSelected'");
        target.mViewPager = Utils.castView(view, R.id.waa_view_pager, "field 'mViewPager'", ViewPager.class);
        pagerView = view;
        // Only onPageSelected is forwarded and the scroll callbacks are left empty; the listener
        // is kept in a field so unbind can remove this exact instance.
        pagerPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ((ViewPager) view).addOnPageChangeListener(pagerPageChangeListener);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw instead of repeating the removal.
        this.target = null;

        target.mHeaderBar = null;
        target.mViewPager = null;

        ((ViewPager) pagerView).removeOnPageChangeListener(pagerPageChangeListener);
        pagerPageChangeListener = null;
        pagerView = null;
    }
}
