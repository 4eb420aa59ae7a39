/*
 * Connects each TextView field of the balance detail screen to its view in the layout, and
 * disconnects them again. The constructor looks up every field by id under the source view, and
 * unbind clears both the target and those fields so that the activity's views are not held
 * afterwards.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing under source or the view is not a TextView,
   * so a layout that lacks any of these ids fails at bind time.
   */
  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSpec = Utils.findRequiredViewAsType(source, R.id.txt_specContent, "field 'mSpec'", TextView.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'mNo'", TextView.class);
    target.mQcNum = Utils.findRequiredViewAsType(source, R.id.txt_qc_num, "field 'mQcNum'", TextView.class);
    target.mQcMoney = Utils.findRequiredViewAsType(source, R.id.txt_qc_money, "field 'mQcMoney'", TextView.class);
    target.mRkNum = Utils.findRequiredViewAsType(source, R.id.txt_rk_num, "field 'mRkNum'", TextView.class);
    target.mRkMoney = Utils.findRequiredViewAsType(source, R.id.txt_rk_money, "field 'mRkMoney'", TextView.class);
    target.mCkNum = Utils.findRequiredViewAsType(source, R.id.txt_ck_num, "field 'mCkNum'", TextView.class);
    target.mCkMoney = Utils.findRequiredViewAsType(source, R.id.txt_ck_money, "field 'mCkMoney'", TextView.class);
    target.mQmNum = Utils.findRequiredViewAsType(source, R.id.txt_qm_num, "field 'mQmNum'", TextView.class);
    target.mQmMoney = Utils.findRequiredViewAsType(source, R.id.txt_qm_money, "field 'mQmMoney'", TextView.class);
    target.mHz = Utils.findRequiredViewAsType(source, R.id.txt_hz, "field 'mHz'", TextView.class);
    target.mTotalHz = Utils.findRequiredViewAsType(source, R.id.txt_total_hz, "field 'mTotalHz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailActivity target = this.target;
    // Unbinding is single-use, so a second call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer refers to the activity
    // even while the fields are being nulled.
    this.target = null;

    target.mName = null;
    target.mSpec = null;
    target.mNo = null;
    target.mQcNum = null;
    target.mQcMoney = null;
    target.mRkNum = null;
    target.mRkMoney = null;
    target.mCkNum = null;
    target.mCkMoney = null;
    target.mQmNum = null;
    target.mQmMoney = null;
    target.mHz = null;
    target.mTotalHz = null;
  }
}
