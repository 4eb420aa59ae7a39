/*
 * Binds the base-info form's views to the fragment's fields and wires their listeners. Each input
 * gets its own TextWatcher, which calls target.updateButtonEnable on every text change. The three
 * tappable text views (begin date, end date and real address) also get a debounced click listener
 * that forwards to target.click. Each view and its watcher are kept in paired fields so that
 * unbind can detach the same listener instances. The constructor binds the base class first, and
 * unbind tears this level down before calling super.unbind. A second unbind call throws.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;

/**
 * Adds this form's bindings on top of those made by BaseAuthFragment_ViewBinding.
 */
public class BaseInfoFragment_ViewBinding extends BaseAuthFragment_ViewBinding {
  /**
   * Set in the constructor and set to null at the start of unbind. A null value is how a repeated
   * unbind is detected.
   */
  private BaseInfoFragment target;

  /**
   * Kept so that unbind can remove settleUnitNameWatcher from this exact view.
   */
  private View settleUnitNameView;

  private TextWatcher settleUnitNameWatcher;

  private View companyNameView;

  private TextWatcher companyNameWatcher;

  private View companyNameShortView;

  private TextWatcher companyNameShortWatcher;

  private View licenseAddressView;

  private TextWatcher licenseAddressWatcher;

  private View licenseCodeView;

  private TextWatcher licenseCodeWatcher;

  /**
   * This view carries both a click listener and a text watcher, so unbind has to clear both.
   */
  private View licenseBeginDateView;

  private TextWatcher licenseBeginDateWatcher;

  private View licensePeriodView;

  private TextWatcher licensePeriodWatcher;

  private View busiScopeView;

  private TextWatcher busiScopeWatcher;

  private View businessAddressView;

  private TextWatcher businessAddressWatcher;

  private View realAddressView;

  private TextWatcher realAddressWatcher;

