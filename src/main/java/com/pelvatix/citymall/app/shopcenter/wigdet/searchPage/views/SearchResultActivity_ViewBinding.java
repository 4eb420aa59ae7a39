/*
 * Connects SearchResultActivity's five view fields and three click targets, and undoes this in
 * unbind. search_text and goto_car are both fields and click targets, so each is found once and
 * then cast to its field type; go_back is only a click target. Every click goes through
 * DebouncingOnClickListener, which drops rapid repeat clicks, and forwards to the activity's
 * onClick. A missing id or wrong view type throws IllegalStateException.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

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

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * The three view references are kept only so unbind can remove their listeners.
   */
  private View searchTextView;

  private View gotoCarView;

  private View goBackView;

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchResultTabLayout = Utils.findRequiredViewAsType(source, R.id.search_result_tablayout, "field 'mSearchResultTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_result_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_text, "field 'mSearchText' and method 'onClick'");
    target.mSearchText = Utils.castView(view, R.id.search_text, "field 'mSearchText'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_car, "field 'mGotoCar' and method 'onClick'");
    target.mGotoCar = Utils.castView(view, R.id.goto_car, "field 'mGotoCar'", ImageView.class);
    gotoCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTip = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Allowed once: the target is cleared first, so a second call throws. It nulls all five fields
   * and detaches all three listeners, so none of these views calls back into the activity
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultTabLayout = null;
    target.mViewPager = null;
    target.mSearchText = null;
    target.mGotoCar = null;
    target.mTip = null;

    searchTextView.setOnClickListener(null);
    searchTextView = null;
    gotoCarView.setOnClickListener(null);
    gotoCarView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
