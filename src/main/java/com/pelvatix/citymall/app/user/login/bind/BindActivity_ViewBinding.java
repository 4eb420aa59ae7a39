/*
 * Wires BindActivity to its layout. It looks up the login view into its field and attaches
 * debounced click listeners that call finish on ab_close and bind on vl_login; unbind later
 * detaches them.
 */
package com.pelvatix.citymall.app.user.login.bind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.LoginView;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  private View abCloseView;

  private View vlLoginView;

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout, so a missing view fails
    // at binding time rather than later.
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.ab_login_view, "field 'mLoginView'", LoginView.class);
    view = Utils.findRequiredView(source, R.id.ab_close, "method 'finish'");
    abCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.vl_login, "method 'bind'");
    vlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLoginView = null;

    // Removing the listeners drops their references to the activity.
    abCloseView.setOnClickListener(null);
    abCloseView = null;
    vlLoginView.setOnClickListener(null);
    vlLoginView = null;
  }
}
