/*
 * Binds the detail activity's six view fields from the inflated layout and clears them again. The
 * constructor looks up each id as a required view of the expected type. unbind nulls the same
 * fields so the activity no longer references its views, and the target field doubles as the flag
 * that bindings are live.
 */
package com.pelvatix.citymall.app.order.inspection.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class InspectionDetailActivity_ViewBinding implements Unbinder {
  private InspectionDetailActivity target;

  @UiThread
  public InspectionDetailActivity_ViewBinding(InspectionDetailActivity target, View source) {
    this.target = target;

    target.mShopName = Utils.findRequiredViewAsType(source, R.id.txt_content_shop_name, "field 'mShopName'", TextView.class);
    target.mLinkman = Utils.findRequiredViewAsType(source, R.id.txt_content_link_man, "field 'mLinkman'", TextView.class);
    target.mPurchaseShopName = Utils.findRequiredViewAsType(source, R.id.txt_content_purchase_shop_name, "field 'mPurchaseShopName'", TextView.class);
    target.mUploadTime = Utils.findRequiredViewAsType(source, R.id.txt_content_upload_time, "field 'mUploadTime'", TextView.class);
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScrollContent'", LinearLayout.class);
    target.mBk = Utils.findRequiredViewAsType(source, R.id.txt_bk, "field 'mBk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind call fails at the check above.
    this.target = null;

    target.mShopName = null;
    target.mLinkman = null;
    target.mPurchaseShopName = null;
    target.mUploadTime = null;
    target.mScrollContent = null;
    target.mBk = null;
  }
}
