/*
 * Binds a PayAccountManageActivity to views found under a source view. It fills four view fields,
 * sends the switch's checked changes to toggle and clicks on the save view to toSave, and keeps
 * both listener views so unbind can detach them. unbind works only once after construction; a
 * second call throws.
 */
package com.pelvatix.citymall.app.paymanage.account;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.AccountPayView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.kyleduo.switchbutton.SwitchButton;

public class PayAccountManageActivity_ViewBinding implements Unbinder {
  private PayAccountManageActivity target;

  private View switchPayTypeView;

  private View txtSaveView;

  @UiThread
  public PayAccountManageActivity_ViewBinding(PayAccountManageActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.switch_pay_type, "field 'mSwitchPayType' and method 'toggle'");
    target.mSwitchPayType = Utils.castView(view, R.id.switch_pay_type, "field 'mSwitchPayType'", SwitchButton.class);
    // Kept so unbind can still reach this view after the target field is nulled.
    this.switchPayTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.toggle(isChecked);
      }
    });
    target.mLlButtonBottom = Utils.findRequiredViewAsType(source, R.id.ll_button_bottom, "field 'mLlButtonBottom'", LinearLayout.class);
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
    target.mAccountPay = Utils.findRequiredViewAsType(source, R.id.pma_account_pay, "field 'mAccountPay'", AccountPayView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'toSave'");
    this.txtSaveView = view;
    // Debouncing suppresses rapid repeat clicks, so one double tap does not call toSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAccountManageActivity target = this.target;
    // Nulling target right after this check makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchPayType = null;
    target.mLlButtonBottom = null;
    target.mHeaderBar = null;
    target.mAccountPay = null;

    ((CompoundButton) this.switchPayTypeView).setOnCheckedChangeListener(null);
    this.switchPayTypeView = null;
    txtSaveView.setOnClickListener(null);
    this.txtSaveView = null;
  }
}
