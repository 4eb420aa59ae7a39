package com.pelvatix.citymall.app.paymanage.method;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.d;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds PayMethodManageActivity's views and the save click, and releases them again in a().
 */
public class PayMethodManageActivity_ViewBinding implements Unbinder {
  private PayMethodManageActivity target;

  /**
   * Kept so a() can remove the save button's click listener.
   */
  private View viewTxtSave;

  @UiThread
  public PayMethodManageActivity_ViewBinding(final PayMethodManageActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderBar = d.d(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
    target.mRecyclerView = d.d(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlBottom = d.d(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTxtPayType = d.d(source, R.id.txt_pay_type, "field 'mTxtPayType'", TextView.class);
    target.mSwitchPayType = d.d(source, R.id.switch_pay_type, "field 'mSwitchPayType'", SwitchButton.class);
    view = d.c(source, R.id.txt_save, "method 'onViewClicked'");
    viewTxtSave = view;
    // The listener holds the activity and forwards every tap on txt_save to onViewClicked.
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Callable once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void a() {
    PayMethodManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mRecyclerView = null;
    target.mRlBottom = null;
    target.mTxtPayType = null;
    target.mSwitchPayType = null;

    // Removing the listener drops its hold on the activity.
    viewTxtSave.setOnClickListener(null);
    viewTxtSave = null;
  }
}
