/*
 * Connects InvoiceEntryActivity's annotated fields and click handlers to views found in the given
 * root. The constructor looks up the title bar, tab layout and pager by id and gives the option
 * and commit views debounced listeners that call the activity. unbind reverses this by clearing
 * the activity's fields and the listeners, and it can run only once.
 */
package com.pelvatix.citymall.app.invoice.entry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class InvoiceEntryActivity_ViewBinding implements Unbinder {
  private InvoiceEntryActivity target;

  /**
   * The option and commit views are kept so unbind can detach their listeners later.
   */
  private View optionView;

  private View commitView;

  @UiThread
  public InvoiceEntryActivity_ViewBinding(final InvoiceEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and it
    // names the field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.aie_title_bar, "field 'mTitleBar'", HeaderBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.aie_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.aie_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.aie_option, "method 'showOptionsWindow'");
    optionView = view;
    // Debouncing drops rapid repeat taps, so one press does not fire showOptionsWindow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showOptionsWindow(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.aie_commit, "method 'makeInvoice'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.makeInvoice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceEntryActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    optionView.setOnClickListener(null);
    optionView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
