/*
 * Finds the image, tip, button and title views by id in the inflated layout and stores them in the
 * EmptyView fields, failing if any is missing or has another type. unbind clears these fields.
 */
package com.pelvatix.citymall.wigdet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  @UiThread
  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'mTxtTips'", TextView.class);
    target.mTxtLogin = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'mTxtLogin'", TextView.class);
    target.mTxtTipsTitle = Utils.findRequiredViewAsType(source, R.id.txt_tips_title, "field 'mTxtTipsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view's references to its child views.
    target.mImgEmpty = null;
    target.mTxtTips = null;
    target.mTxtLogin = null;
    target.mTxtTipsTitle = null;
  }
}
