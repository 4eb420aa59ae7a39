/*
 * Wires the pay-method management screen's views into the activity's fields and routes taps on the
 * save text to its onViewClicked handler. The constructor must run on the UI thread after the
 * layout is inflated, because each lookup fails when its id is missing or has the wrong type.
 * unbind() then undoes every assignment.
 */
package com.pelvatix.citymall.app.paymanage.method;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds PayMethodManageActivity's views and the save click, and releases them again in unbind().
 */
public class PayMethodManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private PayMethodManageActivity target;

  /**
   * Kept so unbind() can remove the save button's click listener.
   */
  private View viewTxtSave;

  @UiThread
  public PayMethodManageActivity_ViewBinding(final PayMethodManageActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTxtPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'mTxtPayType'", TextView.class);
    target.mSwitchPayType = Utils.findRequiredViewAsType(source, R.id.switch_pay_type, "field 'mSwitchPayType'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    viewTxtSave = view;
    // The debouncing listener drops further clicks until the main thread has run its next posted
    // task, so a fast double tap triggers one save.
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
    PayMethodManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mRecyclerView = null;
    target.mRlBottom = null;
    target.mTxtPayType = null;
    target.mSwitchPayType = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through the view.
    viewTxtSave.setOnClickListener(null);
    viewTxtSave = null;
  }
}
