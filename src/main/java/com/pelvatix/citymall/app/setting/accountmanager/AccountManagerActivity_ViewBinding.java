/*
 * Connects AccountManagerActivity's LinearLayout fields and its onClick handler to views in the
 * layout. The constructor looks up each view by id, casts it and stores it in the activity, then
 * attaches a debouncing listener that forwards clicks to target.onClick. It also keeps its own
 * reference to each clicked view, and unbind uses those to remove the listeners after clearing the
 * activity's fields. unbind may run only once, and a second call throws.
 */
package com.pelvatix.citymall.app.setting.accountmanager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AccountManagerActivity target;

  /**
   * Kept apart from the activity fields so that listeners can still be detached after those fields
   * are cleared.
   */
  private View viewChangeLoginPsw;

  private View viewChangePhoneNumber;

  private View viewUnbindGroup;

  private View viewThirdAccountManage;

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView fails unless the
    // view is a LinearLayout; the quoted strings name the member in those errors.
    target.mChangePhoneNumber = Utils.castView(view = Utils.findRequiredView(source, R.id.change_phone_number, "field 'mChangePhoneNumber' and method 'onClick'"), R.id.change_phone_number, "field 'mChangePhoneNumber'", LinearLayout.class);
    viewChangePhoneNumber = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mChangeLoginPSW = Utils.castView(view = Utils.findRequiredView(source, R.id.change_login_psw, "field 'mChangeLoginPSW' and method 'onClick'"), R.id.change_login_psw, "field 'mChangeLoginPSW'", LinearLayout.class);
    viewChangeLoginPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mUnbindGroup = Utils.castView(view = Utils.findRequiredView(source, R.id.unbind_group, "field 'mUnbindGroup' and method 'onClick'"), R.id.unbind_group, "field 'mUnbindGroup'", LinearLayout.class);
    viewUnbindGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view has no field on the activity, so it is only looked up for its click listener.
    view = Utils.findRequiredView(source, R.id.third_account_manage, "method 'onClick'");
    viewThirdAccountManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and then cleared first, so a repeated unbind hits the
    // exception.
    AccountManagerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mChangePhoneNumber = null;
    target.mChangeLoginPSW = null;
    target.mUnbindGroup = null;

    // Detaching the listeners stops click callbacks from reaching a finished activity.
    viewChangePhoneNumber.setOnClickListener(null);
    viewChangePhoneNumber = null;
    viewChangeLoginPsw.setOnClickListener(null);
    viewChangeLoginPsw = null;
    viewUnbindGroup.setOnClickListener(null);
    viewUnbindGroup = null;
    viewThirdAccountManage.setOnClickListener(null);
    viewThirdAccountManage = null;
  }
}
