/*
 * Binds the own-hall fragment's view fields from an inflated layout and wires two listeners.
 * Touches on the empty view are forwarded to the fragment's onTouch, whose return value decides
 * whether the touch is consumed, and clicks on the drawer button call openDrawer. The constructor
 * fills the fragment's fields and keeps the two views that have listeners. unbind must then be
 * called once to null those fields and detach both listeners; a second call throws.
 */
package com.pelvatix.citymall.app.main.home.ownhall;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.MainTitleBar;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnHallFragment_ViewBinding implements Unbinder {
  private OwnHallFragment fragment;

  private View emptyViewContainer;

  private View drawerButton;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public OwnHallFragment_ViewBinding(final OwnHallFragment fragment, View view) {
    this.fragment = fragment;
    fragment.mTitleBar = Utils.findRequiredViewAsType(view, R.id.foh_title_bar, "field 'mTitleBar'", MainTitleBar.class);
    fragment.mTopList = Utils.findRequiredViewAsType(view, R.id.foh_top_list, "field 'mTopList'", RecyclerView.class);
    fragment.mLeftList = Utils.findRequiredViewAsType(view, R.id.foh_left_list, "field 'mLeftList'", RecyclerView.class);
    fragment.mRightList = Utils.findRequiredViewAsType(view, R.id.foh_right_list, "field 'mRightList'", RecyclerView.class);
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.foh_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The empty view is looked up once as a plain View so one reference serves both the typed
    // field and the touch listener; the description string names both uses for the error raised if
    // the view is missing.
    View v = Utils.findRequiredView(view, R.id.foh_empty_view, "field 'mEmptyView' and method 'onTouch'");
    fragment.mEmptyView = Utils.castView(v, R.id.foh_empty_view, "field 'mEmptyView'", EmptyView.class);
    emptyViewContainer = v;
    v.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return fragment.onTouch();
      }
    });
    fragment.mRadioGroup = Utils.findRequiredViewAsType(view, R.id.foh_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    View v2 = Utils.findRequiredView(view, R.id.mtb_drawer, "method 'openDrawer'");
    drawerButton = v2;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so quick
    // repeated taps do not call openDrawer again and again.
    v2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.openDrawer();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OwnHallFragment target = this.fragment;
    // A null target means unbind already ran, so a double unbind fails loudly instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    target.mTitleBar = null;
    target.mTopList = null;
    target.mLeftList = null;
    target.mRightList = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mRadioGroup = null;

    emptyViewContainer.setOnTouchListener(null);
    emptyViewContainer = null;

    drawerButton.setOnClickListener(null);
    drawerButton = null;
  }
}
