/*
 * Binds the header bar, content container and add button from the source hierarchy onto
 * OtherLicensesActivity's fields, and clears them on unbind. The activity creates this through
 * ButterKnife.bind after setContentView. It calls unbind from onDestroy.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class OtherLicensesActivity_ViewBinding implements Unbinder {
  private OtherLicensesActivity target;

  @UiThread
  public OtherLicensesActivity_ViewBinding(OtherLicensesActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail at once, naming the field.
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherLicensesActivity target = this.target;
    // The null check plus clearing target makes unbind single-use: a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mContent = null;
    target.mAdd = null;
  }
}
