/*
 * Contact step of the form. It loads the contact name, ID card number, mobile and email from
 * walletInfo into four text fields. The next button is enabled only while all four hold text after
 * trimming. The trimmed values are written back to walletInfo when getAccountNumber is called.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.hll_mall_app.R;

public class ContactFragment extends BaseAuthFragment {

  @BindView(R.id.edt_link_man) EditText mEdtLinkman;
  @BindView(R.id.edt_identity) EditText mEdtIdentity;
  @BindView(R.id.edt_phone) EditText mEdtPhone;
  @BindView(R.id.edt_mail) EditText mEdtMail;

  @BindView(R.id.waf_next) TextView mNext;

  private Unbinder unbinder;

  /**
   * setText fires the text watchers, so the button state is also refreshed once the stored values
   * are loaded.
   */
  @Override protected void loadData() {
    mEdtLinkman.setText(walletInfo.getOperatorName());
    mEdtIdentity.setText(walletInfo.getContactIDCardNo());
    mEdtPhone.setText(walletInfo.getOperatorMobile());
    mEdtMail.setText(walletInfo.getOperatorEmail());
  }

  /**
   * unbind removes the four text watchers before the base class tears the view down.
   */
  @Override public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override protected View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_wallet_auth_contact, container, false);
    // Binding also attaches the @OnTextChanged handler to the four inputs.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  /**
   * Trimming makes whitespace-only input count as empty: "  " becomes "", so the button stays
   * disabled.
   */
  @OnTextChanged void updateButtonEnable() {
    mNext.setEnabled(
        !TextUtils.isEmpty(mEdtLinkman.getText().toString().trim()) && !TextUtils.isEmpty(
            mEdtIdentity.getText().toString().trim()) && !TextUtils.isEmpty(
            mEdtPhone.getText().toString().trim()) && !TextUtils.isEmpty(
            mEdtMail.getText().toString().trim()));
  }

  /**
   * Stores the trimmed values into walletInfo and returns null.
   */
  @Override public String getAccountNumber() {
    walletInfo.setOperatorName(mEdtLinkman.getText().toString().trim());
    walletInfo.setContactIDCardNo(mEdtIdentity.getText().toString().trim());
    walletInfo.setOperatorMobile(mEdtPhone.getText().toString().trim());
    walletInfo.setOperatorEmail(mEdtMail.getText().toString().trim());

    return null;
  }
}
