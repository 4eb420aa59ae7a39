/*
 * Connects ShopManagerEditActivity's annotated view fields and its click handler to the views
 * under a given root. The constructor finds each view by id and casts it to the field's type.
 * Every lookup is required and throws if the view is missing, so the layout must contain all of
 * them. Each clickable view gets a debouncing listener that forwards to onViewClicked, and the
 * view is kept in a field so unbind can detach it. unbind clears the activity's fields and those
 * listeners and may run only once.
 */
package com.pelvatix.citymall.app.shopmanager.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

/**
 * Holds the activity and its clickable views until unbind releases them.
 */
public class ShopManagerEditActivity_ViewBinding implements Unbinder {
  private ShopManagerEditActivity target;

  /**
   * The view fields below keep each clickable view for unbind. Two of them, back and open time,
   * have no matching field in the activity.
   */
  private View viewShopAreaDto;

  private View viewGaoDe;

  private View viewOrgType;

  private View viewEmployee;

  private View viewIsActive;

  private View viewImagePath;

  private View viewSave;

  private View viewStall;

  private View viewBack;

  private View viewShopOpenTime;

  @UiThread
  public ShopManagerEditActivity_ViewBinding(final ShopManagerEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shopName, "field 'mTxtShopName'", EditText.class);
    target.mTxtShopPhone = Utils.findRequiredViewAsType(source, R.id.txt_shopPhone, "field 'mTxtShopPhone'", EditText.class);
    target.mTxtShopAdmin = Utils.findRequiredViewAsType(source, R.id.txt_shopAdmin, "field 'mTxtShopAdmin'", EditText.class);
    // A view that is both a field and a click target is looked up once, then cast, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_shopAreaDto, "field 'mTxtShopAreaDto' and method 'onViewClicked'");
    target.mTxtShopAreaDto = Utils.castView(view, R.id.txt_shopAreaDto, "field 'mTxtShopAreaDto'", TextView.class);
    viewShopAreaDto = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the
    // reset posted by the previous click, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtShopAddress = Utils.findRequiredViewAsType(source, R.id.txt_shopAddress, "field 'mTxtShopAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_gaoDe, "field 'mTxtGaoDe' and method 'onViewClicked'");
    target.mTxtGaoDe = Utils.castView(view, R.id.txt_gaoDe, "field 'mTxtGaoDe'", TextView.class);
    viewGaoDe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_orgType, "field 'mTxtOrgType' and method 'onViewClicked'");
    target.mTxtOrgType = Utils.castView(view, R.id.txt_orgType, "field 'mTxtOrgType'", TextView.class);
    viewOrgType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_employee, "field 'mTxtEmployee' and method 'onViewClicked'");
    target.mTxtEmployee = Utils.castView(view, R.id.txt_employee, "field 'mTxtEmployee'", TextView.class);
    viewEmployee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_isActive, "field 'mTxtIsActive' and method 'onViewClicked'");
    target.mTxtIsActive = Utils.castView(view, R.id.txt_isActive, "field 'mTxtIsActive'", TextView.class);
    viewIsActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_imagePath, "field 'mImgImagePath' and method 'onViewClicked'");
    target.mImgImagePath = Utils.castView(view, R.id.img_imagePath, "field 'mImgImagePath'", GlideImageView.class);
    viewImagePath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mTxtSave' and method 'onViewClicked'");
    target.mTxtSave = Utils.castView(view, R.id.txt_save, "field 'mTxtSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_stall, "field 'mTxtStall' and method 'onViewClicked'");
    target.mTxtStall = Utils.castView(view, R.id.txt_stall, "field 'mTxtStall'", TextView.class);
    viewStall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_back and txt_shopOpenTime only get a click listener; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shopOpenTime, "method 'onViewClicked'");
    viewShopOpenTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Builds the label list in id order. listFilteringNull drops nulls, although each required
    // lookup would already have thrown on a missing view.
    target.mRequestLabels = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.txt_shopNameTitle, "field 'mRequestLabels'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_shopPhoneTitle, "field 'mRequestLabels'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_shopAdminTitle, "field 'mRequestLabels'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_shopAreaDtoTitle, "field 'mRequestLabels'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_shopAddressTitle, "field 'mRequestLabels'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_gaoDeTitle, "field 'mRequestLabels'", TextView.class));
  }

  /**
   * Clears in two steps: first the activity's view fields, then each stored view's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopManagerEditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the check above catches any repeat call.
    this.target = null;

    target.mTxtShopName = null;
    target.mTxtShopPhone = null;
    target.mTxtShopAdmin = null;
    target.mTxtShopAreaDto = null;
    target.mTxtShopAddress = null;
    target.mTxtGaoDe = null;
    target.mTxtOrgType = null;
    target.mTxtEmployee = null;
    target.mTxtIsActive = null;
    target.mImgImagePath = null;
    target.mTxtTitle = null;
    target.mTxtSave = null;
    target.mTxtStall = null;
    target.mRequestLabels = null;

    // Removing the listeners stops clicks from reaching an activity that is already unbound.
    viewShopAreaDto.setOnClickListener(null);
    viewShopAreaDto = null;
    viewGaoDe.setOnClickListener(null);
    viewGaoDe = null;
    viewOrgType.setOnClickListener(null);
    viewOrgType = null;
    viewEmployee.setOnClickListener(null);
    viewEmployee = null;
    viewIsActive.setOnClickListener(null);
    viewIsActive = null;
    viewImagePath.setOnClickListener(null);
    viewImagePath = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewStall.setOnClickListener(null);
    viewStall = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShopOpenTime.setOnClickListener(null);
    viewShopOpenTime = null;
  }
}
