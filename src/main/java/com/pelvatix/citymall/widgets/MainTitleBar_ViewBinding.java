/*
 * Connects a MainTitleBar to its child views. Each required id is looked up and cast into the
 * matching field. Debounced click listeners on the close, right-icon, self-search and search views
 * call close, rightClick, searchSelf and searchClick. The drawer icon and the tips badge are only
 * stored, so the drawer's click handling comes from the bar's own setOnClickListener. unbind
 * clears the bar's fields and then detaches each click listener through the views saved here.
 */
package com.pelvatix.citymall.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.TipsTextView;
import com.pelvatix.citymall.wigdet.right.RightFrameLayout;
import com.pelvatix.citymall.wigdet.right.RightImageView;

public class MainTitleBar_ViewBinding implements Unbinder {
  private MainTitleBar target;

  /**
   * Saved clickable views. unbind clears the target's fields first, so these references are what
   * let it remove the listeners afterwards.
   */
  private View closeView;

  private View rightIconView;

  private View selfSearchView;

  private View searchView;

  @UiThread
  public MainTitleBar_ViewBinding(final MainTitleBar target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the cast below throws if the view is of
    // another type.
    view = Utils.findRequiredView(source, R.id.mtb_close, "field 'mClose' and method 'close'");
    target.mClose = Utils.castView(view, R.id.mtb_close, "field 'mClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.mtb_drawer, "field 'mDrawer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mtb_right_icon, "field 'mRightIcon' and method 'rightClick'");
    target.mRightIcon = Utils.castView(view, R.id.mtb_right_icon, "field 'mRightIcon'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightClick();
      }
    });
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mtb_tips, "field 'mTips'", TipsTextView.class);
    view = Utils.findRequiredView(source, R.id.mtb_self_search, "field 'mSelfSearch' and method 'searchSelf'");
    target.mSelfSearch = Utils.castView(view, R.id.mtb_self_search, "field 'mSelfSearch'", RightImageView.class);
    selfSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchSelf();
      }
    });
    view = Utils.findRequiredView(source, R.id.mtb_search, "field 'mSearch' and method 'searchClick'");
    target.mSearch = Utils.castView(view, R.id.mtb_search, "field 'mSearch'", RightFrameLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTitleBar target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mDrawer = null;
    target.mRightIcon = null;
    target.mTips = null;
    target.mSelfSearch = null;
    target.mSearch = null;

    closeView.setOnClickListener(null);
    closeView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    selfSearchView.setOnClickListener(null);
    selfSearchView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
