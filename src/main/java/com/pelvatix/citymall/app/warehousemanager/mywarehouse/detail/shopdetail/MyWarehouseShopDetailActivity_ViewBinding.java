/*
 * Wires MyWarehouseShopDetailActivity to its layout. The constructor finds each view by id in the
 * source view, stores it in the activity's field, and routes clicks on the payee, pay-type,
 * pay-check, back and save views to onViewClicked. The click listeners are debouncing, which drops
 * rapid repeat taps. The find calls fail when an id is missing or has the wrong type, and the
 * description string names the field or method involved. unbind undoes all of this and may run
 * only once.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.kyleduo.switchbutton.SwitchButton;

public class MyWarehouseShopDetailActivity_ViewBinding implements Unbinder {
  private MyWarehouseShopDetailActivity target;

  /**
   * These fields keep the clicked views so that unbind can detach their listeners; the back and
   * save views have no activity field of their own.
   */
  private View viewBack;

  private View viewPayee;

  private View viewPayType;

  private View viewPayCheck;

  private View viewSave;

  @UiThread
  public MyWarehouseShopDetailActivity_ViewBinding(final MyWarehouseShopDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImgLogoUrl = Utils.findRequiredViewAsType(source, R.id.img_logoUrl, "field 'mImgLogoUrl'", GlideImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shopName, "field 'mTxtShopName'", TextView.class);
    target.mTxtLinkman = Utils.findRequiredViewAsType(source, R.id.txt_linkman, "field 'mTxtLinkman'", TextView.class);
    target.mTxtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'mTxtMobile'", TextView.class);
    target.mTxtShopAddress = Utils.findRequiredViewAsType(source, R.id.txt_ShopAddress, "field 'mTxtShopAddress'", TextView.class);
    target.mSwitchPay = Utils.findRequiredViewAsType(source, R.id.switch_pay, "field 'mSwitchPay'", SwitchButton.class);
    target.mTxtPayee = Utils.findRequiredViewAsType(source, R.id.txt_payee, "field 'mTxtPayee'", TextView.class);
    target.mTxtPayType = Utils.findRequiredViewAsType(source, R.id.txt_payType, "field 'mTxtPayType'", TextView.class);
    // This view is both stored in mLlPayee and made clickable, which is why its description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_payee, "field 'mLlPayee' and method 'onViewClicked'");
    target.mLlPayee = Utils.castView(view, R.id.ll_payee, "field 'mLlPayee'", LinearLayout.class);
    viewPayee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payType, "field 'mLlPayType' and method 'onViewClicked'");
    target.mLlPayType = Utils.castView(view, R.id.ll_payType, "field 'mLlPayType'", LinearLayout.class);
    viewPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_check, "field 'mLlpayCheck' and method 'onViewClicked'");
    target.mLlpayCheck = Utils.castView(view, R.id.ll_pay_check, "field 'mLlpayCheck'", LinearLayout.class);
    viewPayCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and save views only receive the click handler and are not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWarehouseShopDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogoUrl = null;
    target.mTxtShopName = null;
    target.mTxtLinkman = null;
    target.mTxtMobile = null;
    target.mTxtShopAddress = null;
    target.mSwitchPay = null;
    target.mTxtPayee = null;
    target.mTxtPayType = null;
    target.mLlPayee = null;
    target.mLlPayType = null;
    target.mLlpayCheck = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes that capture target.
    viewPayee.setOnClickListener(null);
    viewPayee = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewPayCheck.setOnClickListener(null);
    viewPayCheck = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
