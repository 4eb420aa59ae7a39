/*
 * Collects the invoice header and recipient details for a request carried in from the order step,
 * keeps the confirm button in step with the required fields, and submits the request. The injected
 * makeReq is the shared state. Changes to title type and invoice type are written into it at once,
 * afterTextChanged reads both to decide which fields are required, and confirm copies the trimmed
 * field values into it before submitInvoice. The presenter feeds past titles back through
 * showHistory, and success returns to the invoice entry screen.
 */
package com.pelvatix.citymall.app.invoice.input;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.InvoiceEvent;
import com.pelvatix.citymall.bean.invoice.InvoiceHistoryBean;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeReq;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeResp;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 开票最后一步：发票类型、金额、抬头（企业 / 个人）、税号与开户信息、收件人，然后提交。
 * 输入抬头时从用过的抬头中提示。
 */
@Route(path = "/activity/invoice/input")
public class InvoiceInputActivity extends BaseLoadActivity implements InvoiceView {

  @BindView(R.id.aii_confirm)
  TextView mConfirm;
  @BindView(R.id.aii_invoice_type)
  TextView mInvoiceType;
  @BindView(R.id.aii_invoice_amount)
  TextView mInvoiceAmount;
  @BindView(R.id.aii_radio_group)
  RadioGroup mRadioGroup;
  @BindView(R.id.aii_type_company)
  RadioButton mCompany;
  @BindView(R.id.aii_type_personal)
  RadioButton mPersonal;
  @BindView(R.id.aii_invoice_title)
  EditText mInvoiceTitle;
  @BindView(R.id.aii_identifier)
  TextView mIdentifier;
  @BindView(R.id.aii_identifier_group)
  Group mIdentifierGroup;
  @BindView(R.id.aii_account)
  TextView mAccount;
  @BindView(R.id.aii_bank)
  TextView mBank;
  @BindView(R.id.aii_address)
  TextView mAddress;
  @BindView(R.id.aii_recipient)
  EditText mRecipient;
  @BindView(R.id.aii_phone)
  EditText mPhone;
  @BindView(R.id.aii_remark)
  EditText mRemark;
  @BindView(R.id.aii_list_view)
  RecyclerView mListView;
  @BindView(R.id.aii_scroll_view)
  ScrollView mScrollView;
  @BindView(R.id.aii_invoice_title_label)
  TextView mTitleLabel;
  @BindView(R.id.aii_identifier_label)
  TextView mIdentifierLabel;
  @BindView(R.id.aii_account_label)
  TextView mAccountLabel;
  @BindView(R.id.aii_bank_label)
  TextView mBankLabel;
  @BindView(R.id.aii_address_label)
  TextView mAddressLabel;
  @BindView(R.id.aii_recipient_label)
  TextView mRecipientLabel;
  @BindView(R.id.aii_phone_label)
  TextView mPhoneLabel;

  @Autowired(name = "parcelable")
  InvoiceMakeReq makeReq;

