/*
 * Connects CardResetPwdActivity's view fields to the inflated layout and routes its Next and Reset
 * clicks to onClick. The constructor looks up each view by id and casts it. unbind undoes all of
 * it exactly once, clearing the fields and click listeners so the activity keeps no view
 * references afterwards.
 */
package com.pelvatix.citymall.app.wallet.card.resetpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;

public class CardResetPwdActivity_ViewBinding implements Unbinder {
  private CardResetPwdActivity target;

  private View viewTxtReset;

  private View viewTxtNext;

  @UiThread
  public CardResetPwdActivity_ViewBinding(final CardResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.mTxtVerify = Utils.findRequiredViewAsType(source, R.id.get_identify_code, "field 'mTxtVerify'", IdentifyCodeTextView.class);
    target.mEdtCode1 = Utils.findRequiredViewAsType(source, R.id.edt_code_1, "field 'mEdtCode1'", EditText.class);
    target.mEdtCode2 = Utils.findRequiredViewAsType(source, R.id.edt_code_2, "field 'mEdtCode2'", EditText.class);
    target.mEdtCode3 = Utils.findRequiredViewAsType(source, R.id.edt_code_3, "field 'mEdtCode3'", EditText.class);
    target.mEdtCode4 = Utils.findRequiredViewAsType(source, R.id.edt_code_4, "field 'mEdtCode4'", EditText.class);
    // One lookup serves both the field and the click wiring. The view is kept so unbind can remove
    // its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'mTxtNext' and method 'onClick'");
    target.mTxtNext = Utils.castView(view, R.id.txt_next, "field 'mTxtNext'", TextView.class);
    viewTxtNext = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap does not submit a step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'mEdtPwd'", EditText.class);
    target.mEdtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_psw_again, "field 'mEdtPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_view_reset, "field 'mTxtReset' and method 'onClick'");
    target.mTxtReset = Utils.castView(view, R.id.txt_view_reset, "field 'mTxtReset'", TextView.class);
    viewTxtReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGroupReset = Utils.findRequiredViewAsType(source, R.id.group_reset, "field 'mGroupReset'", Group.class);
    target.mGroupVerify = Utils.findRequiredViewAsType(source, R.id.group_verify, "field 'mGroupVerify'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardResetPwdActivity target = this.target;
    // A second call to unbind throws instead of quietly running again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtPhone = null;
    target.mTxtVerify = null;
    target.mEdtCode1 = null;
    target.mEdtCode2 = null;
    target.mEdtCode3 = null;
    target.mEdtCode4 = null;
    target.mTxtNext = null;
    target.mEdtPwd = null;
    target.mEdtPwdAgain = null;
    target.mTxtReset = null;
    target.mGroupReset = null;
    target.mGroupVerify = null;

    // Listeners are removed through the kept views because the target fields are already null at
    // this point.
    viewTxtNext.setOnClickListener(null);
    viewTxtNext = null;
    viewTxtReset.setOnClickListener(null);
    viewTxtReset = null;
  }
}
