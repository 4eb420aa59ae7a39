/*
 * Fills the view fields of an AptitudeFactoryInfoView from its inflated layout and clears them
 * again. The constructor looks up each id, casts it to TextView and stores it in the matching
 * field, then gathers the payment-cycle label, value and divider into mPayCycles. No listeners are
 * attached, so unbind only nulls the fields; it can run once, and a second call throws.
 */
package com.pelvatix.citymall.widgets.aptitude;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class AptitudeFactoryInfoView_ViewBinding implements Unbinder {
  private AptitudeFactoryInfoView target;

  @UiThread
  public AptitudeFactoryInfoView_ViewBinding(AptitudeFactoryInfoView target, View source) {
    this.target = target;

    // Lookups run in order, and a missing id or a view of the wrong type throws at that point,
    // leaving the fields after it unset.
    target.mFloorArea = Utils.findRequiredViewAsType(source, R.id.afi_floor_area, "field 'mFloorArea'", TextView.class);
    target.mProperty = Utils.findRequiredViewAsType(source, R.id.afi_property, "field 'mProperty'", TextView.class);
    target.mProcessNum = Utils.findRequiredViewAsType(source, R.id.afi_process_num, "field 'mProcessNum'", TextView.class);
    target.mQaNum = Utils.findRequiredViewAsType(source, R.id.afi_qa_num, "field 'mQaNum'", TextView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.afi_total_num, "field 'mTotalNum'", TextView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.afi_bank_name, "field 'mBankName'", TextView.class);
    target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.afi_bank_account, "field 'mBankAccount'", TextView.class);
    target.mPayMethod = Utils.findRequiredViewAsType(source, R.id.afi_pay_method, "field 'mPayMethod'", TextView.class);
    target.mPayCycle = Utils.findRequiredViewAsType(source, R.id.afi_pay_cycle, "field 'mPayCycle'", TextView.class);
    target.mInvoiceType = Utils.findRequiredViewAsType(source, R.id.afi_invoice_type, "field 'mInvoiceType'", TextView.class);
    target.mProduct = Utils.findRequiredViewAsType(source, R.id.afi_product, "field 'mProduct'", TextView.class);
    target.mAbility = Utils.findRequiredViewAsType(source, R.id.afi_ability, "field 'mAbility'", TextView.class);
    target.mCycle = Utils.findRequiredViewAsType(source, R.id.afi_cycle, "field 'mCycle'", TextView.class);
    target.mStandard = Utils.findRequiredViewAsType(source, R.id.afi_standard, "field 'mStandard'", TextView.class);
    target.mCertification = Utils.findRequiredViewAsType(source, R.id.afi_certification, "field 'mCertification'", TextView.class);
    target.mOtherCertification = Utils.findRequiredViewAsType(source, R.id.afi_other_certification, "field 'mOtherCertification'", TextView.class);
    // afi_pay_cycle is found a second time here, so mPayCycles holds the same view as mPayCycle.
    // Since a required lookup never yields null, the filtered list always has all three entries,
    // in the order listed.
    target.mPayCycles = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.afi_pay_cycle_label, "field 'mPayCycles'"), 
        Utils.findRequiredView(source, R.id.afi_pay_cycle, "field 'mPayCycles'"), 
        Utils.findRequiredView(source, R.id.afi_pay_cycle_div, "field 'mPayCycles'"));
  }

  @CallSuper
  @Override
  public void unbind() {
    AptitudeFactoryInfoView target = this.target;
    // target is nulled before the clears, which is what turns a repeated call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references the binding put on the target.
    target.mFloorArea = null;
    target.mProperty = null;
    target.mProcessNum = null;
    target.mQaNum = null;
    target.mTotalNum = null;
    target.mBankName = null;
    target.mBankAccount = null;
    target.mPayMethod = null;
    target.mPayCycle = null;
    target.mInvoiceType = null;
    target.mProduct = null;
    target.mAbility = null;
    target.mCycle = null;
    target.mStandard = null;
    target.mCertification = null;
    target.mOtherCertification = null;
    target.mPayCycles = null;
  }
}
