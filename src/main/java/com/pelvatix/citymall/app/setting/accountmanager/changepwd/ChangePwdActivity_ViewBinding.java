/*
 * Connects ChangePwdActivity's three EditText fields and its submit button to the layout. The
 * constructor stores each view in the activity and attaches a debouncing listener to the button
 * that forwards clicks to target.onClick. unbind clears the fields and detaches the listener, and
 * it throws if called a second time.
 */
package com.pelvatix.citymall.app.setting.accountmanager.changepwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View viewChangePwdBtn;

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'mOldPwd'", EditText.class);
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'mNewPwd'", EditText.class);
    target.mCheckPwd = Utils.findRequiredViewAsType(source, R.id.check_pwd, "field 'mCheckPwd'", EditText.class);
    View view;
    // The button is kept in viewChangePwdBtn too, so unbind can detach its listener.
    target.mChangePwdBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.change_pwd_btn, "field 'mChangePwdBtn' and method 'onClick'"), R.id.change_pwd_btn, "field 'mChangePwdBtn'", TextView.class);
    viewChangePwdBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mCheckPwd = null;
    target.mChangePwdBtn = null;

    // Detached after the fields are cleared, through the reference kept by this class.
    viewChangePwdBtn.setOnClickListener(null);
    viewChangePwdBtn = null;
  }
}
