/*
 * Binds UnbindGroupActivity's code input, account phone text, code button and unbind button to its
 * fields, and sends unbind-button clicks to the activity's onClick. Each lookup fails if the id is
 * missing or the view has another type. unbind clears every field and the listener, and may run
 * only once.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;

public class UnbindGroupActivity_ViewBinding implements Unbinder {
  private UnbindGroupActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's field has been nulled.
   */
  private View unbindGroupView;

  @UiThread
  public UnbindGroupActivity_ViewBinding(final UnbindGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mIdenfityCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identify_code_text, "field 'mIdenfityCode'", EditText.class);
    target.mAccountPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'mAccountPhone'", TextView.class);
    target.mIdentifyCodeBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identify_code_btn, "field 'mIdentifyCodeBtn'", IdentifyCodeTextView.class);
    // Fetched as a plain View first, so the same reference can hold the listener and be cast for
    // the field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.unbind_group, "field 'mUnbindGroup' and method 'onClick'");
    target.mUnbindGroup = butterknife.internal.Utils.castView(view, R.id.unbind_group, "field 'mUnbindGroup'", TextView.class);
    unbindGroupView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdenfityCode = null;
    target.mAccountPhone = null;
    target.mIdentifyCodeBtn = null;
    target.mUnbindGroup = null;

    unbindGroupView.setOnClickListener(null);
    unbindGroupView = null;
  }
}
