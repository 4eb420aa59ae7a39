/*
 * Binds H5PayActivity's web container, header bar and progress bar fields to views found in the
 * given root; ButterKnife throws at construction if any is missing or of another type. unbind
 * clears the three fields and the stored target, and can succeed only once.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class H5PayActivity_ViewBinding implements Unbinder {
  private H5PayActivity target;

  @UiThread
  public H5PayActivity_ViewBinding(H5PayActivity target, View source) {
    this.target = target;

    target.mWebContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebContent'", FrameLayout.class);
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
    target.mWebProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mWebProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5PayActivity target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebContent = null;
    target.mHeaderBar = null;
    target.mWebProgress = null;
  }
}
