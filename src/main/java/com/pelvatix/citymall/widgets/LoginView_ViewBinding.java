/*
 * Binds a LoginView to the views in its layout and routes their events back to it. The constructor
 * looks up each required view by id and stores it in the target's fields. It attaches a focus
 * listener and a text watcher to the phone field, a text watcher to the password field, and
 * debounced click listeners to the arrow, find-password and register views. Every view that gets a
 * listener is also kept here, so unbind can detach those listeners after it clears the target's
 * fields.
 */
package com.pelvatix.citymall.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.ClearEditText;

public class LoginView_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private LoginView target;

  /**
   * Kept only so unbind can remove the focus listener and text watcher from the same view they
   * were added to.
   */
  private View phoneEditView;

  /**
   * Held so that the exact same instance can be passed to removeTextChangedListener; a newly
   * created watcher would not match it.
   */
  private TextWatcher phoneEditTextWatcher;

  private View accountArrowView;

  private View passwordEditView;

  private TextWatcher passwordEditTextWatcher;

  private View findPasswordView;

  private View registerView;

  @UiThread
  public LoginView_ViewBinding(final LoginView target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and methods if the layout lacks this id, so every view
    // looked up below is non-null once the constructor returns.
    view = Utils.findRequiredView(source, R.id.vl_phone_edit, "field 'mPhoneEdit', method 'onFocusChange', and method 'onTextChanged'");
    target.mPhoneEdit = Utils.castView(view, R.id.vl_phone_edit, "field 'mPhoneEdit'", ClearEditText.class);
    phoneEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(hasFocus);
      }
    });
    phoneEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Both edit fields call the same target method once each edit completes. The changed text is
      // not passed along, so the target has to read the fields itself.
      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(phoneEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.vl_account_arrow, "field 'mAccountArrow' and method 'toggleArrow'");
    target.mAccountArrow = Utils.castView(view, R.id.vl_account_arrow, "field 'mAccountArrow'", ImageView.class);
    accountArrowView = view;
    // Debounced listener: repeated taps within the library's debounce window run toggleArrow only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleArrow();
      }
    });
    target.mAccountList = Utils.findRequiredViewAsType(source, R.id.vl_account_list, "field 'mAccountList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vl_password_edit, "field 'mPasswordEdit' and method 'onTextChanged'");
    target.mPasswordEdit = Utils.castView(view, R.id.vl_password_edit, "field 'mPasswordEdit'", ClearEditText.class);
    passwordEditView = view;
    passwordEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.vl_login, "field 'mLogin'", TextView.class);
    target.mOperation = Utils.findRequiredViewAsType(source, R.id.vl_operation, "field 'mOperation'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.vl_find_password, "field 'mFindPwd'");
    target.mFindPwd = view;
    findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findPassword();
      }
    });
    target.mDiv = Utils.findRequiredView(source, R.id.vl_div, "field 'mDiv'");
    view = Utils.findRequiredView(source, R.id.vl_register, "method 'toRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginView target = this.target;
    // Calling unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdit = null;
    target.mAccountArrow = null;
    target.mAccountList = null;
    target.mPasswordEdit = null;
    target.mLogin = null;
    target.mOperation = null;
    target.mFindPwd = null;
    target.mDiv = null;

    // Listeners are removed as well as fields being nulled, so these views stop calling into a
    // target that has been released. The password field only needs its watcher removed, because it
    // never got a focus listener.
    phoneEditView.setOnFocusChangeListener(null);
    ((TextView)phoneEditView).removeTextChangedListener(phoneEditTextWatcher);
    phoneEditTextWatcher = null;
    phoneEditView = null;
    accountArrowView.setOnClickListener(null);
    accountArrowView = null;
    ((TextView)passwordEditView).removeTextChangedListener(passwordEditTextWatcher);
    passwordEditTextWatcher = null;
    passwordEditView = null;
    findPasswordView.setOnClickListener(null);
    findPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
