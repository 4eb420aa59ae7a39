/*
 * Fills the view fields of an UnbindMainAccountOneFragment from a source view, and clears them
 * again in unbind. It binds the code-request button, the old-phone text and the code input. There
 * are no click handlers, so unbind only nulls fields.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;

public class UnbindMainAccountOneFragment_ViewBinding implements Unbinder {
  private UnbindMainAccountOneFragment target;

  @UiThread
  public UnbindMainAccountOneFragment_ViewBinding(UnbindMainAccountOneFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.mIdentifyCodeTextView = Utils.findRequiredViewAsType(source, R.id.identify_code_btn, "field 'mIdentifyCodeTextView'", IdentifyCodeTextView.class);
    target.mOldPhone = Utils.findRequiredViewAsType(source, R.id.identify_old_phone, "field 'mOldPhone'", TextView.class);
    target.mIdentifyCode = Utils.findRequiredViewAsType(source, R.id.identify_code_text, "field 'mIdentifyCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindMainAccountOneFragment target = this.target;
    // A second unbind throws, since the target was released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdentifyCodeTextView = null;
    target.mOldPhone = null;
    target.mIdentifyCode = null;
  }
}
