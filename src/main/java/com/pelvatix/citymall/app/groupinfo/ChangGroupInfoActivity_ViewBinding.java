/*
 * Connects the edit screen's header bar and text field to their views in the layout and clears
 * them on unbind, so those fields are non-null only between bind and unbind.
 */
package com.pelvatix.citymall.app.groupinfo;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class ChangGroupInfoActivity_ViewBinding implements Unbinder {
  private ChangGroupInfoActivity target;

  @UiThread
  public ChangGroupInfoActivity_ViewBinding(ChangGroupInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangGroupInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mEdit = null;
  }
}
