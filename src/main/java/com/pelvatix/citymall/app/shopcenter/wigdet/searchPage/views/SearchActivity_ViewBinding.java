/*
 * Connects SearchActivity's fields and click handlers to the inflated layout, and disconnects them
 * again. The constructor looks up each required view by id, failing if a view is missing or of the
 * wrong type, assigns it to the activity's field, and routes clicks on the clear, search and back
 * views to SearchActivity.onClick. unbind nulls those fields, removes the listeners and may be
 * called only once.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import android.view.View;
import android.widget.EditText;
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove this view's click listener later.
   */
  private View searchClearView;

  private View goBackView;

  private View searchView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'mSearchClear' and method 'onClick'");
    target.mSearchClear = Utils.castView(view, R.id.search_clear, "field 'mSearchClear'", ImageView.class);
    searchClearView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.search_type_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_page_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // go_back has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchClear = null;
    target.mSearchText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mViewStatusBar = null;
    target.mSearch = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
