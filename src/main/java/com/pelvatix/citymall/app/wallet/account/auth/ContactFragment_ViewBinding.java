/*
 * Binds the contact form's four text inputs and the next button to ContactFragment. One
 * TextWatcher per input calls target.updateButtonEnable on every change. Each input view and its
 * watcher are kept in paired fields so that unbind can remove the same watcher it added. The
 * constructor binds the base class first. unbind sets the fragment's fields to null, detaches the
 * watchers, then calls super.unbind. A second unbind call throws.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class ContactFragment_ViewBinding extends BaseAuthFragment_ViewBinding {
  /**
   * Set to null at the start of unbind, which marks the bindings as cleared.
   */
  private ContactFragment target;

  /**
   * Paired with linkmanWatcher so unbind can detach exactly that watcher.
   */
  private View linkmanView;

  private TextWatcher linkmanWatcher;

  private View identityView;

  private TextWatcher identityWatcher;

  private View phoneView;

  private TextWatcher phoneWatcher;

  private View mailView;

  private TextWatcher mailWatcher;

  /**
   * Every lookup uses findRequiredView. A layout missing any of the four inputs fails here with
   * the given description.
   */
  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same View is stored in the fragment field, in linkmanView, and as the watcher's host.
    view = Utils.findRequiredView(source, R.id.edt_link_man, "field 'mEdtLinkman' and method 'updateButtonEnable'");
    target.mEdtLinkman = Utils.castView(view, R.id.edt_link_man, "field 'mEdtLinkman'", EditText.class);
    linkmanView = view;
    // The watcher also fires on programmatic setText, so loadData's setText calls refresh the
    // button too.
    linkmanWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards; the other two callbacks are empty.
        target.updateButtonEnable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(linkmanWatcher);
    // The identity input is wired the same way as the name input.
    view = Utils.findRequiredView(source, R.id.edt_identity, "field 'mEdtIdentity' and method 'updateButtonEnable'");
    target.mEdtIdentity = Utils.castView(view, R.id.edt_identity, "field 'mEdtIdentity'", EditText.class);
    identityView = view;
    identityWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(identityWatcher);
    // The phone input is wired the same way.
    view = Utils.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone' and method 'updateButtonEnable'");
    target.mEdtPhone = Utils.castView(view, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    phoneView = view;
    phoneWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneWatcher);
    // The mail input is the last of the four watched fields.
    view = Utils.findRequiredView(source, R.id.edt_mail, "field 'mEdtMail' and method 'updateButtonEnable'");
    target.mEdtMail = Utils.castView(view, R.id.edt_mail, "field 'mEdtMail'", EditText.class);
    mailView = view;
    mailWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(mailWatcher);
    // The next button is bound without a listener.
    target.mNext = Utils.findRequiredViewAsType(source, R.id.waf_next, "field 'mNext'", TextView.class);
  }

  /**
   * Undoes the constructor: it clears the fragment's fields, removes the watchers, then releases
   * the base bindings.
   */
  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A repeated call throws IllegalStateException because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Set to null before any other step, so a repeated unbind is rejected even if a later step
    // fails.
    this.target = null;

    // The fragment stops referencing these views once unbound.
    target.mEdtLinkman = null;
    target.mEdtIdentity = null;
    target.mEdtPhone = null;
    target.mEdtMail = null;
    target.mNext = null;

    ((TextView) linkmanView).removeTextChangedListener(linkmanWatcher);
    // The watcher is removed before its view and watcher fields are set to null, since the removal
    // reads both.
    linkmanWatcher = null;
    linkmanView = null;
    ((TextView) identityView).removeTextChangedListener(identityWatcher);
    identityWatcher = null;
    identityView = null;
    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneView = null;
    ((TextView) mailView).removeTextChangedListener(mailWatcher);
    mailWatcher = null;
    mailView = null;

    // Base bindings are released last.
    super.unbind();
  }
}