  private InvoicePresenter presenter;
  /**
   * Suggestion list of past titles. It stays hidden until showHistory gets a non-empty list.
   */
  private HistoryAdapter historyAdapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invoice_input);
    ButterKnife.bind(this);
    // Injection must come before any of the makeReq reads below.
    ARouter.getInstance().inject(this);
    presenter = InvoicePresenterImpl.create();
    presenter.attachView(this);

    historyAdapter = new HistoryAdapter();
    historyAdapter.setOnItemClickListener(this::onHistoryClick);
    mListView.setAdapter(historyAdapter);
    mListView.setVisibility(View.GONE);

    // The amount, recipient and phone come prefilled from the request.
    mInvoiceAmount.setText(CollectionUtils.formatAmount(makeReq.getInvoiceAmount()));
    mRecipient.setText(makeReq.getReceiver());
    mPhone.setText(makeReq.getTelephone());
    // The listener is registered before check, so selecting the initial title type can run
    // onTitleTypeChanged, which loads history and rechecks the form. titleType 2 selects personal;
    // any other value selects company.
    mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onTitleTypeChanged(checkedId));
    mRadioGroup.check(makeReq.getTitleType() == 2 ? R.id.aii_type_personal : R.id.aii_type_company);
    // Applied after the title type. For type 2 it forces the company button, overriding a personal
    // titleType from the request.
    updateInvoiceType(makeReq.getInvoiceType());
  }

  private void onTitleTypeChanged(int checkedId) {
    // Any button other than personal maps to 1, the company title.
    int titleType = checkedId == R.id.aii_type_personal ? 2 : 1;
    makeReq.setTitleType(titleType);
    mIdentifierGroup.setVisibility(titleType == 1 ? View.VISIBLE : View.GONE);
    mTitleLabel.setText(titleType == 1 ? "单位名称" : "个人姓名");
    // The old suggestion list is hidden before history for the new type is requested, so titles of
    // the other type are not left showing.
    mListView.setVisibility(View.GONE);
    presenter.loadHistory(titleType);
    // The required set depends on the title type, so the confirm state is recomputed here.
    afterTextChanged();
  }

  /**
   * 专用发票只能开给企业，开户账号、银行和地址必填
   */
  private void updateInvoiceType(int invoiceType) {
    makeReq.setInvoiceType(invoiceType);
    mInvoiceType.setText(invoiceType == 2 ? "增值税专用发票" : "增值税普通发票");
    // Company is checked before personal is disabled, so a special invoice is never left on a
    // personal title.
    if (invoiceType == 2) {
      mRadioGroup.check(R.id.aii_type_company);
    }
    mPersonal.setEnabled(invoiceType != 2);
    // Special invoices make account, bank and address required, so their labels drop the optional
    // suffix. Ordinary invoices show that suffix after each label.
    String optional = invoiceType == 2 ? "" : "(选填)";
    mAccountLabel.setText("开户账号" + optional);
    mBankLabel.setText("开户银行" + optional);
    mAddressLabel.setText("注册地址" + optional);
  }

  public void selectType() {
    new AlertDialog.Builder(this)
        .setItems(new String[]{"增值税普通发票", "增值税专用发票"},
            (dialog, which) -> updateInvoiceType(which + 1))
        .show();
  }

  /**
   * 金额只保留合法的金额格式
   */
  public void textChanged(Editable s) {
    // When the whole text no longer passes isMoneyFormat, only its last character is removed. An
    // empty text is left alone.
    if (s.length() > 0 && !CollectionUtils.isMoneyFormat(s.toString())) {
      s.delete(s.length() - 1, s.length());
    }
    afterTextChanged();
  }

  /**
   * 输入抬头时在用过的抬头里查找
   */
  public void onTextChanged(CharSequence s) {
    // Searching happens only while the title field has focus, so text set in code does not start a
    // search unless the field is focused.
    if (mInvoiceTitle.hasFocus()) {
      presenter.searchHistory(s.toString());
    }
  }

  public void focusChanged(boolean hasFocus) {
    // Gaining focus hides the suggestion list; losing focus leaves the list as it is.
    if (hasFocus) {
      mListView.setVisibility(View.GONE);
    }
  }

  /**
   * 必填项都填了才能提交
   */
  public void afterTextChanged() {
    // A personal, ordinary request needs amount, title, recipient and phone. A company, special
    // request also needs identifier, account, bank and address. Every check uses trimmed text, so
    // a field holding only spaces counts as empty.
    boolean company = makeReq.getTitleType() == 1;
    boolean special = makeReq.getInvoiceType() == 2;
    boolean filled = !isEmpty(mInvoiceAmount) && !isEmpty(mInvoiceTitle)
        && !isEmpty(mRecipient) && !isEmpty(mPhone)
        && (!company || !isEmpty(mIdentifier))
        && (!special || (!isEmpty(mAccount) && !isEmpty(mBank) && !isEmpty(mAddress)));
    mConfirm.setEnabled(filled);
  }

  private boolean isEmpty(TextView view) {
    return TextUtils.isEmpty(view.getText().toString().trim());
  }

  public void confirm() {
    String phone = mPhone.getText().toString().trim();
    // The phone is validated first, and an invalid number stops the method before any field is
    // written into makeReq.
    if (!CollectionUtils.isMobile(phone)) {
      showToast("请输入正确的手机号");
      return;
    }
    makeReq.setInvoiceAmount(CollectionUtils.toDouble(mInvoiceAmount.getText().toString().trim()));
    makeReq.setInvoiceTitle(mInvoiceTitle.getText().toString().trim());
    // Personal titles send a null identifier even if the hidden field still holds text. Account,
    // bank and address are copied for every title type.
    makeReq.setIdentifier(makeReq.getTitleType() == 1 ? mIdentifier.getText().toString().trim() : null);
    makeReq.setAccount(mAccount.getText().toString().trim());
    makeReq.setBank(mBank.getText().toString().trim());
    makeReq.setAddress(mAddress.getText().toString().trim());
    makeReq.setReceiver(mRecipient.getText().toString().trim());
    makeReq.setTelephone(phone);
    makeReq.setRemark(mRemark.getText().toString().trim());
    presenter.submitInvoice(makeReq);
  }

  private void onHistoryClick(BaseQuickAdapter adapter, View view, int position) {
    InvoiceHistoryBean item = historyAdapter.getItem(position);
    // getItem gives null for a position outside the data, so a click on such a position is
    // ignored.
    if (item == null) return;
    // The picked record fills title, identifier, account, bank and address together, replacing
    // anything already typed.
    mInvoiceTitle.setText(item.getInvoiceTitle());
    mIdentifier.setText(item.getIdentifier());
    mAccount.setText(item.getAccount());
    mBank.setText(item.getBank());
    mAddress.setText(item.getAddress());
    mListView.setVisibility(View.GONE);
  }

  @Override
  public void showHistory(List<InvoiceHistoryBean> list) {
    historyAdapter.setNewData(list);
    mListView.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
  }

  /**
   * 提交成功后回到开票记录并刷新
   */
  @Override
  public void showInvoiceResult(InvoiceMakeResp data) {
    showToast("开票申请已提交");
    // The reload event is posted before navigating, so a listener on the list can refresh.
    // CLEAR_TOP together with SINGLE_TOP brings an existing entry screen forward and closes the
    // screens above it instead of creating a new one. finish closes this screen in every case.
    EventBus.getDefault().post(new InvoiceEvent(InvoiceEvent.RELOAD_LIST));
    ARouter.getInstance().build("/activity/invoice/entry")
        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .navigation(this);
    finish();
  }

  /**
   * Shows only the title of each past record; the other fields are used when the row is clicked.
   */
  private static class HistoryAdapter extends BaseQuickAdapter<InvoiceHistoryBean, BaseViewHolder> {

    HistoryAdapter() {
      super(R.layout.item_invoice_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceHistoryBean item) {
      helper.setText(R.id.iih_title, item.getInvoiceTitle());
    }
  }
}
