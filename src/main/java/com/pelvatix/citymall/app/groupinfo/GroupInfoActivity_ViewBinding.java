/*
 * Finds the info screen's tab layout, pager and header bar in the layout and assigns them to the
 * screen's fields, then sets those fields to null again on unbind.
 */
package com.pelvatix.citymall.app.groupinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, with the field
    // name in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mHeaderBar = null;
  }
}
