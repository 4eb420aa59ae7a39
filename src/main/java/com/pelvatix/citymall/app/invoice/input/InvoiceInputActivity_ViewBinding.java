/*
 * Wires an InvoiceInputActivity to its layout. The constructor looks up each required view under
 * source and stores it in the activity's fields. It also attaches click, focus and text listeners
 * that forward into activity methods such as confirm, selectType, focusChanged, textChanged and
 * afterTextChanged. Each view that gets a listener is also kept in a field of this object, so
 * unbind can later detach exactly those listeners. unbind may run only once; afterwards the
 * activity's view fields are null and the listeners no longer point back into it.
 */
package com.pelvatix.citymall.app.invoice.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every binding with one call; the
 * constructor is marked to run on the UI thread because it touches views.
 */
public class InvoiceInputActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InvoiceInputActivity target;

  /**
   * Each of these view fields keeps a view whose listeners must be removed in unbind; views bound
   * only as plain fields, such as the radio group, labels, list and scroll view, get no such field
   * because nothing is attached to them.
   */
  private View confirmView;

  private View invoiceTypeView;

  /**
   * Watchers are held so the same instance can be passed to removeTextChangedListener; removal
   * matches by instance, so a newly built watcher would not detach this one.
   */
  private TextWatcher invoiceTypeTextWatcher;

  private View invoiceAmountView;

  private TextWatcher invoiceAmountTextWatcher;

  private View invoiceTitleView;

  private TextWatcher invoiceTitleTextWatcher;

  private View identifierView;

  private TextWatcher identifierTextWatcher;

  private View accountView;

  private TextWatcher accountTextWatcher;

  private View bankView;

  private TextWatcher bankTextWatcher;

  private View addressView;

  private TextWatcher addressTextWatcher;

  private View recipientView;

  private TextWatcher recipientTextWatcher;

  private View phoneView;

  private TextWatcher phoneTextWatcher;

  /**
   * Remark has a focus listener but no watcher, so there is no matching TextWatcher field.
   */
  private View remarkView;

  @UiThread
  public InvoiceInputActivity_ViewBinding(InvoiceInputActivity target, View source) {
    // Stored for unbind; the anonymous listeners below capture the constructor parameter itself,
    // not this field, so clearing the field alone would not stop them reaching the activity.
    this.target = target;

    View view;
    // findRequiredView throws, naming the description text, if the id is not found under source,
    // so a layout missing any of these ids fails during binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.aii_confirm, "field 'mConfirm' and method 'confirm'");
    // castView checks that the found view is a TextView; the id and description are only used in
    // its error message.
    target.mConfirm = Utils.castView(view, R.id.aii_confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    // The invoice type view gets both a click listener, to choose a type, and a text watcher, so
    // any text later set on it also triggers afterTextChanged.
    view = Utils.findRequiredView(source, R.id.aii_invoice_type, "field 'mInvoiceType', method 'selectType', and method 'afterTextChanged'");
    target.mInvoiceType = Utils.castView(view, R.id.aii_invoice_type, "field 'mInvoiceType'", TextView.class);
    invoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectType();
      }
    });
    // Only afterTextChanged forwards; the other two callbacks are required by TextWatcher and left
    // empty, as in the watchers below.
    invoiceTypeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(invoiceTypeTextWatcher);
    // The chained assignment stores the view both in the field used by unbind and in the local
    // used for the listener calls that follow.
    invoiceAmountView = view = Utils.findRequiredView(source, R.id.aii_invoice_amount, "field 'mInvoiceAmount', method 'focusChanged', and method 'textChanged'");
    target.mInvoiceAmount = Utils.castView(view, R.id.aii_invoice_amount, "field 'mInvoiceAmount'", TextView.class);
    // Every focus listener here calls the same focusChanged with only the flag, not the view, so
    // the argument alone does not tell the activity which field gained or lost focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusChanged(hasFocus);
      }
    });
    invoiceAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Unlike the other watchers, this one passes the Editable itself, so textChanged receives
        // the amount text directly.
        target.textChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(invoiceAmountTextWatcher);
    // The radio group and its two buttons are bound as plain fields, and no listener is attached
    // to them here.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.aii_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.aii_type_company, "field 'mCompany'", RadioButton.class);
    target.mPersonal = Utils.findRequiredViewAsType(source, R.id.aii_type_personal, "field 'mPersonal'", RadioButton.class);
    // The title field gets no focus listener, only a watcher that reports both during and after
    // each edit.
    invoiceTitleView = view = Utils.findRequiredView(source, R.id.aii_invoice_title, "field 'mInvoiceTitle', method 'onTextChanged', and method 'afterTextChanged'");
    target.mInvoiceTitle = Utils.castView(view, R.id.aii_invoice_title, "field 'mInvoiceTitle'", EditText.class);
    invoiceTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs during the edit with the full current text, before afterTextChanged runs for the
        // same change.
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(invoiceTitleTextWatcher);
    identifierView = view = Utils.findRequiredView(source, R.id.aii_identifier, "field 'mIdentifier', method 'focusChanged', and method 'afterTextChanged'");
    target.mIdentifier = Utils.castView(view, R.id.aii_identifier, "field 'mIdentifier'", TextView.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusChanged(hasFocus);
      }
    });
    identifierTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(identifierTextWatcher);
    // A ConstraintLayout Group, bound without listeners.
    target.mIdentifierGroup = Utils.findRequiredViewAsType(source, R.id.aii_identifier_group, "field 'mIdentifierGroup'", Group.class);
    // Account, bank, address, recipient and phone repeat the identifier pattern: focus changes go
    // to focusChanged, and each finished edit goes to the shared afterTextChanged.
    accountView = view = Utils.findRequiredView(source, R.id.aii_account, "field 'mAccount', method 'focusChanged', and method 'afterTextChanged'");
    target.mAccount = Utils.castView(view, R.id.aii_account, "field 'mAccount'", TextView.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusChanged(hasFocus);
      }
    });
    accountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(accountTextWatcher);
    bankView = view = Utils.findRequiredView(source, R.id.aii_bank, "field 'mBank', method 'focusChanged', and method 'afterTextChanged'");
    target.mBank = Utils.castView(view, R.id.aii_bank, "field 'mBank'", TextView.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusChanged(hasFocus);
      }
    });
    bankTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(bankTextWatcher);
    addressView = view = Utils.findRequiredView(source, R.id.aii_address, "field 'mAddress', method 'focusChanged', and method 'afterTextChanged'");
    target.mAddress = Utils.castView(view, R.id.aii_address, "field 'mAddress'", TextView.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusChanged(hasFocus);
      }
    });
    addressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(addressTextWatcher);
    recipientView = view = Utils.findRequiredView(source, R.id.aii_recipient, "field 'mRecipient', method 'focusChanged', and method 'afterTextChanged'");
    // Recipient, phone and remark are cast to EditText, while the earlier inputs only need to be a
    // TextView.
    target.mRecipient = Utils.castView(view, R.id.aii_recipient, "field 'mRecipient'", EditText.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusChanged(hasFocus);
      }
    });
    recipientTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(recipientTextWatcher);
    phoneView = view = Utils.findRequiredView(source, R.id.aii_phone, "field 'mPhone', method 'focusChanged', and method 'afterTextChanged'");
    target.mPhone = Utils.castView(view, R.id.aii_phone, "field 'mPhone'", EditText.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusChanged(hasFocus);
      }
    });
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    // Remark gets only a focus listener, so edits to it do not trigger afterTextChanged.
    remarkView = view = Utils.findRequiredView(source, R.id.aii_remark, "field 'mRemark' and method 'focusChanged'");
    target.mRemark = Utils.castView(view, R.id.aii_remark, "field 'mRemark'", EditText.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusChanged(hasFocus);
      }
    });
    // The remaining views are found and type-checked in one step and get no listeners, so unbind
    // only has to null them.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.aii_list_view, "field 'mListView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.aii_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.aii_invoice_title_label, "field 'mTitleLabel'", TextView.class);
    target.mIdentifierLabel = Utils.findRequiredViewAsType(source, R.id.aii_identifier_label, "field 'mIdentifierLabel'", TextView.class);
    target.mAccountLabel = Utils.findRequiredViewAsType(source, R.id.aii_account_label, "field 'mAccountLabel'", TextView.class);
    target.mBankLabel = Utils.findRequiredViewAsType(source, R.id.aii_bank_label, "field 'mBankLabel'", TextView.class);
    target.mAddressLabel = Utils.findRequiredViewAsType(source, R.id.aii_address_label, "field 'mAddressLabel'", TextView.class);
    target.mRecipientLabel = Utils.findRequiredViewAsType(source, R.id.aii_recipient_label, "field 'mRecipientLabel'", TextView.class);
    target.mPhoneLabel = Utils.findRequiredViewAsType(source, R.id.aii_phone_label, "field 'mPhoneLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    InvoiceInputActivity target = this.target;
    // A second call fails here, because the first call already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference the activity holds to bound views.
    target.mConfirm = null;
    target.mInvoiceType = null;
    target.mInvoiceAmount = null;
    target.mRadioGroup = null;
    target.mCompany = null;
    target.mPersonal = null;
    target.mInvoiceTitle = null;
    target.mIdentifier = null;
    target.mIdentifierGroup = null;
    target.mAccount = null;
    target.mBank = null;
    target.mAddress = null;
    target.mRecipient = null;
    target.mPhone = null;
    target.mRemark = null;
    target.mListView = null;
    target.mScrollView = null;
    target.mTitleLabel = null;
    target.mIdentifierLabel = null;
    target.mAccountLabel = null;
    target.mBankLabel = null;
    target.mAddressLabel = null;
    target.mRecipientLabel = null;
    target.mPhoneLabel = null;

    // Listeners are removed after the fields are cleared; each one holds the activity captured in
    // the constructor, so leaving them on the views would keep the activity reachable from the
    // views.
    confirmView.setOnClickListener(null);
    confirmView = null;
    // This view has both a click listener and a watcher, so both are removed.
    invoiceTypeView.setOnClickListener(null);
    ((TextView) invoiceTypeView).removeTextChangedListener(invoiceTypeTextWatcher);
    invoiceTypeTextWatcher = null;
    invoiceTypeView = null;
    invoiceAmountView.setOnFocusChangeListener(null);
    ((TextView) invoiceAmountView).removeTextChangedListener(invoiceAmountTextWatcher);
    invoiceAmountTextWatcher = null;
    invoiceAmountView = null;
    ((TextView) invoiceTitleView).removeTextChangedListener(invoiceTitleTextWatcher);
    // The title had no focus listener, so only its watcher is removed.
    invoiceTitleTextWatcher = null;
    invoiceTitleView = null;
    identifierView.setOnFocusChangeListener(null);
    ((TextView) identifierView).removeTextChangedListener(identifierTextWatcher);
    identifierTextWatcher = null;
    identifierView = null;
    accountView.setOnFocusChangeListener(null);
    ((TextView) accountView).removeTextChangedListener(accountTextWatcher);
    accountTextWatcher = null;
    accountView = null;
    bankView.setOnFocusChangeListener(null);
    ((TextView) bankView).removeTextChangedListener(bankTextWatcher);
    bankTextWatcher = null;
    bankView = null;
    addressView.setOnFocusChangeListener(null);
    ((TextView) addressView).removeTextChangedListener(addressTextWatcher);
    addressTextWatcher = null;
    addressView = null;
    recipientView.setOnFocusChangeListener(null);
    ((TextView) recipientView).removeTextChangedListener(recipientTextWatcher);
    recipientTextWatcher = null;
    recipientView = null;
    phoneView.setOnFocusChangeListener(null);
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    // Remark had no watcher, so clearing its focus listener releases everything attached to it.
    remarkView.setOnFocusChangeListener(null);
    remarkView = null;
  }
}
