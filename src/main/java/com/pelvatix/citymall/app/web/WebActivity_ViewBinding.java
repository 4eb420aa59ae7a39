/*
 * Binds three required views of a WebActivity from a source view into its fields. Each view is
 * looked up by id and type, so a missing or mistyped view fails at bind time. unbind clears those
 * fields and the held target.
 */
package com.pelvatix.citymall.app.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.aw_title_bar, "field 'mTitleBar'", HeaderBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.aw_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.aw_web_view_container, "field 'mWebViewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mProgressBar = null;
    target.mWebViewContainer = null;
  }
}
