/*
 * Binds the tab strip and pager fields of PriceManagerActivity and wires the back, add and search
 * views to its onViewClicked. Each lookup throws an exception naming the field or method when the
 * layout lacks the id. unbind clears every reference so the activity can be released, and it may
 * run only once.
 */
package com.pelvatix.citymall.app.pricemanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;

public class PriceManagerActivity_ViewBinding implements Unbinder {
  private PriceManagerActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewImgBack;

  private View viewImgAdd;

  private View viewFlSearch;

  @UiThread
  public PriceManagerActivity_ViewBinding(final PriceManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTlTitle'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onViewClicked'");
    viewFlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceManagerActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlTitle = null;
    target.mViewPager = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewFlSearch.setOnClickListener(null);
    viewFlSearch = null;
  }
}