  /**
   * Each findRequiredView call uses its description string in the error Butter Knife raises when
   * the layout lacks that id. A layout missing any of these views therefore fails here, not later.
   */
  @UiThread
  public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One View instance is assigned to the fragment field, kept in settleUnitNameView, and
    // registered with the watcher.
    view = Utils.findRequiredView(source, R.id.edt_group_name, "field 'mSettleUnitName' and method 'updateButtonEnable'");
    target.mSettleUnitName = Utils.castView(view, R.id.edt_group_name, "field 'mSettleUnitName'", EditText.class);
    settleUnitNameView = view;
    // The watcher also fires on programmatic setText, not only on typing. Filling the fields in
    // code therefore refreshes the button state too.
    settleUnitNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards to the fragment; beforeTextChanged and afterTextChanged are
        // left empty.
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(settleUnitNameWatcher);
    view = Utils.findRequiredView(source, R.id.edt_company_name, "field 'mCompanyName' and method 'updateButtonEnable'");
    target.mCompanyName = Utils.castView(view, R.id.edt_company_name, "field 'mCompanyName'", EditText.class);
    companyNameView = view;
    companyNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(companyNameWatcher);
    view = Utils.findRequiredView(source, R.id.edt_short_company_name, "field 'mCompanyNameShort' and method 'updateButtonEnable'");
    target.mCompanyNameShort = Utils.castView(view, R.id.edt_short_company_name, "field 'mCompanyNameShort'", EditText.class);
    companyNameShortView = view;
    companyNameShortWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(companyNameShortWatcher);
    view = Utils.findRequiredView(source, R.id.edt_license_address, "field 'mLicenseAddress' and method 'updateButtonEnable'");
    target.mLicenseAddress = Utils.castView(view, R.id.edt_license_address, "field 'mLicenseAddress'", EditText.class);
    licenseAddressView = view;
    licenseAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(licenseAddressWatcher);
    view = Utils.findRequiredView(source, R.id.edt_license_code, "field 'mLicenseCode' and method 'updateButtonEnable'");
    target.mLicenseCode = Utils.castView(view, R.id.edt_license_code, "field 'mLicenseCode'", EditText.class);
    licenseCodeView = view;
    licenseCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(licenseCodeWatcher);
    // The begin date is a plain TextView bound both to click and to updateButtonEnable. Text
    // placed in it after a tap still triggers the watcher.
    view = Utils.findRequiredView(source, R.id.txt_begin_date, "field 'mLicenseBeginDate', method 'click', and method 'updateButtonEnable'");
    target.mLicenseBeginDate = Utils.castView(view, R.id.txt_begin_date, "field 'mLicenseBeginDate'", TextView.class);
    licenseBeginDateView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share target.click, which must tell them apart by the View it
        // receives.
        target.click(v);
      }
    });
    licenseBeginDateWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(licenseBeginDateWatcher);
    // mLicensePeriod is bound to the end-date id and wired exactly like the begin date.
    view = Utils.findRequiredView(source, R.id.txt_end_date, "field 'mLicensePeriod', method 'click', and method 'updateButtonEnable'");
    target.mLicensePeriod = Utils.castView(view, R.id.txt_end_date, "field 'mLicensePeriod'", TextView.class);
    licensePeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    licensePeriodWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(licensePeriodWatcher);
    view = Utils.findRequiredView(source, R.id.edt_busis_cope, "field 'mBusiScope' and method 'updateButtonEnable'");
    target.mBusiScope = Utils.castView(view, R.id.edt_busis_cope, "field 'mBusiScope'", EditText.class);
    busiScopeView = view;
    busiScopeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(busiScopeWatcher);
    view = Utils.findRequiredView(source, R.id.edt_business_address, "field 'mEdtBusinessAddress' and method 'updateButtonEnable'");
    target.mEdtBusinessAddress = Utils.castView(view, R.id.edt_business_address, "field 'mEdtBusinessAddress'", EditText.class);
    businessAddressView = view;
    businessAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(businessAddressWatcher);
    // The upload block is bound by type with no listener, so unbind only sets its field to null.
    target.mUpImgBlock = Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'mUpImgBlock'", ImgShowDelBlock.class);
    // The real address is the third view with both a click listener and a watcher.
    view = Utils.findRequiredView(source, R.id.txt_real_address, "field 'mTxtRealAddress', method 'click', and method 'updateButtonEnable'");
    target.mTxtRealAddress = Utils.castView(view, R.id.txt_real_address, "field 'mTxtRealAddress'", TextView.class);
    realAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    realAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(realAddressWatcher);
    // The next button is bound without listeners; it is the view that updateButtonEnable is
    // expected to toggle.
    target.mNext = Utils.findRequiredViewAsType(source, R.id.waf_next, "field 'mNext'", TextView.class);
  }

  /**
   * Reverses the constructor: it clears the fragment's fields, detaches every listener, then
   * releases the base bindings.
   */
  @Override
  public void unbind() {
    BaseInfoFragment target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Set to null first, so a repeated unbind is rejected even if a later step throws.
    this.target = null;

    // The fragment stops referencing the views, so they can be released with the layout.
    target.mSettleUnitName = null;
    target.mCompanyName = null;
    target.mCompanyNameShort = null;
    target.mLicenseAddress = null;
    target.mLicenseCode = null;
    target.mLicenseBeginDate = null;
    target.mLicensePeriod = null;
    target.mBusiScope = null;
    target.mEdtBusinessAddress = null;
    target.mUpImgBlock = null;
    target.mTxtRealAddress = null;
    target.mNext = null;

    ((TextView) settleUnitNameView).removeTextChangedListener(settleUnitNameWatcher);
    // The watcher is removed before its view and watcher fields are set to null, because the
    // removal reads both fields.
    settleUnitNameWatcher = null;
    settleUnitNameView = null;
    ((TextView) companyNameView).removeTextChangedListener(companyNameWatcher);
    companyNameWatcher = null;
    companyNameView = null;
    ((TextView) companyNameShortView).removeTextChangedListener(companyNameShortWatcher);
    companyNameShortWatcher = null;
    companyNameShortView = null;
    ((TextView) licenseAddressView).removeTextChangedListener(licenseAddressWatcher);
    licenseAddressWatcher = null;
    licenseAddressView = null;
    ((TextView) licenseCodeView).removeTextChangedListener(licenseCodeWatcher);
    licenseCodeWatcher = null;
    licenseCodeView = null;
    // Only the begin date, end date and real address views had click listeners, so only those
    // three are cleared here.
    licenseBeginDateView.setOnClickListener(null);
    ((TextView) licenseBeginDateView).removeTextChangedListener(licenseBeginDateWatcher);
    licenseBeginDateWatcher = null;
    licenseBeginDateView = null;
    licensePeriodView.setOnClickListener(null);
    ((TextView) licensePeriodView).removeTextChangedListener(licensePeriodWatcher);
    licensePeriodWatcher = null;
    licensePeriodView = null;
    ((TextView) busiScopeView).removeTextChangedListener(busiScopeWatcher);
    busiScopeWatcher = null;
    busiScopeView = null;
    ((TextView) businessAddressView).removeTextChangedListener(businessAddressWatcher);
    businessAddressWatcher = null;
    businessAddressView = null;
    realAddressView.setOnClickListener(null);
    ((TextView) realAddressView).removeTextChangedListener(realAddressWatcher);
    realAddressWatcher = null;
    realAddressView = null;

    // Base bindings are released last, after this level's views are detached.
    super.unbind();
  }
}
