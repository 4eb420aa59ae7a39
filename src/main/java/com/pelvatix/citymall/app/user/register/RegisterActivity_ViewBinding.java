/*
 * Connects RegisterActivity to its layout. It looks up thirteen views into the activity's fields
 * and attaches debounced click listeners to the area, submit, item and scan views, each passing
 * the clicked view to onClick. unbind reverses this, clearing every field and listener, and may
 * run only once.
 */
package com.pelvatix.citymall.app.user.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can detach the listener; the same holds for the next three fields.
   */
  private View areaView;

  private View submitView;

  private View itemView;

  private View scanView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the typed variant also
    // checks the view's class.
    target.mIphone = Utils.findRequiredViewAsType(source, R.id.edt_iphone, "field 'mIphone'", EditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'mVerifyCode'", EditText.class);
    target.mGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.txt_get_verify_code, "field 'mGetVerifyCode'", IdentifyCodeTextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'mPassword'", EditText.class);
    target.mPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_psw_again, "field 'mPasswordAgain'", EditText.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'mCompany'", EditText.class);
    target.mLinkman = Utils.findRequiredViewAsType(source, R.id.edt_linkman, "field 'mLinkman'", EditText.class);
    // Views that are both fields and click targets are found once and then cast to the field type.
    // The raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_area, "field 'mArea' and method 'onClick'");
    target.mArea = Utils.castView(view, R.id.txt_area, "field 'mArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets onClick switch on its id.
        target.onClick(clicked);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mAddress'", EditText.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.edt_recommend, "field 'mRecommend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.txt_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_item, "field 'mItem' and method 'onClick'");
    target.mItem = Utils.castView(view, R.id.txt_item, "field 'mItem'", TextView.class);
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'mScan' and method 'onClick'");
    target.mScan = Utils.castView(view, R.id.img_scan, "field 'mScan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind sees the bindings as gone.
    this.target = null;

    // Dropping the references means any later use of these fields sees null.
    target.mIphone = null;
    target.mVerifyCode = null;
    target.mGetVerifyCode = null;
    target.mPassword = null;
    target.mPasswordAgain = null;
    target.mCompany = null;
    target.mLinkman = null;
    target.mArea = null;
    target.mAddress = null;
    target.mRecommend = null;
    target.mSubmit = null;
    target.mItem = null;
    target.mScan = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    areaView.setOnClickListener(null);
    areaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    itemView.setOnClickListener(null);
    itemView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
