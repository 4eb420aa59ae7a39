package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.d;

import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchClearView;

  private View goBackView;

  private View searchView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = d.c(source, R.id.search_clear, "field 'mSearchClear' and method 'onClick'");
    target.mSearchClear = d.b(view, R.id.search_clear, "field 'mSearchClear'", ImageView.class);
    searchClearView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchText = d.d(source, R.id.search_text, "field 'mSearchText'", EditText.class);
    target.mTabLayout = d.d(source, R.id.search_type_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = d.d(source, R.id.search_page_viewpager, "field 'mViewPager'", ViewPager.class);
    // The status bar view is bound as a plain View, with no type check.
    target.mViewStatusBar = d.c(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    view = d.c(source, R.id.search, "field 'mSearch' and method 'onClick'");
    target.mSearch = d.b(view, R.id.search, "field 'mSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = d.c(source, R.id.go_back, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws. onDestroy calls it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchClear = null;
    target.mSearchText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mViewStatusBar = null;
    target.mSearch = null;

    // Removing the listeners drops the references these views hold to the activity through the
    // click handlers.
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
