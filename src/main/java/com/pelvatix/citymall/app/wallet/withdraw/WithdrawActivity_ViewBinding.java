/*
 * Binds the withdraw screen's views through ButterKnife. The constructor sets the cash input, the
 * frozen-amount text and the submit view on the activity, and sends clicks on the submit,
 * all-money and why views to the activity's clickView. unbind clears those fields and detaches the
 * three listeners, and it may run only once per binding.
 */
package com.pelvatix.citymall.app.wallet.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here means the bindings were already cleared.
   */
  private WithdrawActivity target;

  /**
   * Kept only so unbind can detach its listener, as are the two fields below.
   */
  private View cashView;

  private View moneyAllView;

  private View whyView;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtCash = Utils.findRequiredViewAsType(source, R.id.edt_cash, "field 'mEdtCash'", EditText.class);
    target.mMoneyFrozen = Utils.findRequiredViewAsType(source, R.id.txt_money_frozen, "field 'mMoneyFrozen'", TextView.class);
    // One lookup feeds both the mSubmit field and the click listener; a missing id throws with
    // this description in the message.
    view = Utils.findRequiredView(source, R.id.txt_cash, "field 'mSubmit' and method 'clickView'");
    target.mSubmit = Utils.castView(view, R.id.txt_cash, "field 'mSubmit'", TextView.class);
    cashView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_money_all, "method 'clickView'");
    moneyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_why, "method 'clickView'");
    whyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtCash = null;
    target.mMoneyFrozen = null;
    target.mSubmit = null;

    cashView.setOnClickListener(null);
    cashView = null;
    moneyAllView.setOnClickListener(null);
    moneyAllView = null;
    whyView.setOnClickListener(null);
    whyView = null;
  }
}
