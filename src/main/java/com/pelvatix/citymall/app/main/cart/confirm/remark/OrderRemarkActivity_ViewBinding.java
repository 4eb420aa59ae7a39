/*
 * Connects OrderRemarkActivity's three view fields and two click handlers to its layout by view
 * id, and undoes this in unbind. The constructor looks up each view as required. The close and
 * save views get DebouncingOnClickListener instances that forward to onMImgCloseClicked and
 * onMTxtSaveClicked. unbind nulls the fields and clears both listeners. Because target is nulled
 * on the first call, a second unbind throws IllegalStateException.
 */
package com.pelvatix.citymall.app.main.cart.confirm.remark;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
  private OrderRemarkActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View imgCloseView;

  private View txtSaveView;

  @UiThread
  public OrderRemarkActivity_ViewBinding(final OrderRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
    target.mTxtRemaining = Utils.findRequiredViewAsType(source, R.id.txt_remaining, "field 'mTxtRemaining'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onMImgCloseClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMImgCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onMTxtSaveClicked'");
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTxtSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mEdtRemark = null;
    target.mTxtRemaining = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
