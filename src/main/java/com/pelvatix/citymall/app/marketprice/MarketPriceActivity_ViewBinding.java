/*
 * Generated ButterKnife binding for MarketPriceActivity: the constructor looks up the tab layout
 * and view pager by id and assigns them to the activity's fields, and unbind clears them again. A
 * second unbind throws, because the target reference is nulled on the first call.
 */
package com.pelvatix.citymall.app.marketprice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;

public class MarketPriceActivity_ViewBinding implements Unbinder {
  private MarketPriceActivity target;

  @UiThread
  public MarketPriceActivity_ViewBinding(MarketPriceActivity target, View source) {
    this.target = target;

    // The required-view lookup fails with an exception naming the field if the id is absent or of
    // another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketPriceActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
