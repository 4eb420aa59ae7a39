/*
 * Binds the activity's view pager, tab layout and back button to the views in its layout, and
 * sends back-button clicks through a debouncing listener to onViewClicked. unbind reverses this
 * and may run only once.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;

public class SupplierDetailInfoActivity_ViewBinding implements Unbinder {
  private SupplierDetailInfoActivity target;

  private View imgBackView;

  @UiThread
  public SupplierDetailInfoActivity_ViewBinding(final SupplierDetailInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTlTitle'", SlidingTabLayout.class);
    // The back button is not stored on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierDetailInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTlTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
