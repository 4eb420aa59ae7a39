/*
 * Sets and clears the history activity's tab layout and view pager fields, finding each by id in
 * the given root. A missing view or a wrong type makes construction fail.
 */
package com.pelvatix.citymall.app.discount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;

public class DiscountHistoryActivity_ViewBinding implements Unbinder {
  private DiscountHistoryActivity target;

  @UiThread
  public DiscountHistoryActivity_ViewBinding(DiscountHistoryActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_discount, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountHistoryActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
