/*
 * Binds a PrivacyStateDialog's text views into its fields and sends taps on the left and right
 * views to its cancel and sure methods. The constructor finds each view under the given source and
 * fails if a required id is missing. It keeps the two clickable views so unbind can later detach
 * their listeners. unbind undoes the binding once; a second call throws.
 */
package com.pelvatix.citymall.app.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class PrivacyStateDialog_ViewBinding implements Unbinder {
  private PrivacyStateDialog target;

  /**
   * Held only so unbind can clear the listener on the left view; rightView serves the same
   * purpose.
   */
  private View leftView;

  private View rightView;

  @UiThread
  public PrivacyStateDialog_ViewBinding(final PrivacyStateDialog target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.mTxtContent2 = Utils.findRequiredViewAsType(source, R.id.txt_content_2, "field 'mTxtContent2'", TextView.class);
    // The view is found as a plain View first, so the same reference is used for both the field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.txt_left, "field 'mTxtLeft' and method 'cancel'");
    target.mTxtLeft = Utils.castView(view, R.id.txt_left, "field 'mTxtLeft'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'sure'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    rightView = view;
    // Unlike cancel, sure receives the tapped view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyStateDialog target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of silently
    // nulling them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtContent2 = null;
    target.mTxtLeft = null;
    target.mTxtRight = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
