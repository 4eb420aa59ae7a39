/*
 * Connects PayQRCodeActivity to its layout: the constructor looks up each required view by id and
 * stores it on the activity, and gives img_cancel and btn_pay_success debounced listeners that
 * both call clickEvent. unbind clears those fields and listeners and throws IllegalStateException
 * if called a second time.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class PayQRCodeActivity_ViewBinding implements Unbinder {
  private PayQRCodeActivity target;

  private View viewCancel;

  private View viewPaySuccess;

  @UiThread
  public PayQRCodeActivity_ViewBinding(final PayQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // img_cancel is both a field and a click target, so it is found untyped once, cast for
    // mCancel, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mCancel' and method 'clickEvent'");
    target.mCancel = Utils.castView(view, R.id.img_cancel, "field 'mCancel'", ImageView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'mMoney'", TextView.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mQrCode'", ImageView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_qrcode_title, "field 'mSubTitle'", TextView.class);
    target.mPaySuccessImg = Utils.findRequiredViewAsType(source, R.id.img_qr_code_success, "field 'mPaySuccessImg'", GlideImageView.class);
    target.mGroupPaySuccess = Utils.findRequiredViewAsType(source, R.id.group_pay_success, "field 'mGroupPaySuccess'", Group.class);
    target.mGroupPay = Utils.findRequiredViewAsType(source, R.id.group_pay, "field 'mGroupPay'", Group.class);
    // btn_pay_success has no field on the activity; clickEvent tells it apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_pay_success, "method 'clickEvent'");
    viewPaySuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayQRCodeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else is what makes a repeated unbind throw.
    this.target = null;

    target.mCancel = null;
    target.mMoney = null;
    target.mQrCode = null;
    target.mSubTitle = null;
    target.mPaySuccessImg = null;
    target.mGroupPaySuccess = null;
    target.mGroupPay = null;

    // Removing the listeners drops their captured reference to the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPaySuccess.setOnClickListener(null);
    viewPaySuccess = null;
  }
}
