package com.pelvatix.citymall.app.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.d;

import com.hll_mall_app.R;

/**
 * Holds the dialog and both clickable views so unbind can clear fields and detach the two click
 * listeners later.
 */
public class PrivacyStateDialog_ViewBinding implements Unbinder {
  private PrivacyStateDialog target;

  private View leftView;

  private View rightView;

  @UiThread
  public PrivacyStateDialog_ViewBinding(final PrivacyStateDialog target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = d.d(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = d.d(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.mTxtContent2 = d.d(source, R.id.txt_content_2, "field 'mTxtContent2'", TextView.class);
    view = d.c(source, R.id.txt_left, "field 'mTxtLeft' and method 'cancel'");
    target.mTxtLeft = d.b(view, R.id.txt_left, "field 'mTxtLeft'", TextView.class);
    leftView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.cancel();
      }
    });
    view = d.c(source, R.id.txt_right, "field 'mTxtRight' and method 'sure'");
    target.mTxtRight = d.b(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.sure(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyStateDialog target = this.target;
    // Unbinding twice throws, because the target reference is cleared before the views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtContent2 = null;
    target.mTxtLeft = null;
    target.mTxtRight = null;

    // Listeners are detached so the views no longer call back into the dialog once it is unbound.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
