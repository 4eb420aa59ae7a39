/*
 * Binds the views of an OrderConfirmView to its fields by id, and clears them again on unbind. The
 * one-argument constructor searches the target itself. Lookups run in the constructor, so the
 * target's views must already exist when the binding is created. unbind can run only once.
 */
package com.pelvatix.citymall.wigdet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class OrderConfirmView_ViewBinding implements Unbinder {
  private OrderConfirmView target;

  @UiThread
  public OrderConfirmView_ViewBinding(OrderConfirmView target) {
    // The target serves as both the field owner and the view to search.
    this(target, target);
  }

  @UiThread
  public OrderConfirmView_ViewBinding(OrderConfirmView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mImgImgUrl1 = Utils.findRequiredViewAsType(source, R.id.img_url_1, "field 'mImgImgUrl1'", GlideImageView.class);
    target.mFl1 = Utils.findRequiredViewAsType(source, R.id.fl_1, "field 'mFl1'", FrameLayout.class);
    target.mTxtShopCartNum1 = Utils.findRequiredViewAsType(source, R.id.tv_shopCartNum_1, "field 'mTxtShopCartNum1'", TextView.class);
    target.mImgUrl2 = Utils.findRequiredViewAsType(source, R.id.img_url_2, "field 'mImgUrl2'", GlideImageView.class);
    target.mFl2 = Utils.findRequiredViewAsType(source, R.id.fl_2, "field 'mFl2'", FrameLayout.class);
    target.mTxtShopCartNum2 = Utils.findRequiredViewAsType(source, R.id.tv_shopCartNum_2, "field 'mTxtShopCartNum2'", TextView.class);
    target.mImgUrl3 = Utils.findRequiredViewAsType(source, R.id.img_url_3, "field 'mImgUrl3'", GlideImageView.class);
    target.mFl3 = Utils.findRequiredViewAsType(source, R.id.fl_3, "field 'mFl3'", FrameLayout.class);
    target.mTxtShopCartNum3 = Utils.findRequiredViewAsType(source, R.id.tv_shopCartNum_3, "field 'mTxtShopCartNum3'", TextView.class);
    target.mImgUrl4 = Utils.findRequiredViewAsType(source, R.id.img_url_4, "field 'mImgUrl4'", GlideImageView.class);
    target.mFl4 = Utils.findRequiredViewAsType(source, R.id.fl_4, "field 'mFl4'", FrameLayout.class);
    target.mTxtShopCartNum4 = Utils.findRequiredViewAsType(source, R.id.tv_shopCartNum_4, "field 'mTxtShopCartNum4'", TextView.class);
    // Slot 5 gets only a frame, with no image or count view, unlike slots 1 to 4.
    target.mFl5 = Utils.findRequiredViewAsType(source, R.id.fl_5, "field 'mFl5'", FrameLayout.class);
    target.mTxtProductNum = Utils.findRequiredViewAsType(source, R.id.tv_productNum, "field 'mTxtProductNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmView target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the target before clearing its fields.
    this.target = null;

    // Nulling the fields lets the views be released even if the target object lives on.
    target.mLlParent = null;
    target.mImgImgUrl1 = null;
    target.mFl1 = null;
    target.mTxtShopCartNum1 = null;
    target.mImgUrl2 = null;
    target.mFl2 = null;
    target.mTxtShopCartNum2 = null;
    target.mImgUrl3 = null;
    target.mFl3 = null;
    target.mTxtShopCartNum3 = null;
    target.mImgUrl4 = null;
    target.mFl4 = null;
    target.mTxtShopCartNum4 = null;
    target.mFl5 = null;
    target.mTxtProductNum = null;
  }
}
