/*
 * Fills the new-password and repeat-password input fields of an UnbindMainAccountThreeFragment
 * from a source view. unbind nulls them, and it may be called only once after the constructor.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class UnbindMainAccountThreeFragment_ViewBinding implements Unbinder {
  private UnbindMainAccountThreeFragment target;

  @UiThread
  public UnbindMainAccountThreeFragment_ViewBinding(UnbindMainAccountThreeFragment target,
      View source) {
    this.target = target;

    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.identify_new_pwd, "field 'mNewPwd'", EditText.class);
    target.mPwdAgain = Utils.findRequiredViewAsType(source, R.id.identify_pwd_again, "field 'mPwdAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindMainAccountThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail the check above instead of touching
    // the fragment again.
    this.target = null;

    target.mNewPwd = null;
    target.mPwdAgain = null;
  }
}
