/*
 * Generated ButterKnife binding for SettingActivity. The constructor injects mOptionsList and
 * routes long presses on see_host to longClick, and unbind reverses both.
 */
package com.pelvatix.citymall.app.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mOptionsList = Utils.findRequiredViewAsType(source, R.id.setting_options, "field 'mOptionsList'", RecyclerView.class);
    // Kept in a field so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.see_host, "method 'longClick'");
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.longClick(
        );
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionsList = null;

    view.setOnLongClickListener(null);
    view = null;
  }
}
