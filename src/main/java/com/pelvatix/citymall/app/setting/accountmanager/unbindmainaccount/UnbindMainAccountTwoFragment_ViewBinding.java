/*
 * Binds three views of an unbind fragment's layout to its fields and clears them again. The
 * constructor looks up each view by ID and type, and unbind releases them all.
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

public class UnbindMainAccountTwoFragment_ViewBinding implements Unbinder {
  private UnbindMainAccountTwoFragment fragment;

  @UiThread
  public UnbindMainAccountTwoFragment_ViewBinding(UnbindMainAccountTwoFragment fragment,
      View source) {
    this.fragment = fragment;

    // findRequiredViewAsType fails if the view is absent or of the wrong type, and the quoted
    // field name appears in that error.
    fragment.mIdentifyCodeTextView = Utils.findRequiredViewAsType(source, R.id.identify_code_btn, "field 'mIdentifyCodeTextView'", IdentifyCodeTextView.class);
    fragment.mNewPhone = Utils.findRequiredViewAsType(source, R.id.identify_new_phone, "field 'mNewPhone'", TextView.class);
    fragment.mIdentifyCode = Utils.findRequiredViewAsType(source, R.id.identify_code_text, "field 'mIdentifyCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindMainAccountTwoFragment fragment = this.fragment;
    // A second unbind throws. The fragment reference is cleared before the fields so the binding
    // no longer holds the fragment.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mIdentifyCodeTextView = null;
    fragment.mNewPhone = null;
    fragment.mIdentifyCode = null;
  }
}
