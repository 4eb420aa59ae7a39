/*
 * Binds a SettlementFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. The two selector views forward debounced clicks to
 * onClick. Those selectors and the two account inputs also carry text watchers that call
 * updateButtonEnable on every text change. The watched views and their watcher instances are kept
 * here so unbind() can detach exactly those listeners, null every fragment field and then pass
 * control to the base binding.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;

public class SettlementFragment_ViewBinding extends BaseAuthFragment_ViewBinding {
  /**
   * Non-null only while bound; unbind() relies on this to detect a second unbind.
   */
  private SettlementFragment target7;

  /**
   * Each watched view is kept next to its watcher because removeTextChangedListener needs the same
   * watcher instance that was added.
   */
  private View selectNameView;

  private TextWatcher selectNameWatcher;

  private View publicAccountView;

  private TextWatcher publicAccountWatcher;

  private View bankAccountView;

  private TextWatcher bankAccountWatcher;

  private View selectBankView;

  private TextWatcher selectBankWatcher;

  @UiThread
  public SettlementFragment_ViewBinding(final SettlementFragment target, View source) {
    // Base bindings are set up first and released last in unbind(), so teardown mirrors setup.
    super(target, source);
    this.target7 = target;
    target.mTxtAlter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_alter_2, "field 'mTxtAlter'", TextView.class);
    target.mTxtAccountName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_account_name, "field 'mTxtAccountName'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and methods in that error message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.txt_select_name, "field 'mTxtSelectName', method 'onClick', and method 'updateButtonEnable'");
    // castView checks the type, while the untyped view stays in the local so both the click
    // listener and the watcher can be attached to it.
    target.mTxtSelectName = butterknife.internal.Utils.castView(view, R.id.txt_select_name, "field 'mTxtSelectName'", TextView.class);
    this.selectNameView = view;
    // The debouncing listener filters out rapid repeated taps before forwarding to the fragment's
    // shared onClick, which must tell the selectors apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onClick(param1View);
      }
    });
    // Only onTextChanged does work, so the button state is recomputed on every edit, including
    // text set in code such as a selection result.
    this.selectNameWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable param1Editable) {}

      @Override
      public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {}

      @Override
      public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
        target.updateButtonEnable();
      }
    };
    ((TextView)view).addTextChangedListener(this.selectNameWatcher);
    // The two account inputs get a watcher but no click listener, so unbind() removes only their
    // watchers.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.edt_public_account, "field 'mEdtPublicAccount' and method 'updateButtonEnable'");
    target.mEdtPublicAccount = butterknife.internal.Utils.castView(view, R.id.edt_public_account, "field 'mEdtPublicAccount'", EditText.class);
    this.publicAccountView = view;
    this.publicAccountWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable param1Editable) {}

      @Override
      public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {}

      @Override
      public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
        target.updateButtonEnable();
      }
    };
    ((TextView)view).addTextChangedListener(this.publicAccountWatcher);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.edt_bank_account, "field 'mEdtBankAccount' and method 'updateButtonEnable'");
    target.mEdtBankAccount = butterknife.internal.Utils.castView(view, R.id.edt_bank_account, "field 'mEdtBankAccount'", EditText.class);
    this.bankAccountView = view;
    this.bankAccountWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable param1Editable) {}

      @Override
      public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {}

      @Override
      public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
        target.updateButtonEnable();
      }
    };
    ((TextView)view).addTextChangedListener(this.bankAccountWatcher);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.txt_select_bank, "field 'mTxtSelectBank', method 'onClick', and method 'updateButtonEnable'");
    target.mTxtSelectBank = butterknife.internal.Utils.castView(view, R.id.txt_select_bank, "field 'mTxtSelectBank'", TextView.class);
    this.selectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onClick(param1View);
      }
    });
    this.selectBankWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable param1Editable) {}

      @Override
      public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {}

      @Override
      public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
        target.updateButtonEnable();
      }
    };
    ((TextView)view).addTextChangedListener(this.selectBankWatcher);
    // The views from here on get no listeners, so no reference to them is stored in this binding.
    target.mUploadProof = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'mUploadProof'", ImgShowDelBlock.class);
    target.mGroupSelectName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_select_name, "field 'mGroupSelectName'", Group.class);
    target.mGroupAccountName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_account_name, "field 'mGroupAccountName'", Group.class);
    target.mGroupPublicAccount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_public_account, "field 'mGroupPublicAccount'", Group.class);
    target.mGroupBankAccount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_bank_account, "field 'mGroupBankAccount'", Group.class);
    target.mGroupUploadProof = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_upload_proof, "field 'mGroupUploadProof'", Group.class);
    target.mNext = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.waf_next, "field 'mNext'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlementFragment settlementFragment = this.target7;
    if (settlementFragment != null) {
      // The target is cleared before the fields so that any further unbind() call falls through to
      // the exception below.
      this.target7 = null;
      settlementFragment.mTxtAlter = null;
      settlementFragment.mTxtAccountName = null;
      settlementFragment.mTxtSelectName = null;
      settlementFragment.mEdtPublicAccount = null;
      settlementFragment.mEdtBankAccount = null;
      settlementFragment.mTxtSelectBank = null;
      settlementFragment.mUploadProof = null;
      settlementFragment.mGroupSelectName = null;
      settlementFragment.mGroupAccountName = null;
      settlementFragment.mGroupPublicAccount = null;
      settlementFragment.mGroupBankAccount = null;
      settlementFragment.mGroupUploadProof = null;
      settlementFragment.mNext = null;
      // Click listeners are removed only from the two selector views, the ones that received one
      // in the constructor.
      this.selectNameView.setOnClickListener(null);
      ((TextView)this.selectNameView).removeTextChangedListener(this.selectNameWatcher);
      this.selectNameWatcher = null;
      this.selectNameView = null;
      ((TextView)this.publicAccountView).removeTextChangedListener(this.publicAccountWatcher);
      this.publicAccountWatcher = null;
      this.publicAccountView = null;
      ((TextView)this.bankAccountView).removeTextChangedListener(this.bankAccountWatcher);
      this.bankAccountWatcher = null;
      this.bankAccountView = null;
      this.selectBankView.setOnClickListener(null);
      ((TextView)this.selectBankView).removeTextChangedListener(this.selectBankWatcher);
      this.selectBankWatcher = null;
      this.selectBankView = null;
      super.unbind();
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
