/*
 * Binds AddSuccessActivity's two buttons and content text to their layout views and routes button
 * clicks to its onClick; unbind releases all of them.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class AddSuccessActivity_ViewBinding implements Unbinder {
  private AddSuccessActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View btnLeftView;

  private View btnRightView;

  @UiThread
  public AddSuccessActivity_ViewBinding(AddSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with a message naming the
    // field and method.
    view = Utils.findRequiredView(source, R.id.txt_btn_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.txt_btn_left, "field 'mBtnLeft'", TextView.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not navigate
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_btn_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.txt_btn_right, "field 'mBtnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSuccessActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mContent = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
