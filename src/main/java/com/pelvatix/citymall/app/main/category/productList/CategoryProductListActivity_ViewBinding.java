/*
 * Binds CategoryProductListActivity's four views and two click handlers when ButterKnife.bind runs
 * in onCreate. The constructor fails if a required view is missing or has the wrong type. The back
 * and search views pass debounced clicks to onViewClicked. unbind clears the activity's view
 * fields and these listeners, and may be called only once.
 */
package com.pelvatix.citymall.app.main.category.productList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;

public class CategoryProductListActivity_ViewBinding implements Unbinder {
  private CategoryProductListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View goBackView;

  private View searchView;

  @UiThread
  public CategoryProductListActivity_ViewBinding(final CategoryProductListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerViewPager = Utils.findRequiredViewAsType(source, R.id.productListViewPager, "field 'mRecyclerViewPager'", ViewPager.class);
    target.mListTab = Utils.findRequiredViewAsType(source, R.id.orderFiled, "field 'mListTab'", TabLayout.class);
    target.mImgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'mImgCart'", ImageView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_goback, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryProductListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewPager = null;
    target.mListTab = null;
    target.mImgCart = null;
    target.mTip = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
