/*
 * Connects AddActivity's view fields to the inflated layout and routes its clicks. The constructor
 * looks up each bound view by ID and casts it to the field's type. For the five clickable views it
 * also keeps the view and sets a DebouncingOnClickListener that forwards to AddActivity.onClick.
 * unbind undoes this once, clearing the fields and listeners; a second call throws because target
 * is already null.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

public class AddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared.
   */
  private AddActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View viewComplainReason;

  private View viewComplainType;

  private View viewContinueSelectProduct;

  private View viewSelectProduct;

  private View viewSubmit;

  @UiThread
  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong type makes the lookup throw with this field description,
    // so the layout must contain every bound ID.
    target.mUploadImgBlock = Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'mUploadImgBlock'", UploadImgBlock.class);
    target.mUploadImgLayout = Utils.findRequiredViewAsType(source, R.id.ll_upload_container, "field 'mUploadImgLayout'", LinearLayout.class);
    target.mComplainExplain = Utils.findRequiredViewAsType(source, R.id.edt_complain_explain, "field 'mComplainExplain'", EditText.class);
    target.mLeftTextNumber = Utils.findRequiredViewAsType(source, R.id.txt_complain_number, "field 'mLeftTextNumber'", TextView.class);
    // Views that are both fields and click targets are looked up once, cast for the field, then
    // given the listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.txt_complain_type, "field 'mComplainType' and method 'onClick'");
    target.mComplainType = Utils.castView(view, R.id.txt_complain_type, "field 'mComplainType'", TextView.class);
    viewComplainType = view;
    // The debouncing listener filters rapid repeat taps before calling onClick, so one quick
    // double tap does not open a popup or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_complain_reason, "field 'mComplainReason' and method 'onClick'");
    target.mComplainReason = Utils.castView(view, R.id.txt_complain_reason, "field 'mComplainReason'", TextView.class);
    viewComplainReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.txt_submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.txt_loginPhone, "field 'mLoginPhone'", TextView.class);
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.ll_select_product, "field 'mSelectProductLayout' and method 'onClick'");
    target.mSelectProductLayout = Utils.castView(view, R.id.ll_select_product, "field 'mSelectProductLayout'", LinearLayout.class);
    viewSelectProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mProductLayout'", LinearLayout.class);
    target.mProductList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'mProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_continue_select_product, "field 'mContinueSelectProduct' and method 'onClick'");
    target.mContinueSelectProduct = Utils.castView(view, R.id.txt_continue_select_product, "field 'mContinueSelectProduct'", TextView.class);
    viewContinueSelectProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit listeners that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views the activity holds.
    target.mUploadImgBlock = null;
    target.mUploadImgLayout = null;
    target.mComplainExplain = null;
    target.mLeftTextNumber = null;
    target.mComplainType = null;
    target.mComplainReason = null;
    target.mSubmit = null;
    target.mLoginPhone = null;
    target.mHeaderBar = null;
    target.mSelectProductLayout = null;
    target.mProductLayout = null;
    target.mProductList = null;
    target.mContinueSelectProduct = null;

    // Listeners are removed so the views no longer keep a reference to the activity through them.
    viewComplainType.setOnClickListener(null);
    viewComplainType = null;
    viewComplainReason.setOnClickListener(null);
    viewComplainReason = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelectProduct.setOnClickListener(null);
    viewSelectProduct = null;
    viewContinueSelectProduct.setOnClickListener(null);
    viewContinueSelectProduct = null;
  }
}
